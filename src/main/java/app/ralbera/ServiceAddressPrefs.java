/*
 * Persists the set of service addresses in the "Ralbera" preferences file and reads it back. The
 * same file also holds a last token per phone id. init must be called with a Context before
 * anything is stored; until then saves are ignored and reads return empty values. PhoneIdPrefs
 * uses the token methods to carry a token across a rename.
 */
package app.ralbera;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.android.mobilecommon.entity.ServiceAddressInfo;

public class ServiceAddressPrefs {

    private static SharedPreferences prefs;

    /**
     * Returns null until init has run.
     */
    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("Ralbera",
                Context.MODE_PRIVATE);
    }

    /**
     * A null info is ignored just like a missing prefs, so this call never clears stored
     * addresses.
     */
    public static void saveServiceAddressInfo(ServiceAddressInfo serviceAddressInfo) {
        if (prefs == null || serviceAddressInfo == null) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("UADAddr", serviceAddressInfo.getUAD_Addr());
        edit.putString("VQSAddr", serviceAddressInfo.getVQS_Addr());
        edit.putString("FAQAddr", serviceAddressInfo.getFAQ_Addr());
        edit.putString("CFSAddr", serviceAddressInfo.getCFS_Addr());
        edit.putString("CSAddr", serviceAddressInfo.getCS_Addr());
        edit.putString("ASAddr", serviceAddressInfo.getAS_Addr());
        edit.putString("ViewWeb_Addr", serviceAddressInfo.getViewWeb_Addr());
        edit.putString("ShareWeb_Addr", serviceAddressInfo.getShareWeb_Addr());
        edit.putString("USV_Addr", serviceAddressInfo.getUSV_Addr());
        edit.putString("MSSLB_Addr", serviceAddressInfo.getMSSLB_Addr());
        edit.putString("MTSLB_Addr", serviceAddressInfo.getMTSLB_Addr());
        edit.putString("IFTTT_Addr", serviceAddressInfo.getIFTTT_Addr());
        edit.putString("SAAS_Addr", serviceAddressInfo.getSAAS_Addr());
        // Only one DUS key is stored. The HTTPS address wins when it is non-empty; otherwise the
        // plain one is kept.
        if (serviceAddressInfo.getHTTPS_DUS_Addr() == null || serviceAddressInfo.getHTTPS_DUS_Addr().length() == 0) {
            edit.putString("DUS_Addr", serviceAddressInfo.getDUS_Addr());
        } else {
            edit.putString("DUS_Addr", serviceAddressInfo.getHTTPS_DUS_Addr());
        }
        edit.putString("EPNS_Addr", serviceAddressInfo.getEPNS_Addr());
        edit.apply();
    }

    /**
     * Never returns null. Before init the object comes back as newly built, and any key not yet
     * saved reads as "".
     */
    public static ServiceAddressInfo getServiceAddressInfo() {
        ServiceAddressInfo serviceAddressInfo = new ServiceAddressInfo();
        if (prefs == null) {
            return serviceAddressInfo;
        }

        serviceAddressInfo.setUAD_Addr(prefs.getString("UADAddr", ""));

        serviceAddressInfo.setVQS_Addr(prefs.getString("VQSAddr", ""));

        serviceAddressInfo.setFAQ_Addr(prefs.getString("FAQAddr", ""));

        serviceAddressInfo.setCFS_Addr(prefs.getString("CFSAddr", ""));

        serviceAddressInfo.setCS_Addr(prefs.getString("CSAddr", ""));

        serviceAddressInfo.setAS_Addr(prefs.getString("ASAddr", ""));

        serviceAddressInfo.setViewWeb_Addr(prefs.getString("ViewWeb_Addr", ""));

        serviceAddressInfo.setShareWeb_Addr(prefs.getString("ShareWeb_Addr", ""));

        serviceAddressInfo.setUSV_Addr(prefs.getString("USV_Addr", ""));

        serviceAddressInfo.setMSSLB_Addr(prefs.getString("MSSLB_Addr", ""));

        serviceAddressInfo.setMTSLB_Addr(prefs.getString("MTSLB_Addr", ""));

        // This value may be the HTTPS address saved above, since no separate HTTPS key exists.
        serviceAddressInfo.setDUS_Addr(prefs.getString("DUS_Addr", ""));

        serviceAddressInfo.setEPNS_Addr(prefs.getString("EPNS_Addr", ""));
        serviceAddressInfo.setIFTTT_Addr(prefs.getString("IFTTT_Addr", ""));

        serviceAddressInfo.setSAAS_Addr(prefs.getString("SAAS_Addr", ""));
        return serviceAddressInfo;
    }

    /**
     * The phone id is lower-cased to build the key, so "ABC" and "abc" share one token. A null
     * phone id throws once prefs is set.
     */
    public static void saveLastToken(String phoneId, String token) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("lastToken" + phoneId.toLowerCase(), token);
        edit.apply();
    }

    public static String getLastToken(String phoneId) {
        if (prefs == null) {
            return "";
        }
        // Returns "" both before init and when no token was saved for that id.
        return prefs.getString("lastToken" + phoneId.toLowerCase(), "");
    }
}
