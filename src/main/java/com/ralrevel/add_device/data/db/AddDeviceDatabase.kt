/*
 * Declares the Room database holding the single Add_Device_Record table of DeviceRecord rows,
 * reached through recordDao.
 */
package com.ralrevel.add_device.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The [RoomDatabase] we use as a single access point to data.
 */
@Database(
    entities = [
        DeviceRecord::class
    ],
    version = 1
)
abstract class AddDeviceDatabase : RoomDatabase() {

    abstract fun recordDao(): RecordDao
}
