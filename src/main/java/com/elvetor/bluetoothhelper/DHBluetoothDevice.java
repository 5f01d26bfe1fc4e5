/*
 * Runs a Wi-Fi provisioning exchange with one BLE peripheral found by a scan. connect opens a GATT
 * link, finds a fixed service, turns on notifications and reports each stage to the
 * AddDeviceMenuItem passed in. Outgoing data goes through sendData, which cuts it into packets of
 * at most 20 bytes with a 4-byte header. writeChunk then keeps one write in flight and queues the
 * rest until onCharacteristicWrite releases the next. Incoming notifications go to parseResponse,
 * which strips packet headers, decrypts encrypted final packets and sets the public fields callers
 * read. disconnect closes the link and resets connection and config state.
 */
package com.elvetor.bluetoothhelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import ble.AddDeviceMenuItem;
import ble.ResponseConverter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;

public class DHBluetoothDevice {

    private final String tag = "DHBluetoothDevice";

    // connection
    public BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Set during service discovery; it and gatt must be non-null before writeChunk runs, so
     * sendData only works after onServicesDiscovered has filled them.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public boolean serviceFound = false;
    public boolean characteristicFound = false;
    public boolean notificationEnabled = false;
    /**
     * True from the moment a write is issued until its onCharacteristicWrite callback arrives;
     * while set, writeChunk queues instead of writing.
     */
    public boolean writing = false;
    private BluetoothGatt gatt;
    /**
     * Packets waiting for the current write to finish, sent in FIFO order by sendNextPending.
     */
    private Queue<byte[]> pendingWrites = new LinkedList<>();

    /**
     * Holds notification values handed to parseResponse; the same call drains it, so it normally
     * holds at most one entry.
     */
    private List<byte[]> receivedChunks = new ArrayList<>();
    /**
     * Collects packet payloads with the 4-byte header removed; parseResponse matches its first two
     * bytes against the frame types and then clears it.
     */
    private ByteArrayOutputStream frameBuffer = new ByteArrayOutputStream();

    // response
    public boolean scanFinished;
    /**
     * Set by a 0x05 0x81 frame; together with configResponded it decides how a later disconnect is
     * read.
     */
    public boolean configAcked;
    /**
     * Set once a config result is known, either from a 0x05 0x02 frame or from a disconnect that
     * follows the ack.
     */
    public boolean configResponded;
    public boolean wifiConfigSuccess;
    /**
     * Null on success and also when the result byte is not 1, 2 or 3.
     */
    public DHBluetoothException configError;

    // ssid / password
    public String ssid;
    public String wifiPassword;

    // encrypt
    public byte[] devicePublicKey;
    /**
     * Filled from the 0x00 0x8c frame; both are needed before encrypted final packets (0xd9, 0xdd)
     * can be decrypted. devicePublicKey, used to read that frame, is not cleared by resetState or
     * clearConfig.
     */
    public byte[] aesKey;
    public byte[] aesIv;

    // product Info
    public String productKey;
    public String macAddress;
    public String deviceId;
    public String serialNumber;
    public String name;
    public Boolean enabled;
    public Boolean discoverable;
    public Boolean paired;
    public Boolean secure;
    public byte[] rawData;

