/*
 * Checks that the DDNS page of a local device writes the edited domain into the device's DDNS
 * configuration. saveDomain logs in through LoginModule and seeds the first DDNS server entry with
 * the "NO-IP" alias and a starting domain through INetSDK. It then opens the page with a listed
 * config, enters the new domain, saves, and reads the structure back with the same handle and
 * command. The two tests differ only in the domain the device starts with.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.ddns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.BaseApp;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DDNS_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.Aes256Utiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

import app.ids.ViewIds;

// Device settings: the DDNS page of a local device saves the edited domain into the device's
// DDNS configuration (SDK command 1703), which the device stand-in then reads back.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DDNSConfigActivityTest {

    @Test
    public void savedDomainReachesTheDevice() throws Exception {
        // The device starts with an empty domain, so nothing is copied into its array, while the
        // page lists old.example.com.
        assertEquals("cam.example.com", saveDomain("10.0.0.8", "", "old.example.com", "cam.example.com"));
    }

    // A domain shorter than the one the device holds replaces it whole.
    @Test
    public void savedShorterDomainReplacesTheLongerOne() throws Exception {
        // The device holds 20 bytes and the new domain has 15; if bytes 15 to 19 stayed, the read
        // would be "cam.example.come.com", so this checks the whole field is replaced.
        assertEquals("cam.example.com", saveDomain("10.0.0.9", "old-long.example.com", "old-long.example.com", "cam.example.com"));
    }

    /**
     * Puts domainOnDevice into the device's DDNS configuration, opens the page with pageDomain
     * listed, saves newDomain and returns the domain the device then holds.
     */
    private static String saveDomain(String ip, String domainOnDevice, String pageDomain, String newDomain) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Aes256Utiles.instance().init(context);
        DBHelper.instance().initDataBase(context, DBHelper.DB_TYPE.PHONE);

        Device device = new Device();
        device.setType(0);
        device.setIp(ip);
        device.setPort("37777");
        device.setUserName("admin");
        device.setPassWord("admin");
        // Login handle of the local device, used for both the seeding write and the final read.
        long handle = LoginModule.instance().getLoginHandle(device).handle;
        NET_DDNS_INFO onDevice = new NET_DDNS_INFO();
        byte[] alias = "NO-IP".getBytes(StandardCharsets.UTF_8);
        // Only the string's bytes are copied into the fixed arrays; bytes past them keep what
        // NET_DDNS_INFO was created with.
        System.arraycopy(alias, 0, onDevice.stuDdnsServer[0].szAlias, 0, alias.length);
        byte[] oldDomain = domainOnDevice.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(oldDomain, 0, onDevice.stuDdnsServer[0].szDomainName, 0, oldDomain.length);
        assertTrue(INetSDK.SetConfig(handle, 1703, -1, onDevice, 15000, null, null));

        DDNSConfig config = new DDNSConfig();
        config.setAlias("NO-IP");
        config.setType("NO-IP");
        // The listed domain may differ from the one on the device, as in the first test.
        config.setDomain(pageDomain);
        config.setEnable(1);
        ArrayList<DDNSConfig> configs = new ArrayList<>();
        configs.add(config);
        Intent intent = new Intent(context, DDNSConfigActivity.class)
                .putExtra("device", device)
                .putExtra("ddns_info", configs);
        DDNSConfigActivity activity = Robolectric.buildActivity(DDNSConfigActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(ViewIds.et_ddns_domain)).setText(newDomain);
        activity.findViewById(ViewIds.title_right_text).performClick();

        NET_DDNS_INFO read = new NET_DDNS_INFO();
        // Saving is asynchronous: polls up to 100 times, 50 ms apart, draining the main looper,
        // and the page finishing marks the save as done.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertTrue(INetSDK.GetConfig(handle, 1703, -1, read, 15000, null));
        // Decodes the whole fixed array; trim drops trailing NUL characters, since it strips every
        // character up to U+0020.
        return new String(read.stuDdnsServer[0].szDomainName, StandardCharsets.UTF_8).trim();
    }
}
