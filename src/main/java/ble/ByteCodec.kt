/*
 * Byte and hex text conversions for the Bluetooth add-device protocol: hex strings to bytes and
 * back, hex text to plain text, joining byte arrays and the one-byte checksum of a frame.
 */
package ble

import com.mm.android.mobilecommon.utils.HexUtil

object ByteCodec {

    /**
     * "0x0a" or "0a" gives the byte 0x0a.
     */
    @JvmStatic
    fun hexToByte(hex: String): Byte {
        return hex.trim().removePrefix("0x").removePrefix("0X").toInt(16).toByte()
    }

    /**
     * "d54000" gives [d5, 40, 00]; an odd number of digits reads as if led by a 0.
     */
    @JvmStatic
    fun hexToByteArray(hex: String?): ByteArray {
        if (hex.isNullOrEmpty()) {
            return ByteArray(0)
        }
        return HexUtil.hexStringToBytes(if (hex.length % 2 == 0) hex else "0$hex")
    }

    /**
     * Lower-case hex text of the bytes, two digits each; null gives "".
     */
    @JvmStatic
    fun toHexString(bytes: ByteArray?): String {
        return HexUtil.bytesToHexString(bytes) ?: ""
    }

    @JvmStatic
    fun byteToHexString(b: Byte): String {
        return String.format("%02x", b.toInt() and 0xff)
    }

    /**
     * Hex text of character codes to the text itself: "534e" gives "SN".
     */
    @JvmStatic
    fun hexToText(hex: String?): String {
        return String(hexToByteArray(hex), Charsets.UTF_8)
    }

    @JvmStatic
    fun concatByte(first: ByteArray?, second: ByteArray?): ByteArray {
        val head = first ?: ByteArray(0)
        val tail = second ?: ByteArray(0)
        val result = ByteArray(head.size + tail.size)
        System.arraycopy(head, 0, result, 0, head.size)
        System.arraycopy(tail, 0, result, head.size, tail.size)
        return result
    }

    @JvmStatic
    fun concatByte(first: ByteArray?, second: Byte): ByteArray {
        return concatByte(first, byteArrayOf(second))
    }

    /**
     * The low byte of the sum of every byte of the frame head and its payload.
     */
    @JvmStatic
    fun checkSum(head: ByteArray?, payload: ByteArray?): ByteArray {
        var sum = 0
        for (b in concatByte(head, payload)) {
            sum += b.toInt() and 0xff
        }
        return byteArrayOf(sum.toByte())
    }
}
