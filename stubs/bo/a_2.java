/*
 * Stand-in for the Bluetooth helper's connection listener (obfuscated bo.a_2): c hears the
 * connection state (BluetoothProfile.STATE_*); a and b other per-device numbers.
 */
package bo;

public interface a_2 {
    void c(com.elvetor.bluetoothhelper.a_2 device, int state);

    void a(com.elvetor.bluetoothhelper.a_2 device, int value);

    void b(com.elvetor.bluetoothhelper.a_2 device, int value);
}
