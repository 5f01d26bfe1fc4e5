/*
 * Presenter for friends a device is shared with: add, rename, update by position, and remove
 * friends, and set whether sharing is allowed. It returns pending, shared and all friends as three
 * separate lists, plus the selected friend and the device.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface ShareFriendPresenter extends IBasePresenter {
    void updateFriend(int position, ShareFriendInfo friendInfo);

    Device getDevice();

    void addFriend(ShareFriendInfo shareFriendInfo);

    void renameFriend(ShareFriendInfo shareFriendInfo, String newName);

    void removeFriend(ShareFriendInfo shareFriendInfo);

    ArrayList<ShareFriendInfo> getPendingFriends();

    ArrayList<ShareFriendInfo> getShareFriends();

    ArrayList<ShareFriendInfo> getFriends();

    void setAllowShare(boolean flag);

    ShareFriendInfo getSelectedFriend();
}
