/*
 * What every module provider (an implementation AppManager2 hands out) offers: init with the
 * application context, called once when the provider is created, and uninit. Providers that need
 * neither keep the defaults.
 */
package com.mm.android.mobilecommon.base;

import android.content.Context;

public interface IBaseProvider {

    default void init(Context context) {
    }

    /**
     * Releases what the provider holds; providers that hold nothing keep the default.
     */
    default void uninit() {
    }
}
