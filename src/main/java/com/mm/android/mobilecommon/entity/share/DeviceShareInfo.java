/*
 * Holds the sharing state of a device: the friends it is shared with, the allowed and remaining
 * share counts, a default number and a share count string.
 */
package com.mm.android.mobilecommon.entity.share;

import java.io.Serializable;
import java.util.List;

public class DeviceShareInfo implements Serializable {
    private List<ShareFriendInfo> shareFriendInfolist;
    private int allowShareCount;
    /**
     * Set on its own and never derived from allowShareCount or the list size; setting either of
     * those leaves this value unchanged.
     */
    private int leftShareCount;
    private int defaultNum;
    /**
     * A String, unlike the int counts beside it, and independent of them.
     */
    private String shareCount;

    public List<ShareFriendInfo> getShareFriendInfolist() {
        return shareFriendInfolist;
    }

    public void setShareFriendInfolist(List<ShareFriendInfo> shareFriendInfolist) {
        this.shareFriendInfolist = shareFriendInfolist;
    }

    public int getAllowShareCount() {
        return allowShareCount;
    }

    public void setAllowShareCount(int allowShareCount) {
        this.allowShareCount = allowShareCount;
    }

    public int getLeftShareCount() {
        return leftShareCount;
    }

    public void setLeftShareCount(int leftShareCount) {
        this.leftShareCount = leftShareCount;
    }

    public int getDefaultNum() {
        return defaultNum;
    }

    public void setDefaultNum(int defaultNum) {
        this.defaultNum = defaultNum;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }
}
