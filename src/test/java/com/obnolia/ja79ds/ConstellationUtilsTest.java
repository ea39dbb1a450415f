/*
 * Checks where getConstellation switches signs. For each of the twelve signs, the day before its
 * first day must still give the previous sign, and the first day must give the new one. Capricorn
 * is checked on both sides of the year end.
 */
package com.obnolia.ja79ds;

import org.junit.Test;

import shared.core.app.util.ConstellationUtils;

import static org.junit.Assert.assertEquals;

public class ConstellationUtilsTest {

    @Test
    public void eachSignBeginsOnItsFirstDay() {
        String[][] firstDays = {{"01月20日", "水瓶座"}, {"02月19日", "双鱼座"}, {"03月21日", "白羊座"}, {"04月20日", "金牛座"},
                {"05月21日", "双子座"}, {"06月22日", "巨蟹座"}, {"07月23日", "狮子座"}, {"08月23日", "处女座"},
                {"09月23日", "天秤座"}, {"10月24日", "天蝎座"}, {"11月23日", "射手座"}, {"12月22日", "摩羯座"}};
        // Starts at Capricorn because the day before January 20 still falls in Capricorn.
        String previous = "摩羯座";
        for (int month = 0; month < 12; month++) {
            String firstDay = firstDays[month][0];
            // Builds the day before by lowering the two-digit day, so "01月20日" gives "01月19日".
            // Every listed first day is 19 or later, so the day never reaches 00 and the month
            // never has to change.
            String dayBefore = firstDay.substring(0, 3) + String.format("%02d", Integer.parseInt(firstDay.substring(3, 5)) - 1) + "日";
            assertEquals(firstDay, previous, ConstellationUtils.getConstellation("1990年" + dayBefore));
            assertEquals(firstDay, firstDays[month][1], ConstellationUtils.getConstellation("1990年" + firstDay));
            previous = firstDays[month][1];
        }
        assertEquals("摩羯座", ConstellationUtils.getConstellation("2000年01月01日"));
    }
}
