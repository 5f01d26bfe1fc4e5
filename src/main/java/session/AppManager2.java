/*
 * The app-wide service locator. Each static getter hands out the one provider of its interface:
 * created the first time it is asked for, given the application context through init, and kept
 * for the life of the process. Implementations are named by class and loaded when first asked for,
 * so the locator does not depend on them at compile time; a provider that cannot be created is
 * logged and its getter returns null. getInstance returns the locator itself, which gives the
 * application context.
 */
package session;

import android.content.Context;
import android.util.Log;

import com.BaseApp;
import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.HashMap;
import java.util.Map;

import app.api.DeviceCloudApi;
import app.provider.ActivityProvider;
import app.provider.AppProvider;
import app.provider.DeviceFragmentProvider;
import app.provider.FragmentProvider;
import app.provider.SettingsProvider;
import router.ActivityRouter;
import router.MainRouter;

public class AppManager2 {

    private static final String TAG = "AppManager2";

    private static final AppManager2 instance = new AppManager2();

    /**
     * Providers already created, by implementation class name.
     */
    private static final Map<String, IBaseProvider> providers = new HashMap<>();

    protected AppManager2() {
    }

    public static AppManager2 getInstance() {
        return instance;
    }

    public Context getContext() {
        return BaseApp.Companion.getContext();
    }

    public Context getAppContext() {
        return BaseApp.Companion.getAppContext();
    }

    /**
     * The language the app's interface is shown in, such as "en".
     */
    public String getLanguage() {
        return getAppContext().getResources().getConfiguration().locale.getLanguage();
    }

    public static AppProvider getAppProvider() {
        return (AppProvider) provider("app.provider2.AppProviderImpl");
    }

    public static FragmentProvider getFragmentProvider() {
        return (FragmentProvider) provider("app.navigation.MainNavigator");
    }

    public static SettingsProvider getSettingsProvider() {
        return (SettingsProvider) provider("com.mm.android.provider.DssSettingsProvider");
    }

    public static ActivityProvider getActivityProvider() {
        return (ActivityProvider) provider("com.mm.android.deviceaddbase.provider.DeviceAddProvider");
    }

    public static ActivityRouter getActivityRouter() {
        return (ActivityRouter) provider("device.bridge.ActivityNavigator");
    }

    public static MainRouter getMainRouter() {
        return (MainRouter) provider("com.mm.android.provider.DmssMainRouter");
    }

    public static DeviceFragmentProvider getChannelProvider() {
        return (DeviceFragmentProvider) provider("app.devicemodule.DeviceModuleNavigator");
    }

    public static DeviceCloudApi getDeviceCloudApi() {
        return (DeviceCloudApi) provider("app.device.CloudApiImpl");
    }

    public static DeviceCloudApi getCloudApi() {
        return (DeviceCloudApi) provider("app.device.CloudApiImpl");
    }

    public static DeviceCloudApi getDeviceApi() {
        return (DeviceCloudApi) provider("app.device.DeviceApiImpl");
    }

    /**
     * The provider of the class, created and initialised on first use; null when the class cannot
     * be loaded or created.
     */
    private static synchronized IBaseProvider provider(String className) {
        IBaseProvider provider = providers.get(className);
        if (provider == null) {
            try {
                provider = (IBaseProvider) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                Log.e(TAG, "cannot create provider " + className, e);
                return null;
            }
            provider.init(BaseApp.Companion.getAppContext());
            providers.put(className, provider);
        }
        return provider;
    }
}