    /**
     * Must be set before connect, which takes the BluetoothDevice from it.
     */
    public ScanResult scanResult;


    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    private void closeGatt(BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    private synchronized void sendNextPending() {
        writing = false;
        if (!pendingWrites.isEmpty()) {
            writeChunk(pendingWrites.poll());
        }
    }

    /**
     * Keeps product info, scanResult and devicePublicKey but drops credentials, keys, buffers,
     * queued writes and the GATT references, so the next connect starts a fresh exchange.
     */
    private void resetState() {
        clearConfig();
        ssid = null;
        wifiPassword = null;
        pendingWrites.clear();
        receivedChunks.clear();
        frameBuffer.reset();
        writing = false;
        writeCharacteristic = null;
        notifyCharacteristic = null;
        gatt = null;
        serviceFound = false;
        characteristicFound = false;
        notificationEnabled = false;
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    private synchronized void writeChunk(@NonNull byte[] chunk) {
        if (writing) {
            pendingWrites.add(chunk);
        } else {
            writeCharacteristic.setValue(chunk);
            writing = gatt.writeCharacteristic(writeCharacteristic);
        }
    }

    /**
     * Resets only the AES material and the config outcome flags; ssid, wifiPassword and the link
     * itself are left as they are.
     */
    public void clearConfig() {
        aesKey = null;
        aesIv = null;

        scanFinished = false;
        configAcked = false;

        configResponded = false;
        wifiConfigSuccess = false;
        configError = null;
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    public void connect(Context context, AddDeviceMenuItem currentMenuItem) {
        disconnect();
        BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

            @Override
            public void onCharacteristicRead(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicRead(gatt, characteristic, status);
                String message = "[" + tag + "] [onCharacteristicRead] " + DHBluetoothDevice.this.toString();
            }

            @Override
            public void onCharacteristicRead(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic, @NonNull byte[] value, int status) {
                super.onCharacteristicRead(gatt, characteristic, value, status);
                String message = "[" + tag + "] [onCharacteristicRead] " + DHBluetoothDevice.this.toString();
            }

            @Override
            public void onCharacteristicChanged(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                String message = "[" + tag + "] [onCharacteristicChanged] " + DHBluetoothDevice.this.toString();
                // Only this overload feeds parseResponse, reading the value from the
                // characteristic itself.
                parseResponse(characteristic);
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onCharacteristicWrite(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                String message = "[" + tag + "] [onCharacteristicWrite] " + DHBluetoothDevice.this.toString() + " " + status;
                // A successful write releases the next queued packet; on failure the link is
                // closed and the remaining queue stays until resetState clears it.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    sendNextPending();
                } else {
                    closeGatt(gatt);
                    currentMenuItem.onConnectionStateChanged(DHBluetoothDevice.this, 0);
                }
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onConnectionStateChange(@NonNull BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                String message = "[" + tag + "] [onConnectionStateChange] " + DHBluetoothDevice.this.toString() + " status:" + status + " newState:" + newState;
                // The 2 and 0 passed on match the values of BluetoothProfile.STATE_CONNECTED and
                // STATE_DISCONNECTED; 2 is reported once discovery has started, before any service
                // is known.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    boolean success = gatt.discoverServices();
                    if (!success) {
                        closeGatt(gatt);
                        currentMenuItem.onConnectionStateChanged(DHBluetoothDevice.this, 0);
                    } else {
                        currentMenuItem.onConnectionStateChanged(DHBluetoothDevice.this, 2);
                    }
                } else {
                    // An ack followed by a disconnect with no result frame counts as a successful
                    // config; once a result has arrived it is left unchanged.
                    if (configAcked && !configResponded) {
                        configResponded = true;
                        wifiConfigSuccess = true;
                    }
                    closeGatt(gatt);
                    currentMenuItem.onConnectionStateChanged(DHBluetoothDevice.this, 0);
                }
            }

            @Override
            public void onDescriptorRead(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattDescriptor descriptor, int status, @NonNull byte[] value) {
                super.onDescriptorRead(gatt, descriptor, status, value);
                String message = "[" + tag + "] [onDescriptorRead] " + DHBluetoothDevice.this.toString();
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onDescriptorWrite(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                String message = "[" + tag + "] [onDescriptorWrite] " + DHBluetoothDevice.this.toString() + " status:" + status;
                // Runs once per descriptor written, so with several descriptors onNotifyEnabled
                // can fire more than once.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    notificationEnabled = true;
                    currentMenuItem.onNotifyEnabled(DHBluetoothDevice.this, status);
                } else {
                    closeGatt(gatt);
                    currentMenuItem.onConnectionStateChanged(DHBluetoothDevice.this, 0);
                }
            }

            @Override
            public void onDescriptorRead(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorRead(gatt, descriptor, status);
                String message = "[" + tag + "] [onDescriptorRead] " + DHBluetoothDevice.this.toString();
            }

            @Override
            public void onCharacteristicChanged(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic, @NonNull byte[] value) {
                super.onCharacteristicChanged(gatt, characteristic, value);
                String message = "[" + tag + "] [onCharacteristicChanged] " + DHBluetoothDevice.this.toString();
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                // Called before the status check, so the menu item also hears about failed
                // discovery.
                currentMenuItem.onServicesDiscovered(DHBluetoothDevice.this, status);

                String message = "[" + tag + "] [onServicesDiscovered] " + DHBluetoothDevice.this.toString() + " status:" + status;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        /*连接指定的serviceid*/
                        BluetoothGattService service = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                        // Without the expected service nothing can be exchanged, so the link is
                        // closed and serviceFound stays false.
                        if (service == null) {
                            closeGatt(gatt);
                            currentMenuItem.onConnectionStateChanged(DHBluetoothDevice.this, 0);
                            return;
                        }
                        serviceFound = true;

                        notifyCharacteristic = service.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
                        if (notifyCharacteristic != null) {
                            characteristicFound = true;
                            // Notification is switched on locally for every characteristic of the
                            // service, then again for the notify characteristic, whose result
                            // decides whether descriptors are written.
                            for (int i = 0; i < service.getCharacteristics().size(); i++) {
                                gatt.setCharacteristicNotification(service.getCharacteristics().get(i), true);
                            }

                            //读notify
                            if (gatt.setCharacteristicNotification(notifyCharacteristic, true)) {
                                List<BluetoothGattDescriptor> descriptors = notifyCharacteristic.getDescriptors();
                                // Writing ENABLE_NOTIFICATION_VALUE to the client configuration
                                // descriptor asks the peripheral to push changes, and onDescriptorWrite reports
                                // readiness. With no descriptors, readiness is reported at once
                                // with 0, the value of GATT_SUCCESS.
                                if (descriptors.size() > 0){
                                    BluetoothGattDescriptor mdescriptor = notifyCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                                    if (mdescriptor == null) {
                                        mdescriptor = descriptors.get(0);
                                    }
                                    mdescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                    gatt.writeDescriptor(mdescriptor);
                                }else{
                                    notificationEnabled = true;
                                    currentMenuItem.onNotifyEnabled(DHBluetoothDevice.this, 0);
                                }
                            }
                            // Looked up only after the notify characteristic is found. Returning
                            // here skips the closeGatt below, which runs only when the notify
                            // characteristic is missing or an Exception was caught.
                            writeCharacteristic = service.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Throwable t) {
                        // Errors other than Exception close the link and then propagate out of the
                        // callback.
                        closeGatt(gatt);
                        throw t;
                    }
                    // notify characteristic missing or setup failed
                    closeGatt(gatt);
                } else {
                    closeGatt(gatt);
                }
            }

            @Override
            public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
                super.onReadRemoteRssi(gatt, rssi, status);
            }

            @Override
            public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
                super.onPhyRead(gatt, txPhy, rxPhy, status);
            }

            @Override
            public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
                super.onReliableWriteCompleted(gatt, status);
                String message = "[" + tag + "] [onReliableWriteCompleted] " + DHBluetoothDevice.this.toString();
            }

