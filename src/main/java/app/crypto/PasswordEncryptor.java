/*
 * Encrypts passwords the app sends or stores for accounts it logs into for the user (DDNS
 * accounts), with AES-256 under the app's seed. preInit keeps the application context as soon as
 * the app starts; init takes the seed once Aes256Utiles has derived it.
 */
package app.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.LogUtil;

public final class PasswordEncryptor {

    private static final String TAG = "PasswordEncryptor";

    private static Context appContext;
    private static String seed = "";

    private PasswordEncryptor() {
    }

    public static void preInit(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Takes the seed that Aes256Utiles derived from the package name, so must run after
     * Aes256Utiles.init.
     */
    public static void init(Context context) {
        if (appContext == null) {
            preInit(context);
        }
        seed = Aes256Utiles.aesSeed;
    }

    /**
     * Returns the AES-256 cipher text of the password. An empty password stays empty; if the
     * cipher fails the failure is logged and the password is returned unchanged.
     */
    public static String encrypt(String password) {
        if (TextUtils.isEmpty(password)) {
            return password;
        }
        try {
            return Aes256Utiles.encrypt(seed, password);
        } catch (Exception e) {
            LogUtil.e(TAG, "encrypt failed: " + e.getMessage());
            return password;
        }
    }
}
