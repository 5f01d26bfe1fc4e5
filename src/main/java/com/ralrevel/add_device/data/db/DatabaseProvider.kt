/*
 * Opens the Room database once per process and caches it, naming the file after the logged-in
 * user's uid.
 */
package com.ralrevel.add_device.data.db

import android.content.Context
import androidx.room.Room
import com.fendarel.RouterProviders

object DatabaseProvider {
    private var database: AddDeviceDatabase? = null
    /**
     * For example, a logged-in uid 42 gives smb_add_device_42.db, and no login gives
     * smb_add_device.db.
     */
    private fun buildDbFileName(): String {
        val loginProvider = RouterProviders.loginProvider
        return (if (loginProvider.isLoggedIn()) {
            "smb_add_device_${loginProvider.getUserInfo().getId()}"
        } else {
            "smb_add_device"
        }) + ".db"
    }

    /**
     * The file name is chosen only when the instance is first built; later logins or logouts keep
     * returning the cached database.
     */
    fun getDatabase(context: Context): AddDeviceDatabase {
        var instance = database
        if (instance == null) {
            synchronized(this) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AddDeviceDatabase::class.java,
                    buildDbFileName()
                ).build()
                database = instance
            }
        }
        return instance!!
    }
}
