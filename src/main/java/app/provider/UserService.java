/*
 * The account as the device screens use it (the user id as text, the token, the user info), and
 * the account's requests about a device's user: its picture and profile, and whether an account
 * belongs to a registered owner.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import com.mm.android.mobilecommon.exception.BusinessException;

public interface UserService extends IBaseProvider {

    boolean isLogin();

    String getUsername(int type);

    /**
     * The account's user id as text; "" when nobody is logged in.
     */
    String getUserId();

    String getToken();

    UniUserInfo getUserInfo();

    int getUserType();

    /**
     * Whether the account needs a newer app.
     */
    boolean isNeedUpdate();

    CheckAccountOwnerInfo checkAccountOwner(String account, String areaCode, String appVersion, int timeout) throws BusinessException;

    UploadImageBean uploadImage(String deviceSn, String imageBase64, int timeout) throws BusinessException;

    boolean updateUserInfo(String deviceSn, String avatarUrl, String avatarUrlAlt, String smallAvatarUrl, String smallAvatarUrlAlt, String contact, int timeout) throws BusinessException;
}
