/*
 * Encryption of secrets the app keeps on the phone (app-lock password, local device passwords,
 * serial numbers of local favorites) with AES-256 under a seed. aesSeed is derived from the
 * app's package name when the application calls init, so values stay readable across starts.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;

public class Aes256Utiles {

    private static final Aes256Utiles INSTANCE = new Aes256Utiles();

    /**
     * The app's seed; set by init.
     */
    public static String aesSeed = "";

    private Aes256Utiles() {
    }

    public static Aes256Utiles instance() {
        return INSTANCE;
    }

    public void init(Context context) {
        aesSeed = MD5Helper.encodeToLowerCase(context.getPackageName());
    }

    public static String encrypt(String seed, String plain) throws Exception {
        return Aes256Utils.encrypt(seed, plain);
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        return Aes256Utils.decrypt(seed, encrypted);
    }
}
