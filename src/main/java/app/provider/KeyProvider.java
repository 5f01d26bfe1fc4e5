/*
 * The keys the app keeps its own data under: the per-account prefix of preference keys and the
 * key stored device passwords are encrypted with. One provider serves getKeyProvider and
 * getKeyStore of AppManager2.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface KeyProvider extends IBaseProvider {

    /**
     * Put before a preference key so each account on the phone keeps its own value.
     */
    String getKeyPrefix();

    String getEncryptKey();
}
