/*
 * A read-only index with a TreeMap from integer keys to strings.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.TreeMap;

public class ResponseMapInfo implements Serializable {
    private int index;
    /**
     * A TreeMap keeps its keys in ascending order, so keys 10, 1, 2 come back as 1, 2, 10, not in
     * the order they were added.
     */
    private TreeMap<Integer,String> responseMap;

    public int getIndex() {
        return index;
    }

    public TreeMap<Integer,String> getResponseMap() {
        return responseMap;
    }
}
