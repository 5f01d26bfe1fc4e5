/*
 * Runs a byte-level configuration exchange with a BLE device over one write characteristic and its
 * notifications, keeping all per-device state in GattTransfer records in
 * BluetoothCommands.connectorMap, keyed by the device's string form. connectBluetooth hands off to
 * the executor, which registers a fresh record and posts the GATT connect to the main looper;
 * GattCallback drives the steps after that. Once notifications are enabled, validate sends a key
 * frame in chunks, and notifyOriginalKey turns the device's chunked reply into the AES IV and
 * communication key. Later frames (time, Wi-Fi credentials, ping, serial request) are AES/CBC
 * encrypted with that key. The record's deviceAddress text ("validate", then "wifi_config")
 * decides how replies and write completions are routed, while offset and mtu track progress
 * through the chunked dataBuffer.
 */
package com.mm.android.deviceaddbase.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import ble.ByteCodec.checkSum
import ble.ByteCodec.concatByte
import ble.ByteCodec.hexToByte
import ble.ByteCodec.hexToByteArray
import ble.ByteCodec.hexToText
import ble.ByteCodec.toHexString
import ble.GattTransfer
import com.mm.android.deviceaddbase.helper.AesHelper
import com.mm.android.deviceaddbase.helper.BluetoothScanManager
import com.mm.android.deviceaddbase.helper.EncryptKeys
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtils
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DMSSBlueConfigNetwork(
    private val context: Context
) {

    /**
     * Main-looper handler: connects, disconnects and closes are posted here, and GattCallback also
     * posts service discovery to it and removes pending what-0 messages from it.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Core pool equals the CPU count, the maximum is twice that, idle extra threads live 100
     * seconds and at most 10 tasks can wait; with the default ThreadPoolExecutor policy, a task
     * submitted when the queue is full and all threads are busy is rejected with an exception.
     */
    private val executor: ExecutorService = ThreadPoolExecutor(
        Runtime.getRuntime().availableProcessors(),
        Runtime.getRuntime().availableProcessors() * 2,
        100,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(10)
    )

    /**
     * Takes the data bytes out of a received frame, using the 3-byte header to pick where the data
     * starts and how the length byte at index 3 maps to a byte count.
     */
    private fun extractPayload(receiveData: ByteArray): ByteArray {
        val header = getHeader(receiveData)
        var data: ByteArray? = null

        // A frame must have at least 5 bytes before its length byte is read.
        if (receiveData.size > 4) {
            // Read as a signed byte, so a length value above 127 comes out negative and
            // copyPayload then returns an empty array.
            val length = receiveData[3].toInt()
            if (toHexString(BluetoothCommands.getCommandD54000()) == toHexString(header) || toHexString(
                    BluetoothCommands.getCommandD44000()
                ) == toHexString(header)
            ) {
                // For these two headers the data starts at index 7 and is 3 bytes shorter than the
                // length byte; e.g. length 16 copies 13 bytes from index 7, which needs a frame of
                // at least 20 bytes.
                data = copyPayload(receiveData, 7, length - 3)
            } else if (toHexString(BluetoothCommands.getCommandDd4000()) == toHexString(header) || toHexString(
                    BluetoothCommands.getCommandDc4000()
                ) == toHexString(header)
            ) {
                // Same start as above, but the count is 4 less than the length byte.
                data = copyPayload(receiveData, 7, length - 4)
            } else if (toHexString(BluetoothCommands.getCommandD14000()) == toHexString(header) || toHexString(
                    BluetoothCommands.getCommandD04000()
                ) == toHexString(header)
            ) {
                // Data starts right after the header and length byte; e.g. length 16 copies
                // indexes 4 to 19, so the frame must be at least 20 bytes.
                data = copyPayload(receiveData, 4, length)
            } else if (toHexString(BluetoothCommands.getCommandD94000()) == toHexString(header) || toHexString(
                    BluetoothCommands.getCommandD84000()
                ) == toHexString(header)
            ) {
                // Like the case above, but the last counted byte is left out.
                data = copyPayload(receiveData, 4, length - 1)
            }
        }
        return data!!
    }

    /**
     * Returns a zero-filled array of the requested size, clamped at 0, when the frame is too short
     * to supply that many bytes from offset, so a short frame gives zeros instead of an
     * out-of-bounds copy.
     */
    private fun copyPayload(receiveData: ByteArray, offset: Int, size: Int): ByteArray {
        val data = ByteArray(size.coerceAtLeast(0))
        if (receiveData.size >= offset + data.size) {
            System.arraycopy(receiveData, offset, data, 0, data.size)
        }
        return data
    }

    /**
     * Needs the communication key and IV from notifyOriginalKey, because the fixed 4-byte command
     * is AES encrypted before it is sent.
     */
    private fun sendPingCommand(scanResult: ScanResult) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        val header = BluetoothCommands.getCommandDd4000()
        val packetIndex = hexToByteArray("10")
        val deviceData = hexToByteArray("0505000a")
        val encryptData = aesEncrypt(deviceData, scanResult)
        // Frame layout shared by every encrypted command: the 3-byte Dd4000 header, one byte 0x10,
        // then the ciphertext. Because of that 4-byte prefix, getBody recovers the ciphertext at
        // index 4.
        val packetData = concatByte(concatByte(header, packetIndex), encryptData)
        writeData(configNetworkRecord, packetData, scanResult)
    }

    /**
     * Builds the same encrypted frame as sendPingCommand, with a different fixed 4-byte command.
     */
    private fun requestSnCommand(scanResult: ScanResult) {
        LogUtil.d("ftc", "getDeviceSn")
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        val header = BluetoothCommands.getCommandDd4000()
        val packetIndex = hexToByteArray("10")
        val deviceData = hexToByteArray("010e000f")
        val encryptData = aesEncrypt(deviceData, scanResult)
        val packetData = concatByte(concatByte(header, packetIndex), encryptData)
        writeData(configNetworkRecord, packetData, scanResult)
    }

    /**
     * Frames of 3 bytes or fewer give an all-zero header, which none of the header comparisons
     * below are expected to match.
     */
    private fun getHeader(receiveData: ByteArray): ByteArray {
        val header = ByteArray(3)
        if (receiveData.size > 3) {
            System.arraycopy(receiveData, 0, header, 0, header.size)
        }
        return header
    }

    /**
     * Reassembles encrypted frames sent by the device after validation. A D54000 frame starts a
     * new buffer, D14000 frames append to it, and D94000 appends the last part and decrypts the
     * whole; a Dd4000 frame is one complete message. The buffer is kept in the record's checksum
     * field.
     */
    internal fun handleReceivedData(scanResult: ScanResult, receiveData: ByteArray) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]
        val header = getHeader(receiveData)

        when {
            toHexString(BluetoothCommands.getCommandD54000()) == toHexString(header) -> {
                // getBody drops the 3-byte header and the length byte, so only ciphertext is
                // collected.
                configNetworkRecord!!.checksum = getBody(receiveData)
            }

            toHexString(BluetoothCommands.getCommandD14000()) == toHexString(header) -> {
                configNetworkRecord!!.checksum =
                    concatByte(configNetworkRecord.checksum, getBody(receiveData))
            }

            toHexString(BluetoothCommands.getCommandD94000()) == toHexString(header) -> {
                configNetworkRecord!!.checksum =
                    concatByte(configNetworkRecord.checksum, getBody(receiveData))
                // The collected ciphertext is decrypted only after the closing frame arrives,
                // because CBC decryption needs the whole message.
                handleFrameData(configNetworkRecord.checksum!!, scanResult)
            }

            toHexString(BluetoothCommands.getCommandDd4000()) == toHexString(header) -> {
                configNetworkRecord!!.checksum = getBody(receiveData)
                handleFrameData(configNetworkRecord.checksum!!, scanResult)
            }
        }
    }

    /**
     * Called from onCharacteristicWrite with the bytes that were just written while the stage is
     * "wifi_config". Written Dd4000 frames, such as the time, ping and serial commands, are
     * decrypted here. Any other header means a Wi-Fi chunk from configWifi went out, so the next
     * chunk is sent.
     */
    internal fun handleValidateReply(scanResult: ScanResult, receiveData: ByteArray) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]
        val header = getHeader(receiveData)

        if (BluetoothCommands.getCommandDd4000().contentEquals(header)) {
            // The frame was encrypted with the same key and IV, so decrypting its body gives back
            // the plain command, whose first 2 bytes are the command code.
            val plainText = aesDecrypt(getBody(receiveData), scanResult)
            val commandCode = getCommandCode(plainText)

            when {
                BluetoothCommands.getCommand010e().contentEquals(commandCode) -> {
                }

                BluetoothCommands.getCommand0505().contentEquals(commandCode) -> {
                }

                BluetoothCommands.getCommand0505().contentEquals(commandCode) -> {
                }

                else -> {
                }
            }
        } else {
            // mtu counts completed chunk writes since configWifi reset it to 0. Stopping at 7
            // allows at most 6 chunks after the first, e.g. a 112-byte buffer sent as 7 chunks of
            // 16 bytes.
            configNetworkRecord!!.mtu++
            if (configNetworkRecord.mtu < 7) {
                sendNextChunk(scanResult)
            }
        }
    }

    /**
     * Collects the device's reply to the validate frame, in plain bytes, while the stage is
     * "validate": D44000 starts the buffer, D04000 appends, and D84000 appends the last part and
     * finishes the exchange.
     */
    internal fun handleWifiConfigReply(scanResult: ScanResult, receiveData: ByteArray) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]
        val header = getHeader(receiveData)

        when {
            toHexString(BluetoothCommands.getCommandD44000()) == toHexString(header) -> {
                configNetworkRecord!!.response = extractPayload(receiveData)
            }

            toHexString(BluetoothCommands.getCommandD04000()) == toHexString(header) -> {
                configNetworkRecord!!.response =
                    concatByte(configNetworkRecord.response, extractPayload(receiveData))
            }

            toHexString(BluetoothCommands.getCommandD84000()) == toHexString(header) -> {
                configNetworkRecord!!.response =
                    concatByte(configNetworkRecord.response, extractPayload(receiveData))
                // Changing the stage here makes later notifications go to handleReceivedData and
                // later write completions go to handleValidateReply.
                configNetworkRecord.deviceAddress = "wifi_config"
                // The full reply is the encrypted key material from which the session AES key and
                // IV are derived.
                notifyOriginalKey(configNetworkRecord.response, scanResult)
            }
        }
    }

    /**
     * Sends the first chunk of the validate buffer, starting at the record's current offset: up to
     * 16 bytes under D44000 when more than 16 remain, otherwise the rest under Dc4000. The
     * following chunks come from sendWifiConfigChunk, triggered by write completions.
     */
    private fun sendValidateChunk(scanResult: ScanResult) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        val dataLen = configNetworkRecord.dataBuffer!!.size
        val frameType: ByteArray
        val dataBuffer: ByteArray

        // For a 40-byte buffer at offset 0, 40 - 0 > 16, so 16 bytes go out under D44000 and
        // offset becomes 16.
        if (dataLen - configNetworkRecord.offset > 16) {
            frameType = BluetoothCommands.getCommandD44000()
            dataBuffer = ByteArray(16)
        } else {
            frameType = BluetoothCommands.getCommandDc4000()
            dataBuffer = ByteArray(dataLen - configNetworkRecord.offset)
        }

        System.arraycopy(
            configNetworkRecord.dataBuffer,
            configNetworkRecord.offset,
            dataBuffer,
            0,
            dataBuffer.size
        )
        // The offset moves forward before the write, so the next chunk call continues where this
        // one ended, whether or not this write succeeds.
        configNetworkRecord.offset += dataBuffer.size

        // Chunk layout: 3-byte header, one byte holding the chunk length (at most 16), then the
        // chunk bytes.
        val sendData = concatByte(concatByte(frameType, dataBuffer.size.toByte()), dataBuffer)
        writeData(configNetworkRecord, sendData, scanResult)
    }

    /**
     * Continues the validate buffer: chunks with more than 16 bytes remaining go under D04000 and
     * the tail under D84000. It runs once per successful write while the stage is "validate", at
     * most 8 times after the first chunk.
     */
    internal fun sendWifiConfigChunk(scanResult: ScanResult) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        val length = configNetworkRecord.dataBuffer!!.size
        val type: ByteArray
        val data: ByteArray

        // Continuing the 40-byte example: at offset 16, 24 remain, so 16 bytes go under D04000; at
        // offset 32, 8 remain, so those 8 go under D84000 and offset reaches 40.
        if (length - configNetworkRecord.offset > 16) {
            type = BluetoothCommands.getCommandD04000()
            data = ByteArray(16)
        } else {
            type = BluetoothCommands.getCommandD84000()
            data = ByteArray(length - configNetworkRecord.offset)
        }

        System.arraycopy(
            configNetworkRecord.dataBuffer,
            configNetworkRecord.offset,
            data,
            0,
            data.size
        )
        configNetworkRecord.offset += data.size

        val segment = concatByte(concatByte(type, data.size.toByte()), data)
        writeData(configNetworkRecord, segment, scanResult)
    }

    /**
     * Disconnects and closes on the main looper, but empties the whole scanResultsPrimary map and
     * reports scanning as stopped at once, before the posted close runs.
     */
    @SuppressLint("MissingPermission")
    internal fun disconnectGatt(gatt: BluetoothGatt?) {
        handler.post {
            disconnectAndClose(gatt)
        }
        BluetoothCommands.scanResultsPrimary.clear()
        BluetoothScanManager.notifyScanStateChanged(false)
    }

    private fun closeGatt(gatt: BluetoothGatt?) {
        if (gatt != null) {
            gatt.disconnect()
            gatt.close()
        }
    }

    /**
     * Disconnects before closing, so the link is released before the GATT client's resources are
     * freed.
     */
    private fun disconnectAndClose(gatt: BluetoothGatt?) {
        gatt?.let {
            it.disconnect()
            it.close()
        }
    }

    /**
     * Sends the first chunk of the encrypted Wi-Fi buffer. A buffer over 16 bytes opens with
     * D54000, and write completions then keep it going through handleValidateReply and
     * sendNextChunk. A buffer of 16 bytes or less goes out whole under Dd4000.
     */
    private fun sendFirstChunk(scanResult: ScanResult) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        val packetLen = configNetworkRecord.dataBuffer!!.size
        val packetLenFlag: ByteArray
        val data: ByteArray

        // After AES/CBC with PKCS5 padding the buffer is a multiple of 16 bytes, so a 112-byte
        // buffer sends 16 bytes here and leaves offset at 16.
        if (packetLen - configNetworkRecord.offset > 16) {
            packetLenFlag = BluetoothCommands.getCommandD54000()
            data = ByteArray(16)
        } else {
            packetLenFlag = BluetoothCommands.getCommandDd4000()
            data = ByteArray(packetLen - configNetworkRecord.offset)
        }

        System.arraycopy(
            configNetworkRecord.dataBuffer,
            configNetworkRecord.offset,
            data,
            0,
            data.size
        )
        configNetworkRecord.offset += data.size

        val packet = concatByte(concatByte(packetLenFlag, data.size.toByte()), data)
        writeData(configNetworkRecord, packet, scanResult)
    }

    /**
     * Sends the following Wi-Fi chunks: D14000 while more than 16 bytes remain, D94000 for the
     * remaining 16 or fewer. With 112 bytes that is five D14000 chunks, then one D94000 chunk of
     * 16 bytes.
     */
    private fun sendNextChunk(scanResult: ScanResult) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        val length = configNetworkRecord.dataBuffer!!.size
        val pktIdentifier: ByteArray
        val pktPayload: ByteArray

        if (length - configNetworkRecord.offset > 16) {
            pktIdentifier = BluetoothCommands.getCommandD14000()
            pktPayload = ByteArray(16)
        } else {
            pktIdentifier = BluetoothCommands.getCommandD94000()
            pktPayload = ByteArray(length - configNetworkRecord.offset)
        }

        System.arraycopy(
            configNetworkRecord.dataBuffer,
            configNetworkRecord.offset,
            pktPayload,
            0,
            pktPayload.size
        )
        configNetworkRecord.offset += pktPayload.size

        val finalPacket = concatByte(concatByte(pktIdentifier, pktPayload.size.toByte()), pktPayload)
        writeData(configNetworkRecord, finalPacket, scanResult)
    }

    /**
     * Runs on the main looper through connectOnMainThread.
     */
    @SuppressLint("MissingPermission")
    private fun connectBluetoothGatt(scanResult: ScanResult, bluetoothDevice: BluetoothDevice) {
        LogUtil.d(
            "ftc  " + ",Thread = " + Thread.currentThread().name,
            "connectBlueToothGatt " + scanResult.device
        )
        // Marks the device as connecting or connected in the primary map and takes it out of the
        // secondary map.
        BluetoothCommands.scanResultsPrimary[scanResult.device.toString()] = scanResult
        BluetoothCommands.scanResultsSecondary.remove(scanResult.device.toString())
        val gattClient =
            bluetoothDevice.connectGatt(context, false, GattCallback(scanResult, this), 2)
        // Stores the GATT client in the record that prepareAndConnect created, so writeData and
        // later disconnects can reach it; without a record the client is not stored.
        BluetoothCommands.connectorMap[scanResult.device.toString()]?.gatt = gattClient
    }

    /**
     * Runs on an executor thread; only the connect itself is posted to the main looper.
     */
    private fun prepareAndConnect(network: DMSSBlueConfigNetwork, scanResult: ScanResult) {
        try {
            if (!BluetoothCommands.scanResultsPrimary.contains(scanResult)) {
                // Every connect starts from a new GattTransfer, so any earlier keys, buffers and
                // counters for this device are replaced.
                BluetoothCommands.connectorMap[scanResult.device.toString()] = GattTransfer()
                network.handler.post {
                    connectOnMainThread(this@DMSSBlueConfigNetwork, scanResult)
                }
            }
        } catch (e: InterruptedException) {
            LogUtil.d(
                "ftc " + ", Thread = " + Thread.currentThread().name,
                "threadPoolExecutor showdown"
            )
            e.printStackTrace()
        }
    }

    private fun connectOnMainThread(network: DMSSBlueConfigNetwork, scanResult: ScanResult) {
        val bluetoothDevice = scanResult.device
        network.connectBluetoothGatt(scanResult, bluetoothDevice)
    }

    /**
     * Closes each record's GATT client with a 100 ms sleep after each, on whatever thread runs
     * this (the main looper when reached through disconnectAllDevices), then removes all records.
     */
    private fun disconnectAll() {
        for (deviceEntry in BluetoothCommands.connectorMap.entries) {
            val connector = deviceEntry.value
            disconnectAndClose(connector.gatt)
            Thread.sleep(100)
        }
        BluetoothCommands.connectorMap.clear()
    }

    /**
     * Called by GattCallback after the last notification descriptor write. It loads the key pair,
     * stores the first key as the value sent during validation and the second as the key that
     * later decrypts the device's reply, then starts validation.
     */
    fun prepareValidation(scanResult: ScanResult) {
        try {
            val gattTransfer = BluetoothCommands.connectorMap[scanResult.device.toString()]
            EncryptKeys.load()
            // The record's UUID-named fields hold these key strings, not UUIDs; validate
            // hex-decodes characteristicUuid and notifyOriginalKey decrypts with descriptorUuid.
            gattTransfer!!.characteristicUuid = EncryptKeys.keys[0]
            gattTransfer.descriptorUuid = EncryptKeys.keys[1]
            validate(scanResult)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Strips the 3-byte header and the length or index byte; frames shorter than 4 bytes make the
     * array size negative and throw.
     */
    fun getBody(receiveData: ByteArray): ByteArray {
        val result = ByteArray(receiveData.size - 4)
        System.arraycopy(receiveData, 4, result, 0, result.size)
        return result
    }

    /**
     * The first 2 bytes of a decrypted message are its command code; fewer than 2 bytes cause an
     * out-of-bounds exception.
     */
    fun getCommandCode(receiveData: ByteArray): ByteArray {
        val result = ByteArray(2)
        System.arraycopy(receiveData, 0, result, 0, result.size)
        return result
    }

    /**
     * Returns the first entry in deviceMap whose hex-encoded sn equals the given text, or null
     * when none does.
     */
    fun findBySn(sn: String): ScanResult? {
        for (entry in BluetoothCommands.deviceMap) {
            val transferRecord = entry.value
            if (toHexString(transferRecord.sn) == sn) {
                return transferRecord.scanResult
            }
        }
        return null
    }

    /**
     * Skips the 2-byte command code and the length byte and drops the final checksum byte; e.g. a
     * 10-byte message gives the 6 bytes at indexes 3 to 8.
     */
    fun getBodyFrom3(receiveData: ByteArray): ByteArray {
        val result = ByteArray(receiveData.size - 4)
        System.arraycopy(receiveData, 3, result, 0, result.size)
        return result
    }

    fun ping(scanResult: ScanResult) {
        sendPingCommand(scanResult)
    }

    fun requestSn(scanResult: ScanResult) {
        requestSnCommand(scanResult)
    }

    /**
     * Current time in whole seconds since the epoch, truncated by integer division.
     */
    fun getUtcSeconds(): Long {
        return Date().time / 1000
    }

    /**
     * Decrypts a complete message and acts on its command code, passing serial numbers, events and
     * Wi-Fi results to BluetoothScanManager listeners.
     */
    fun handleFrameData(frameData: ByteArray, scanResult: ScanResult) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]
        LogUtil.d("ftc", "handleFrameData=" + toHexString(frameData))
        val aesResultHex = aesDecrypt(frameData, scanResult)
        val cmdCode = getCommandCode(aesResultHex)
        LogUtil.d("ftc", "cmd=" + toHexString(cmdCode))

        val payload = getBodyFrom3(aesResultHex)
        when {
            // The payload bytes are read as hex text, turned back into characters and reported as
            // the device's serial; the raw bytes are also kept on the record.
            BluetoothCommands.getCommand018e().contentEquals(cmdCode) -> {
                configNetworkRecord!!.payload = payload
                val scString = hexToText(toHexString(configNetworkRecord.payload))
                LogUtil.d("ftc", "sn=$scString")
                BluetoothScanManager.notifyDeviceRemoved(scString)
            }

            BluetoothCommands.getCommand0585().contentEquals(cmdCode) -> {
                val scString = hexToText(toHexString(payload))
                LogUtil.d("ftc", "sc=$scString")
                BluetoothScanManager.notifyDeviceEvent(scString)
            }

            // A one-byte result: the 00 match reports success with code 0, the 01, 02 and 03
            // matches report failure with that number as the code, and any other value reports
            // nothing.
            BluetoothCommands.getCommand0581().contentEquals(cmdCode) -> {
                LogUtil.d("ftc", "wifiResData=" + toHexString(payload))
                if (BluetoothCommands.command00.contentEquals(payload)) {
                    BluetoothScanManager.notifyStatusChanged(true, 0)
                } else if (BluetoothCommands.getCommand01().contentEquals(payload)) {
                    BluetoothScanManager.notifyStatusChanged(false, 1)
                } else if (BluetoothCommands.getCommand02().contentEquals(payload)) {
                    BluetoothScanManager.notifyStatusChanged(false, 2)
                } else if (BluetoothCommands.command03.contentEquals(payload)) {
                    BluetoothScanManager.notifyStatusChanged(false, 3)
                }
            }

            BluetoothCommands.getCommand0502().contentEquals(cmdCode) -> {
            }

            BluetoothCommands.getCommand0503().contentEquals(cmdCode) -> {
            }

            // This command code only reports scanning as active.
            BluetoothCommands.getCommand0183().contentEquals(cmdCode) -> {
                BluetoothScanManager.notifyScanStateChanged(true)
            }

            else -> {

            }
        }

    }

    /**
     * Runs after the validate reply is complete. The reply is Base64-encoded and decrypted with
     * the second loaded key, and the result is used as hex text.
     */
    fun notifyOriginalKey(originalKey: ByteArray?, scanResult: ScanResult) {
        LogUtil.d("ftc", "notifyOriginalKey=" + toHexString(originalKey))
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]
        try {
            val cipherText = Base64.encodeToString(originalKey, Base64.DEFAULT)
            LogUtil.d("ftc", "base64Res=$cipherText")
            val decrypted =
                EncryptKeys.decrypt(cipherText, configNetworkRecord!!.descriptorUuid)

            // The first 32 hex characters become the 16-byte AES IV used by aesEncrypt and
            // aesDecrypt.
            val hexString = decrypted.substring(0, 32)
            configNetworkRecord.aesIv = hexToByteArray(hexString)

            // The communication key is derived from an MD5 digest of the whole decrypted value;
            // the digest's hex text is passed through stringToHexString and converted back to
            // bytes.
            val md5s = StringUtils.encryptMD5(hexToByteArray(decrypted))
            configNetworkRecord.communicationKey =
                hexToByteArray(StringUtils.stringToHexString(toHexString(md5s)))
            // The time frame is the first message encrypted with the new key and IV, so it is sent
            // only after both are set.
            sendTime(scanResult)
        } catch (e: Exception) {
            // Any failure here, including a missing record, short decrypted text or bad hex, is
            // rethrown unchecked, and the session keys stay unset.
            throw RuntimeException(e)
        }
    }

    /**
     * Needs services to have been discovered, because it uses the record's write characteristic
     * and GATT client; the scanResult argument is not read.
     */
    @SuppressLint("MissingPermission")
    fun writeData(
        configNetworkRecord: GattTransfer, sendData: ByteArray, scanResult: ScanResult
    ): Boolean {
        val characteristic = configNetworkRecord.writeCharacteristic!!
        // The bytes are set on the shared characteristic object before the write;
        // onCharacteristicWrite later reads the same value back as the written data.
        characteristic.value = sendData
        val isSuccess = configNetworkRecord.gatt!!.writeCharacteristic(
            configNetworkRecord.writeCharacteristic
        )
        // Records whether the write was queued; a false result also means no onCharacteristicWrite
        // will follow to send the next chunk.
        configNetworkRecord.sending = isSuccess
        return isSuccess
    }

    /**
     * Sends the current time as an encrypted single frame: 2-byte opcode, length byte, the seconds
     * as big-endian bytes from the hex text, then a checksum over all of these.
     */
    fun sendTime(scanResult: ScanResult) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]
        val utcTime = getUtcSeconds()
        LogUtil.d("ftc", "utcTime=$utcTime")
        // Seconds in hex; e.g. 255 seconds gives "ff", which converts to one byte with length 1.
        val hexTime = utcTime.toString(16)
        LogUtil.d("ftc", "hexTime=$hexTime")
        val control = BluetoothCommands.getCommandDd4000()
        val packetIndex = hexToByteArray("10")

        val opcode = BluetoothCommands.getCommand0103()
        val data = hexToByteArray(hexTime)
        val length = data!!.size
        // The checksum covers the opcode, length and data, the same layout validate and configWifi
        // use for their messages.
        val checksumPayload = checkSum(concatByte(opcode, length.toByte()), data)
        val time = concatByte(concatByte(opcode, length.toByte()), concatByte(data, checksumPayload))
        val encryptData = aesEncrypt(time, scanResult)
        val packetData = concatByte(concatByte(control, packetIndex), encryptData)
        writeData(configNetworkRecord!!, packetData, scanResult)
    }

    /**
     * First exchange after notifications are enabled: builds a plain (not encrypted) message from
     * a fixed 2-byte opcode, a length byte, the hex-decoded first key and a checksum, then sends
     * it in chunks.
     */
    fun validate(scanResult: ScanResult) {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        val data = hexToByteArray("000c")
        // The key string must be valid hex; its decoded byte count must fit in the one-byte length
        // field.
        val data2 = hexToByteArray(configNetworkRecord.characteristicUuid)
        LogUtil.d("ftc", "validate, publicKey=" + configNetworkRecord.characteristicUuid)
        val length = data2.size
        val checksum = checkSum(concatByte(data, length.toByte()), data2)
        configNetworkRecord.dataBuffer =
            concatByte(concatByte(data, length.toByte()), concatByte(data2, checksum))
        // Sets the stage so write completions send further validate chunks and notifications are
        // collected by handleWifiConfigReply.
        configNetworkRecord.deviceAddress = "validate"
        // Restarts the chunk-write counter that onCharacteristicWrite compares against 9.
        configNetworkRecord.mtu = 0
        sendValidateChunk(scanResult)
    }

    /**
     * Uses the key and IV set by notifyOriginalKey; before that they are unset on a fresh record.
     */
    fun aesDecrypt(receiveData: ByteArray, scanResult: ScanResult): ByteArray {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        val hexString = AesHelper.decrypt(
            receiveData,
            configNetworkRecord.communicationKey,
            configNetworkRecord.aesIv,
            "AES/CBC/PKCS5Padding"
        )
        return hexString
    }

    /**
     * With PKCS5 padding the output always grows to the next multiple of 16 bytes, so a 101-byte
     * message becomes 112 bytes.
     */
    fun aesEncrypt(sendData: ByteArray, scanResult: ScanResult): ByteArray {
        val configNetworkRecord = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        val hexString = AesHelper.encrypt(
            sendData,
            configNetworkRecord.communicationKey,
            configNetworkRecord.aesIv,
            "AES/CBC/PKCS5Padding"
        )
        return hexString
    }

    /**
     * Clears the device and scan maps at once, but the GATT clients are closed and connectorMap is
     * emptied only later, when the posted disconnectAll runs.
     */
    fun reset() {
        BluetoothCommands.deviceMap.clear()
        BluetoothCommands.scanResultsPrimary.clear()
        BluetoothCommands.scanResultsSecondary.clear()
        disconnectAllDevices()
    }

    /**
     * Needs a connectorMap record for every primary entry, or the non-null assertion throws
     * partway through the loop.
     */
    @SuppressLint("MissingPermission")
    fun closeAllConnections() {
        for (entry in BluetoothCommands.scanResultsPrimary) {
            val scanResult = entry.value
            val connector = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
            // The client is read before posting, so the posted close still reaches it after the
            // map is cleared below.
            val gatt = connector.gatt
            handler.post {
                closeGatt(gatt)
            }
        }
        BluetoothCommands.scanResultsPrimary.clear()
    }

    /**
     * Builds the Wi-Fi credentials message, encrypts it with the session key, and starts the
     * chunked send; the following chunks are driven by write completions through
     * handleValidateReply.
     */
    fun configWifi(scanResult: ScanResult, ssid: String, pwd: String) {
        val tempConfig = BluetoothCommands.connectorMap[scanResult.device.toString()]!!
        tempConfig.offset = 0

        val opcode = BluetoothCommands.getCommand0501()
        // Fixed-width fields: the UTF-8 SSID is cut or zero-padded to 32 bytes and the password to
        // 64 bytes.
        val ssidBytes = ByteArray(32)
        val passwordBytes = ByteArray(64)
        val ssidData = ssid.toByteArray(StandardCharsets.UTF_8)
        val passwordData = pwd.toByteArray(StandardCharsets.UTF_8)
        
        System.arraycopy(ssidData, 0, ssidBytes, 0, minOf(ssidData.size, ssidBytes.size))
        System.arraycopy(passwordData, 0, passwordBytes, 0, minOf(passwordData.size, passwordBytes.size))
        
        val encryptValue = byteArrayOf(hexToByte("0x0a"))
        // Payload is 32 + 64 + 1 = 97 bytes, so the length byte below is 97.
        val payload = concatByte(concatByte(ssidBytes, passwordBytes), encryptValue)
        
        val payloadLength = payload.size.toByte()
        val opcodeLPayload = concatByte(opcode, payloadLength)
        val checksum = checkSum(opcodeLPayload, payload)
        
        val wifiConfigMessage = concatByte(opcodeLPayload, concatByte(payload, checksum))
        
        // The encrypted message becomes the chunk buffer; offset was reset to 0 above so sending
        // starts from its first byte.
        val encryptedTime = aesEncrypt(wifiConfigMessage, scanResult)
        LogUtil.d("ftc", "configWifi, encryptData=" + encryptedTime.size)
        
        tempConfig.dataBuffer = encryptedTime
        // Restarts the write counter that handleValidateReply compares against 7.
        tempConfig.mtu = 0
        sendFirstChunk(scanResult)
    }

    /**
     * Returns at once; the record is created on an executor thread and the connection is opened
     * later on the main looper.
     */
    fun connectBluetooth(scanResult: ScanResult) {
        LogUtil.d("ftc", "connectBluetooth")
        executor.execute {
            prepareAndConnect(this, scanResult)
        }
    }

    /**
     * Posts the loop so each close and sleep in disconnectAll runs on the main looper.
     */
    @SuppressLint("MissingPermission")
    fun disconnectAllDevices() {
        handler.post {
            disconnectAll()
        }
    }

}
