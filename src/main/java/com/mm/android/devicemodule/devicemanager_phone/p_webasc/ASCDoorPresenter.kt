/*
 * Drives a door list screen: opening a door and loading a device's door channels each launch a
 * coroutine on the main thread, run the repository call on the IO dispatcher, and pass the outcome
 * back to mView. A BusinessException from the repository is caught inside the IO block and turned
 * into a false or null result. Its code and description are kept in local variables for the UI
 * step that follows. The lifecycle, subscription and data-dispatch overrides do nothing.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription

class ASCDoorPresenter(var mView: DoorListView, private var mContext: Context)
    :BlueCardDoorPresenter {

    val doorRepository = AscDoorRepository()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later openDoor or
     * loadDoorChannels calls still run.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    fun onResume() {

    }

    override fun dispatchBundleData(bundle: Bundle?) {

    }

    override fun dispatchIntentData(intent: Intent?) {

    }

    override fun openDoor(deviceEntity: DeviceEntity?, doorIndex: Int) {

        scope.launch {
            mView.showProgressDialog()

            var errorCode: Int? = null
            var errorTip: String? = null
            // Only BusinessException is caught here, and the false it yields sends the flow to
            // showErrorTip with the captured description.
            val checkDoorState = withContext(Dispatchers.IO) {
                try {
                    doorRepository.checkDoorState(deviceEntity, doorIndex)
                }catch (e: BusinessException){
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    false
                }
            }
            mView.hideProgressDialog()
            if (checkDoorState){
                mView.hideLoading()
            }else{
                mView.showErrorTip(errorTip)
            }

        }
    }

    fun addRxSubscription(subscription: Subscription?) {

    }

    override fun onDestroy() {
        scope.cancel()
    }

    override fun loadDoorChannels(deviceEntity: DeviceEntity?) {
        scope.launch {
            var errorCode: Int? = null
            var errorTip: String? = null

            // A caught BusinessException yields null, so the empty-list and door-list branches
            // below are reached only when the repository call returns.
            val loadDoorChannels = withContext(Dispatchers.IO) {
                try {
                    doorRepository.getDoorChannels(deviceEntity)
                }catch (e: BusinessException){
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    null
                }
            }
            mView.hideProgressDialog()
            loadDoorChannels?.let {
                if (it.isEmpty()) {
                    mView.showEmpty()
                } else {
                    mView.showDoorList(it)
                }
            } ?:
            mView.showSuccessTip(errorTip)
        }
    }


}
