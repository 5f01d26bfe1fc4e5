/*
 * Bound by the main screen for as long as it lives (bindLoginService / onDestroy), so the app keeps
 * a running component while the account session is open. Being told that the account signed in
 * on another phone is the cloud push's job: it reaches the main screen as a ReLoginEvent or the
 * logout_by_auth_error broadcast, which the main screen handles.
 */
package com.mm.android.base.devicemain;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class MultiLoginListenerService extends Service {

    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
