/*
 * Turns the authentication mode and encryption algorithm a device reports for a Wi-Fi network into
 * the encryption code the device SDK takes back when the device is sent to that network
 * (NET_IN_SET_DEV_WIFI.nEncryption): 0 for an open network, 3 for a WEP key (sent in szKeys) and 12
 * for a WPA/WPA2 key (sent in szWPAKeys), the code the app uses for any protected network.
 */
package wifi

object WifiEncryptUtil {

    private const val ALGORITHM_OFF = 0
    private const val ALGORITHM_WEP = 1

    @JvmStatic
    fun getEncryType(authMode: Int, encrAlgr: Int): Int {
        return when (encrAlgr) {
            ALGORITHM_OFF -> if (authMode == 0) 0 else 12
            ALGORITHM_WEP -> 3
            else -> 12
        }
    }
}
