/*
 * Public row and column counts with a byte grid; nothing checks one against the other.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class RegionInfo implements Serializable {
    public int nRegionRow;
    public int nRegionCol;
    /**
     * A Java 2-D array can be jagged, so its sizes need not match nRegionRow and nRegionCol.
     */
    public byte[][] byRegion;
}
