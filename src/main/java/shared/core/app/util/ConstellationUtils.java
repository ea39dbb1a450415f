package shared.core.app.util;

public class ConstellationUtils {
    /** The day of each month on which its second sign begins. */
    private static final int[] SECOND_SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /** The western zodiac sign of a birthday written "yyyy年MM月dd日". */
    public static String getConstellation(String birthday) {
        int month = Integer.parseInt(birthday.substring(birthday.indexOf('年') + 1, birthday.indexOf('月')));
        int day = Integer.parseInt(birthday.substring(birthday.indexOf('月') + 1, birthday.indexOf('日')));
        return day < SECOND_SIGN_START[month - 1] ? SIGNS[month - 1] : SIGNS[month];
    }
}
