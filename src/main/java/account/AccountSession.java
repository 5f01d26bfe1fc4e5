/*
 * The cloud account the app is logged in with, as the account screens read it: whether a user is
 * logged in, the account name logged in with, the user info (phone, e-mail, area code, country)
 * and the login info the account was logged in with.
 */
package account;

import com.mm.android.mobilecommon.entity.user.UniUserInfo;

public interface AccountSession {

    boolean isLoggedIn();

    boolean isLogin();

    /**
     * The account name logged in with (e-mail, phone or "token/" and the user name).
     */
    String getLoginAccount();

    /**
     * The login info of the account: its login phone, login e-mail and login area code.
     */
    UniUserInfo getLoginInfo();

    /**
     * The user info of the account; an empty one when nobody is logged in.
     */
    UniUserInfo getUserInfo();

    /**
     * The short name of the account's country, such as "CN".
     */
    String getCountry();

    String getAccountCountry();
}
