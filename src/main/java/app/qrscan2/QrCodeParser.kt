/*
 * Turns a scanned QR string into a DeviceModel in two steps. parseInfo trims surrounding blanks
 * and picks a format by which separator appears, in fixed priority: comma, then semicolon, then
 * colon, else the whole string is a serial. It fills a QrCodeInfo from that format. toDeviceModel
 * runs parseInfo, copies the parsed fields into a new DeviceModel, and returns null after logging
 * if anything throws.
 */
package app.qrscan2

import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.LogTags.tagOf as tag

object QrCodeParser {

    /**
     * Each branch only calls QrCodeInfo setters, so keys missing from the code leave those fields
     * as QrCodeInfo set them, and a later match overwrites an earlier one.
     */
    private fun parseInfo(qrCodeSrc: String): QrCodeInfo {
        var start = 0
        var end = qrCodeSrc.length - 1
        // startFlag switches the loop from scanning forward at the front to scanning backward from
        // the end once a visible character is found.
        var startFlag = false
        val info = QrCodeInfo()
        // trim leading and trailing characters <= ' '
        while (start <= end) {
            val startCh = if (!startFlag) {
                qrCodeSrc[start]
            } else {
                qrCodeSrc[end]
            }
            // Any character whose code is at or below the space counts as padding, so spaces and
            // every control character are stripped.
            val startStatus = startCh.code <= ' '.code
            if (!startFlag) {
                if (!startStatus) {
                    startFlag = true
                } else {
                    start++
                }
            } else {
                if (!startStatus) {
                    break
                } else {
                    end--
                }
            }

        }
        // Example: "  A1B2\n" ends with start 2 and end 5, giving "A1B2". An empty or all-blank
        // input leaves start past end and yields an empty string.
        val qrCode = qrCodeSrc.substring(start, end + 1)

        // Comma is checked first, so a code holding commas as well as semicolons or colons is
        // always handled as comma separated.
        if (qrCode.contains(",")) {
            if (qrCode.contains("{")) {
                // Strips the first and last characters as the enclosing braces, then splits the
                // rest into KEY:value items.
                val temp = qrCode.substring(1, qrCode.length - 1)
                val sArray =
                    temp.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                var isHaveIndex = false
                var isShow = false
                // A key may appear anywhere inside an item, and its value is everything after the
                // key, so "SN:ABC" gives "ABC".
                for (item in sArray) {
                    if (item.contains("SN:")) {
                        info.setSerialNumber(
                            item.substring(item.indexOf("SN:") + 3, item.length)
                        )

                    }
                    // DeviceID fills the same serial field as SN, so whichever item comes later
                    // wins.
                    if (item.contains("DeviceID:")) {
                        info.setSerialNumber(
                            item.substring(item.indexOf("DeviceID:") + 9, item.length)
                        )
                    }
                    if (item.contains("DT:")) {
                        info.setDeviceType(
                            item.substring(item.indexOf("DT:") + 3, item.length)
                        )
                    }
                    if (item.contains("SC:")) {
                        info.setSecurityCode(
                            item.substring(item.indexOf("SC:") + 3, item.length)
                        )
                    }
                    if (item.contains("DI:")) {
                        info.setDeviceIdentity(item.substring(item.indexOf("DI:") + 3, item.length))
                    }
                    if (item.contains("INDEX:")) {
                        isHaveIndex = true
                        info.setIndex(item.substring(item.indexOf("INDEX:") + 6, item.length))
                    }
                    if (item.contains("SHOW:")) {
                        isShow = true
                        val show = item.substring(item.indexOf("SHOW:") + 5, item.length)
                        AddDeviceLog.info("QRCodeUtils", "SHOW = $show")
                        info.setShow(show)
                    }
                }
                // Only when both INDEX and SHOW are present is the flag set to 1 and the device
                // type forced to VTO, replacing any DT value.
                if (isHaveIndex && isShow) {
                    info.setFlag(1)
                    info.setDeviceType("VTO")
                }
            } else {
                // Without braces the comma format is positional and told apart only by field
                // count. Trailing empty fields are dropped first, so "T1,S123," still counts as
                // two.
                val sArray =
                    qrCode.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

                when (sArray.size) {
                    // Example: "T1,S123" gives device type T1 and serial S123.
                    2 -> {
                        info.setSerialNumber(sArray[1])
                        info.setDeviceType(sArray[0])
                    }
                    // Four fields are read as serial, firmware version, password and index, and
                    // the device type is set to VTO.
                    4 -> {
                        info.setSerialNumber(sArray[0])
                        info.setFirmwareVersion(sArray[1])
                        info.setPassword(sArray[2])
                        info.setIndex(sArray[3])
                        info.setDeviceType("VTO")
                    }
                    else -> AddDeviceLog.info("QRCodeUtils", "unknown qrCode")
                }
            }
        } else if (qrCode.contains(";")) {
            // The semicolon format also loses one character at each end before splitting, and only
            // SN, DT, SC and DI are read. A bare ";" makes substring throw, which toDeviceModel
            // catches.
            val temp = qrCode.substring(1, qrCode.length - 1)
            val sArray =
                temp.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
            for (item in sArray) {
                if (item.contains("SN:")) {
                    info.setSerialNumber(
                        item.substring(item.indexOf("SN:") + 3, item.length)
                    )
                }
                if (item.contains("DT:")) {
                    info.setDeviceType(
                        item.substring(item.indexOf("DT:") + 3, item.length)
                    )
                }
                if (item.contains("SC:")) {
                    info.setSecurityCode(
                        item.substring(item.indexOf("SC:") + 3, item.length)
                    )
                }
                if (item.contains("DI:")) {
                    info.setDeviceIdentity(item.substring(item.indexOf("DI:") + 3, item.length))
                }
            }
        } else if (qrCode.contains(":")) {
            if (qrCode.contains("{")) {
                val temp = qrCode.substring(1, qrCode.length - 1)
                val sArray =
                    temp.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                info.setSerialNumber(sArray[1])
                info.setDeviceType(sArray[1])
            } else {
                // Read as serial:type. "S123:" leaves one element after trailing empties are
                // dropped, so sArray[1] throws and toDeviceModel returns null.
                val sArray =
                    qrCode.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                info.setSerialNumber(sArray[0])
                info.setDeviceType(sArray[1])
            }
        } else {
            // With no separator the whole trimmed string, possibly empty, becomes the serial
            // number.
            info.setSerialNumber(qrCode)
        }

        AddDeviceLog.info("QRCodeUtils", "SN = " + info.deviceSN)
        AddDeviceLog.info("QRCodeUtils", "DT = " + info.getDeviceType())
        AddDeviceLog.info("QRCodeUtils", "SC = " + info.sc)
        AddDeviceLog.info("QRCodeUtils", "DI = " + info.getDeviceIdentity())

        return info
    }

    /**
     * Any exception from parsing or copying, such as an out-of-range index on a malformed code, is
     * caught and logged and becomes null, so callers must handle a null model.
     */
    fun toDeviceModel(scanString: String): DeviceModel? {
        return try {
            val info = parseInfo(scanString)
            // A fresh model is built on each call, and only the fields set below come from the
            // parse.
            val deviceModel = DeviceModel()
            deviceModel.deviceVersion = info.getDeviceVersion()
            deviceModel.firmwareVersion = info.getFirmwareVersion()
            deviceModel.imageChannel = info.getChannelNumber()
            deviceModel.setLoginRole(info.getLoginRole())
            deviceModel.deviceAlias = info.pwd ?: ""
            deviceModel.deviceState = info.getDeviceType() ?: ""
            deviceModel.ipAddress = info.getDeviceType()
            deviceModel.deviceSuffix = info.deviceSN ?: ""
            deviceModel.setLoginCode(info.sc ?: "")
            deviceModel.networkType = info.sc ?: ""
            deviceModel.deviceIdentity = info.getDeviceIdentity() ?: ""
            deviceModel
        } catch (e: Exception) {
            AddDeviceLog.error(tag(this), "handleOverSeaSN e:", e)
            null
        }
    }

}
