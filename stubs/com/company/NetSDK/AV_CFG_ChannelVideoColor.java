/*
 * Stand-in for the device network SDK's per-channel video colour config (com.company.NetSDK):
 * nColorNum colour entries in stuColor, as ColorDispatcher reads and steps them.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class AV_CFG_ChannelVideoColor implements Serializable {
    public int nColorNum;
    public AV_CFG_VideoColor[] stuColor = newColors(8);
    private static AV_CFG_VideoColor[] newColors(int count) {
        AV_CFG_VideoColor[] colors = new AV_CFG_VideoColor[count];
        for (int i = 0; i < count; i++) {
            colors[i] = new AV_CFG_VideoColor();
        }
        return colors;
    }
}
