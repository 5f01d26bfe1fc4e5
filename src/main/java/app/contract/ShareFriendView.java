/*
 * Shared and pending friend lists reach the view through separate calls, alongside refresh,
 * empty-state and loading calls.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ShareFriendView extends IBaseView {
    void refreshFriends();

    void showShareFriends(List<ShareFriendInfo> shareFriendInfo);

    void showPendingFriends(List<ShareFriendInfo> list);

    void showEmpty();

    void setLoading(boolean isLoading);
}
