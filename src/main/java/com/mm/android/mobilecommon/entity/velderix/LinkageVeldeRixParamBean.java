/*
 * Holds one event's light-linkage settings: type, enable flag, brightness, light mode, duration
 * and a list of color ints, plus a display name. clone gives a copy with its own color list, so
 * editing the copy's colors leaves the source untouched.
 */
package com.mm.android.mobilecommon.entity.velderix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkageVeldeRixParamBean implements Serializable, Cloneable {
    private String type;
    private boolean enable;
    private int brightness;
    private String lightMode;
    private String duration;
    /**
     * setColor keeps the passed list itself, so later changes by the caller show up here until
     * clone copies it.
     */
    private List<Integer> color;
    /** The event's name as the settings page shows it (not sent). */
    private String eventLinkageName;

    /**
     * super.clone copies every field by reference; strings and Integers are immutable so sharing
     * them is harmless, but the color list is mutable and is replaced below.
     */
    @Override
    public LinkageVeldeRixParamBean clone() {
        try {
            LinkageVeldeRixParamBean copy = (LinkageVeldeRixParamBean) super.clone();
            // A null color list stays null in the copy; a non-null one is copied, e.g. [255, 0, 0]
            // becomes a new list holding the same three Integers.
            if (color != null) {
                copy.color = new ArrayList<>(color);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable, so it is rethrown as an error
            // rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    public String getType() {
        return type;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public String getLightMode() {
        return lightMode;
    }

    public void setLightMode(String lightMode) {
        this.lightMode = lightMode;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<Integer> getColor() {
        return color;
    }

    public void setColor(List<Integer> color) {
        this.color = color;
    }

    public String getEventLinkageName() {
        return eventLinkageName;
    }

    public void setEventLinkageName(String eventLinkageName) {
        this.eventLinkageName = eventLinkageName;
    }
}
