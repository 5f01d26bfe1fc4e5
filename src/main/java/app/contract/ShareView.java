/*
 * View callbacks for sharing: a dialog show/hide pair, a cloud result, a list of AreaRoomBean, two
 * counts, a list of ShareFriendInfo and a loading flag.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Contract：分享View
 */
public interface ShareView extends IBaseView {

    void showShareDialog();

    /**
     * Takes an int type, two Strings and a ShareDCloudItem, in that order.
     */
    void showShareCloud(int type, String dDNSDisabledDialogEvent, String shareFail, ShareDCloudItem dCloudItem);

    void showShareRooms(List<AreaRoomBean> rooms);

    void showShareCount(int size, int listSize);

    void showShareFriends(List<ShareFriendInfo> shareFriendInfos);

    void hideShareDialog();

    void setShareLoading(boolean aBoolean);
}
