/*
 * Carries what was read from one Bluetooth LE scan: the address, several raw byte fields and the
 * ScanResult itself.
 */
package ble

import android.bluetooth.le.ScanResult

class BlueScanRecord {
    var mac:String?=null
    var deviceType:ByteArray?=null
    var updateFlag:ByteArray?=null
    var deviceModel:ByteArray?=null
    var encryptModel:ByteArray?=null
    var sn:ByteArray?=null
    var scanResult: ScanResult? = null

    /**
     * contentToString prints byte arrays element by element instead of as identity hashes; a null
     * field prints as null.
     */
    override fun toString(): String {
        return "BlueScanResultRecord(mac=$mac, deviceType=${deviceType?.contentToString()}, updateFlag=${updateFlag?.contentToString()}, deviceModel=${deviceModel?.contentToString()}, encryptModel=${encryptModel?.contentToString()}, sn=${sn?.contentToString()}, scanResult=$scanResult)"
    }


}
