/*
 * Schedules the repeating broadcast that refreshes the grey-release configs, and looks up single
 * configs in the cached list. A single shared instance holds the alarm service.
 */
package com.mm.android.devicemodule.devicemanager_base.grey_release

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.talberel.autonet.smbcommonandroid.bean.GreyListResp
import com.mm.android.mobilecommon.utils.SharedPreferUtility

class GreyReleaseAlarmScheduler private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: GreyReleaseAlarmScheduler? = null

        @JvmStatic
        fun get(context: Context): GreyReleaseAlarmScheduler {
            // The second check inside the lock stops two threads from each creating an instance.
            // Only the first caller's context is kept.
            return instance ?: synchronized(GreyReleaseAlarmScheduler::class) {
                instance ?: GreyReleaseAlarmScheduler(context).also { instance = it }
            }
        }
    }

    private var alarmManager: AlarmManager? =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager


    fun findConfig(functionCode:String):GreyListResp.DataBean.ConfigListBean?{
        // Returns null when nothing has been cached yet or when no entry has the code. If codes
        // are duplicated, the first match wins.
        val cachedList = SharedPreferUtility.getGreyReleaseConfigList() ?: return null
        val collectionBean = cachedList.find { any -> any.functionCode == functionCode }
        return collectionBean
    }

    fun scheduleDailyRefresh() {
        val intent = Intent(context, GreyReleaseConfigReceiver::class.java)

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val startTime = System.currentTimeMillis()

        // The alarm first fires now and then roughly once a day. Scheduling again with the same
        // intent replaces the existing alarm.
        alarmManager?.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            startTime,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }
}
