/*
 * A listener with two string callbacks, one for updated data and one for received data.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

interface TextCallback {

    fun onDataUpdated(data: String)

    fun onDataReceived(data: String)
}
