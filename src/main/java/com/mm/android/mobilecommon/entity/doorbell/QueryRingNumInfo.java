/*
 * Read-only ring query result: a list of RingNumInfo entries, each with an index, a name and a
 * checked flag, plus a ringNumber string.
 */
package com.mm.android.mobilecommon.entity.doorbell;

import java.io.Serializable;
import java.util.List;

public class QueryRingNumInfo implements Serializable {
    /**
     * list is null, not empty, when no value has been deserialized into it, so check it before
     * iterating.
     */
    private List<RingNumInfo> list;
    private String ringNumber;

    public List<RingNumInfo> getList() {
        return list;
    }

    public String getRingNumber() {
        return ringNumber;
    }

    public static class RingNumInfo implements Serializable {
        private int index;
        private String name;
        private boolean checked;

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
