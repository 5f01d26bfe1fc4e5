/*
 * Implements ActivityRouter by handing out device-module Activity classes on request and by
 * opening the user manual in WebViewActivity. init and uninit do nothing, so the router needs no
 * setup or teardown order. showUserManual chooses the manual address from the default Locale
 * through getManualUrl and passes it, with the caller's title, as intent extras.
 */
package device.bridge;

import android.content.Context;
import android.content.Intent;

import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.AlarmBoxArcHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcNetWorkSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcNetworkSettingCellularActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcStatusActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.ArcWiredNetWorkSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcDeviceSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceGateWayAddShareDCloudActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceShareUserActivity;
import com.mm.android.base.views.WebViewActivity;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.Locale;

import router.ActivityRouter;

public class ActivityNavigator implements ActivityRouter {

    @Override
    public void init(Context context) {

    }

    @Override
    public void showUserManual(Context context, String title) {
        // The manual address is worked out on each call, so a language change takes effect the
        // next time the manual opens.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", getManualUrl());
        intent.putExtra("title_center", title);
        context.startActivity(intent);
    }

    /**
     * This getter and the ones after it return only a Class; nothing is started here, so callers
     * build and launch their own Intent.
     */
    @Override
    public Class getArcDeviceSettingActivityClass() {
        return ArcDeviceSettingActivity.class;
    }

    @Override
    public Class getArcWiredNetworkSettingActivityClass() {
        return ArcWiredNetWorkSettingActivity.class;
    }

    @Override
    public Class getArcNetworkSettingActivityClass() {
        return ArcNetWorkSettingActivity.class;
    }

    @Override
    public Class getArcStatusActivityClass() {
        return ArcStatusActivity.class;
    }

    @Override
    public Class getArcPartActivityClass() {
        return ArcPartActivity.class;
    }

    @Override
    public Class getAlarmBoxArcHomeActivityClass() {
        // The home class handed out is AlarmBoxArcHomeActivity.
        return AlarmBoxArcHomeActivity.class;
    }

    @Override
    public Class getArcNetworkSettingCellularActivityClass() {
        return ArcNetworkSettingCellularActivity.class;
    }

    @Override
    public Class getDeviceShareUserActivityClass() {
        return DeviceShareUserActivity.class;
    }

    @Override
    public Class getDeviceGatewayAddShareActivityClass() {
        return DeviceGateWayAddShareDCloudActivity.class;
    }

    @Override
    public void uninit() {

    }

    /**
     * 根据当前语言返回对应的用户手册url
     *
     * @return 用户手册url
     */
    String getManualUrl() {
        // Read at call time rather than cached, so the result follows the current default Locale.
        Locale locale = Locale.getDefault();
        String currentLanguage = locale.getLanguage();
        String currentCountry = locale.getCountry();
        // toString joins language and country, for example "es_ES" or "es_MX", which lets the
        // Spanish case split by country.
        String currentLocaleString = locale.toString();
        LogUtil.d("manual", "currentLanguage ==" + currentLanguage + ", currentCountry ==" + currentCountry
                + ", currentLocaleString ==" + currentLocaleString);
        //英文
        String lang_manual = "https://webview.vendor.example/lang/AirShield_User_Manual_V1.0.0_EN/index.html";
        // English is both the choice for "en" and the fallback for any language not listed, so
        // "de" or "ja" also get the English manual.
        if (!currentLanguage.equalsIgnoreCase("en")) {
            // Matching uses only the language code and ignores case, so the country matters only
            // in the Spanish branch.
            if (currentLanguage.equalsIgnoreCase("cs")) {
                //捷克语
                lang_manual = "https://webview.vendor.example/lang/AirShield_User_Manual_V1.0.0_CZ/index.html";
            } else if (currentLanguage.equalsIgnoreCase("es")) {
                // Only the exact string es_ES, in any case, takes this branch; es_MX, es_US, bare
                // es, or es_ES with a script or variant suffix all get the other Spanish manual.
                if (currentLocaleString.equalsIgnoreCase("es_ES")) {
                    //西班牙语
                    lang_manual = "https://webview.vendor.example/lang/AirShield_User_Manual_V1.0.0_ES/index.html";
                } else {
                    //墨西哥语
                    lang_manual = "https://webview.vendor.example/lang/AirShield_User_Manual_V1.0.0_MX/index.html";
                }
            } else if (currentLanguage.equalsIgnoreCase("fr")) {
                //法语
                lang_manual = "https://webview.vendor.example/lang/AirShield_User_Manual_V1.0.0_FR/index.html";
            } else if (currentLanguage.equalsIgnoreCase("hu")) {
                //匈牙利语
                lang_manual = "https://webview.vendor.example/lang/AirShield_User_Manual_V1.0.0_HU/index.html";
            } else if (currentLanguage.equalsIgnoreCase("it")) {
                //意大利语
                lang_manual = "https://webview.vendor.example/lang/AirShield_User_Manual_V1.0.0_IT/index.html";
            } else if (currentLanguage.equalsIgnoreCase("ro")) {
                //罗马尼亚语
                lang_manual = "https://webview.vendor.example/lang/AirShield_User_Manual_V1.0.0_RO/index.html";
            } else if (currentLanguage.equalsIgnoreCase("tr")) {
                //土耳其语
                lang_manual = "https://webview.vendor.example/lang/AirShield_User_Manual_V1.0.0_TR/index.html";
            }

        }
        LogUtil.d("manual", "url == " + lang_manual);
        // Always returns a non-null address, since the English default is set before any branch.
        return lang_manual;

    }


}
