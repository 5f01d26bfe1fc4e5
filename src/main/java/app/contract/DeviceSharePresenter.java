/*
 * Presenter contract for sharing a device: the view gets the Device, picks a friend, toggles
 * visibility, then calls shareDevice.
 */
package app.contract;

import android.content.Context;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceSharePresenter extends IBasePresenter {
    Device getDevice();

    void selectShareFriend(ShareFriendInfo shareFriendInfo);

    void setShareVisible(boolean visible);

    /**
     * Takes a share flag, account, device id, permission string and Context in one call.
     */
    void shareDevice(boolean share, String account, String deviceId, String permission, Context context);
}
