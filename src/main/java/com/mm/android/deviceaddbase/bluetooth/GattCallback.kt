/*
 * Receives the Android GATT events for one scanned device and advances the connection set up by
 * DMSSBlueConfigNetwork, looking up the shared record in BluetoothCommands.connectorMap on each
 * event. A successful connect posts service discovery to the main looper. Discovery finds the
 * fixed service, enables notifications and writes its descriptors one at a time, and the last
 * descriptor write starts validation. Write completions and incoming notifications are then routed
 * to the network object according to the record's deviceAddress stage, while failed statuses tear
 * the connection down.
 */
package com.mm.android.deviceaddbase.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import ble.ByteCodec.toHexString
import com.mm.android.mobilecommon.utils.LogUtil
import java.util.UUID

/**
 * One instance is created per connectGatt call and holds the scan result used as the map key for
 * every lookup.
 */
class GattCallback(private val scanResult: ScanResult, private val network: DMSSBlueConfigNetwork) : BluetoothGattCallback() {

    /**
     * Discovery starts only while the device still has a record, so a device cleared by
     * disconnectAll or reset is not explored.
     */
    private fun discoverServicesForGatt(scanResult: ScanResult, gatt: BluetoothGatt) {
        val config = BluetoothCommands.connectorMap[scanResult.device.toString()]
        if (config != null) {
            val isStartDiscoverService = gatt.discoverServices()
            LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "discoverServices $isStartDiscoverService ")
        }
    }

    /**
     * Notifications from the notify characteristic carry the device's frames.
     */
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        super.onCharacteristicChanged(gatt, characteristic)
        LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "onCharacteristicChanged:")
        val receiveData = characteristic.value
        LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "receiveData: " + toHexString(receiveData))
        val config = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        // While validating, frames are collected as the plain key reply; after
        // handleWifiConfigReply switches the stage, they go to the encrypted-message handler.
        if ("validate" == config.deviceAddress) {
            network.handleWifiConfigReply(scanResult, receiveData)
        } else {
            network.handleReceivedData(scanResult, receiveData)
        }
        // Drops any pending message with what 0 from the main handler each time a frame arrives.
        network.handler.removeMessages(0)
    }

    /**
     * Only a failed read has an effect: it disconnects through disconnectGatt.
     */
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        super.onCharacteristicRead(gatt, characteristic, status)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "=====>onCharacteristicRead success ")
        } else {
            LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "onCharacteristicRead status wrong")
            network.disconnectGatt(gatt)
        }
    }

    /**
     * Each successful write drives the next step, so chunked sends move forward one write at a
     * time rather than in a loop.
     */
    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        super.onCharacteristicWrite(gatt, characteristic, status)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "=====>write value = " + "success")
            // The value still holds the bytes just written by writeData, so handleValidateReply
            // inspects the outgoing frame, not a reply.
            val writeData = characteristic.value
            val newConfig = BluetoothCommands.connectorMap[scanResult.device.toString()]!!

            var sendCount: Int
            // No other stage, including a record with no stage set, has a follow-up action after a
            // write.
            when (newConfig.deviceAddress) {
                "wifi_config" -> network.handleValidateReply(scanResult, writeData)
                "validate" -> {
                    // mtu was reset to 0 by validate; writes 1 to 8 each trigger one more chunk,
                    // and the ninth completion stops sending.
                    newConfig.mtu++
                    sendCount = newConfig.mtu
                    if (sendCount < 9) {
                        network.sendWifiConfigChunk(scanResult)
                    }
                }
            }

        } else {
            LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "onCharacteristicWrite status wrong")
            network.disconnectGatt(gatt)
        }
    }

    /**
     * Only a successful status with STATE_CONNECTED proceeds; every other combination closes this
     * GATT client and removes the device from scanResultsPrimary.
     */
    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(
        gatt: BluetoothGatt,
        status: Int,
        newState: Int
    ) {
        LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "onConnectionStateChange " + "newstate:" + newState + " status:" + status + " " + scanResult.device)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    val connector = BluetoothCommands.connectorMap[scanResult.device.toString()]
                    if (connector != null) {
                        // The connected GATT object is kept separately from the client stored by
                        // connectBluetoothGatt.
                        connector.secondaryGatt = gatt
                    }
                    LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, " bluetoothGatt =  $gatt")
                    LogUtil.d(
                        "ftc  " + ",Thread = " + Thread.currentThread().name,
                        "============>GATT Connect Success！！<============= " + scanResult.device
                    )
                    // Service discovery is posted to the main looper rather than started inside
                    // the callback.
                    network.handler.post {
                        discoverServicesForGatt(scanResult, gatt)
                    }
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, " newState = $newState remove " + scanResult.device)
                    gatt.close()
                    BluetoothCommands.scanResultsPrimary.remove(scanResult.device.toString())
                }
                else -> {
                    LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, " newState = $newState remove " + scanResult.device)
                    gatt.close()
                    BluetoothCommands.scanResultsPrimary.remove(scanResult.device.toString())
                }
            }
        } else {
            // A non-success status closes the client whatever the new state is.
            LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, " status = $status remove " + scanResult.device)
            gatt.close()
            BluetoothCommands.scanResultsPrimary.remove(scanResult.device.toString())
        }
    }

    override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        super.onDescriptorRead(gatt, descriptor, status)
        LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "onDescriptorRead")
    }

    /**
     * Descriptors are written one at a time, each started when the previous write succeeds; the
     * record's totalLength field is the index of the last descriptor written.
     */
    @SuppressLint("MissingPermission")
    override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        super.onDescriptorWrite(gatt, descriptor, status)

        LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "onDescriptorWrite")
        if (status == BluetoothGatt.GATT_SUCCESS) {
            val gattRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
            // If the counter starts at 0, then with two descriptors the first completion moves it
            // to 1 and writes descriptor 1, and the second moves it to 2 and starts validation.
            gattRecord.totalLength = gattRecord.totalLength + 1
            val descriptors = gattRecord.descriptors
            if (descriptors != null
                && gattRecord.totalLength < descriptors.size) {
                val currentDescriptor = descriptors[gattRecord.totalLength]
                currentDescriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                val result = gattRecord.gatt!!.writeDescriptor(currentDescriptor)
                LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "isWriteDescriptor = $result")
            } else {
                // Validation starts only from here, so it depends on onServicesDiscovered having
                // started a descriptor write.
                network.prepareValidation(scanResult)
            }
        } else {
            LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "onDescriptorWrite status wrong")
            network.disconnectGatt(gatt)
        }
    }

    /**
     * Looks up the fixed service and the notify and write characteristics, keeping each on the
     * record and filling each field only once per record.
     */
    @SuppressLint("MissingPermission")
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        super.onServicesDiscovered(gatt, status)
        val config = BluetoothCommands.connectorMap[scanResult.device.toString()]
        if (config != null) {
            // The record is marked finished whatever the status.
            config.finished = true
        }
        // 在这里，你可以获取到所有的服务和特征值
        LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "onServicesDiscovered(), status = $status")
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // A missing service ends the connection at once, because neither characteristic can
            // exist without it.
            val service = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"))
            if (service == null) {
                LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "Device Info Service is null ,disconnect GATT...")
                network.disconnectGatt(gatt)
                return
            }
            val currentConfig = BluetoothCommands.connectorMap[scanResult.device.toString()]
            if (currentConfig?.readCharacteristic == null) {
                val notifyCharacter = service.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"))
                // The Android call only enables local delivery; the descriptor write below asks
                // the device to send notifications.
                val isEnableNotify = gatt.setCharacteristicNotification(notifyCharacter, true)
                LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "isEnableNotify = $isEnableNotify")
                if (isEnableNotify) {
                    val descriptorList = notifyCharacter.descriptors
                    if (descriptorList != null && descriptorList.isNotEmpty()) {
                        // The list is kept so onDescriptorWrite can continue with the remaining
                        // descriptors by index.
                        BluetoothCommands.connectorMap[scanResult.device.toString()]?.descriptors = descriptorList
                        val descriptor = descriptorList[0]
                        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        // The first descriptor is written here; when it completes,
                        // onDescriptorWrite either writes the next one or starts validation.
                        val isWriteDescriptor = gatt.writeDescriptor(descriptor)
                        LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "isWriteDescriptor = $isWriteDescriptor")
                    }
                }
                // Set even when enabling notifications failed, so a later discovery on the same
                // record does not retry this step.
                BluetoothCommands.connectorMap[scanResult.device.toString()]?.readCharacteristic = notifyCharacter
            }
            val tempConfig = BluetoothCommands.connectorMap[scanResult.device.toString()]
            // The write characteristic is what writeData uses for every outgoing frame.
            if (tempConfig?.writeCharacteristic == null) {
                val writeCharacter = service.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"))
                BluetoothCommands.connectorMap[scanResult.device.toString()]?.writeCharacteristic = writeCharacter
            }
        } else {
            LogUtil.d("ftc  " + ",Thread = " + Thread.currentThread().name, "onServicesDiscovered status false")
            network.disconnectGatt(gatt)
        }
    }
}
