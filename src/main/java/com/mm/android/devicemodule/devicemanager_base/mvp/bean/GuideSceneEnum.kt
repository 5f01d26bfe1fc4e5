/*
 * Which device guides to show: the PIR guide, the solar and battery guides, or all of them.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.bean

enum class GuideSceneEnum {
    Pir, SolarAndBattery, All
}
