/*
 * The router-served service that opens device pages (the H5/device actions service of
 * RouterProviders).
 */
package com.fendarel

import app.devicecontrol2.DeviceActions

object RouterCenter {

    fun getDeviceRouter(): DeviceActions = RouterProviders.h5Provider
}
