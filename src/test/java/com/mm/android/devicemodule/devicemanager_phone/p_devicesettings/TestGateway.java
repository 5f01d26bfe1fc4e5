package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.TelberenGateway;

import app.provider2.AuthProviderImpl;

// The device gateway for the device settings page tests: the cloud stand-in's gateway as the app's
// start serves it (useCloud), and the wait loop those tests share.
public final class TestGateway {

    private TestGateway() {
    }

    /**
     * Serves the cloud stand-in's gateway on this machine, as the app's start does, and points the
     * app's gateway client at it, as the start does with the auth provider's host.
     */
    public static void useCloud() {
        if (System.getProperty("cloud.host", "").isEmpty()) {
            System.setProperty("cloud.host", "localhost");
        }
        TelberenGateway.serve();
        AuthProviderImpl auth = new AuthProviderImpl();
        ApiClient2.getInstance().configure(auth.getServerAddress(), String.valueOf(auth.getServerPort()), null, "", true);
    }

    /** Runs the main looper until done holds, for at most twenty seconds (a loaded machine answers slowly). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
