/*
 * Describes one share with another user: the target account, name and avatar, company details,
 * deposit period and dates, authorization strings, share time, refusal and cancel reasons, and the
 * per-channel share list. Values are stored as given; none is parsed, validated or derived from
 * another.
 */
package com.mm.android.mobilecommon.entity.share;

import java.io.Serializable;
import java.util.List;

public class ShareFriendInfo implements Serializable {
    /**
     * This field and the others with only a getter (function, companyName, depositStatus, arcAuth,
     * depositPeriod, picPath, companyEmail, companyAddress, the deposit dates, refuseReason,
     * arcEndTime and cancelReason) are filled only by deserialization or reflection.
     */
    private String companyId;
    /**
     * The int function is a separate field from the String functions; setFunctions leaves this one
     * unchanged.
     */
    private int function;
    private String companyName;
    private String depositStatus;
    private String shareType;
    private String userId;
    private String account;
    private String arcAuth;
    /**
     * An int held apart from depositStartDate and depositEndDate; nothing here computes one from
     * the others.
     */
    private int depositPeriod;
    private String areaCode;
    private String shareTime;
    private String picPath;
    private String companyEmail;
    private String companyAddress;
    private String depositEndDate;
    private String depositStartDate;
    private String refuseReason;
    private String arcEndTime;
    private String targetUserName;
    private String targetAvatar;
    private String functions;
    /**
     * A String rather than a boolean, so checks must compare its text; it is not derived from
     * whether channelShareList is empty.
     */
    private String isChannelShare;
    /**
     * Stored and returned by reference, so edits to the list through the getter change this
     * object.
     */
    private List<ChannelShareListInfo> channelShareList;
    /**
     * Set independently of targetAvatar; changing the avatar leaves this value as it was.
     */
    private String targetAvatarMd5;
    private String cancelReason;

    public String getCompanyId() {
        return companyId;
    }

    public int getFunction() {
        return function;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getArcAuth() {
        return arcAuth;
    }

    public int getDepositPeriod() {
        return depositPeriod;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getDepositEndDate() {
        return depositEndDate;
    }

    public String getDepositStartDate() {
        return depositStartDate;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getArcEndTime() {
        return arcEndTime;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public String getFunctions() {
        return functions;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public String getIsChannelShare() {
        return isChannelShare;
    }

    public void setIsChannelShare(String isChannelShare) {
        this.isChannelShare = isChannelShare;
    }

    public List<ChannelShareListInfo> getChannelShareList() {
        return channelShareList;
    }

    public void setChannelShareList(List<ChannelShareListInfo> channelShareList) {
        this.channelShareList = channelShareList;
    }

    public String getTargetAvatarMd5() {
        return targetAvatarMd5;
    }

    public void setTargetAvatarMd5(String targetAvatarMd5) {
        this.targetAvatarMd5 = targetAvatarMd5;
    }

    public String getCancelReason() {
        return cancelReason;
    }
}
