/*
 * Holds a ringtone setup: a list of ring entries, each with an index, name, type, related type,
 * mode and state, plus a ringIndex, and an enum of two ring kinds.
 */
package com.mm.android.mobilecommon.entity.ring;

import java.io.Serializable;
import java.util.List;

public class RingstoneConfig implements Serializable {
    private List<RingBean> list;
    /**
     * A plain int defaulting to 0; nothing here checks it against the index values of the entries
     * in list.
     */
    private int ringIndex;

    public List<RingBean> getList() {
        return list;
    }

    public void setList(List<RingBean> list) {
        this.list = list;
    }

    public int getRingIndex() {
        return ringIndex;
    }

    public void setRingIndex(int ringIndex) {
        this.ringIndex = ringIndex;
    }

    public static class RingBean implements Serializable {
        private int index;
        private String name;
        /**
         * A plain String that nothing in this class ties to RingType; matching it to a constant
         * needs RingType.valueOf, which throws IllegalArgumentException for any other text,
         * including a different letter case.
         */
        private String type;
        private String relateType;
        private String ringMode;
        private String state;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRelateType() {
            return relateType;
        }

        public void setRelateType(String relateType) {
            this.relateType = relateType;
        }

        public String getRingMode() {
            return ringMode;
        }

        public void setRingMode(String ringMode) {
            this.ringMode = ringMode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    public enum RingType {
        /**
         * The constant names are lowercase, so name() gives exactly normal and custom.
         */
        normal, custom;
    }
}
