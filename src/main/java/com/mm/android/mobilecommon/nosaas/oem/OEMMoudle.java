/*
 * The OEM configuration of this build: cloud server addresses and ports for each environment,
 * push (FCM, Huawei) ids, the default channel name and the product switches (cloud account,
 * cloud storage, synchronisation, custom version). ConfigParser fills it at start from the
 * configuration file; a value the file does not give reads as empty (ports as 0), and the
 * switches keep their defaults: a cloud account and cloud storage are needed, no custom version,
 * no synchronisation of local devices, HTTPS on.
 */
package com.mm.android.mobilecommon.nosaas.oem;

import java.util.HashMap;
import java.util.Map;

public class OEMMoudle {

    /**
     * Created eagerly when the class loads; ConfigParser and every reader share this one instance.
     */
    private static final OEMMoudle INSTANCE = new OEMMoudle();

    /**
     * Raw text per entry name; a key missing here means the file gave no such entry.
     */
    private final Map<String, String> values = new HashMap<>();

    private OEMMoudle() {
    }

    public static OEMMoudle instance() {
        return INSTANCE;
    }

    /**
     * Called by ConfigParser for each entry of the configuration file.
     */
    synchronized void put(String key, String value) {
        // A duplicate key replaces the earlier value, so the last entry in the file wins.
        values.put(key, value);
    }

