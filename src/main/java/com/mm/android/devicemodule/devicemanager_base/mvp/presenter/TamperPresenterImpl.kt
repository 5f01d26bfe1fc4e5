/*
 * Presenter of the alarm-bell linkage page (ArcLinkWarnActivity). dispatchIntentData takes the hub
 * Device that the settings page passes under AppConstant.DEVICE and looks up its cloud entity by
 * serial number (kept as the device's ip). loadTamperConfig shows the hub's capabilities, then
 * reads both linkage switches from the device; setTamperConfig saves them and closes the page on
 * success. Device calls run on an RxThread and answer through LCBusinessHandlers.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import android.content.Context
import android.content.Intent
import android.os.Message
import android.widget.Toast
import app.contract.LinkWarnView
import app.contract.TamperPresenter
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.alarmbox.LinkWarnBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe
import com.mm.android.mobilecommon.thread.RxThread
import com.mm.android.mobilecommon.utils.AppConstant
import com.ralrevel.add_device.StringResourceIds
import session.AppManager2

/**
 * The device entity found from the intent is held between calls. Both loadTamperConfig and
 * setTamperConfig return at once while it is null.
 */
class TamperPresenterImpl<T : LinkWarnView>(view: T, private val context: Context) : BasePresenter<T>(view), TamperPresenter {

    private var deviceEntity: DeviceEntity? = null

    override fun dispatchIntentData(intent: Intent?) {
        super.dispatchIntentData(intent)
        // A null intent, a missing extra or an extra that is not a Device returns here and leaves
        // deviceEntity as it was.
        val device = intent?.getSerializableExtra(AppConstant.DEVICE) as? Device ?: return
        // The Device's ip is used as the serial for the lookup among the current account's devices
        // (user name argument 3).
        deviceEntity = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(device.ip)
    }

    override fun loadTamperConfig() {
        // Copied to a local val so the background task works on a non-null entity, whatever later
        // happens to the field.
        val entity = deviceEntity ?: return
        entity.deviceCaps?.let { mView.get()?.showDeviceCaps(it) }
        mView.get()?.showProgressDialog(StringResourceIds.common_msg_wait, false)
        val handler = object : LCBusinessHandler(context) {
            override fun handleBusiness(msg: Message) {
                // If the view is gone, the result is dropped and the dialog is not touched.
                val view = mView.get() ?: return
                view.hideProgressDialog()
                if (msg.what == 1) {
                    view.showLinkWarn(msg.obj as LinkWarnBean)
                } else {
                    view.showToastInfo(UniBusinessErrorTip.getErrorTip(msg.obj as BusinessException, context), Toast.LENGTH_SHORT)
                }
            }
        }
        RxThread().createThread(object : BaseRxOnSubscribe(handler) {
            override fun doTask() {
                // A null answer becomes a default LinkWarnBean, so the success branch always has a
                // bean to cast.
                val bean = AppManager2.getDeviceCloudApi().getLinkWarn(entity.sn, entity.userName, entity.realPwd, 15000) ?: LinkWarnBean()
                handler.obtainMessage(1, bean).sendToTarget()
            }
        })
    }

    /**
     * Both switches are written in one call, so the caller also passes the current value of the
     * switch it did not change.
     */
    override fun setTamperConfig(tamperEnable: Boolean, disarmLinkageAlarmBellEnable: Boolean) {
        val entity = deviceEntity ?: return
        mView.get()?.showProgressDialog(StringResourceIds.common_msg_wait, false)
        val handler = object : LCBusinessHandler(context) {
            override fun handleBusiness(msg: Message) {
                val view = mView.get() ?: return
                view.hideProgressDialog()
                // There are three outcomes. An error code shows the exception's tip. true closes
                // the page through hideLinkWarn. false keeps the page open and shows the
                // save-failed toast.
                if (msg.what != 1) {
                    view.showToastInfo(UniBusinessErrorTip.getErrorTip(msg.obj as BusinessException, context), Toast.LENGTH_SHORT)
                } else if (msg.obj as Boolean) {
                    view.hideLinkWarn()
                } else {
                    view.showToastInfo(StringResourceIds.common_msg_save_cfg_failed, Toast.LENGTH_SHORT)
                }
            }
        }
        RxThread().createThread(object : BaseRxOnSubscribe(handler) {
            override fun doTask() {
                // The write goes through getDeviceService, while loadTamperConfig reads through
                // getDeviceCloudApi.
                val ret = AppManager2.getDeviceService().setLinkWarn(entity.sn, entity.userName, entity.realPwd, tamperEnable, disarmLinkageAlarmBellEnable, 15000)
                handler.obtainMessage(1, ret).sendToTarget()
            }
        })
    }
}
