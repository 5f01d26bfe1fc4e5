/*
 * Stand-in for the device network SDK's motion-detect config (com.company.NetSDK): either the
 * regions in stuRegion (abDetectRegion) or one grid of nMotionRow by nMotionCol cells in byRegion.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_MOTION_INFO implements Serializable {
    public boolean abDetectRegion;
    public CFG_DETECT_REGION[] stuRegion = newRegions(4);
    public int nMotionRow;
    public int nMotionCol;
    public byte[][] byRegion = new byte[32][32];
    private static CFG_DETECT_REGION[] newRegions(int count) {
        CFG_DETECT_REGION[] regions = new CFG_DETECT_REGION[count];
        for (int i = 0; i < count; i++) {
            regions[i] = new CFG_DETECT_REGION();
        }
        return regions;
    }
}
