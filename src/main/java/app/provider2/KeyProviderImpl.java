/*
 * The per-account preference prefix is the signed-in account's name followed by "_"; the storage
 * key is the one the app loads from its LocalData.json at start (config.keys.DeviceInfo).
 */
package app.provider2;

import android.content.Context;

import app.provider.KeyProvider;
import config.keys.DeviceInfo;
import session.AppManager2;

public class KeyProviderImpl implements KeyProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getKeyPrefix() {
        return AppManager2.getAccountProvider().getUsername(3) + "_";
    }

    @Override
    public String getEncryptKey() {
        return DeviceInfo.getEncryptKey();
    }
}
