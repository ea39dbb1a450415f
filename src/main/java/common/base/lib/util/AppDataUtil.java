package common.base.lib.util;

import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * What the start gets from the backend and keeps for the whole process: the init data (the static
 * files' URL) and the signed-in user.
 */
public class AppDataUtil {
    private static InitData initData;
    private static LoginData loginData;

    public static InitData getInitData() {
        return initData;
    }

    public static void setInitData(InitData data) {
        initData = data;
    }

    public static LoginData getLoginData() {
        return loginData;
    }

    public static void setLoginData(LoginData data) {
        loginData = data;
    }

    public static class InitData {
        private final InitDataVo initDataVo;

        public InitData(InitDataVo initDataVo) {
            this.initDataVo = initDataVo;
        }

        public InitDataVo getInitDataVo() {
            return initDataVo;
        }
    }

    public static class InitDataVo {
        private final String staticUrl;

        /** staticUrl ends with "/". */
        public InitDataVo(String staticUrl) {
            this.staticUrl = staticUrl;
        }

        public String getStaticUrl() {
            return staticUrl;
        }
    }

    public static class LoginData {
        private final UserVo userVo;

        public LoginData(UserVo userVo) {
            this.userVo = userVo;
        }

        public UserVo getUserVo() {
            return userVo;
        }
    }
}
