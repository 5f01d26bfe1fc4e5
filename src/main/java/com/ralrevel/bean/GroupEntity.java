/*
 * One device group of the home screen tabs: its id ("-1" for all devices, "-2" for favourites),
 * name and device count, plus the UI marks for the selected tab and an expanded section.
 */
package com.ralrevel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes its fields to a Parcel by hand in a fixed order. markSelect and expand are carried too,
 * because the Java transient keyword has no effect on this hand-written Parcel code.
 */
public class GroupEntity implements Parcelable {

    /**
     * Starts as "" so a group built with the no-arg constructor has a non-null id.
     */
    private String groupId = "";
    private String groupName;
    private int deviceCount;
    private transient boolean markSelect;
    private transient boolean expand;

    public GroupEntity() {
    }

    public GroupEntity(String groupId, String groupName) {
        // A group made without a count starts with zero devices.
        this(groupId, groupName, 0);
    }

    public GroupEntity(String groupId, String groupName, int deviceCount) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.deviceCount = deviceCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public boolean isMarkSelect() {
        return markSelect;
    }

    public void setMarkSelect(boolean markSelect) {
        this.markSelect = markSelect;
    }

    /** Marks this group as the selected tab. */
    public void markSelect() {
        markSelect = true;
    }

    /** Takes the selected-tab mark off this group. */
    public void clearMark() {
        markSelect = false;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in createFromParcel, field for field.
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeInt(deviceCount);
        dest.writeInt(markSelect ? 1 : 0);
        dest.writeInt(expand ? 1 : 0);
    }

    public static final Creator<GroupEntity> CREATOR = new Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel source) {
            // Java evaluates constructor arguments left to right, so the id, name and count are
            // read in the order they were written.
            GroupEntity group = new GroupEntity(source.readString(), source.readString(), source.readInt());
            // Booleans travel as 1 or 0; any non-zero value reads back as true.
            group.markSelect = source.readInt() != 0;
            group.expand = source.readInt() != 0;
            return group;
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };
}
