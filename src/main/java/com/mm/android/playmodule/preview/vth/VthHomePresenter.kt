/*
 * Drives a VTH home screen. Each action starts a coroutine on the main thread, runs model and
 * database work on the IO dispatcher, then passes the result back to the view. Alarm changes and
 * defence-status queries show a wait dialog first and hide it only after the view has received the
 * result. A confirmed alarm change is written to the account's local device table and also passed
 * to the home contract, so both match the device. Talk requests go to the inherited talk
 * dispatcher.
 */
package com.mm.android.playmodule.preview.vth

import app.play.view.ResolutionFinder
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.mvp.presenter.BasePresenter2 as BasePlayPresenter2
import com.fendarel.RouterProviders
import home.HomeContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class VthHomePresenter<T: VthHomeView,M: VthDefenceModel>(view:T) :
        BasePlayPresenter2<T, M>(view), ResolutionFinder {

    /**
     * The model is set at construction, so every later call sees it before any coroutine runs.
     */
    init {
        model = VthPreviewModel() as M
    }

    /**
     * Dispatchers.Main keeps the view calls on the main thread. SupervisorJob stops one failed
     * launch from cancelling the other launches in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * 设置报警状态
     */
    fun changeAlarmStatus(alarmEnable: Boolean, currentProfile: String, profileEnable: Boolean, device: DeviceEntity){
        scope.launch {
            (mView.get() as VthHomeView).showProgressDialog(StringRes2.common_msg_wait,false)
            // This is set inside the IO block and read only after withContext returns, so the view
            // always sees the final value.
            var errorTip:String? = null
            val result =  withContext(Dispatchers.IO){
                try {
                    val success = model?.changeAlarmStatus(device.deviceName, alarmEnable,currentProfile,device.passWord,profileEnable,device.sn);
                    // The local table and the home contract change only when the device confirms
                    // the change, so a refused change leaves the cached state untouched.
                    if (success!!) {
                        var deviceDao = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3))
                        deviceDao.updateVTHDeviceDefence(device.sn, alarmEnable, currentProfile);
                        var homeContract: HomeContract = RouterProviders.homeProvider
                        homeContract.setAlarmEnable(device.sn, alarmEnable, currentProfile);
                    }
                    success;
                }catch ( e : BusinessException) {
                    errorTip=e.errorDescription;
                    false;
                }
            }
            (mView.get() as VthHomeView).onAlarmStatusChanged(result, currentProfile,errorTip)
            (mView.get() as VthHomeView).hideProgressDialog()
        }
    }

    /**
     * 获取布撤防状态
     */
    fun getVthDeferenceStatus(deviceEntity:DeviceEntity){
        // The model takes a list, so the single device is wrapped in one.
        var deviceList = ArrayList<DeviceEntity>()
        deviceList.add(deviceEntity)
        scope.launch {
            (mView.get() as VthHomeView).showProgressDialog(StringRes2.common_msg_wait,false)
            var errorTip:String? = null
            val result =  withContext(Dispatchers.IO){

                try {
                    val result = model?.getDefenceStatus(deviceList);

                    // An empty status list skips the database write, but it still reaches the
                    // view.
                    if (result?.size != 0) {
                        DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).updateVTHDevice(result);
                    }
                    result
                }catch ( e: BusinessException) {
                    errorTip=e.errorDescription;
                    // A null result tells showDefenceStatus that the query failed.
                    null
                }
            }
            (mView.get() as VthHomeView).showDefenceStatus(result)
            (mView.get() as VthHomeView).hideProgressDialog()
        }
    }

    fun judgeShowPreview(device: DeviceEntity?){
        if (device == null) {
            return
        }
        scope.launch {
            val result =  withContext(Dispatchers.IO){
                var channelDao = ChannelDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3))
                var channelEntity = channelDao.getChannelBySNAndNum(device.sn, 0)
                // A missing channel 0 record, or one with no ability string, hides the preview.
                if ( channelEntity==null || channelEntity.ability==null) {
                    false;
                }else {
                    // For example, an ability string containing "NCMT" gives false and hides the
                    // preview; any other string gives true.
                    !channelEntity.ability.contains("NCMT")
                }
            }
            (mView.get() as VthHomeView).showPreview(result)
        }
    }

    /**
     * 开启对讲
     */
    fun startTalk(deviceId: Int, deviceSn: String) {
        // Asks the talk dispatcher for device-mode talk using the given id and serial.
        talkHelper!!.requestTalk(PlayHelper.TalkMode.device, PlayHelper.TalkType.talk, deviceId, deviceSn, -1, true);
    }

    override fun stopDirectRecording(winIndex: Int) {
    }

    override fun getGroups(): MutableList<Group> {
        TODO("Not yet implemented")
    }

    override fun onWindowSelected(winIndex: Int) {
    }

    fun startPreview(winIndex: Int) {
        TODO("Not yet implemented")
    }

    override fun setWindowIndex(winIndex: Int) {
        TODO("Not yet implemented")
    }

    fun stopPreview(winIndex: Int) {
        TODO("Not yet implemented")
    }

    fun stopTalk2(type: Int) {
        TODO("Not yet implemented")
    }


}
