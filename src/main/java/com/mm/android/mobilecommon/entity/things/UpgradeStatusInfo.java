/*
 * Carries an upgrade's progress between Android components as a Parcelable: a status, a percent
 * and a version, all held as strings. The Parcel constructor reads the fields in the order
 * writeToParcel writes them, and CREATOR is what the platform calls to rebuild instances.
 */
package com.mm.android.mobilecommon.entity.things;

import android.os.Parcel;
import android.os.Parcelable;

public class UpgradeStatusInfo implements Parcelable {
    private String status;
    private String percent;
    private String version;

    public UpgradeStatusInfo() {
    }

    /**
     * Must read status, percent, version in exactly the order writeToParcel writes them; since all
     * three are strings, swapping two reads would put values into the wrong fields without any
     * error.
     */
    protected UpgradeStatusInfo(Parcel in) {
        status = in.readString();
        percent = in.readString();
        version = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(percent);
        dest.writeString(version);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; only strings are written.
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public static
     * final and named CREATOR.
     */
    public static final Creator<UpgradeStatusInfo> CREATOR = new Creator<UpgradeStatusInfo>() {
        @Override
        public UpgradeStatusInfo createFromParcel(Parcel in) {
            return new UpgradeStatusInfo(in);
        }

        @Override
        public UpgradeStatusInfo[] newArray(int size) {
            return new UpgradeStatusInfo[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
