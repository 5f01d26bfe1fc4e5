/*
 * Checks and forms of user input and device strings: phone numbers, e-mail and IP addresses,
 * names without forbidden characters, device passwords (with the codes the init screens turn
 * into tips), masked phone numbers and e-mail addresses for display, and the C strings and bit
 * fields the device SDK fills.
 */
package com.mm.android.mobilecommon.utils;

import android.text.TextUtils;

import com.mm.android.mobilecommon.entity.user.UniUserInfo;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringHelper {

    /**
     * The two passwords differ.
     */
    private static final int PWD_NOT_SAME = 60001;
    /**
     * Fewer than two kinds of characters (upper case, lower case, digits, symbols).
     */
    private static final int PWD_RULE = 60002;
    /**
     * Not 8 to 32 characters long.
     */
    private static final int PWD_LENGTH = 60003;

    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{5,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");
    private static final Pattern IP = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern FORBIDDEN = Pattern.compile("['\"%&<>\\\\/:*?|]");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    private StringHelper() {
    }

    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isIP(String text) {
        return text != null && IP.matcher(text.trim()).matches();
    }

    public static boolean isChineseStr(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * True when the name holds none of the characters devices and the cloud refuse in names.
     */
    public static boolean stringFilter(String text) {
        return text != null && !FORBIDDEN.matcher(text).find();
    }

    /**
     * 0 when the device password is acceptable, otherwise 60001 (the confirmation differs),
     * 60003 (not 8-32 characters) or 60002 (fewer than two kinds of characters).
     */
    public static int checkDevPwd(String pwd, String confirmPwd) {
        if (pwd == null || !pwd.equals(confirmPwd)) {
            return PWD_NOT_SAME;
        }
        if (pwd.length() < 8 || pwd.length() > 32) {
            return PWD_LENGTH;
        }
        if (characterKinds(pwd) < 2) {
            return PWD_RULE;
        }
        return 0;
    }

    /**
     * The strength bar's level: 0 for nothing, then one step for each kind of character used
     * (upper case, lower case, digits, symbols), at most 3.
     */
    public static int getPwdStrength(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return 0;
        }
        return Math.min(3, characterKinds(pwd));
    }

    private static int characterKinds(String pwd) {
        boolean upper = false;
        boolean lower = false;
        boolean digit = false;
        boolean other = false;
        for (char c : pwd.toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else {
                other = true;
            }
        }
        return (upper ? 1 : 0) + (lower ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0);
    }

    /**
     * True when the password contains the user name, or the user name backwards, in any case.
     */
    public static boolean checkPwdRepeatOrReverseOrder(String userName, String pwd) {
        if (TextUtils.isEmpty(userName) || pwd == null) {
            return false;
        }
        String lowerPwd = pwd.toLowerCase(Locale.US);
        String lowerName = userName.toLowerCase(Locale.US);
        return lowerPwd.contains(lowerName) || lowerPwd.contains(new StringBuilder(lowerName).reverse().toString());
    }

    /**
     * "ab***@mail.com": the first two characters of the name part stay visible.
     */
    public static String getSecretEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        String name = email.substring(0, at);
        String visible = name.length() <= 2 ? name.substring(0, 1) : name.substring(0, 2);
        return visible + "***" + email.substring(at);
    }

    /**
     * "138****5678": the first three and last four digits stay visible.
     */
    public static String getSecretPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() <= 7) {
            return phone.charAt(0) + "****" + (phone.length() > 1 ? phone.substring(phone.length() - 1) : "");
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * The masked phone number after its country calling code, "+86 138****5678".
     */
    public static String getSecretPhoneSafety(String countryCode, String phone) {
        String secret = getSecretPhone(phone);
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(secret)) {
            return secret;
        }
        return (countryCode.startsWith("+") ? countryCode : "+" + countryCode) + " " + secret;
    }

    /**
     * The phone number as the user's QR card encodes it: digits only, with a leading "+" kept.
     */
    public static String getQRCodePhone(UniUserInfo userInfo) {
        String phone = userInfo.getPhone();
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[^0-9]", "");
        return phone.trim().startsWith("+") ? "+" + digits : digits;
    }

    /**
     * The phone number as the QR card page shows it, masked.
     */
    public static String getQRCodeDisplayPhone(UniUserInfo userInfo) {
        return getSecretPhone(getQRCodePhone(userInfo));
    }

    /**
     * A NUL-terminated C string of the device SDK as text.
     */
    public static String byteArray2String(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int length = 0;
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        return new String(bytes, 0, length, StandardCharsets.UTF_8).trim();
    }

    /**
     * The eight bits of a byte, most significant first, so the last element is bit 0.
     */
    public static byte[] getByteArray(byte value) {
        byte[] bits = new byte[8];
        for (int i = 7; i >= 0; i--) {
            bits[i] = (byte) (value & 1);
            value = (byte) (value >> 1);
        }
        return bits;
    }
}
