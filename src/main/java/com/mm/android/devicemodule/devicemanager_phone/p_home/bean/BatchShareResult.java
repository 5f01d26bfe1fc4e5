/*
 * The reply to sharing several devices with one user: who they were shared with (open user id,
 * name, account, avatar) and the devices split into those shared and those that failed, in the
 * server's order. Passed to BatchShareResultActivity as a Serializable extra.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BatchShareResult implements Serializable {

    private String targetOpenUserId;
    private String username;
    private String userAccount;
    private String userAvatarUrl;
    private ArrayList<DeviceShareResult> successShareList = new ArrayList<>();
    private ArrayList<DeviceShareResult> faildShareList = new ArrayList<>();

    public String getTargetOpenUserId() {
        return targetOpenUserId;
    }

    public void setTargetOpenUserId(String targetOpenUserId) {
        this.targetOpenUserId = targetOpenUserId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public ArrayList<DeviceShareResult> getSuccessShareList() {
        return successShareList;
    }

    public void setSuccessShareList(ArrayList<DeviceShareResult> successShareList) {
        this.successShareList = successShareList;
    }

    public ArrayList<DeviceShareResult> getFaildShareList() {
        return faildShareList;
    }

    public void setFaildShareList(ArrayList<DeviceShareResult> faildShareList) {
        this.faildShareList = faildShareList;
    }
}
