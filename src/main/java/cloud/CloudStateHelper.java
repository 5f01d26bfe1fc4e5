/*
 * Whether the cloud is off for this build of the app: the device lists leave the cloud devices
 * out when the app configuration does not support the cloud.
 */
package cloud;

import session.AppManager2;

public class CloudStateHelper {

    private static final CloudStateHelper INSTANCE = new CloudStateHelper();

    private CloudStateHelper() {
    }

    public static CloudStateHelper getInstance() {
        return INSTANCE;
    }

    public boolean isCloudDisabled() {
        return !AppManager2.getAppConfig().isCloudSupported();
    }
}
