/*
 * Encrypts a device password for the cloud with the device's serial number as key.
 */
package app.device;

import java.io.UnsupportedEncodingException;

public class DevicePasswordCrypto {

    private DevicePasswordCrypto() {
    }

    public static String encrypt(String password, String serialNumber) throws UnsupportedEncodingException {
        return RequestHelper.encrypt(password, serialNumber);
    }
}
