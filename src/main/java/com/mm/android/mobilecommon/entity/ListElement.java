/*
 * One row of the device/channel selection tree: a device (level 0) or one of its channels
 * (level 1), with its expansion, selection and favourite state.
 */
package com.mm.android.mobilecommon.entity;

import com.mm.android.mobilecommon.entity.db.Device;
import java.io.Serializable;

public class ListElement implements Serializable {
    private boolean isExpanded;
    /**
     * Set only by the constructor and with no setter, so whether a row has children is fixed once
     * the row is built.
     */
    private boolean isMhasChild;
    private int level;
    /**
     * An int rather than a boolean, so callers compare it with numbers.
     */
    private int isFavorite;
    private int id;
    /**
     * The parent row's id, taken as given; nothing checks that such a row exists.
     */
    private int parent;
    private boolean isMhasParent;
    /**
     * Public and also set through setPreviewNum, with no getter, so readers use the field
     * directly.
     */
    public int previewNum;
    private String name;
    /**
     * The constructor does not set it, so it stays null until setSelectState is called; readers
     * must handle null as well as the three enum values.
     */
    private SELECT_STATE selectState;
    /**
     * Not set by the constructor and null until setDevice is called; the row's id, name and
     * numbers do not come from it.
     */
    private Device device;
    private int num;
    private String parentName;
    private boolean isShared;
    /**
     * An int flag given at construction and read-only afterwards.
     */
    private int isOnline;
    /**
     * Stays false until setDualEyeDevice is called; the constructor does not work it out from
     * device.
     */
    private boolean isDualEyeDevice;

    /**
     * Takes the tree position and flags in one call; selectState, device, isShared and
     * isDualEyeDevice keep their defaults of null, null, false and false.
     */
    public ListElement(int id, int num, String name, boolean mhasParent, boolean mhasChild, int parent,
                       String parentName, int level, boolean expanded, int isOnline, int isFavorite, int previewNum) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.isMhasParent = mhasParent;
        this.isMhasChild = mhasChild;
        this.parent = parent;
        this.parentName = parentName;
        this.level = level;
        this.isExpanded = expanded;
        this.isOnline = isOnline;
        this.isFavorite = isFavorite;
        this.previewNum = previewNum;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public boolean isMhasChild() {
        return isMhasChild;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getId() {
        return id;
    }

    public int getParent() {
        return parent;
    }

    public boolean isMhasParent() {
        return isMhasParent;
    }

    public void setPreviewNum(int previewNum) {
        this.previewNum = previewNum;
    }

    public String getName() {
        return name;
    }

    public SELECT_STATE getSelectState() {
        return selectState;
    }

    public void setSelectState(SELECT_STATE selectState) {
        this.selectState = selectState;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public int getNum() {
        return num;
    }

    public String getParentName() {
        return parentName;
    }

    public boolean isShared() {
        return isShared;
    }

    public void setShared(boolean isShared) {
        this.isShared = isShared;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public boolean isDualEyeDevice() {
        return isDualEyeDevice;
    }

    public void setDualEyeDevice(boolean isDualEyeDevice) {
        this.isDualEyeDevice = isDualEyeDevice;
    }

    public enum SELECT_STATE {
        ALL_SELECTED, HALF_SELECTED, NO_SELECTED;
    }
}
