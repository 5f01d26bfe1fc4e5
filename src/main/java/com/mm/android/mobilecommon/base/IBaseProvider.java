/*
 * What every module provider (an implementation AppManager2 hands out) offers: init with the
 * application context, called once when the provider is created. Providers that need no context
 * keep the default.
 */
package com.mm.android.mobilecommon.base;

import android.content.Context;

public interface IBaseProvider {

    default void init(Context context) {
    }
}
