/*
 * The cloud account of the app, as the screens and modules ask for it: who is logged in (user
 * name, account, e-mail, phone, user id, user info), the session's token and ids, the platform the
 * account logged in to (100 or 101), the screens that log in and verify an account, and the
 * account's requests to the cloud (login, registration, terminals, feedback ...), which answer
 * through an LCBusinessHandler (what 1 with the result, what 2 with the BusinessException) or
 * throw the BusinessException. Several names ask for the same value; callers spell them as their
 * modules always did.
 */
package app.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.TerminalWithValidation;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.AccountBindingEvent;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.List;

import account.AccountSession;

public interface AccountProvider extends IBaseProvider, AccountSession {

    Context getContext();

    Context getAppContext();

    // Who is logged in

    boolean isLogin();

    boolean isAccountLogin();

    boolean isAuthorized();

    boolean isAuthActive();

    boolean hasUserPwdLogin();

    boolean isAccountActivated();

    boolean isSiteMode();

    boolean isSiteProMode();

    /**
     * Logged in with a token (the account is "token/" and the user name) rather than a password.
     */
    boolean isTokenLogin();

    boolean isCloudLoggedIn();

    boolean isCloudAccount();

    boolean isUpgradeTipsEnabled();

    /**
     * Whether this build of the app has cloud accounts at all.
     */
    boolean isAccountFeatureEnabled();

    boolean isServiceEnabled();

    boolean canSkipVerification();

    /**
     * The user name of the account, which also keys the account's local databases.
     */
    String getUsername();

    /**
     * The user name of the account for one use (3: the local device databases, 4: the cloud SDK).
     */
    String getUsername(int type);

    String getUserName();

    String getAccount();

    String getAccountName();

    String getUserAccount();

    String getLastUserName();

    String lastUsername();

    String getAccountEmail();

    String getUserEmail();

    String getAccountPhone();

    String getSecondaryAccount();

    String getCountryShortName();

    /**
     * The short name of the account's country, which selects its area code.
     */
    String getUserAreaCode();

    /**
     * The account's setting to turn the PTZ picture over; null clears it.
     */
    void setPtzFlip(Boolean ptzFlip);

    String getPassword();

    String getLoginPassword();

    long getUserId();

    long getUid();

    String getAccountId();

    String userId();

    String getUniqueId();

    String getCompanyId();

    String getDeviceId();

    UniUserInfo getLastUserInfo();

    UniUserInfo getCurrentUser();

    UniUserInfo getUniUserInfo();

    void saveUserInfo(UniUserInfo userInfo);

    void refreshUserInfo();

    // The session

    String getToken();

    String token();

    String getLoginToken();

    String getUserToken();

    String getAccessToken();

    String getSessionToken();

    String getCloudToken();

    String getSecretKey();

    String getSessionKey();

    String getCloudAccountToken();

    String getAuthKey();

    String getLoginKey();

    String getEncryptKey();

    String getUserKey();

    String getSessionId();

    void setLoginToken(String tokenUser, String token);

    void setPassword(String password);

    void setCredentials(String userName, String password);

    void setAccountInfo(String account, String password);

    void saveAccount(String account, String password);

    void saveLoginInfo(String account, String password);

    void updateAccountInfo(String account, String password);

    void resetSession();

    // The platform logged in to: 100 or 101

    int getAccountType();

    void setAccountType(int accountType);

    int getLoginMode();

    void setLoginMode(int loginMode);

    int getLoginType();

    int getUserType();

    int getAccountStatus();

    int getAccountMode();

    int platformType();

    void setPlatformType(int platformType);

    String getLoginPlatform();

    int getLoginState();

    void setLoginState(int loginState);

    int getProtocolCheckState();

    void setLoginFreeTime(long time);

    void setLoginTime(long time);

    void setHeadIconPath(String path);

    void setHeadPhotoPath(String path);

    void setPortraitUOld(String path);

    // Screens

    Intent getLoginActivity();

    Intent getLoginIntent();

    void goLogin(Context context, String account, int from, String loginType, boolean goRegister, boolean ipVisible);

    void onLoginSuccess(Activity activity, Bundle bundle);

    void goAccountVerify(UniAccountUniversalInfo accountInfo, int functionSpec, int requestCode);

    void startVerification(UniAccountUniversalInfo accountInfo, int functionSpec, int requestCode);

    void showRankDialog(Context context, String url, String title);

    /**
     * Shows the agreement that the account's devices are held in trust under.
     */
    void goEscrowAgreement(Context context);

    // Requests to the cloud

    void login(String account, String password, double latitude, double longitude, boolean withToken, boolean isPhone, LCBusinessHandler handler);

    void autoLogin(double latitude, double longitude, LCBusinessHandler handler);

    void checkAccountOwner(String account, String areaCode, LCBusinessHandler handler);

    void authThirdAccount(UniAccountUniversalInfo.ThirdAccountType type, String token, LCBusinessHandler handler);

    void register(UniAccountUniversalInfo accountInfo, String countries, LCBusinessHandler handler);

    void resetPassword(UniAccountUniversalInfo accountInfo, LCBusinessHandler handler);

    void updateUniversalInfo(UniAccountUniversalInfo accountInfo, Handler handler);

    void uploadHeadImage(String imageBase64, LCBusinessHandler handler);

    /**
     * Ends the session and answers the handler with what 1.
     */
    void logout(LCBusinessHandler handler);

    void bindAccount(String account, String password, double latitude, double longitude, String validCode, boolean isPhone, LCBusinessHandler handler);

    UniUserInfo dimouLogin(String user, String signature, String account, String country, int timeout) throws BusinessException;

    ThirdLoginUserInfo thirdLogin(String authCode, String thirdType, String country, String identityToken, int timeout, String validCode) throws BusinessException;

    void requestValidCode(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException;

    void verifyValidCode(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException;

    /**
     * Binds the account (with its area code) to the logged-in one with the code sent to it; the
     * account bound, or "" when none was.
     */
    String generateSignature(String account, String areaCode, String validCode) throws BusinessException;

    boolean bindTerminal(boolean isChange, String validCode, String accessToken, String terminalId) throws BusinessException;

    boolean renameTerminal(String terminalId, String terminalName, String validCode) throws BusinessException;

    boolean deleteTerminals(List<String> terminalIds, String validCode) throws BusinessException;

    List<TerminalWithValidation> queryTerminals() throws BusinessException;

    List<TerminalWithValidation> getTerminalList() throws BusinessException;

    AccountBindingEvent getBindUserAccount() throws BusinessException;

    List<ServerInfo> queryServerList(int timeout) throws BusinessException;

    int commitFeedback(String opinion, String email, String country, String mobile, String deviceModel, String imagePaths, String systemInfo, String appInfo, String modelText, int timeout) throws BusinessException;

    UploadImageInfo uploadImage(String imageBase64, String userId, int timeout) throws BusinessException;

    void connectServer(String ip, int port, String p2pServer, int p2pPort, String userName, String password);
}
