package com.talberel.retrofitlib.api

import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 提供 HMAC 计算和 SHA-256 散列的方法，用于数据摘要生成。
 */
object CryptoUtils {
    private val HEX_DIGITS_LOWER =
        charArrayOf('0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f')
    private val HEX_DIGITS_UPPER =
        charArrayOf('0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F')

    /**
     * 将输入的字节数组转换为小写十六进制字符数组。
     *
     * @param buffer 输入字节数组。
     * @return 小写十六进制字符数组。
     */
    private fun encodeHexLower(buffer: ByteArray): CharArray {
        return encodeHex(buffer, true)
    }

    /**
     * 将输入的字节数组转换为十六进制字符数组。
     *
     * @param buffer      输入字节数组。
     * @param toLowerCase 是否为小写。
     * @return 十六进制字符数组。
     */
    private fun encodeHex(buffer: ByteArray, toLowerCase: Boolean): CharArray {
        val toDigits = if (toLowerCase) HEX_DIGITS_LOWER else HEX_DIGITS_UPPER
        return encodeHexDigits(buffer, toDigits)
    }

    /**
     * 将输入的字节数组转换为十六进制字符数组。
     *
     * @param buffer   输入字节数组。
     * @param toDigits 十六进制数字集合。
     * @return 十六进制字符数组。
     */
    private fun encodeHexDigits(buffer: ByteArray, toDigits: CharArray): CharArray {
        val l = buffer.size
        val out = CharArray(l shl 1)
        // 转换为十六进制字符时使用的位移和掩码
        var i = 0
        var j = 0
        while (i < l) {
            out[j++] = toDigits[(0xF0 and buffer[i].toInt()) ushr 4]
            out[j++] = toDigits[0x0F and buffer[i].toInt()]
            ++i
        }
        return out
    }

    /**
     * 将字节数组转换为十六进制字符串。
     *
     * @param data 字节数组。
     * @return 十六进制字符串。
     */
    private fun toHexString(data: ByteArray): String {
        return String(encodeHexLower(data))
    }

    /**
     * 根据算法名称获取消息摘要对象。
     *
     * @param algorithm 算法名称。
     * @return 消息摘要对象。
     */
    private fun getMessageDigest(algorithm: String): MessageDigest {
        try {
            return MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalArgumentException(e)
        }
    }

    /**
     * 获取 SHA-256 算法的消息摘要对象。
     *
     * @return SHA-256 算法的消息摘要对象。
     */
    private fun getSha256Digest(): MessageDigest {
        return getMessageDigest("SHA-256")
    }

    private fun sha256Bytes(data: String): ByteArray {
        return sha256(data.toByteArray(StandardCharsets.UTF_8))
    }

    /**
     * 计算数据的 SHA-256 散列值。
     *
     * @param data 需要计算散列值的字节数组。
     * @return 计算得到的 SHA-256 散列值字节数组。
     */
    private fun sha256(data: ByteArray): ByteArray {
        return getSha256Digest().digest(data)
    }

    /**
     * 计算字符串的 HMAC（基于哈希的消息认证码）。此方法利用 HMAC 算法，根据输入的数据和密钥计算出相应的 HMAC 信息摘要。
     *
     * @param origin   需要计算 HMAC 的原始字符串数据。
     * @param key      用于计算 HMAC 的密钥。
     * @param hashName 哈希算法名称，例如 "HmacSHA256" 或 "HmacSHA1"。
     * @return 返回计算得到的 HMAC 值的小写十六进制字符串表示。
     */
    fun hmac(origin: String, key: String, hashName: String?): String {
        try {
            val signingKey = SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), hashName)
            val mac = Mac.getInstance(hashName)
            mac.init(signingKey)
            val rawHmac = mac.doFinal(origin.toByteArray(StandardCharsets.UTF_8))
            return toHexString(rawHmac)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 计算字符串的 SHA-256 散列值，并返回小写十六进制字符串。
     *
     * @param data 要计算散列值的字符串。
     * @return 小写十六进制字符串。
     */
    fun sha256Hex(data: String): String {
        return toHexString(sha256Bytes(data))
    }
}
