/*
 * Holds one sharable item: id and name strings, a selection flag, event types, a view room string
 * and a set of boolean flags. Each flag is stored and returned as given, and no flag sets or
 * clears another.
 */
package com.mm.android.mobilecommon.entity.share;

import java.io.Serializable;

public class ShareDCloudItem implements Serializable {
    private boolean byPass;
    private String eventTypes;
    private boolean alarmVideo;
    private String viewRoom;
    private boolean admin;
    private String ids;
    private String names;
    /**
     * Set only by the three-argument constructor; the no-argument constructor leaves it false.
     */
    private boolean isSelected;
    private boolean armD;
    private boolean armP;
    private boolean configure;
    private boolean linkageShare;
    private boolean pircam;
    private boolean smartDevStatus;
    private boolean sos;
    private boolean switchControl;

    /**
     * Leaves every String null and every flag false.
     */
    public ShareDCloudItem() {
    }

    /**
     * Sets only ids, names and isSelected; every other flag stays false and every other string
     * stays null.
     */
    public ShareDCloudItem(String ids, String names, boolean isSelected) {
        this.ids = ids;
        this.names = names;
        this.isSelected = isSelected;
    }

    /**
     * For each of armD, armP, configure, linkageShare, pircam, smartDevStatus, sos and
     * switchControl, the get and is forms return the same field, so either can be used.
     */
    public boolean getArmD() {
        return armD;
    }

    public boolean isArmD() {
        return armD;
    }

    public void setArmD(boolean armD) {
        this.armD = armD;
    }

    public boolean getArmP() {
        return armP;
    }

    public boolean isArmP() {
        return armP;
    }

    public void setArmP(boolean armP) {
        this.armP = armP;
    }

    public boolean getConfigure() {
        return configure;
    }

    public boolean isConfigure() {
        return configure;
    }

    public void setConfigure(boolean configure) {
        this.configure = configure;
    }

    public boolean getLinkageShare() {
        return linkageShare;
    }

    public boolean isLinkageShare() {
        return linkageShare;
    }

    public void setLinkageShare(boolean linkageShare) {
        this.linkageShare = linkageShare;
    }

    public boolean getPircam() {
        return pircam;
    }

    public boolean isPircam() {
        return pircam;
    }

    public void setPircam(boolean pircam) {
        this.pircam = pircam;
    }

    public boolean getSmartDevStatus() {
        return smartDevStatus;
    }

    public boolean isSmartDevStatus() {
        return smartDevStatus;
    }

    public void setSmartDevStatus(boolean smartDevStatus) {
        this.smartDevStatus = smartDevStatus;
    }

    public boolean getSos() {
        return sos;
    }

    public boolean isSos() {
        return sos;
    }

    public void setSos(boolean sos) {
        this.sos = sos;
    }

    public boolean getSwitchControl() {
        return switchControl;
    }

    public boolean isSwitchControl() {
        return switchControl;
    }

    public void setSwitchControl(boolean switchControl) {
        this.switchControl = switchControl;
    }

    /**
     * Unlike the eight flags above, byPass, alarmVideo and admin have only a get form.
     */
    public boolean getByPass() {
        return byPass;
    }

    public void setByPass(boolean byPass) {
        this.byPass = byPass;
    }

    public String getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(String eventTypes) {
        this.eventTypes = eventTypes;
    }

    public boolean getAlarmVideo() {
        return alarmVideo;
    }

    public void setAlarmVideo(boolean alarmVideo) {
        this.alarmVideo = alarmVideo;
    }

    /**
     * viewRoom and admin have no setter or constructor argument, so they are filled only by
     * deserialization or reflection.
     */
    public String getViewRoom() {
        return viewRoom;
    }

    public boolean getAdmin() {
        return admin;
    }
}
