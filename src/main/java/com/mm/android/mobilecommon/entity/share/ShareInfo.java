/*
 * Holds the parameters of one share operation: target account, area code and account type,
 * operation type, end time, a function string, an item with detailed flags, a cancel reason,
 * permission and configure strings, and a manager flag.
 */
package com.mm.android.mobilecommon.entity.share;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    private String account;
    private String operateType;
    private String endTime;
    private String functions;
    /**
     * Held by reference; the getter returns the same ShareDCloudItem, so setting its flags changes
     * what this ShareInfo holds.
     */
    private ShareDCloudItem shareDCloudItem;
    private String areaCode;
    private String cancelReason;
    /**
     * This field, endTime, cancelConfigure and cancelPermission have getters only, so they are
     * filled solely by deserialization or reflection.
     */
    private String addPermission;
    private String cancelConfigure;
    private String cancelPermission;
    private String accountType;
    /**
     * isManager and setManager expose bean property manager, while the field name keeps the is
     * prefix; it defaults to false.
     */
    private boolean isManager;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFunctions() {
        return functions;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public ShareDCloudItem getShareDCloudItem() {
        return shareDCloudItem;
    }

    public void setShareDCloudItem(ShareDCloudItem shareDCloudItem) {
        this.shareDCloudItem = shareDCloudItem;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getAddPermission() {
        return addPermission;
    }

    public String getCancelConfigure() {
        return cancelConfigure;
    }

    public String getCancelPermission() {
        return cancelPermission;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean isManager) {
        this.isManager = isManager;
    }
}
