/*
 * Reads LocalData.json from assets and decodes seven entries into plain strings, each stored as
 * Base64 of a hex string. loadKeys must run before encryptKey is read, because the lateinit fields
 * stay uninitialized until then. Only encryptKey is readable from outside, and it is exposed as a
 * static for Java callers.
 */
package config.keys

import android.content.Context
import com.mm.android.mobilecommon.utils.Base64Utils
import com.mm.android.mobilecommon.utils.HexUtil
import org.json.JSONObject

/**
 * 负责加载和解密 LocalData.json 中的密钥
 */
object SecretKeyLoader {

    @JvmStatic
    lateinit var encryptKey: String
        private set
    private lateinit var key3: String
    private lateinit var key4: String
    private lateinit var key5: String
    private lateinit var key6: String
    private var keys: List<String>? = null

    /**
     * 解密流程: Base64 解码 -> Hex 解码
     * @param json 存放密钥的 JSON
     * @param key 字段名
     * @return 解密后的明文字符串
     */
    private fun decodeValue(json: JSONObject, key: String): String {
        val base64Encoded = json.getString(key)
        // 第一次解码: Base64 解码
        val hexEncodedBytes = Base64Utils.decode(base64Encoded)
        // 第二次解码: Hex 字符串解码 (将 Hex 字符串转换为原始字节)
        val hexString = String(hexEncodedBytes, Charsets.UTF_8)
        val finalBytes = HexUtil.hexStringToBytes(hexString)
        return String(finalBytes, Charsets.UTF_8)
    }

    /**
     * 从 assets 目录读取 JSON 数据
     */
    private fun readLocalData(context: Context): String {
        // Any failure reading the asset is printed and turned into an empty text instead of
        // propagating.
        return try {
            val stream = context.assets.open("LocalData.json")
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            stream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 加载并解密所有密钥 (key1 ~ key7)
     */
    @JvmStatic
    fun loadKeys(context: Context) {
        val json = JSONObject(readLocalData(context))

        // 提取并解密 key1 ~ key7
        val key1 = decodeValue(json, "key1")

        // getString throws for a missing key, so a failure midway leaves the fields assigned
        // before it set.
        encryptKey = decodeValue(json, "key2")
        key3 = decodeValue(json, "key3")
        key4 = decodeValue(json, "key4")
        key5 = decodeValue(json, "key5")
        key6 = decodeValue(json, "key6")
        val key7 = decodeValue(json, "key7")

        // key1 and key7 are kept only in this list.
        keys = listOf(key1, key7)
    }
}
