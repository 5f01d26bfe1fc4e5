/*
 * Defines the Room row for one added device, filled and read field by field by
 * DeviceRecordRepository.
 */
package com.ralrevel.add_device.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity class that represents a device record
 */
@Entity(
    tableName = "Add_Device_Record"
)
/**
 * Room builds rows through the no-argument constructor and setters; encryptKey has no ColumnInfo,
 * so its column takes the property name.
 */
class DeviceRecord {

    //时间
    @ColumnInfo(name = "time")
    var time: Long = 0
        set(value) {
            // Milliseconds since the epoch when the repository built the row.
            field = value
        }

    //唯一标识符
    @PrimaryKey
    var encryptKey = ""
        set(value) {
            field = value
        }

    //序列号
    @ColumnInfo(name = "sn")
    var serialNumber = ""
        set(value) {
            // Holds deviceSuffix; deviceType holds deviceState and deviceModelName holds
            // deviceAddress.
            field = value
        }


    //设备类型
    @ColumnInfo(name = "device_type")
    var deviceType = ""
        set(value) {
            field = value
        }


    //设备型号编码
    @ColumnInfo(name = "device_code_model")
    var deviceCodeModel = ""
        set(value) {
            field = value
        }

    //设备型号名称
    @ColumnInfo(name = "device_model_name")
    var deviceModelName = ""
        set(value) {
            field = value
        }

    /**
     * Holds the login code as encrypted by the repository, not in plain form.
     */
    @ColumnInfo(name = "sc")
    var scCode = ""
        set(value) {
            field = value
        }

    //IC号
    @ColumnInfo(name = "device_ic")
    var deviceIc = ""
        set(value) {
            field = value
        }

    //备用1
    @ColumnInfo(name = "backup1")
    var backup1 = ""
        set(value) {
            // The backup columns are never set by the repository mappings, so they keep their
            // default.
            field = value
        }

    //备用2
    @ColumnInfo(name = "backup2")
    var backup2 = ""
        set(value) {
            field = value
        }

    //备用3
    @ColumnInfo(name = "backup3")
    var backup3 = ""
        set(value) {
            field = value
        }
}
