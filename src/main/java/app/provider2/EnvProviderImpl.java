/*
 * The cloud environment. A release build always works with the online cloud. A debuggable build
 * uses the environment chosen in the test tools (kept by DssConfigPreferencesUtils, for example
 * "dmss_test3"), and the online cloud until one is chosen. The address and keys of the
 * environment's open API come from the app provider, which picks them by these flags. The unread
 * count is kept in the private "app_env" preferences. init must run before any other method.
 */
package app.provider2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;

import app.provider.EnvProvider;
import session.AppManager2;

public class EnvProviderImpl implements EnvProvider {

    private static final String ONLINE = "online";

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    private String env() {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return ONLINE;
        }
        String env = DssConfigPreferencesUtils.getInstance(context).getDebugDcloudEnv();
        return TextUtils.isEmpty(env) ? ONLINE : env;
    }

    @Override
    public boolean isOnlineEnv() {
        return isDcloudOnline();
    }

    @Override
    public boolean isDcloudOnline() {
        return ONLINE.equals(env());
    }

    @Override
    public boolean isDcloudPre() {
        return "dmss_pre".equals(env());
    }

    @Override
    public boolean isDcloudTest() {
        return "test".equals(env());
    }

    @Override
    public boolean isDcloudTestSg3() {
        return "test_sg3".equals(env());
    }

    @Override
    public boolean isDcloudDolynkCloud() {
        return "dolynk_cloud".equals(env());
    }

    @Override
    public boolean isDcloudTestConvertSg() {
        return "test_convert_sg".equals(env());
    }

    @Override
    public boolean isDcloudTestDevConvert() {
        return "dev_convert".equals(env());
    }

    @Override
    public boolean isDcloudTestStress() {
        return "test_stress".equals(env());
    }

    @Override
    public boolean isDcloudDmssDev() {
        return "dmss_dev".equals(env());
    }

    @Override
    public boolean isDcloudDmssTest3() {
        return "dmss_test3".equals(env());
    }

    @Override
    public boolean isDcloudDmssTestP2p() {
        return "dmss_test_p2p".equals(env());
    }

    @Override
    public boolean isDcloudDev() {
        return "dev".equals(env());
    }

    @Override
    public boolean isDcloudE2E() {
        return "dev_e2e".equals(env());
    }

    @Override
    public boolean isE2eEnvironment() {
        return isDcloudE2E();
    }

    /**
     * The release and every test cloud use the online P2P servers.
     */
    @Override
    public boolean isP2POnline() {
        return true;
    }

    @Override
    public String getHost() {
        return AppManager2.getAppProvider().getServerUrl();
    }

    /**
     * The open API app id of the environment.
     */
    @Override
    public String getAppId() {
        return AppManager2.getAppProvider().getAppKey();
    }

    @Override
    public String getLcAccountKey() {
        return AppManager2.getAppProvider().getAppKey();
    }

    /**
     * The open API app secret of the environment, which the app provider hands out as
     * getVersionName.
     */
    @Override
    public String getLcServerKey() {
        return AppManager2.getAppProvider().getVersionName();
    }

    @Override
    public int getUnreadCount() {
        return context.getSharedPreferences("app_env", Context.MODE_PRIVATE).getInt("unread_count", 0);
    }

    @Override
    public void setUnreadCount(int count) {
        context.getSharedPreferences("app_env", Context.MODE_PRIVATE).edit().putInt("unread_count", count).apply();
    }

    @Override
    public void openPdf(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    @Override
    public void openLocalWebPage(Activity activity, String url, int titleRes) {
        AppManager2.getAppProvider().openWebView(activity, url, titleRes, null, null);
    }
}
