/*
 * Implements UserService over the account provider, which holds the account's session. Whether an
 * account exists (CheckAccountOwner) and a device picture upload (UploadImage) go to the cloud
 * through the device cloud API. Committing an unbinding appeal's pictures has no request in this
 * build's cloud SDK, so it throws a BusinessException; no answer of the cloud ever says that the
 * account needs a newer app.
 */
package app.provider2;

import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import com.mm.android.mobilecommon.exception.BusinessException;

import app.device.BindThirdAccountPresenter;
import app.provider.AccountProvider;
import app.provider.UserService;
import session.AppManager2;

public class UserServiceImpl implements UserService {

    private static final String NOT_REACHABLE = "cloud account service not reachable";

    private AccountProvider account() {
        return AppManager2.getAccountProvider();
    }

    @Override
    public boolean isLogin() {
        return account().isLogin();
    }

    @Override
    public String getUsername(int type) {
        return account().getUsername(type);
    }

    @Override
    public String getUserId() {
        return account().getAccountId();
    }

    @Override
    public String getToken() {
        return account().getToken();
    }

    @Override
    public UniUserInfo getUserInfo() {
        return account().getUserInfo();
    }

    @Override
    public int getUserType() {
        return account().getUserType();
    }

    @Override
    public boolean isNeedUpdate() {
        return false;
    }

    @Override
    public CheckAccountOwnerInfo checkAccountOwner(String account, String areaCode, String appVersion, int timeout) throws BusinessException {
        return AppManager2.getSassProvider().checkAccountOwner(account, areaCode, appVersion, timeout);
    }

    @Override
    public UploadImageBean uploadImage(String deviceSn, String imageBase64, int timeout) throws BusinessException {
        return ((BindThirdAccountPresenter) AppManager2.getSassProvider()).uploadDeviceImage(deviceSn, imageBase64, timeout);
    }

    @Override
    public boolean updateUserInfo(String deviceSn, String avatarUrl, String avatarUrlAlt, String smallAvatarUrl, String smallAvatarUrlAlt, String contact, int timeout) throws BusinessException {
        throw new BusinessException(1, NOT_REACHABLE);
    }
}
