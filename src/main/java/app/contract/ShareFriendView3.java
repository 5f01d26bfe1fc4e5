/*
 * Extends IBaseView with a getter returning a DeviceDepositBean and callbacks that take a
 * ShareFriendInfo, a result made of an int and three Strings, or a link String. One more callback
 * accepts an Android Intent.
 */
package app.contract;

import android.content.Intent;

import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDepositBean;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：分享好友View
 */
public interface ShareFriendView3 extends IBaseView {
    DeviceDepositBean getDepositBean();

    void showFriendShared(ShareFriendInfo info);

    void showShareResult(int type, String title, String content, String url);

    void showShareLink(String url);

    void startShareIntent(Intent intent);

    void showShareEmpty();
}
