/*
 * Runs blue card actions (set default card, unbind a card, load the card list) for a view and
 * reports each result back to it. Every action follows the same path: launch on a main-thread
 * scope, show a progress dialog, call the repository on the IO dispatcher, hide the dialog, then
 * hand the result to the view. A successful unbind also removes the card from the local device
 * cache.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.cloud.db.DeviceManager
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

class BlueCardHomePresenter<T : BlueCardHomeView, M : BlueCardRepository>(view: T) : BasePlayPresenter, BasePresenter<T>(view) {
    val model: M = BlueCardSassRepository() as M
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope or other running
     * actions, and Dispatchers.Main keeps all view calls on the main thread.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun setDefaultCard(blueCardInfo: BlueCardInfo) {
        scope.launch {
            var errorCode: Int? = null
            var errorTip: String? = null
            // mView.get() can return null once the view is gone, in which case every view call is
            // skipped.
            mView.get()?.showProgressDialog()
            val setDefaultCard = withContext(Dispatchers.IO) {
                try {
                    model.setDefaultCard(blueCardInfo)
                } catch (e: BusinessException) {
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    false
                }
            }
            mView.get()?.hideProgressDialog()
            mView.get()?.onCardOperateResult(setDefaultCard, errorTip)
        }
    }

    override fun deleteBlueCard(blueCardInfo: BlueCardInfo) {
        scope.launch {
            var errorTip: String? = null
            mView.get()?.showProgressDialog()
            val deleteSuccess = withContext(Dispatchers.IO) {
                try {
                    val isSuccess = model.unbindBlueCard(blueCardInfo)
                    if (isSuccess) {
                        // Remove the card from the local device cache as well
                        val deviceDao = DeviceDao.getInstance(AppManager2.getInstance().context, AppManager2.getUserInfo().getUsername(3))
                        // The card record is read before it is deleted so that its sn can still be
                        // used to remove the matching top-device entry.
                        val bluetoothInfo = deviceDao.getDeviceBluetoothCardById(blueCardInfo.getCardId())
                        deviceDao.deleteBluetoothCardById(blueCardInfo.getCardId())
                        if (bluetoothInfo != null) {
                            DeviceManager.instance().deleteTopDeviceByIp(bluetoothInfo.sn)
                        }
                    }
                    isSuccess
                } catch (e: BusinessException) {
                    errorTip = e.errorDescription
                    false
                }
            }
            mView.get()?.hideProgressDialog()
            mView.get()?.onCardChangeResult(deleteSuccess, errorTip)
        }
    }

    override fun getBlueCardInfo() {
        scope.launch {
            var errorCode: Int? = null
            var errorTip: String? = null
            mView.get()?.showProgressDialog()
            val blueCardList = withContext(Dispatchers.IO) {
                try {
                    // Any exception yields null, so the dialog is hidden but no list is shown;
                    // only a BusinessException's details are kept.
                    model.getBlueCardList()
                } catch (e: Exception) {
                    if (e is BusinessException) {
                        errorCode = e.errorCode
                        errorTip = e.errorDescription
                    }
                    null
                }
            }
            mView.get()?.hideProgressDialog()
            blueCardList?.let {
                mView.get()?.showBlueCardInfo(it)
            }
        }
    }
}
