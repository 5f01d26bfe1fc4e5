/*
 * Converts between DeviceModel and stored DeviceRecord rows, encrypting the login code on the way
 * in and decrypting it on the way out. The DAO is fetched lazily from DatabaseProvider on first
 * use, so the database file is chosen by the login state at that moment.
 */
package com.ralrevel.add_device.data.db

import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.tagOf as logTag
import crypto.CryptoUtils2
import java.util.Collections
import java.util.Date

object DeviceRecordRepository {

    private val dao by lazy { DatabaseProvider.getDatabase(AddDeviceContext.instance.app).recordDao() }

    private fun toRecord(deviceModel: DeviceModel): DeviceRecord {
        // The primary key is the encryption of model, suffix and login code joined by dashes, so
        // those three fields together identify a row.
        val key =
            CryptoUtils2.encrypt(AddDeviceContext.instance.app, deviceModel.deviceModel + "-" + deviceModel.deviceSuffix + "-" + deviceModel.getLoginCode())
        val encryptedLoginCode = CryptoUtils2.encrypt(AddDeviceContext.instance.app, deviceModel.getLoginCode())
        return DeviceRecord().apply {
            encryptKey = key
            serialNumber = deviceModel.deviceSuffix
            deviceType = deviceModel.deviceState
            deviceCodeModel = deviceModel.deviceModel
            deviceModelName = deviceModel.deviceAddress
            scCode = encryptedLoginCode
            deviceIc = deviceModel.deviceIdentity
            time = Date().time
        }
    }

    /**
     * Failures from conversion or insert are logged and swallowed, so the caller is never told
     * that a row was not stored.
     */
    suspend fun addRecord(deviceModel: DeviceModel) {
        try {
            val deviceRecord = toRecord(deviceModel)
            dao.insert(deviceRecord)
        } catch (e: Throwable) {
            AddDeviceLog.debug(logTag(), "addRecord e", e)
        }
    }

    /**
     * Unlike loadAllRecords, errors from the query reach the caller here.
     */
    suspend fun loadAllDeviceModel(): List<DeviceModel> {
        val list = dao.getAll()
        return list.map { toDeviceModel(it) }
    }

    suspend fun loadAllRecords(): List<DeviceRecord> {
        return try {
            dao.getAll()
        } catch (t: Throwable) {
            AddDeviceLog.debug(logTag(), "loadAllRecords e", t)
            Collections.emptyList()
        }
    }

    /**
     * Reverses toRecord field by field; time and encryptKey are not carried back into the model.
     */
    fun toDeviceModel(record: DeviceRecord): DeviceModel {
        return DeviceModel().apply {
            deviceSuffix = record.serialNumber
            deviceState = record.deviceType
            deviceModel = record.deviceCodeModel
            deviceAddress = record.deviceModelName
            deviceIdentity = record.deviceIc
            setLoginCode(CryptoUtils2.decrypt(AddDeviceContext.instance.app, record.scCode))
        }
    }
}
