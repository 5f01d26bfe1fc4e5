/*
 * Holds one preset: its identifiers, name, an image link, speed, duration, a function string, a
 * list of position numbers and a selection flag.
 */
package com.mm.android.mobilecommon.entity.preset;

import java.io.Serializable;
import java.util.List;

public class PresetInfo implements Serializable {
    /**
     * Kept as a String while speed is an int; setDuration stores it without parsing.
     */
    private String duration;
    private int speed;
    private String url;
    private String presetFunction;
    private String name;
    private String presetId;
    private int index;
    /**
     * Has no setter, so it is filled only by deserialization or reflection; getPosition returns
     * this list itself, not a copy.
     */
    private List<Integer> position;
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    /**
     * Returns the same field as isCheck, so either accessor gives the current flag.
     */
    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPresetFunction() {
        return presetFunction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPresetId() {
        return presetId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<Integer> getPosition() {
        return position;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
