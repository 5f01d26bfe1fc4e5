/*
 * Returns the uppercase hex MD5 of a string via HexUtils, encoding the string with the platform
 * default charset.
 */
package com.galtedex.core.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5HexUtils {

    /**
     * 对字符串进行 md5 摘要，返回大写16进制字符串
     */
    public static String md5Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(data.getBytes());
        return HexUtils.bytesToHex(md.digest()).toUpperCase();
    }
}
