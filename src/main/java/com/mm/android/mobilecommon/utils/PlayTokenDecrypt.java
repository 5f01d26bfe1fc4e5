/*
 * Reads the device credentials a play token carries: the token is the JSON
 * {"relUserName": .., "realPwd": ..} encrypted (AES-256) under the device's serial number. When
 * the token cannot be read, the credentials saved with the device are used; null without both.
 */
package com.mm.android.mobilecommon.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

public class PlayTokenDecrypt {

    public static class DecryptResult {
        public String relUserName;
        public String realPwd;
    }

    private PlayTokenDecrypt() {
    }

    public static DecryptResult decrypt(String sn, String playToken, DeviceEntity deviceEntity) {
        if (!TextUtils.isEmpty(playToken)) {
            try {
                DecryptResult result = new Gson().fromJson(Aes256Utils.decrypt(sn, playToken), DecryptResult.class);
                if (result != null) {
                    return result;
                }
            } catch (Exception e) {
                LogUtil.d("PlayTokenDecrypt", "play token unreadable: " + e);
            }
        }
        if (deviceEntity == null) {
            return null;
        }
        DecryptResult result = new DecryptResult();
        result.relUserName = deviceEntity.getUserName();
        result.realPwd = deviceEntity.getRealPwd();
        return result;
    }
}
