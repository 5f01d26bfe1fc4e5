/*
 * Holds a signed-in user's account data: identity, token and session id, contacts, profile,
 * region, company and sites. Its Gson annotation reads nickName from either "nickName" or
 * "nickname". toUniUserInfo builds one from a third-party login through the setters, so those
 * setters are the ones that path depends on.
 */
package com.mm.android.mobilecommon.entity.user;

import com.google.gson.annotations.SerializedName;
import com.mm.android.mobilecommon.entity.user.UserCompanyInfo;
import com.telberen.client.api.dclouduser.account.Login;
import java.io.Serializable;
import java.util.List;

public class UniUserInfo implements Serializable {
    private String userIdentity;
    /**
     * A wrapper around UserCompanyInfo, so reading a company id takes
     * getUserCompany().getCurrentCompanyInfo(), and either step may return null.
     */
    private UserCompany userCompany;
    private String email;
    private String phone;
    private String token;
    private String entryUrl;
    /**
     * A long that stays 0 when absent or not set.
     */
    private long userId;
    private String areaCode;
    private String country;
    /**
     * Primitive booleans read false when the JSON omits them; toUniUserInfo also maps a null flag
     * to false.
     */
    private boolean validationFlag;
    private boolean verified;
    private String loginPhone;
    private String loginAreaCode;
    private String loginEmail;
    private String openUserId;
    /**
     * May be null when absent; the getter returns the list itself, so a caller that changes it
     * changes this object.
     */
    private List<UserSiteInfo> currentUserSites;
    /** The cloud's user info answers it as "nickname". */
    @SerializedName(value = "nickName", alternate = {"nickname"})
    private String nickName;
    private boolean supportUnbindThirdAccount;
    private String openUserToken;
    private String countryName;
    private String thirdId;
    private String username;
    private String entryUrlV2;
    private String avatarUrl;
    private String avatarMD5;
    private String domainAddr;
    private String sessionId;
    private String config;
    /** The account's DMSS-to-Imou upgrade state, as the login reply gives it; null when absent. */
    private Login.ResponseData.DimouInfo dimouInfo;
    /** The sub-account (phone or email) bound to this account. */
    private String subAccount;

    public String getUserIdentity() {
        return userIdentity;
    }

    public UserCompany getUserCompany() {
        return userCompany;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCountry() {
        return country;
    }

    public boolean getValidationFlag() {
        return validationFlag;
    }

    public void setValidationFlag(boolean validationFlag) {
        this.validationFlag = validationFlag;
    }

    public boolean getVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public String getLoginAreaCode() {
        return loginAreaCode;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setLoginAreaCode(String loginAreaCode) {
        this.loginAreaCode = loginAreaCode;
    }

    public void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    public String getOpenUserId() {
        return openUserId;
    }

    public List<UserSiteInfo> getCurrentUserSites() {
        return currentUserSites;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Gson writes this field under "nickName" and, on reading, takes either key into it;
     * toUniUserInfo fills it from LoginInfo.getNickname().
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSupportUnbindThirdAccount(boolean supportUnbindThirdAccount) {
        this.supportUnbindThirdAccount = supportUnbindThirdAccount;
    }

    public String getOpenUserToken() {
        return openUserToken;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getThirdId() {
        return thirdId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEntryUrlV2() {
        return entryUrlV2;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarMD5() {
        return avatarMD5;
    }

    public String getDomainAddr() {
        return domainAddr;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /** The avatar the cloud keeps for the account: its address. */
    public static class UserIcon implements Serializable {
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }

    /**
     * Holds only the current company's info; UserCompanyInfo carries its id and time zone.
     */
    public static class UserCompany implements Serializable {
        private UserCompanyInfo currentCompanyInfo;

        public UserCompanyInfo getCurrentCompanyInfo() {
            return currentCompanyInfo;
        }
    }

    public Login.ResponseData.DimouInfo getDimouInfo() {
        return dimouInfo;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }
}
