/*
 * Converts bytes to lowercase hex text, two characters per byte. An empty array gives an empty
 * string.
 */
package com.galtedex.core.utils;

/**
 * 描述   :  16进制处理工具类
 */
public class HexUtils {

    /**
     * byte数组转换为16进制的字符串
     */
    public static String bytesToHex(byte[] bytes) {
        char hexDigits[] = "0123456789abcdef".toCharArray();
        StringBuffer sb = new StringBuffer();
        int bit;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xf0 before shifting drops the sign bits, so byte -1 gives 0xf0 >> 4 =
            // 15, which is 'f'.
            bit = (bytes[i] & 0x0f0) >> 4;
            sb.append(hexDigits[bit]);
            bit = bytes[i] & 0x0f;
            sb.append(hexDigits[bit]);
        }
        return sb.toString();
    }
}
