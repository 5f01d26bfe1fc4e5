/*
 * Drives device and alarm-box settings for a fault-status view. Each public method except the
 * refresh shows a wait dialog, pairs a task with a handler, hands the task to RxThread and
 * registers the subscription with addRxSubscription. Each task makes one blocking AppManager2 call
 * with a 15000 timeout and posts its result to its handler as what = 1. Handlers reach the view
 * only through the presenter's weak reference from getViewRef, so a view that is gone is skipped.
 * Any message that is null or not what = 1 is read as a BusinessException and shown as an error
 * tip.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import android.content.Context
import android.os.Message
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxFaultBean
import com.mm.android.mobilecommon.entity.arc.SystemCheckInfo
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe
import com.mm.android.mobilecommon.thread.RxThread
import app.contract.CloudDevicePresenter as FaultStatusPresenter
import app.contract.FaultStatusView
import session.AppManager2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import java.lang.ref.WeakReference

class DeviceConfigPresenter2<T : FaultStatusView>(view: T, context: Context) : BasePresenter<T>(view), FaultStatusPresenter {
    override fun setCloudEnabled(enable: Boolean, mDeviceEntity: DeviceEntity) {
        // The dialog is non-cancelable; DeviceEnableHandler hides it on every path it handles.
        mView.get()?.showProgressDialog(StringRes2.common_msg_wait, false)
        addRxSubscription(RxThread().createThread(DeviceEnableTask(DeviceEnableHandler(this, enable), mDeviceEntity, enable)))
    }

    override fun setCloudAlarmEnabled(enable: Boolean, mDeviceEntity: DeviceEntity) {
        mView.get()?.showProgressDialog(StringRes2.common_msg_wait, false)
        addRxSubscription(RxThread().createThread(DeviceSecretEnableTask(DeviceSecretEnableHandler(this, enable), mDeviceEntity, enable)))
    }

    override fun refreshCloudDevice(mDeviceEntity: DeviceEntity) {
        // No wait dialog is shown here, and SystemCheckHandler correspondingly never hides one.
        addRxSubscription(RxThread().createThread(SystemCheckTask(SystemCheckHandler(this), mDeviceEntity)))
    }

    override fun queryFaultStatus(deviceId: String) {
        // Shown before the query starts; AlarmFaultQueryHandler hides it when its message arrives.
        mView.get()?.showProgressDialog(StringRes2.common_msg_wait, false)
        addRxSubscription(RxThread().createThread(AlarmFaultQueryTask(AlarmFaultQueryHandler(this), deviceId)))
    }

    override fun setFaultConfig(deviceId: String?, faultCfgCatalog: String, enable: Boolean) {
        mView.get()?.showProgressDialog(StringRes2.common_msg_wait, false)
        addRxSubscription(RxThread().createThread(FaultConfigTask(FaultConfigHandler(this, faultCfgCatalog), deviceId, faultCfgCatalog, enable)))
    }

    /**
     * Turns a SystemCheckInfo result into showSystemCheck, and an error into showFaultError rather
     * than a toast.
     */
    class SystemCheckHandler(presenter: DeviceConfigPresenter2<*>) : LCBusinessHandler() {

        /**
         * Set once in init and read with !!, so every handler call relies on the presenter passed
         * to the constructor.
         */
        private var mPresenter: DeviceConfigPresenter2<*>? = null

        init {
            mPresenter = presenter
        }

        override fun handleBusiness(msg: Message?) {
            // On the error path, obj is cast to BusinessException and converted to text with an
            // empty int array of extra codes.
            if (msg == null || msg.what != 1) {
                getViewRef(mPresenter!!).get()?.showFaultError(UniBusinessErrorTip.getErrorTip(msg?.obj as BusinessException, getViewRef(mPresenter!!).get()?.contextInfo, *intArrayOf()))
                return
            }
            val info = msg.obj as SystemCheckInfo
            getViewRef(mPresenter!!).get()?.showSystemCheck(info)
        }

    }

    class SystemCheckTask(private val handler: SystemCheckHandler, private val deviceEntity: DeviceEntity) : BaseRxOnSubscribe(handler) {

        override fun doTask() {
            val info = AppManager2.getDeviceCloudApi().getSystemCheck(deviceEntity.sn, deviceEntity.userName, deviceEntity.realPwd, 15000)
            handler.obtainMessage(1, info).sendToTarget()
        }
    }

    /**
     * Keeps the requested enable flag so that on success the view is set to exactly what was asked
     * for, without reading it back from the device.
     */
    class DeviceEnableHandler(presenter: DeviceConfigPresenter2<*>, private val enable: Boolean) : LCBusinessHandler() {

        private var mPresenter: DeviceConfigPresenter2<*>? = null

        init {
            mPresenter = presenter
        }

        override fun handleBusiness(msg: Message?) {
            getViewRef(mPresenter!!).get()?.hideProgressDialog()
            if (msg == null || msg.what != 1) {
                getViewRef(mPresenter!!).get()?.showToastInfo(UniBusinessErrorTip.getErrorTip(msg?.obj as BusinessException, getViewRef(mPresenter!!).get()?.contextInfo, *intArrayOf()), 0)
                return
            }
            // A true payload means the device accepted the change; false gives the generic
            // save-failed toast with duration 0.
            if (msg.obj as Boolean) {
                getViewRef(mPresenter!!).get()?.setFaultState(enable)
            } else {
                getViewRef(mPresenter!!).get()?.showToastInfo(StringRes2.common_msg_save_cfg_failed, 0)
            }

        }

    }

    /**
     * Sends what = 1 whatever the call returns; the Boolean in obj decides success in the handler.
     */
    class DeviceEnableTask(private val handler: DeviceEnableHandler, private val deviceEntity: DeviceEntity, val enable: Boolean) : BaseRxOnSubscribe(handler) {

        override fun doTask() {
            val info = AppManager2.getDeviceService().setDeviceEnable(deviceEntity.sn, deviceEntity.userName, deviceEntity.realPwd, enable, 15000)
            handler.obtainMessage(1, info).sendToTarget()
        }
    }

    /**
     * Same flow as DeviceEnableHandler, but success updates the arm state instead of the fault
     * state.
     */
    class DeviceSecretEnableHandler(presenter: DeviceConfigPresenter2<*>, private val enable: Boolean) : LCBusinessHandler() {

        private var mPresenter: DeviceConfigPresenter2<*>? = null

        init {
            mPresenter = presenter
        }

        override fun handleBusiness(msg: Message?) {
            getViewRef(mPresenter!!).get()?.hideProgressDialog()
            if (msg == null || msg.what != 1) {
                getViewRef(mPresenter!!).get()?.showToastInfo(UniBusinessErrorTip.getErrorTip(msg?.obj as BusinessException, getViewRef(mPresenter!!).get()?.contextInfo, *intArrayOf()), 0)
                return
            }
            if (msg.obj as Boolean) {
                getViewRef(mPresenter!!).get()?.setArmState(enable)
            } else {
                getViewRef(mPresenter!!).get()?.showToastInfo(StringRes2.common_msg_save_cfg_failed, 0)
            }
        }

    }

    class DeviceSecretEnableTask(private val handler: DeviceSecretEnableHandler, private val deviceEntity: DeviceEntity, private val enable: Boolean) : BaseRxOnSubscribe(handler) {

        override fun doTask() {
            // Uses the entity's sn, userName and realPwd, the same credentials as the other
            // entity-based tasks.
            val ret = AppManager2.getDeviceService().setDeviceSecretEnable(deviceEntity.sn, deviceEntity.userName, deviceEntity.realPwd, enable, 15000)
            handler.obtainMessage(1, ret).sendToTarget()
        }
    }

    class AlarmFaultQueryHandler(presenter: DeviceConfigPresenter2<*>) : LCBusinessHandler() {

        private var mPresenter: DeviceConfigPresenter2<*>? = null

        init {
            mPresenter = presenter
        }

        /**
         * On success the payload is passed straight through as an AlarmBoxFaultBean.
         */
        override fun handleBusiness(msg: Message?) {
            getViewRef(mPresenter!!).get()?.hideProgressDialog()
            if (msg == null || msg.what != 1) {
                getViewRef(mPresenter!!).get()?.showToastInfo(UniBusinessErrorTip.getErrorTip(msg?.obj as BusinessException, getViewRef(mPresenter!!).get()?.contextInfo, *intArrayOf()), 0)
                return
            }
            (msg.obj as? AlarmBoxFaultBean)?.let { getViewRef(mPresenter!!).get()?.showFaultBean(it) }
        }

    }

    /**
     * Looks the fault up by device id rather than by a DeviceEntity, so no credentials are passed.
     */
    class AlarmFaultQueryTask(private val handler: AlarmFaultQueryHandler, private val deviceId: String) : BaseRxOnSubscribe(handler) {

        override fun doTask() {
            // No fault bean is shown when no fault info comes back
            val ret = AppManager2.getDeviceCloudApi().getAlarmBoxFault(deviceId, 15000)
            handler.obtainMessage(1, ret).sendToTarget()
        }
    }

    /**
     * Remembers the catalog so that on success the view is told which fault catalog was just
     * changed.
     */
    class FaultConfigHandler(presenter: DeviceConfigPresenter2<*>, private val faultCfgCatalog: String) : LCBusinessHandler() {

        private var mPresenter: DeviceConfigPresenter2<*>? = null

        init {
            mPresenter = presenter
        }

        override fun handleBusiness(msg: Message?) {
            getViewRef(mPresenter!!).get()?.hideProgressDialog()
            if (msg == null || msg.what != 1) {
                getViewRef(mPresenter!!).get()?.showToastInfo(UniBusinessErrorTip.getErrorTip(msg?.obj as BusinessException, getViewRef(mPresenter!!).get()?.contextInfo, *intArrayOf()), 0)
                return
            }
            if (msg.obj as Boolean) {
                getViewRef(mPresenter!!).get()?.showFaultCatalog(faultCfgCatalog)
            } else {
                // Unlike the enable handlers, this toast uses the operate-fail text and the
                // showToastInfo overload without a duration.
                getViewRef(mPresenter!!).get()?.showToastInfo(StringRes2.mobile_common_bec_operate_fail)
            }
        }

    }

    class FaultConfigTask(private val handler: FaultConfigHandler, private val deviceId: String?, private val faultCfgCatalog: String, private val enable: Boolean) : BaseRxOnSubscribe(handler) {

        override fun doTask() {
            // deviceId may be null here; it is handed to AppManager2 as received.
            val ret = AppManager2.getDeviceService().setAlarmBoxFaultConfig(deviceId, faultCfgCatalog, enable, 15000)
            handler.obtainMessage(1, ret).sendToTarget()
        }
    }

    companion object {

        // Gives the nested handlers access to the presenter's weak view reference
        fun getViewRef(base: DeviceConfigPresenter2<*>): WeakReference<out FaultStatusView> {
            return base.mView
        }
    }


}
