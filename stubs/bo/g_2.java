/*
 * Stand-in for the Bluetooth helper's Wi-Fi provisioning listener (obfuscated bo.g_2): a the
 * serial the device reports, c the end of provisioning (null on success, else the error), f the
 * safety code the device reports; b, d and e other steps.
 */
package bo;

import com.elvetor.bluetoothhelper.DHBluetoothException;

public interface g_2 {
    void a(com.elvetor.bluetoothhelper.a_2 device, String sn);

    void b(com.elvetor.bluetoothhelper.a_2 device);

    void c(com.elvetor.bluetoothhelper.a_2 device, DHBluetoothException error);

    void d(com.elvetor.bluetoothhelper.a_2 device);

    void e(com.elvetor.bluetoothhelper.a_2 device);

    void f(com.elvetor.bluetoothhelper.a_2 device, String sc);
}
