/*
 * View contract for the share-with-friend screen: the presenter shows the friend list, count,
 * index or range, a loading state and a result with code, title and message, and sets several
 * boolean flags on the share control.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ShareFriendView2 extends IBaseView {
    void setShareAllowed(boolean allowed);

    void setShareChecked(boolean checked);

    void setShareEnabled(boolean enabled);

    void setShareRevoked(boolean revoked);

    void setShareVisible(boolean visible);

    void showShareCount(int count);

    void showShareFriends(List<ShareFriendInfo> list);

    void showShareIndex(int index);
    void showShareLoading();

    /**
     * Takes a start and an end position as two ints.
     */
    void showShareRange(int start,int end);

    void showShareResult(int code, String title, String message);
}
