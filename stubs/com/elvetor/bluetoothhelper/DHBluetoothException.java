/*
 * Stand-in for the Bluetooth helper's provisioning error (com.elvetor.bluetoothhelper), which
 * DHBluetoothDevice raises when a device rejects the Wi-Fi settings: a message and the kind of
 * failure.
 */
package com.elvetor.bluetoothhelper;

public class DHBluetoothException extends Exception {
    public enum DHBluetoothExceptionCode {
        kPostWIFIConfigPasswordError,
        kPostWIFIConfigSSIDError,
        kPostWIFIConfigUnknowError
    }

    private final DHBluetoothExceptionCode errorCode;

    public DHBluetoothException(String message, DHBluetoothExceptionCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public DHBluetoothExceptionCode getErrorCode() {
        return errorCode;
    }
}
