/*
 * Turns a scanned device QR code string into a DeviceQrInfo by picking one of several text
 * layouts. The string is trimmed, then the first separator found decides the layout: commas are
 * tried before semicolons, and semicolons before colons, so a code holding both commas and colons
 * is read as a comma layout. Each layout copies its fields into the same DeviceQrInfo through its
 * setters, and fields a layout does not carry stay as the new object had them. The result is
 * logged with the security code masked, then returned.
 */
package qrcode

import com.mm.android.mobilecommon.utils.LogHelper

object DeviceQrCodeParser {

    @JvmStatic
    fun parse(qrCodeSrc: String): DeviceQrInfo {
        LogHelper.d("blue", "scanString length =" + qrCodeSrc.length, null)
        // Strips every character at or below the space code point from both ends, so trailing
        // newlines or control characters from the scanner do not end up inside the last field.
        val scanString = qrCodeSrc.trim { it <= ' ' }
        val deviceQRCodeInfo = DeviceQrInfo()

        when {
            scanString.contains(",") -> {
                if (scanString.contains("{")) {
                    // brace-wrapped "KEY:value" entries separated by commas
                    val substring = scanString.substring(1, scanString.lastIndex)
                    // The first and last characters are cut off as the enclosing braces, and
                    // trailing empty pieces are dropped, so a final comma adds no entry; for
                    // example "{SN:ABC123,DT:IPC,SC:x1}" splits into "SN:ABC123", "DT:IPC" and
                    // "SC:x1".
                    val infoList = substring.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // These flags only record that INDEX and SHOW entries were seen at all, even
                    // with empty values, and are checked after the loop.
                    var hasIndex = false
                    var hasShow = false
                    // Each entry is tested against every key by substring search; the value runs
                    // from just after the key to the end of the entry, and when a key appears in
                    // several entries the last one wins.
                    for (subStr in infoList) {
                        if (subStr.contains("SN:")) {
                            val sns = subStr.substring(subStr.indexOf("SN:") + "SN:".length, subStr.length)
                            deviceQRCodeInfo.setSerialNumber(sns)
                        }
                        // DeviceID also sets the serial number, so whichever of SN and DeviceID
                        // comes later in the code overrides the other.
                        if (subStr.contains("DeviceID:")) {
                            val sns = subStr.substring(subStr.indexOf("DeviceID:") + "DeviceID:".length, subStr.length)
                            deviceQRCodeInfo.setSerialNumber(sns)
                        }
                        if (subStr.contains("DT:")) {
                            val deviceType = subStr.substring(subStr.indexOf("DT:") + "DT:".length, subStr.length)
                            deviceQRCodeInfo.setDeviceType(deviceType)
                        }
                        if (subStr.contains("SC:")) {
                            val securityCode = subStr.substring(subStr.indexOf("SC:") + "SC:".length, subStr.length)
                            deviceQRCodeInfo.setSecurityCode(securityCode)
                        }
                        if (subStr.contains("DI:")) {
                            val deviceInfo = subStr.substring(subStr.indexOf("DI:") + "DI:".length, subStr.length)
                            deviceQRCodeInfo.setDeviceInfo(deviceInfo)
                        }
                        if (subStr.contains("INDEX:")) {
                            val index = subStr.substring(subStr.indexOf("INDEX:") + "INDEX:".length, subStr.length)
                            LogHelper.d("DeviceQRCodeInfo", "INDEX = $index", null)
                            deviceQRCodeInfo.setIndex(index)
                            hasIndex = true
                        }
                        if (subStr.contains("SHOW:")) {
                            val show = subStr.substring(subStr.indexOf("SHOW:") + "SHOW:".length, subStr.length)
                            LogHelper.d("DeviceQRCodeInfo", "SHOW = $show", null)
                            deviceQRCodeInfo.setShow(show)
                            hasShow = true
                        }
                    }
                    // INDEX together with SHOW marks a VTO code
                    if (hasIndex && hasShow) {
                        // Runs after the loop, so mode 1 and type VTO override any DT entry read
                        // earlier in the same code.
                        deviceQRCodeInfo.setMode(1)
                        deviceQRCodeInfo.setDeviceType("VTO")
                    }
                } else {
                    // plain comma list: "type,sn" or "sn,user,password,index"
                    val infoList = scanString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Only exactly two or four pieces are accepted, counted after trailing empty
                    // pieces are dropped; "IPC,ABC123" gives type IPC and serial ABC123, while
                    // "ABC123,user,pw,2" gives serial, user name, password, index 2 and type VTO.
                    when (infoList.size) {
                        2 -> {
                            deviceQRCodeInfo.setSerialNumber(infoList[1])
                            deviceQRCodeInfo.setDeviceType(infoList[0])
                        }
                        4 -> {
                            deviceQRCodeInfo.setSerialNumber(infoList[0])
                            deviceQRCodeInfo.setDeviceUserName(infoList[1])
                            deviceQRCodeInfo.setDevicePassword(infoList[2])
                            deviceQRCodeInfo.setIndex(infoList[3])
                            deviceQRCodeInfo.setDeviceType("VTO")
                        }
                        else -> {
                            // Any other piece count leaves every field unset and only logs.
                            LogHelper.d("DeviceQRCodeInfo", "unknown qrCode", null)
                        }
                    }
                }
            }
            // Reached only when the code has no comma; the first and last characters are always
            // dropped as braces, and only SN, DT, SC and DI are read, so INDEX, SHOW and DeviceID
            // entries are ignored in this layout.
            scanString.contains(";") -> {
                // brace-wrapped "KEY:value" entries separated by semicolons
                val substring = scanString.substring(1, scanString.lastIndex)
                val infoList = substring.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (subStr in infoList) {
                    if (subStr.contains("SN:")) {
                        val sns = subStr.substring(subStr.indexOf("SN:") + "SN:".length, subStr.length)
                        deviceQRCodeInfo.setSerialNumber(sns)
                    }
                    if (subStr.contains("DT:")) {
                        val deviceType = subStr.substring(subStr.indexOf("DT:") + "DT:".length, subStr.length)
                        deviceQRCodeInfo.setDeviceType(deviceType)
                    }
                    if (subStr.contains("SC:")) {
                        val securityCode = subStr.substring(subStr.indexOf("SC:") + "SC:".length, subStr.length)
                        deviceQRCodeInfo.setSecurityCode(securityCode)
                    }
                    if (subStr.contains("DI:")) {
                        val deviceInfo = subStr.substring(subStr.indexOf("DI:") + "DI:".length, subStr.length)
                        deviceQRCodeInfo.setDeviceInfo(deviceInfo)
                    }
                }
            }
            // Reached only with neither comma nor semicolon; in the braced form the piece after
            // the colon becomes both serial number and device type, while in the plain form
            // "ABC123:IPC" the first piece is the serial and the second the type.
            scanString.contains(":") -> {
                // colon-separated pair, optionally wrapped in braces
                if (scanString.contains("{")) {
                    val substring = scanString.substring(1, scanString.lastIndex)
                    val infoList = substring.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    deviceQRCodeInfo.setSerialNumber(infoList[1])
                    deviceQRCodeInfo.setDeviceType(infoList[1])
                } else {
                    val infoList = scanString.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    deviceQRCodeInfo.setSerialNumber(infoList[0])
                    deviceQRCodeInfo.setDeviceType(infoList[1])
                }
            }
            else -> {
                // A code with no separator at all is taken as a bare serial number.
                deviceQRCodeInfo.setSerialNumber(scanString)
            }
        }
        LogHelper.d("DeviceQRCodeInfo", "SN = " + deviceQRCodeInfo.getSerialNumber(), null)
        LogHelper.d("DeviceQRCodeInfo", "DT = " + deviceQRCodeInfo.getDeviceType(), null)
        // Only whether a security code exists is logged, as "***", so the code itself never
        // reaches the log.
        LogHelper.d("DeviceQRCodeInfo", "SC = " + (if (deviceQRCodeInfo.getSecurityCode().isNullOrEmpty()) "" else "***"), null)
        LogHelper.d("DeviceQRCodeInfo", "DI = " + deviceQRCodeInfo.getDeviceInfo(), null)
        return deviceQRCodeInfo
    }
}
