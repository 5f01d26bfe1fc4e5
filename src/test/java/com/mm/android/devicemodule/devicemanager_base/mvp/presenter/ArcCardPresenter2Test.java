package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.contract.ArcCardView2;

// Alarm hub: the add-card page asks the hub to add a card for its user; when the hub answers no,
// the page is told the card stays empty, on the main thread as every other view callback.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcCardPresenter2Test {

    @Test
    public void userTheHubRefusesLeavesTheCardEmptyOnTheMainThread() throws Exception {
        List<Thread> emptyOn = new CopyOnWriteArrayList<>();
        ArcCardView2 page = (ArcCardView2) Proxy.newProxyInstance(ArcCardView2.class.getClassLoader(),
                new Class<?>[]{ArcCardView2.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showArcCardEmpty")) {
                        emptyOn.add(Thread.currentThread());
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        DeviceEntity hub = new Gson().fromJson("{\"sn\":\"ARC-CARD-2\",\"userName\":\"admin\",\"realPwd\":\"admin\",\"deviceType\":11}", DeviceEntity.class);

        new ArcCardPresenter2<>(page, RuntimeEnvironment.getApplication()).addArcUser(hub, "7", new ArrayList<>(), "Anna");
        TestGateway.waitFor(() -> !emptyOn.isEmpty());

        assertEquals(List.of(Looper.getMainLooper().getThread()), emptyOn);
    }
}
