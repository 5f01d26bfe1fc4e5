/*
 * Loads a web access controller's latest open-door records for ASCOpenDoorRecordFragment: the
 * records of today that the cloud keeps (DeviceConfigApi.getOpenDoorRecord, as the message
 * module's record page asks them), from offset on, one row each with the open type and time the
 * cloud gives (an open type it does not give is none the rows know, -2). The call runs on the IO
 * dispatcher; a BusinessException gives the view its description as an error tip.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.api.legacy.DeviceConfigApi
import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class ASCOpenDoorRecordPresenter(var mView: OpenRecordView, private var mContext: Context) : OpenRecordPresenter {

    private val pageSize = 50

    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun loadOpenRecords(deviceEntity: DeviceEntity, offset: Int) {
        scope.launch {
            var errorTip: String? = null
            val records = withContext(Dispatchers.IO) {
                try {
                    val day = Calendar.getInstance()
                    day.set(Calendar.HOUR_OF_DAY, 0)
                    day.set(Calendar.MINUTE, 0)
                    day.set(Calendar.SECOND, 0)
                    val startTime = TimeUtils.getNewRequestTime(day.timeInMillis)
                    val endTime = TimeUtils.getNewRequestTime(day.timeInMillis + 24 * 3600 * 1000L - 1000L)
                    DeviceConfigApi.getOpenDoorRecord(deviceEntity.getSN(), -1L, offset + pageSize, startTime, endTime).data?.data ?: emptyList()
                } catch (e: BusinessException) {
                    errorTip = e.errorDescription
                    null
                }
            }
            mView.hideProgressDialog()
            if (records == null) {
                mView.showErrorTip(errorTip ?: "")
            } else if (records.size <= offset) {
                mView.showNoRecords()
            } else {
                mView.showOpenRecords(ArrayList(records.drop(offset).map { AccessControlOpenRecord(it.openType?.toIntOrNull() ?: -2, it.openTime ?: "") }))
            }
        }
    }

    override fun dispatchIntentData(intent: Intent?) {
    }

    override fun dispatchBundleData(bundle: Bundle?) {
    }

    override fun onDestroy() {
        scope.cancel()
    }
}
