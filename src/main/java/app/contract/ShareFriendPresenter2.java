/*
 * Presenter calls over a list of ShareFriendInfo: load, remove, a single-friend getter and a list
 * getter. It also holds a boolean share switch and a Device getter.
 */
package app.contract;

import android.content.Context;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

/**
 * Contract：分享朋友Presenter
 */
public interface ShareFriendPresenter2 extends IBasePresenter {
    void loadFriends();

    void removeFriend(ShareFriendInfo shareFriendInfo);

    ShareFriendInfo getShareFriend();

    ArrayList<ShareFriendInfo> getFriendList();

    /**
     * The argument order is String, String, Context, ShareInfo.
     */
    void shareToFriend(String paramInt, String arrayOfByte, Context paramString, ShareInfo arrayOfByte2);

    void setShareEnabled(boolean enable);

    boolean isShareEnabled();

    Device getDevice();
}
