/*
 * Checks a new device password locally and submits it through ModifyPwdTask, reporting progress
 * and errors through two LiveData fields the UI observes. modifyPassword runs the weak-password
 * check first and then StringHelper.checkDevPwd. Only when both pass does it raise showLoading and
 * start the task with the device's sn, userName and the sc read from DeviceAddModel. The task's
 * result comes back into onModifyPwdResult, which clears showLoading and, on code 20000, stores
 * the new password in the device database before invoking the callback.
 */
package com.mm.android.deviceaddbase.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.cloud.buss.task.ModifyPwdTask
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.ext.isWeakPwd
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.ralbeRaApi.RalbeRaComponentApi
import session.AppManager2

class ModifyDevicePwdViewModel : ViewModel() {

    /**
     * Set to true just before the task starts, and set back to false whenever any result arrives,
     * whatever its code.
     */
    val showLoading = MutableLiveData<Boolean>()
    /**
     * Holds a string resource id; every rejection and failure path posts here instead of calling
     * the callback.
     */
    val toastTip = MutableLiveData<Int>()

    private fun onModifyPwdResult(context: Context, entity: DeviceEntity,
                                  callback: ((Boolean) -> Unit)?, result: Int, pwd: String) {
        showLoading.postValue(false)
        when (result) {
            // Codes 3036 and 3066 post the same message, and any code not listed falls through to
            // the generic failure message.
            3036 -> {
                toastTip.postValue(StringRes2.common_msg_pwd_modify_pwd_error)
            }
            3066 -> {
                toastTip.postValue(StringRes2.common_msg_pwd_modify_pwd_error)
            }
            20000 -> {
                val dbDevice = DeviceDao.getInstance(context, AppManager2.getAccount().getUsername(3))
                // The caller's DeviceEntity is changed in memory to hold the AesEncrypt256 output
                // of the new password under the current session key, then written back through the
                // DAO.
                entity.setPassWord(RalbeRaComponentApi.instance().AesEncrypt256(AppManager2.getCurrentUser().getSessionKey(), pwd))
                dbDevice.updateDevice(entity)
                // The callback is only ever called with true, and only on this path.
                if(callback != null) {
                    callback(true)
                }
            }
            else -> {
                toastTip.postValue(StringRes2.common_msg_pwd_modify_faild)
            }
        }
    }

    fun modifyPassword(context: Context, deviceEntity: DeviceEntity?, newPassword: String,
                       conPassword: String, callback: ((Boolean) -> Unit)?) {
        // A null device ends the call silently, with no toast and no loading state.
        if(deviceEntity == null) {
            return
        }

        if(newPassword.isWeakPwd()) {
            toastTip.postValue(StringRes2.user_register_or_forget_pwd_pwd_setted_too_simple)
            return
        }

        // Results 60001 to 60003 each map to their own tip, and any other result lets the request
        // go ahead.
        val checkPwdResult = StringHelper.checkDevPwd(newPassword, conPassword)
        when (checkPwdResult) {
            60001 -> {
                toastTip.postValue(StringRes2.common_msg_pwd_modify_dif_pwd_tip)
                return
            }
            60002 -> {
                toastTip.postValue(StringRes2.device_password_rule)
                return
            }
            60003 -> {
                toastTip.postValue(StringRes2.common_password_inconformity_rules)
                return
            }
            else -> {
                val sc = DeviceAddModel.getDeviceInfo().sc
                showLoading.postValue(true)
                ModifyPwdTask(deviceEntity.sn, deviceEntity.userName, sc, newPassword
                ) { result, pwd -> onModifyPwdResult(context,deviceEntity, callback, result, pwd) }.execute("")
            }
        }
    }
}
