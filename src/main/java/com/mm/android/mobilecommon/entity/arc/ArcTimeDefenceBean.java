/*
 * Holds one timed entry: an enable flag, a name and a time string, ids for the time profile and
 * scene, a repeat-day integer, a profile name, profile addresses with their names, and a
 * force-arming string. Every field except profileAddressName is read-write.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class ArcTimeDefenceBean implements Serializable {
    private boolean isTimeEnable;
    private String timeName;
    private String time;
    private int timeProfileId;
    /**
     * Kept as a single int that this class neither decodes nor checks, so any value, including
     * zero or a negative one, is stored as given.
     */
    private int timeRepeatDay;
    private String profileSceneId;
    private String profileName;
    /**
     * profileAddress and profileAddressName are separate lists, nothing keeps their lengths or
     * order matched, and only the address list has a setter.
     */
    private List<Integer> profileAddress;
    private String forceArming;
    private List<String> profileAddressName;

    public boolean isTimeEnable() {
        return isTimeEnable;
    }

    public void setTimeEnable(boolean isTimeEnable) {
        this.isTimeEnable = isTimeEnable;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeProfileId() {
        return timeProfileId;
    }

    public void setTimeProfileId(int timeProfileId) {
        this.timeProfileId = timeProfileId;
    }

    public int getTimeRepeatDay() {
        return timeRepeatDay;
    }

    public void setTimeRepeatDay(int timeRepeatDay) {
        this.timeRepeatDay = timeRepeatDay;
    }

    public String getProfileSceneId() {
        return profileSceneId;
    }

    public void setProfileSceneId(String profileSceneId) {
        this.profileSceneId = profileSceneId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public List<Integer> getProfileAddress() {
        return profileAddress;
    }

    public void setProfileAddress(List<Integer> profileAddress) {
        this.profileAddress = profileAddress;
    }

    public String getForceArming() {
        return forceArming;
    }

    public void setForceArming(String forceArming) {
        this.forceArming = forceArming;
    }

    public List<String> getProfileAddressName() {
        return profileAddressName;
    }
}
