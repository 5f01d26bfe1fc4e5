/*
 * Room access to the stored add-device records: insert one record, read them all (newest first).
 */
package com.ralrevel.add_device.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(record: DeviceRecord)

    @Query("SELECT * FROM Add_Device_Record ORDER BY time DESC")
    suspend fun getAll(): List<DeviceRecord>
}
