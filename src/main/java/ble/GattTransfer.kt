/*
 * Holds the mutable state of one GATT data exchange: the stored device handles, the read and write
 * characteristics, the outgoing command and reply bytes, and progress values such as offset and
 * totalLength. It has no behaviour of its own, so callers read and set every field directly.
 */
package ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

class GattTransfer {
    private var pendingBytes: ArrayList<Byte> = ArrayList<Byte>()
    private val lock: Any = Any()
    var dataBuffer: ByteArray?= null
    var descriptors: List<BluetoothGattDescriptor>?= null
    /**
     * finished and sending are separate flags and nothing here keeps them consistent, so code that
     * changes one must update the other itself.
     */
    var finished: Boolean = false
    var offset: Int = 0
    /**
     * 存储当前设备
     */
    var gatt: BluetoothGatt?= null
    var secondaryGatt:BluetoothGatt?= null
    var readCharacteristic: BluetoothGattCharacteristic?= null
    var writeCharacteristic: BluetoothGattCharacteristic?= null
    /**
     * 数据传输中
     */
    var sending: Boolean = false
    /**
     * 总长度
     */
    var totalLength: Int = 0
    var payload: ByteArray?= null     // 命令
    var response: ByteArray?= null
    var mtu: Int = 0
    var deviceAddress: String?= null   //设备 address
    var characteristicUuid: String?= null
    var descriptorUuid: String?= null
    var commandBytes: ByteArray?= null
    var replyBytes: ByteArray?= null     // 回复
    var checksum: ByteArray?= null       // 校验
    var aesIv: ByteArray?= null
    var communicationKey: ByteArray?= null
}
