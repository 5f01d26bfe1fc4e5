/*
 * Stand-in for the device network SDK's image orientation config (com.company.NetSDK, config 1302):
 * mirror, flip and 90-degree rotation.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_VIDEOIN_IMAGE_INFO implements Serializable {
    public boolean bMirror;
    public boolean bFlip;
    public int nRotate90;
}
