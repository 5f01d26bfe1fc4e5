/*
 * Holds the reply to a third-party login: token, session id, user name, two flags, an error code
 * and a bound account at the top, and contact and profile details in the nested LoginInfo.
 * toUniUserInfo copies most of it into a UniUserInfo, turning null flags into false. Only getters
 * exist, so nothing here changes a value once it is set.
 */
package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

public class ThirdLoginUserInfo implements Serializable {
    private LoginInfo loginInfo;
    private String token;
    /**
     * A boxed Boolean, so it can be null when absent; toUniUserInfo treats null as false, and
     * verified below behaves the same way.
     */
    private Boolean validationFlag;
    private Boolean verified;
    /**
     * A primitive int, so it reads 0 when not given.
     */
    private int errorCode;
    private String username;
    private String sessionId;
    private String bindAccount;

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public String getToken() {
        return token;
    }

    public Boolean getValidationFlag() {
        return validationFlag;
    }

    public Boolean getVerified() {
        return verified;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getUsername() {
        return username;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getBindAccount() {
        return bindAccount;
    }

    /**
     * The contact and profile part of the reply; it can be null, and then toUniUserInfo leaves the
     * matching UniUserInfo fields unset.
     */
    public static class LoginInfo implements Serializable {
        private String email;
        private String entryUrl;
        private String phone;
        /**
         * A long that reads 0 when not given.
         */
        private long userId;
        private String config;
        private String areaCode;
        private String nickname;
        private String avatarUrl;
        private String loginEmail;
        private String loginPhone;
        private String loginAreaCode;

        public String getNickname() {
            return nickname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getLoginEmail() {
            return loginEmail;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public String getLoginAreaCode() {
            return loginAreaCode;
        }

        public String getEmail() {
            return email;
        }

        public String getEntryUrl() {
            return entryUrl;
        }

        public String getPhone() {
            return phone;
        }

        public long getUserId() {
            return userId;
        }

        public String getConfig() {
            return config;
        }

        public String getAreaCode() {
            return areaCode;
        }
    }
}
