/*
 * Each test builds the main-process command service in-process and tells the application's shadow
 * to hand its binder to any bind for that component, so the dispatcher's bindCommandService
 * connects to it. A command sent through the dispatcher carries a sender stub that keeps the last
 * name and value it gets. The picker's answer is posted on the default EventBus as a
 * DMSSCommonEvent keyed "h5_select_region", and idling the main looper delivers the reply to the
 * stub.
 */
package com.mm.android.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.BaseApp;
import com.mm.android.base.views.CountrySelectActivity;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.eventbus.event.NetworkChange;
import com.mm.android.webview.mainprocess.MainProcessCommandService;
import com.mm.android.webview.webviewprocess.WebViewCommandDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.layoutids.IStringSender;
import router.RouteNavigator;
import session.AppManager2;

// Web container: a page's "selectRegion" command goes through the web-process dispatcher to the
// main-process command service, which opens the region picker; the picked region comes back to the
// page's sender as selectRegionResult.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class MainProcessCommandTest {

    @Test
    public void selectRegionCommandOpensPickerAndRepliesWithRegion() {
        // The application comes from AppManager2's context, so the started activities are recorded
        // on the same object the service uses to start them.
        Application app = (Application) AppManager2.getInstance().getContext();
        WebViewCommandDispatcher dispatcher = boundDispatcher(app);

        // Two slots, name then value, written by the stub's sendPair.
        final String[] reply = new String[2];
        dispatcher.dispatch("selectRegion", null, new IStringSender.Stub() {
            @Override
            public void sendPair(String name, String value) {
                reply[0] = name;
                reply[1] = value;
            }
        });
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(CountrySelectActivity.class.getName(), picker.getComponent().getClassName());
        // The flag marks the picker as opened for a web page, which is what routes its answer back
        // as an event.
        assertEquals(true, picker.getBooleanExtra("is_h5_start_activity", false));

        Bundle bundle = new Bundle();
        bundle.putString("result", "44;GB");
        // The region string is posted as the picker would post it, under the same event key, since
        // no picker runs here.
        EventBus.getDefault().post(new DMSSCommonEvent("h5_select_region", bundle));
        ShadowLooper.idleMainLooper();
        assertEquals("selectRegionResult", reply[0]);
        assertEquals("44;GB", reply[1]);
    }

    // Another event on the bus while the picker is open (the network coming back) does not stop
    // the page from getting the region picked after it.
    @Test
    public void otherEventWhilePickingKeepsTheRegionReply() {
        Application app = (Application) AppManager2.getInstance().getContext();
        WebViewCommandDispatcher dispatcher = boundDispatcher(app);

        final String[] reply = new String[2];
        dispatcher.dispatch("selectRegion", null, new IStringSender.Stub() {
            @Override
            public void sendPair(String name, String value) {
                reply[0] = name;
                reply[1] = value;
            }
        });
        // An unrelated bus event arrives between the command and the answer; the reply must still
        // be the region posted after it.
        EventBus.getDefault().post(new NetworkChange("CODE_NETWORK_CONNECT"));
        ShadowLooper.idleMainLooper();

        Bundle bundle = new Bundle();
        bundle.putString("result", "49;DE");
        EventBus.getDefault().post(new DMSSCommonEvent("h5_select_region", bundle));
        ShadowLooper.idleMainLooper();
        assertEquals("selectRegionResult", reply[0]);
        assertEquals("49;DE", reply[1]);
    }

    /** The web process's dispatcher, bound to the main-process command service. */
    private static WebViewCommandDispatcher boundDispatcher(Application app) {
        // The router is set up first, since the service opens the picker through it.
        RouteNavigator.init(app);
        Intent bind = new Intent(app, MainProcessCommandService.class);
        MainProcessCommandService service = Robolectric.buildService(MainProcessCommandService.class, bind).create().get();
        // Without this registration the bind has no service to reach and the dispatcher would
        // never connect.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MainProcessCommandService.class), service.onBind(bind));

        WebViewCommandDispatcher dispatcher = WebViewCommandDispatcher.Companion.getInstance();
        dispatcher.bindCommandService();
        // Idling delivers the service connection, so the dispatcher is bound before any command is
        // dispatched.
        ShadowLooper.idleMainLooper();
        return dispatcher;
    }
}
