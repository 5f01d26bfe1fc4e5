/*
 * Presenter of the cloud door temporary-password page (DeviceTempPasswordActivity). It reads the
 * device's door password and its validity window from the cloud and shows it (expired once the
 * end time has passed), or the editable state when none is set; saving sends the new password
 * with its window and, on success, lets the page reload. Cloud calls run on an RxThread and
 * answer through LCBusinessHandlers.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import app.contract.PasswordPresenter
import app.contract.PasswordView
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe
import com.mm.android.mobilecommon.thread.RxThread
import com.ralrevel.add_device.StringResourceIds
import session.AppManager2
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Keeps no state beyond the context. Each load or save builds its own request bean and handler,
 * and the view is reached through mView only when the answer arrives.
 */
class DevicePasswordPresenter<T : PasswordView>(private val context: Context, view: T) : BasePresenter<T>(view), PasswordPresenter {

    /**
     * Only the device identity is filled in: the cloud record's serial, user name and real
     * password. The password and its window are left for the caller. Callers have already checked
     * that cloudDevice is not null.
     */
    private fun newBean(device: Device): DoorAccessTempPasswordBean {
        val entity = device.cloudDevice
        return DoorAccessTempPasswordBean().apply {
            deviceId = entity.sn
            devName = entity.userName
            devPassword = entity.realPwd
        }
    }

    /** The end time comes as "yyyy-MM-dd HH:mm:ss" or, from devices with the ISO ability, "yyyyMMdd'T'HHmmss". */
    private fun isExpired(endTime: String?): Boolean {
        // An end time containing "T" is read with the compact pattern and anything else with the
        // dashed one. A dashed time never holds a "T", so the check cannot pick the wrong pattern
        // for a well-formed value.
        val pattern = if (endTime?.contains("T") == true) "yyyyMMdd'T'HHmmss" else "yyyy-MM-dd HH:mm:ss"
        return try {
            // A null end time returns false before any parsing. Parsing uses the default locale
            // and time zone, so the end time is taken as local time and compared with the current
            // clock in milliseconds.
            SimpleDateFormat(pattern).parse(endTime ?: return false)!!.time < System.currentTimeMillis()
        } catch (e: ParseException) {
            // Text that matches neither pattern counts as not expired, so the password is still
            // shown as valid.
            false
        }
    }

    override fun loadPasswordSchedule(device: Device?) {
        // Without a device or its cloud record, the method returns before the progress dialog is
        // raised, so no dialog is left showing.
        device?.cloudDevice ?: return
        mView.get()?.showProgressDialog(StringResourceIds.common_msg_wait, false)
        val handler = object : LCBusinessHandler(context) {
            override fun handleBusiness(msg: Message) {
                val view = mView.get() ?: return
                view.hideProgressDialog()
                // Any message other than what 1 is taken as a failure whose obj is the
                // BusinessException, turned into an error toast.
                if (msg.what != 1) {
                    view.showToastInfo(UniBusinessErrorTip.getErrorTip(msg.obj as BusinessException, context), Toast.LENGTH_SHORT)
                    return
                }
                // A missing bean or an empty password shows the unset state with every value null.
                // Otherwise the password is shown with its start and end, flagged expired from the
                // end time.
                val bean = msg.obj as DoorAccessTempPasswordBean?
                if (bean == null || TextUtils.isEmpty(bean.doorTempPassword)) {
                    view.showPasswordState(false, false, null, null, null)
                } else {
                    view.showPasswordState(true, isExpired(bean.validDateEnd), bean.doorTempPassword, bean.validDateStart, bean.validDateEnd)
                }
            }
        }
        RxThread().createThread(object : BaseRxOnSubscribe(handler) {
            override fun doTask() {
                // The reply bean is posted with what 1 to the handler above, which updates the
                // view.
                val bean = AppManager2.getDeviceCloudApi().updateTempPassword(newBean(device), 15000)
                handler.obtainMessage(1, bean).sendToTarget()
            }
        })
    }

    override fun savePasswordSchedule(device: Device?, password: String, startTime: String, endTime: String) {
        // The same guard as loading: no device or cloud record means no dialog and no request.
        device?.cloudDevice ?: return
        mView.get()?.showProgressDialog(StringResourceIds.common_msg_wait, false)
        val handler = object : LCBusinessHandler(context) {
            override fun handleBusiness(msg: Message) {
                val view = mView.get() ?: return
                view.hideProgressDialog()
                if (msg.what != 1) {
                    view.showToastInfo(UniBusinessErrorTip.getErrorTip(msg.obj as BusinessException, context), Toast.LENGTH_SHORT)
                } else if (msg.obj == 10000) {
                    view.hidePasswordDialog()
                } else {
                    view.showToastInfo(StringResourceIds.common_msg_save_cfg_failed, Toast.LENGTH_SHORT)
                }
            }
        }
        RxThread().createThread(object : BaseRxOnSubscribe(handler) {
            override fun doTask() {
                // The request carries the identity from newBean plus the password, start and end
                // strings exactly as given; no format check is made here.
                val bean = newBean(device).apply {
                    doorTempPassword = password
                    validDateStart = startTime
                    validDateEnd = endTime
                }
                handler.obtainMessage(1, AppManager2.getDeviceCloudApi().addTempPassword(bean, 15000)).sendToTarget()
            }
        })
    }
}
