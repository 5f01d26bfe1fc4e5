/*
 * Wraps a preset with a sort index and a check flag, all held as given.
 */
package com.mm.android.mobilecommon.entity.preset;

import java.io.Serializable;

public class CollectionPointSelectBean implements Serializable {
    private int sortIndex;
    private PresetInfo presetInfo;
    /**
     * Set only by the three-argument constructor, and independent of PresetInfo's own check field;
     * changing one leaves the other as it is.
     */
    private boolean check;

    public CollectionPointSelectBean() {
    }

    public CollectionPointSelectBean(boolean check, int sortIndex, PresetInfo presetInfo) {
        this.check = check;
        this.sortIndex = sortIndex;
        this.presetInfo = presetInfo;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public PresetInfo getPresetInfo() {
        return presetInfo;
    }

    public boolean getCheck() {
        return check;
    }
}
