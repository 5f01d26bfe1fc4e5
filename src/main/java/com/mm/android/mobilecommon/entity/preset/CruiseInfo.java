/*
 * Describes one cruise: its list of presets, name, duration, preset count, index and on-tour flag,
 * all held as given.
 */
package com.mm.android.mobilecommon.entity.preset;

import java.io.Serializable;
import java.util.List;

public class CruiseInfo implements Serializable {
    private List<PresetInfo> presets;
    private String name;
    private int duration;
    /**
     * Stored apart from presets and never computed from the list; setPresets leaves this count
     * unchanged, so the caller keeps the two consistent.
     */
    private int presetCount;
    private int index;
    /**
     * The accessors isOnTour and setOnTour expose this as bean property onTour, while the field
     * name keeps the is prefix.
     */
    private boolean isOnTour;

    public List<PresetInfo> getPresets() {
        return presets;
    }

    public void setPresets(List<PresetInfo> presets) {
        this.presets = presets;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPresetCount() {
        return presetCount;
    }

    public void setPresetCount(int presetCount) {
        this.presetCount = presetCount;
    }

    public int getIndex() {
        return index;
    }

    public boolean isOnTour() {
        return isOnTour;
    }

    public void setOnTour(boolean isOnTour) {
        this.isOnTour = isOnTour;
    }
}
