/*
 * Loads door-lock data for a VTH device and drives the view from coroutine results. Each public
 * call launches on a main-thread scope, does blocking channel-database or model work on the IO
 * dispatcher, and then reports back through mView on the main thread. getAllVTOInfo builds a
 * lock-channel list from locally stored channels. getChannelInfo fetches a channel's unlock
 * entries, openVthDoor sends an unlock request, and startTalk hands an intercom request to
 * talkDispatcher. Business exceptions are caught inside the IO block and become log lines, error
 * codes or a false result.
 */
package com.mm.android.playmodule.preview.vth

import app.play.view.ResolutionFinder
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.device.VTOInfo
import com.mm.android.mobilecommon.entity.device.VTOLock
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.mvp.presenter.BasePresenter2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class VthAreaPresenter<T : VthLockView, M : VthLockModel>(view: T) :
    BasePresenter2<T?, M?>(
        view
    ),
    ResolutionFinder {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later requests on this
     * presenter still run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * 获取门禁设备锁通道
     */
    fun getAllVTOInfo(device: DeviceEntity) {
        scope.launch {
            // The catch branch yields Unit, so result is typed Any and only a successful list
            // passes the safe cast below.
            val result = withContext(Dispatchers.IO) {
                try {
                    val channelEntities = ChannelDao.getInstance(
                        AppManager2.getAppProvider().getAppContext(),
                        AppManager2.getAccountProvider().getUsername(3)
                    ).getChannelListBySN(device.getSN())
                    toVtoInfoList(channelEntities, device)
                } catch (e: BusinessException) {
                    LogUtil.d("V1.99", "getAllVTOInfo -> exception ${e.errorCode}")
                }
            }

            (result as? List<VTOInfo>)?.let {
                mView.get()!!.showVtoList(it)
            }
            // Loading is hidden whether or not a list was shown, including after a logged
            // exception.
            mView.get()!!.hideLoading2()
        }
    }

    /**
     * Keeps only channels with a non-zero number and online status 0. For example, channels
     * numbered 0, 1 and 2 with statuses 0, 0 and 1 yield a single entry for channel 1. The shared
     * flag comes from the device (isShared == 1), while permissions, number and name come from
     * each channel.
     */
    private fun toVtoInfoList(
        entities: List<ChannelEntity>,
        device: DeviceEntity
    ): List<VTOInfo> {
        val tempList = ArrayList<VTOInfo>()
        for (i in entities!!.indices) {
            if (entities[i].getNum() != 0) {
                if (entities[i].getOnlineStatus() == 0) {
                    val vtoInfo = VTOInfo()
                    vtoInfo.setShared(device.getIsShared() == 1)
                    vtoInfo.setSharePermission(entities[i].getShareFunctions())
                    vtoInfo.setUniqueChannel(entities[i].getNum())
                    val deviceInfo = VTOInfo.DeviceInfo()
                    deviceInfo.setName(entities[i].getName())
                    vtoInfo.setDeviceInfo(deviceInfo)
                    tempList.add(vtoInfo)
                }
            }
        }
        return tempList
    }

    /**
     * 获取通道信息
     */
    fun getChannelInfo(channel: Int, device: DeviceEntity) {
        scope.launch {
            // Captured from inside the IO block so the main-thread branch can report the
            // exception's code.
            var error:BusinessException? = null
            val result = withContext(Dispatchers.IO) {
                try {
                    (model as VthLockModel?)?.getVtoLocks(
                        channel,
                        device.getDeviceName(),
                        device.getPassWord(),
                        device.getSN()
                    )
                } catch (e: BusinessException) {
                   error = e
                    LogUtil.d("V1.99", "getChannelInfo -> exception ${e.errorCode}")
                }
            }

            mView.get()!!.hideProgressDialog()

            // Any non-list result shows the caught error code, or -1 when no exception was
            // recorded, as when the call produced no list without throwing.
            when(result) {
                is List<*> -> mView.get()!!.showUnlockList(result as List<VTOLock>)
                else -> {
                    error?.let{
                        mView.get()!!.showErrorCode(it.errorCode)
                    } ?: let {
                        mView.get()!!.showErrorCode(-1)
                    }
                }
            }
        }
    }

    /**
     * 发起通道对讲
     */
    fun startTalk(
        deviceEntityId:Int,
        deviceSn:String?,
        channelNum:Int,
        hideProgressDialogView: Boolean
    ) {
        // Requests a talk on a single channel of the device; talkDispatcher must be set before
        // this is called.
        talkHelper!!.requestTalk(
            PlayHelper.TalkMode.channel,
            PlayHelper.TalkType.talk,
            deviceEntityId,
            deviceSn,
            channelNum,
            hideProgressDialogView
        )
    }

    fun openVthDoor(channel: Int, doorIndex: Int, device: DeviceEntity) {
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    (model as VthLockModel?)?.unlockDoor(device.getDeviceName(), channel, device.getPassWord(), doorIndex, device.getSN())
                } catch (e: BusinessException) {
                    LogUtil.d("V1.99", "openVthDoor -> exception ${e.errorCode}")
                    // A failed unlock is reported to the view as false rather than being skipped.
                    return@withContext false
                }
            }

            // The result is shown before the progress dialog is hidden.
            mView.get()!!.showUnlockResult(result!!, null)

            mView.get()!!.hideProgressDialog()
        }
    }

    init {
        // The model is assigned at construction, so the IO blocks above reach it through the model
        // property.
        model = VtoPreviewModel() as M
    }
    override fun setWindowIndex(type: Int) {
        TODO("Not yet implemented")
    }

    fun onWindowChanged(winIndex: Int) {
        TODO("Not yet implemented")
    }

    fun onWindowFocus(winIndex: Int) {
    }

    override fun onWindowSelected(winIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun onWindowClosed(winIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun stopDirectRecording(winIndex: Int) {
    }

    override fun getGroups(): MutableList<Group> {
        TODO("Not yet implemented")
    }
}
