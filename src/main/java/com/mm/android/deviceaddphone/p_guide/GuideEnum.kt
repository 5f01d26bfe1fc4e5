/*
 * The kind of device-installation guide a GuideBean belongs to: battery, PIR sensor or solar energy.
 */
package com.mm.android.deviceaddphone.p_guide

enum class GuideEnum {
    BATTERY,
    PIR,
    SOLAR_ENERGY
}
