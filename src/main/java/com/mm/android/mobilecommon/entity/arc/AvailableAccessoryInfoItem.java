/*
 * Read-only description of an accessory that can be picked as a destination: its channel, an
 * availability value, and a nested IndexInfo giving its index, name, type and the areas it belongs
 * to.
 */
package com.mm.android.mobilecommon.entity.arc;

import com.mm.android.mobilecommon.entity.arc.AreaInfo;
import java.io.Serializable;
import java.util.List;

public class AvailableAccessoryInfoItem implements Serializable {
    private int accessoryChannel;
    private IndexInfo indexInfo;
    /**
     * Boxed Integer, so unlike the int fields it can be null when no value was supplied; unboxing
     * a null in caller code throws NullPointerException.
     */
    private Integer available;

    public int getAccessoryChannel() {
        return accessoryChannel;
    }

    public IndexInfo getIndexInfo() {
        return indexInfo;
    }

    public Integer getAvailable() {
        return available;
    }

    public static class IndexInfo implements Serializable {
        private List<AreaInfo> areaInfo;
        private int index;
        private String name;
        private String type;

        public List<AreaInfo> getAreaInfo() {
            return areaInfo;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
