/*
 * Stand-in for the Bluetooth helper's scan listener (obfuscated bo.d): a found device, or a scan
 * error code.
 */
package bo;

public interface d {
    void a(com.elvetor.bluetoothhelper.a_2 scanResult);

    void b(int errorCode);
}
