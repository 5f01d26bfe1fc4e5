/*
 * Open base that extends ContextHolder and implements handleMessage and bindDevice as empty no-ops
 * for subclasses to override.
 */
package app.devicecontrol2

import android.content.Context

import app.play.base.ContextHolder

abstract class DefaultDeviceActions : ContextHolder(), DeviceActions
{
    override fun handleMessage(messageId: String, companyId: String, msgType: String)
    {

    }

    override fun bindDevice(context: Context, deviceId: String)
    {

    }
}
