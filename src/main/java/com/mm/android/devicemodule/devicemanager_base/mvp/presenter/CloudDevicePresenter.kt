/*
 * Runs a device command off the calling thread and reports the outcome to a view. queryChannel
 * maps the channel flag to a stream code and starts CloudDeviceBindTask through RxThread. A
 * handler bound to the caller's looper then hides the progress dialog and shows success or
 * failure.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import android.content.Context
import android.os.Looper
import android.os.Message
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DoorAccessModelStub
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe
import com.mm.android.mobilecommon.thread.RxThread
import app.contract.ChannelPresenter3
import app.contract.OperationResultView
import app.api.legacy.DeviceCommands

class CloudDevicePresenter<T : OperationResultView> : BasePresenter<T>, ChannelPresenter3 {
    var view: T? = null
        private set
    private val model: DoorAccessModelStub

    constructor(mView: T?, context: Context) : super(mView) {
        this.view = mView
        this.model = DoorAccessModelStub()
    }

    override fun queryChannel(device: Device?, channelAvailable: Int, channelNum: Int) {
        // A null device ends the call before any dialog is shown, so there is nothing to hide.
        device?:return

        this.view?.showProgressDialog()
        var streamType = ""
        // Only 1 and 2 map to a code; any other value leaves streamType empty, e.g.
        // channelAvailable 3 sends "".
        when(channelAvailable){
            1 -> streamType = "P"
            2 -> streamType = "N"
        }

        // Bound to the calling thread's looper, so results come back on that thread; the outcome
        // shown depends only on msg.what, not on the message payload.
        val handler = object : LCBusinessHandler(Looper.myLooper()) {
            override fun handleBusiness(msg: Message) {
                view?.hideProgressDialog()
                when(msg.what){
                    1 -> view?.showOperationResult(true, null)
                    else -> view?.showOperationResult(false, "")
                }
            }
        }

        RxThread().createThread(CloudDeviceBindTask(handler, device, streamType))
    }

    class CloudDeviceBindTask(private val handler: LCBusinessHandler, private val device: Device, private val streamType: String) : BaseRxOnSubscribe(handler) {

        override fun doTask() {
            val ret = DeviceCommands.setVideoFrameRate(device.cloudDevice.sn, -1, streamType)
            handler.obtainMessage(1, ret).sendToTarget()
        }
    }
}
