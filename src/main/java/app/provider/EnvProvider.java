/*
 * The cloud environment the app talks to (online, pre-release or one of the test and development
 * clouds), with the address and keys of its open API, plus the small app-wide counters that live
 * with it. One provider serves AppManager2.getEnvironment() and getEnvProvider().
 */
package app.provider;

import android.app.Activity;
import android.content.Context;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface EnvProvider extends IBaseProvider {

    Context getContext();

    boolean isOnlineEnv();

    boolean isDcloudOnline();

    boolean isDcloudPre();

    boolean isDcloudTest();

    boolean isDcloudTestSg3();

    boolean isDcloudDolynkCloud();

    boolean isDcloudTestConvertSg();

    boolean isDcloudTestDevConvert();

    boolean isDcloudTestStress();

    boolean isDcloudDmssDev();

    boolean isDcloudDmssTest3();

    boolean isDcloudDmssTestP2p();

    boolean isDcloudDev();

    boolean isDcloudE2E();

    boolean isE2eEnvironment();

    /**
     * Whether devices are reached through the online P2P servers.
     */
    boolean isP2POnline();

    /**
     * The token server of the environment with its port, for example "host:443".
     */
    String getHost();

    String getAppId();

    String getLcAccountKey();

    String getLcServerKey();

    int getUnreadCount();

    void setUnreadCount(int count);

    /**
     * Shows the PDF document at url in a viewer the phone offers.
     */
    void openPdf(Context context, String url, String title);

    /**
     * Shows a page bundled with the app (a file:///android_asset address) under the title.
     */
    void openLocalWebPage(Activity activity, String url, int titleRes);
}
