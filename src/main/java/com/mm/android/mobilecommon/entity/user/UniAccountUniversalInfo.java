/*
 * Collects what an account flow needs: the account string and its kind, area code and country, a
 * verification code, passwords, a captcha answer and flags, together with the Usage naming the
 * flow it serves. The two static factories build the phone and email cases; all else is set field
 * by field through setters.
 */
package com.mm.android.mobilecommon.entity.user;

import java.io.Serializable;

public class UniAccountUniversalInfo implements Serializable {
    private String account;
    private String areaCode;
    private String country;
    private AccountType accountType;
    private String valideCode;
    private String password;
    private Usage usage;
    private String captchaVerification;
    /**
     * Set through setThirdAccount, whose name drops the "is" prefix the field keeps.
     */
    private boolean isThirdAccount;
    private String originalPassword;
    private boolean isDimou;
    private boolean selectPhone;

    /**
     * Sets only account, accountType and usage; the other strings stay null and the flags false,
     * e.g. createChangePhoneInfo(p, Register) gives a Phone account p with no area code or
     * password.
     */
    public static UniAccountUniversalInfo createChangePhoneInfo(String phone, Usage usage) {
        UniAccountUniversalInfo info = new UniAccountUniversalInfo();
        info.account = phone;
        info.accountType = AccountType.Phone;
        info.usage = usage;
        return info;
    }

    /**
     * Same as createChangePhoneInfo, with accountType set to Email.
     */
    public static UniAccountUniversalInfo createChangeEmailInfo(String email, Usage usage) {
        UniAccountUniversalInfo info = new UniAccountUniversalInfo();
        info.account = email;
        info.accountType = AccountType.Email;
        info.usage = usage;
        return info;
    }

    /**
     * getSelectPhone and isSelectPhone both return this same field, so either name reads the same
     * value.
     */
    public boolean getSelectPhone() {
        return selectPhone;
    }

    public boolean isSelectPhone() {
        return selectPhone;
    }

    public void setSelectPhone(boolean selectPhone) {
        this.selectPhone = selectPhone;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public void setCountry(String country) {
        this.country = country;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public String getValideCode() {
        return valideCode;
    }

    public void setValideCode(String valideCode) {
        this.valideCode = valideCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Usage getUsage() {
        return usage;
    }

    public void setUsage(Usage usage) {
        this.usage = usage;
    }

    public String getCaptchaVerification() {
        return captchaVerification;
    }

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }

    public boolean isThirdAccount() {
        return isThirdAccount;
    }

    public void setThirdAccount(boolean isThirdAccount) {
        this.isThirdAccount = isThirdAccount;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public boolean isDimou() {
        return isDimou;
    }

    public enum AccountType {
        /**
         * Each constant carries a lowercase string apart from its name(), e.g. Email.type is
         * "email" while Email.name() is "Email".
         */
        Phone("phone"), Email("email");

        /** The account kind as the account requests carry it. */
        public final String type;

        AccountType(String type) {
            this.type = type;
        }
    }

    /**
     * Names which account flow this info belongs to; the factories above pass it through
     * unchanged.
     */
    public enum Usage {
        Register, ResetPassword, LoginAccount, BindAccount, BindUserAccount, GetDevicePassword, TerminalBindConfigure;
    }

    /**
     * Kinds of third-party account; unlike AccountType these constants carry no string.
     */
    public enum ThirdAccountType {
        Facebook, Weixin, Google, Line, Apple;
    }
}
