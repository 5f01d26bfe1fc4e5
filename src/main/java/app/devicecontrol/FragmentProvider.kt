/*
 * Adds a Fragment accessor, whose result may be null, to ContextProvider.
 */
package app.devicecontrol

import android.content.Context
import androidx.fragment.app.Fragment
import com.ralrevel.bean.DeviceEntity

interface FragmentProvider : ContextProvider {
    fun getFragment(): Fragment?

    /** Opens the detail page of the device (isFromAdd: opened right after adding it). */
    fun openDeviceDetail(context: Context, deviceEntity: DeviceEntity, isFromAdd: Boolean)
}
