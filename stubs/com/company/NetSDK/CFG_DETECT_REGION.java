/*
 * Stand-in for the device network SDK's motion-detect region (com.company.NetSDK): a grid of
 * nMotionRow by nMotionCol cells in byRegion.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_DETECT_REGION implements Serializable {
    public int nMotionRow;
    public int nMotionCol;
    public byte[][] byRegion = new byte[32][32];
}
