/*
 * Holds fixed command byte arrays and single command bytes, each built once from a string literal
 * by ByteCodec. It also holds four process-wide concurrent maps keyed by String, for scan results,
 * GattTransfer connectors and BlueScanRecord entries. Everything lives in the companion object, so
 * every caller shares one copy. The getters hand out the stored instances themselves rather than
 * copies, so a change made through one getter is seen through all later calls.
 */
package com.mm.android.deviceaddbase.bluetooth

import android.bluetooth.le.ScanResult
import ble.BlueScanRecord
import ble.ByteCodec
import ble.GattTransfer
import java.util.concurrent.ConcurrentHashMap

/*d5，dd，d9，d1，d4，dc，d8，d0*/
class BluetoothCommands {

    /**
     * Members here are set up once, when the class is first used, and the private ones can be
     * reached only through the getters below.
     */
    companion object {

        /**
         * command00 and command03 are public, so callers can read them as properties without a
         * getter.
         */
        val command00: ByteArray = ByteCodec.hexToByteArray("00")
        val command03: ByteArray = ByteCodec.hexToByteArray("03")
        /**
         * Each private array below is returned by its getter as the same instance. Kotlin arrays
         * are mutable, so writing into a returned array changes the bytes that every later caller
         * gets.
         */
        private val commandD54000: ByteArray = ByteCodec.hexToByteArray("d54000")
        private val commandDd4000: ByteArray = ByteCodec.hexToByteArray("dd4000")
        private val commandD94000: ByteArray = ByteCodec.hexToByteArray("d94000")
        private val commandD14000: ByteArray = ByteCodec.hexToByteArray("d14000")
        private val commandD44000: ByteArray = ByteCodec.hexToByteArray("d44000")
        private val commandDc4000: ByteArray = ByteCodec.hexToByteArray("dc4000")
        private val commandD84000: ByteArray = ByteCodec.hexToByteArray("d84000")
        private val commandD04000: ByteArray = ByteCodec.hexToByteArray("d04000")
        private val command010e: ByteArray = ByteCodec.hexToByteArray("010e")
        private val command018e: ByteArray = ByteCodec.hexToByteArray("018e")
        private val command0505: ByteArray = ByteCodec.hexToByteArray("0505")
        private val command0585: ByteArray = ByteCodec.hexToByteArray("0585")
        private val command0501: ByteArray = ByteCodec.hexToByteArray("0501")
        private val command0502: ByteArray = ByteCodec.hexToByteArray("0502")
        private val command01: ByteArray = ByteCodec.hexToByteArray("01")
        private val command02: ByteArray = ByteCodec.hexToByteArray("02")
        private val command0581: ByteArray = ByteCodec.hexToByteArray("0581")
        private val command0503: ByteArray = ByteCodec.hexToByteArray("0503")
        private val commandDd400005050301010a: ByteArray = ByteCodec.hexToByteArray("dd400005050301010a")
        private val commandDd400005050301010aCopy: ByteArray = ByteCodec.hexToByteArray("dd400005050301010a")
        private val command0103: ByteArray = ByteCodec.hexToByteArray("0103")
        private val command0183: ByteArray = ByteCodec.hexToByteArray("0183")
        /**
         * The single command bytes come from ByteCodec.hexToByte. They are primitive Byte values, so
         * callers get a copy of the value and cannot alter the stored one.
         */
        private val commandByte09: Byte = ByteCodec.hexToByte("0x09")
        private val commandByteFf: Byte = ByteCodec.hexToByte("0xff")
        private val commandByte01: Byte = ByteCodec.hexToByte("0x01")
        private val commandByte02: Byte = ByteCodec.hexToByte("0x02")
        private val commandByte03: Byte = ByteCodec.hexToByte("0x03")
        private val commandByte04: Byte = ByteCodec.hexToByte("0x04")
        private val commandByte05: Byte = ByteCodec.hexToByte("0x05")
        /**
         * The maps are declared var, but nothing here reassigns them, so the getters always return
         * the same map objects. ConcurrentHashMap lets several threads add, read and remove
         * entries without extra locking, but a check followed by a put still needs one of its
         * atomic methods, such as putIfAbsent.
         */
        var scanResultsPrimary: ConcurrentHashMap<String, ScanResult> = ConcurrentHashMap()
        var scanResultsSecondary: ConcurrentHashMap<String, ScanResult> = ConcurrentHashMap()
        var connectorMap: ConcurrentHashMap<String, GattTransfer> = ConcurrentHashMap()
        var deviceMap: ConcurrentHashMap<String, BlueScanRecord> = ConcurrentHashMap()

        /**
         * From here on the getters return the stored constants unchanged, without checking or
         * copying them.
         */
        fun getCommand0503(): ByteArray {
            return command0503
        }

        fun getCommandByte04(): Byte {
            return commandByte04
        }

        fun getCommandByte01(): Byte {
            return commandByte01
        }

        fun getCommandByte05(): Byte {
            return commandByte05
        }

        fun getCommand0505(): ByteArray {
            return command0505
        }

        fun getCommand0585(): ByteArray {
            return command0585
        }

        fun getCommand010e(): ByteArray {
            return command010e
        }

        fun getCommand018e(): ByteArray {
            return command018e
        }

        fun getCommandD94000(): ByteArray {
            return commandD94000
        }

        fun getCommandD84000(): ByteArray {
            return commandD84000
        }

        fun getCommandD54000(): ByteArray {
            return commandD54000
        }

        fun getCommandD44000(): ByteArray {
            return commandD44000
        }

        fun getCommandD14000(): ByteArray {
            return commandD14000
        }

        fun getCommandD04000(): ByteArray {
            return commandD04000
        }

        fun getCommandDd4000(): ByteArray {
            return commandDd4000
        }

        fun getCommandDc4000(): ByteArray {
            return commandDc4000
        }

        fun getCommandByte09(): Byte {
            return commandByte09
        }

        fun getCommandByteFf(): Byte {
            return commandByteFf
        }

        fun getCommand0103(): ByteArray {
            return command0103
        }

        fun getCommand0183(): ByteArray {
            return command0183
        }

        fun getCommandByte03(): Byte {
            return commandByte03
        }

        fun getCommand0501(): ByteArray {
            return command0501
        }

        fun getCommand0581(): ByteArray {
            return command0581
        }

        fun getCommand01(): ByteArray {
            return command01
        }

        fun getCommand0502(): ByteArray {
            return command0502
        }

        fun getCommand02(): ByteArray {
            return command02
        }
    }

}
