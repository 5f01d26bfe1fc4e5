/*
 * Stand-in for the device network SDK's video colour entry (com.company.NetSDK): brightness,
 * contrast, hue and saturation that ColorDispatcher steps up and down.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class AV_CFG_VideoColor implements Serializable {
    public int nBrightness;
    public int nContrast;
    public int nHue;
    public int nSaturation;
}