    /**
     * Synchronized on the instance like put, since HashMap itself is not thread-safe; an absent
     * key reads as "" rather than null.
     */
    private synchronized String value(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    private synchronized boolean flag(String key, boolean defaultValue) {
        String value = values.get(key);
        // Boolean.parseBoolean is true only for "true" in any case, so a present value such as
        // "yes" or "" reads false, not the default; only an absent key yields defaultValue.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    private int port(String key) {
        try {
            // Whitespace is trimmed before parsing: " 443 " gives 443, while "abc", an empty value
            // or a number beyond int range throws NumberFormatException and reads as 0.
            return Integer.parseInt(value(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The P2P server the build's devices are reached through, from the "p2pServer" entry.
     */
    public P2pInfo getP2pInfo() {
        // Builds a new holder on each call from the current value; it is empty when the entry is
        // absent.
        return new P2pInfo(value("p2pServer"));
    }

    public static class P2pInfo {
        private final String p2PServer;

        P2pInfo(String p2PServer) {
            this.p2PServer = p2PServer;
        }

        public String getP2PServer() {
            return p2PServer;
        }
    }

    public boolean isNeedCloudAccount() {
        // Absent entry means true, so builds without the file require a cloud account.
        return flag("needCloudAccount", true);
    }

    public boolean isNeedCloudStorage() {
        return flag("needCloudStorage", true);
    }

    public boolean isCustomVersion() {
        // Absent entry means false.
        return flag("customVersion", false);
    }

    public boolean isNeedSynchronize() {
        return flag("needSynchronize", false);
    }

    public String getHttpsEnable() {
        String value = value("httpsEnable");
        // Unlike the other strings, an empty value (absent or given empty) reads "true"; the text
        // is returned unparsed, so a caller gets "FALSE" exactly as written.
        return value.isEmpty() ? "true" : value;
    }

    public String getHttpsEnableDCloud() {
        String value = value("httpsEnableDCloud");
        return value.isEmpty() ? "true" : value;
    }

    public String getIsOSVersion() {
        String value = value("isOSVersion");
        // Same rule as httpsEnable, but the default here is "false".
        return value.isEmpty() ? "false" : value;
    }

    public int getOpenPort() {
        // The only two ports parsed to int; see port for what invalid text gives.
        return port("openPort");
    }

    public int getLcSvrPort() {
        return port("lcSvrPort");
    }

    public String getClientId() {
        // The remaining getters return the entry text as is, "" when absent; their ports stay
        // strings and are not checked as numbers.
        return value("clientId");
    }

    public String getDefaultChnName() {
        return value("defaultChnName");
    }

    public String getDeviceServerAddr() {
        return value("deviceServerAddr");
    }

    public String getDeviceServerAddrPort() {
        return value("deviceServerAddrPort");
    }

    public String getDusServerAddr() {
        return value("dusServerAddr");
    }

    public String getDusServerAddrPort() {
        return value("dusServerAddrPort");
    }

    public String getFakePasswd() {
        return value("fakePasswd");
    }

    public String getFakeUsername() {
        return value("fakeUsername");
    }

    public String getFcmApplicationId() {
        return value("fcmApplicationId");
    }

    public String getFcmNewApiKey() {
        return value("fcmNewApiKey");
    }

    public String getFcmProjectId() {
        return value("fcmProjectId");
    }

    public String getFcmStorageBucket() {
        return value("fcmStorageBucket");
    }

    public String getHuaweiID() {
        return value("huaweiID");
    }

    public String getMSSDataCenterAddr() {
        // The key drops "get" and lower-cases only the first letter, so getMSSDataCenterAddr reads
        // "mSSDataCenterAddr".
        return value("mSSDataCenterAddr");
    }

    public String getMSSDataCenterAddrPort() {
        return value("mSSDataCenterAddrPort");
    }

    public String getOpenApiAddr() {
        return value("openApiAddr");
    }

    public String getOpenApiAddrE2E() {
        return value("openApiAddrE2E");
    }

    public String getSenderID() {
        return value("senderID");
    }

    public String getShareWebServer() {
        return value("shareWebServer");
    }

    public String getShareWebServerPort() {
        return value("shareWebServerPort");
    }

    public String getTSLBAddr() {
        // By the same rule getTSLBAddr reads "tSLBAddr".
        return value("tSLBAddr");
    }

    public String getTSLBAddrPort() {
        return value("tSLBAddrPort");
    }

    public String getThirdAccessSvrAddr() {
        return value("thirdAccessSvrAddr");
    }

    public String getThirdAccessSvrAddrPortHttp() {
        return value("thirdAccessSvrAddrPortHttp");
    }

    public String getThirdAccessSvrAddrPortHttps() {
        return value("thirdAccessSvrAddrPortHttps");
    }

    public String getTokenSvrAddr() {
        return value("tokenSvrAddr");
    }

    public String getTokenSvrAddrDCloud() {
        return value("tokenSvrAddrDCloud");
    }

    public String getTokenSvrAddrDCloudConvertSg() {
        return value("tokenSvrAddrDCloudConvertSg");
    }

    public String getTokenSvrAddrDCloudDev() {
        return value("tokenSvrAddrDCloudDev");
    }

    public String getTokenSvrAddrDCloudE2E() {
        return value("tokenSvrAddrDCloudE2E");
    }

    public String getTokenSvrAddrDCloudTest() {
        return value("tokenSvrAddrDCloudTest");
    }

    public String getTokenSvrAddrDCloudTestSg3() {
        return value("tokenSvrAddrDCloudTestSg3");
    }

    public String getTokenSvrAddrPortHttp() {
        return value("tokenSvrAddrPortHttp");
    }

    public String getTokenSvrAddrPortHttpDCloud() {
        return value("tokenSvrAddrPortHttpDCloud");
    }

    public String getTokenSvrAddrPortHttps() {
        return value("tokenSvrAddrPortHttps");
    }

    public String getTokenSvrAddrPortHttpsDCloud() {
        return value("tokenSvrAddrPortHttpsDCloud");
    }

    public String getTokenSvrDevConvert() {
        return value("tokenSvrDevConvert");
    }

    public String getTokenSvrDmssDev() {
        return value("tokenSvrDmssDev");
    }

    public String getTokenSvrDmssPre() {
        return value("tokenSvrDmssPre");
    }

    public String getTokenSvrDmssTest3() {
        return value("tokenSvrDmssTest3");
    }

    public String getTokenSvrDmssTestP2P() {
        return value("tokenSvrDmssTestP2P");
    }

    public String getTokenSvrDolynkCloud() {
        return value("tokenSvrDolynkCloud");
    }

    public String getTokenSvrTestStress() {
        return value("tokenSvrTestStress");
    }

    public String getTopic() {
        // Read as plain text with no trimming beyond what ConfigParser applied.
        return value("topic");
    }

    public String getUsServerAddr() {
        return value("usServerAddr");
    }

    public String getUsServerAddrPortHttp() {
        return value("usServerAddrPortHttp");
    }

    /**
     * Kept separate from the HTTP port entry above; each getter reads exactly one key.
     */
    public String getUsServerAddrPortHttps() {
        return value("usServerAddrPortHttps");
    }
}