            @Override
            public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
                super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            }

            @Override
            public void onServiceChanged(@NonNull BluetoothGatt gatt) {
                super.onServiceChanged(gatt);
            }
        };

        /*获取设备*/
        //关键 connectGatt方法中第3个参数设置为true，即为自动连接的模式,第4个参数是定义连接模式的，BluetoothDevice.TRANSPORT_LE为低功耗模式，TRANSPORT_CLASSIC为经典蓝牙模式。
        gatt = scanResult.getDevice().connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    public void disconnect() {
        // Order matters: closeGatt needs the current gatt, which resetState sets to null.
        closeGatt(gatt);
        resetState();
    }

    /**
     * Synchronized because notifications arrive on the GATT callback thread while other methods
     * touch the same fields. Packets whose first byte is not a known opcode are skipped. First and
     * middle packets are buffered; a final or single packet completes the frame, which is then
     * matched against the frame types. Any exception, such as a
     * packet shorter than its header, clears the buffer and pending chunks.
     */
    public synchronized void parseResponse(BluetoothGattCharacteristic characteristic) {
        try {
            receivedChunks.add(characteristic.getValue());
            while (!receivedChunks.isEmpty()) {
                byte[] value = receivedChunks.remove(0);
                // Opcodes 0xd4, 0xd5 (first) and 0xd0, 0xd1 (middle) are the ones sendData writes
                // for those positions; only the 4-byte header is stripped.
                if ((value[0] == ((byte) 0xd4)) || (value[0] == ((byte) 0xd0)) || (value[0] == ((byte) 0xd5)) || (value[0] == ((byte) 0xd1))) {
                    frameBuffer.write(value, 4, value.length - 4);
                    continue;
                } else if ((value[0] == ((byte) 0xd8)) || (value[0] == ((byte) 0xdc)) || (value[0] == ((byte) 0xd9)) || (value[0] == ((byte) 0xdd))) {
                    // Unencrypted final and single packets (0xd8, 0xdc) also drop their last byte.
                    // Encrypted ones (0xd9, 0xdd) keep every byte after the header, and the whole
                    // buffer is decrypted with AES/CBC/PKCS5Padding. A null or empty result clears
                    // buffer and queue; otherwise the plaintext replaces the buffer.
                    if ((value[0] != ((byte) 0xd9)) && (value[0] != ((byte) 0xdd))) {
                        frameBuffer.write(value, 4, value.length - 5);
                    } else {
                        frameBuffer.write(value, 4, value.length - 4);

                        byte[] decryptBytes = ResponseConverter.decrypt(frameBuffer.toByteArray(), aesKey, aesIv, "AES/CBC/PKCS5Padding");
                        if (decryptBytes == null || decryptBytes.length == 0) {
                            frameBuffer.reset();
                            receivedChunks.clear();
                        } else {
                            frameBuffer.reset();
                            frameBuffer.write(decryptBytes);
                        }
                    }
                } else {
                    continue;
                }
                // Bytes 0 and 1 select the frame type; text payloads run from index 3 up to but
                // excluding the last byte. For a 9-byte frame, copyOfRange(data, 3, 8) gives 5
                // bytes, which decodeBytes and toText turn into the SSID.
                byte[] data = frameBuffer.toByteArray();
                if ((data[0] == ((byte) 0x1)) && (data[1] == ((byte) 0x8e))) {
                    byte[] value2 = Arrays.copyOfRange(data, 3, data.length - 1);
                    value2 = ResponseConverter.decodeBytes(value2);
                    String v = ResponseConverter.toText(value2);
                    // A null or empty decode leaves the earlier ssid in place.
                    if (v != null && !v.isEmpty()) {
                        ssid = v;
                    }
                } else if ((data[0] == ((byte) 0x05)) && (data[1] == ((byte) 0x85))) {
                    byte[] value2 = Arrays.copyOfRange(data, 3, data.length - 1);
                    value2 = ResponseConverter.decodeBytes(value2);
                    String v = ResponseConverter.toText(value2);
                    if (v != null && !v.isEmpty()) {
                        wifiPassword = v;
                    }
                } else if ((data[0] == ((byte) 0x05)) && (data[1] == ((byte) 0x81))) {
                    configAcked = true;
                } else if ((data[0] == ((byte) 0x05)) && (data[1] == ((byte) 0x02))) {
                    DHBluetoothException err = null;
                    // Byte 3 holds the result code: 0 is success, and 1 to 3 map to password,
                    // SSID-not-found and unknown errors. Any other value marks the config as
                    // responded, with neither success nor an error.
                    if (data[3] == 0x00) {
                        wifiConfigSuccess = true;
                    } else if (data[3] == ((byte) 0x01)) {
                        err = new DHBluetoothException("password error", DHBluetoothException.DHBluetoothExceptionCode.kPostWIFIConfigPasswordError);
                    } else if (data[3] == ((byte) 0x02)) {
                        err = new DHBluetoothException("ssid not found", DHBluetoothException.DHBluetoothExceptionCode.kPostWIFIConfigSSIDError);
                    } else if (data[3] == ((byte) 0x03)) {
                        err = new DHBluetoothException("unknown error", DHBluetoothException.DHBluetoothExceptionCode.kPostWIFIConfigUnknowError);
                    }
                    configResponded = true;
                    configError = err;
                } else if ((data[0] == ((byte) 0x00)) && (data[1] == ((byte) 0x8c))) {
                    // Bytes after the 3-byte prefix are decrypted with devicePublicKey. The first
                    // half of the plaintext becomes the IV, and the key is built from it by
                    // extractKey, decodeBytes, deriveKey and toKeyBytes. Results of 2 bytes or
                    // fewer are ignored.
                    data = Arrays.copyOfRange(data, 3, data.length);
                    byte[] v = ResponseConverter.decryptWithPublicKey(data, devicePublicKey);
                    if (v != null && v.length > 2) {
                        aesIv = Arrays.copyOfRange(v, 0, v.length / 2);
                        aesKey = ResponseConverter.toKeyBytes(ResponseConverter.deriveKey(ResponseConverter.decodeBytes(ResponseConverter.extractKey(v))));
                    }
                } else if ((data[0] == ((byte) 0x01)) && (data[1] == ((byte) 0x83))) {
                    scanFinished = true;
                }
                // Cleared after every completed frame, so the next reply starts from an empty
                // buffer.
                frameBuffer.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
            frameBuffer.reset();
            receivedChunks.clear();
        }
    }

    @SuppressLint("MissingPermission")
    public void sendData(@NonNull byte[] data, boolean encrypt) {
        byte[] buffer;
        final int maxPackageCount = 20;
        final int headerLength = 4;
        final int payloadLength = maxPackageCount - headerLength;
        if ((data.length + headerLength) <= maxPackageCount) {
            byte opcode = encrypt ? (byte) 0xdd : (byte) 0xdc;
            byte[] header = {opcode, 0x40, 0x00, (byte) data.length};
            buffer = new byte[data.length + header.length];
            System.arraycopy(header, 0, buffer, 0, header.length);
            System.arraycopy(data, 0, buffer, header.length, data.length);
            writeChunk(buffer);
        } else {
            int count = data.length;
            int offset = 0;
            // Example: 40 bytes give chunks of 16, 16 and 8. The first gets 0xd4/0xd5, the second
            // 0xd0/0xd1 because 24 bytes remain, and the third 0xd8/0xd9. With 32 bytes the second
            // chunk is already the last, since exactly 16 remain.
            while (offset < count) {
                int remainingDataLength = count - offset;
                int curPackageDataLength = Math.min(remainingDataLength, payloadLength);

                byte[] header = {0x00, 0x40, 0x00, (byte) curPackageDataLength};
                if (offset == 0) {
                    header[0] = encrypt ? (byte) 0xd5 : (byte) 0xd4;
                } else if (remainingDataLength > payloadLength) {
                    header[0] = encrypt ? (byte) 0xd1 : (byte) 0xd0;
                } else {
                    header[0] = encrypt ? (byte) 0xd9 : (byte) 0xd8;
                }

                buffer = new byte[curPackageDataLength + header.length];
                System.arraycopy(header, 0, buffer, 0, header.length);
                System.arraycopy(data, offset, buffer, header.length, curPackageDataLength);
                writeChunk(buffer);
                offset += curPackageDataLength;
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Shows serial number and MAC when set and is empty when neither is; the callbacks append
        // it to their log messages.
        StringBuilder sb = new StringBuilder();
        if (serialNumber != null) {
            sb.append("sn:");
            sb.append(new String(serialNumber));
            sb.append(" ");
        }
        if (macAddress != null) {
            sb.append("mac:");
            sb.append(macAddress);
            sb.append(" ");
        }
        return sb.toString();
    }
}
