/*
 * Encrypts the values SpUtils keeps in its preferences once they are versioned: AES-256 (CBC,
 * PKCS#5 padding) as Base64 text, the cipher the app's other crypto helpers use (Aes256Utils),
 * keyed by the app's package name and the phone IMEI value cached at start. Text that does not
 * decrypt gives an empty string.
 */
package crypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.mm.android.mobilecommon.utils.Aes256Utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils2 {

    private static String imei = "";

    private CryptoUtils2() {
    }

    public static void cacheImei(String value) {
        imei = value == null ? "" : value;
    }

    public static String encrypt(Context context, Object value) {
        return Aes256Utils.getEncryptStr(String.valueOf(value), keyText(context));
    }

    public static String decrypt(Context context, String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            byte[] keyText = keyText(context).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyText), "AES"),
                    new IvParameterSpec(MessageDigest.getInstance("MD5").digest(keyText)));
            byte[] data = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(data, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private static String keyText(Context context) {
        return (context == null ? "" : context.getPackageName()) + imei;
    }
}
