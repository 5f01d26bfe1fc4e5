/*
 * Turns a device record into the device info that the Flutter pages take as a page argument: the
 * record as a JSON string, the form the device detail page passes under json_param.
 */
package converter

import com.google.gson.Gson
import com.mm.android.mobilecommon.entity.db.Device
import java.io.Serializable

object DeviceInfoConverter {

    @JvmStatic
    fun toSerializable(device: Device): Serializable {
        return Gson().toJson(device)
    }
}
