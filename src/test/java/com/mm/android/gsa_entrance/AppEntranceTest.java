package com.mm.android.gsa_entrance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import router.RouteNavigator;
import session.AppManager2;

// Start path: the application's onCreate runs whole (its native libraries and MMKV's are no-ops
// once their packages are instrumented), after which the app provider is handed out and the
// router serves the paths of its table.
@RunWith(RobolectricTestRunner.class)
@Config(application = AppEntrance.class, instrumentedPackages = {"com.mm.android.gsa_entrance", "com.tencent.mmkv"},
        shadows = {ShadowMMKV.class})
public class AppEntranceTest {

    @Test
    public void onCreateSetsUpProvidersAndRouter() {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        assertSame(app, AppEntrance.getInstance());
        assertNotNull(AppManager2.getAppProvider());
        assertNotNull(RouteNavigator.getInstance().build("/user/service").navigation());
    }
}
