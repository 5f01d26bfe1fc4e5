/*
 * Turns a scanned device code into a DeviceModel, or returns null when it cannot be used. Codes
 * without "SN:" are read as colon-separated positional fields. Codes with it are read as a braced,
 * comma-separated list of key:value pairs. Both paths then set the connect type and keep the
 * result only if deviceSuffix is 10 to 20 letters or digits.
 */
package device.parse

import android.text.TextUtils
import com.ralrevel.add_device.data.model.DeviceIdProvider
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.LogTags

/**
 * 设备码解析 + 校验
 */
object DeviceQrParser {

    /**
     * This applies only to positional codes. "http", "ftp" and "www" match anywhere in the text,
     * so a code containing "WWW" is rejected too.
     */
    private fun containsUrl(input: String): Boolean {
        val urlRegex = Regex(
            "(http|ftp|https|www|\\.net|\\.com|\\.org|\\.cn|\\.edu|\\.info)",
            RegexOption.IGNORE_CASE
        )
        return urlRegex.containsMatchIn(input)
    }

    private fun isValidSn(sn: String?): Boolean {
        return sn?.matches("^[a-zA-Z0-9]{10,20}$".toRegex()) == true
    }

    fun parseDeviceCode(deviceCode: String): DeviceModel? {
        val deviceModel = DeviceModel()
        val deviceCodeStr = deviceCode
        if (deviceCodeStr.indexOf("SN:") < 0) {
            if (containsUrl(deviceCodeStr)) {
                return null
            }

            val arrays =
                deviceCodeStr.split(":").toTypedArray()
            // split always returns at least one element, so a bare "ABC1234567" gives that suffix
            // with an empty loginCode. "ABC1234567:p1:M1:G1" also fills model, address and group.
            if (arrays.isNotEmpty()) {
                deviceModel.deviceSuffix = arrays[0]
                deviceModel.loginCode = ""
            }
            if (arrays.size > 1) {
                deviceModel.loginCode = arrays[1]
            }
            if (arrays.size > 2) {
                deviceModel.deviceModel = arrays[2]
                deviceModel.deviceAddress = arrays[2]
            }
            if (arrays.size > 3) {
                deviceModel.deviceGroup = arrays[3]
            }
        } else {
            try {
                // For example, "{SN:ABC1234567,RC:77,DT:X1}" maps SN, RC and DT. A pair without a
                // colon throws on arrays[1], and the catch returns null. A repeated key keeps its
                // last value.
                val sn = deviceCodeStr.replace("/", "")
                val finalMap = HashMap<String, String>()
                for (snNet in sn.replace("{", "").replace("}", "").split(",")
                    .toTypedArray()) {
                    val arrays = snNet.split(":")
                    finalMap[arrays[0]] = arrays[1]
                }
                val SN = finalMap["SN"]
                val RD = finalMap["RD"]
                val RC = finalMap["RC"]
                val IMEI = finalMap["IMEI"]
                val SC = finalMap["SC"]
                val GRP = finalMap["NC"]
                val MDL = finalMap["DT"]
                deviceModel.deviceSuffix = SN.orEmpty()
                var strNetAddress = ""
                val networkId = RD ?: ""
                val LC = RC ?: ""
                val Address = IMEI ?: ""
                val wuliaoNo = SC ?: ""
                // loginCode takes the first non-empty of RD, RC, IMEI and SC, and stays empty when
                // all are missing.
                when {
                    !TextUtils.isEmpty(networkId) -> strNetAddress = networkId
                    !TextUtils.isEmpty(LC) -> strNetAddress = LC
                    !TextUtils.isEmpty(Address) -> strNetAddress = Address
                    !TextUtils.isEmpty(wuliaoNo) -> strNetAddress = wuliaoNo
                }
                deviceModel.loginCode = strNetAddress
                if(wuliaoNo.isNotEmpty()) {
                    deviceModel.networkType = wuliaoNo
                    deviceModel.deviceAlias = wuliaoNo
                }
                // An absent NC leaves the group unset; an absent DT leaves model and address empty.
                deviceModel.deviceGroup = GRP
                deviceModel.deviceModel = MDL.orEmpty()
                deviceModel.deviceAddress = MDL.orEmpty()
                deviceModel.ipAddress = deviceModel.deviceAddress
            } catch (throwable: Throwable) {
                AddDeviceLog.debug(LogTags.tagOf(this@DeviceQrParser), "transformSN e:", throwable)
                return null
            }
        }
        deviceModel.connectType = DeviceIdProvider.getConnectType()
        return if (isValidSn(deviceModel.deviceSuffix)) {
            deviceModel
        } else {
            null
        }
    }
}
