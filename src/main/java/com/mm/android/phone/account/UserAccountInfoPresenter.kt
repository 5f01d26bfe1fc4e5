/*
 * Loads account details off the main thread and hands them back asynchronously. The country name
 * goes straight to the view, the terminal validation flag goes out as a Handler message, and the
 * bound sub-account is posted as an EventBus event. Coroutine work runs in one main-thread scope
 * that switches to IO, while the terminal query runs on a shared thread pool.
 */
package com.mm.android.phone.account

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.mm.android.mobilecommon.entity.TerminalWithValidation
import com.mm.android.mobilecommon.eventbus.event.AccountBindingEvent
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.utils.APPInfoUtils
import com.mm.android.mobilecommon.utils.DMSSThreadPool
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import session.AppManager2

class UserAccountInfoPresenter<T : IUserAccountInfoView ,M:IUserAccountInfoModel>(view: T):BasePresenter<T>(view),IUserAccountInfoPresenter {

    private val model:M = UserAccountInfoModel() as M

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in the scope, and
     * Main makes view calls run on the UI thread.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    companion object{

        // Runs on a pool thread. The Ref holders carry values out of the lambda, and the only
        // result the caller gets is the Handler message.
        private fun queryTerminalBindingStatus(
            terminalList: Ref.ObjectRef<MutableList<TerminalWithValidation>?>,
            result: Ref.BooleanRef,
            handler: Handler,
            verified: Ref.BooleanRef
        ) {
            try {

                terminalList.element = AppManager2.getAccountService().getTerminalList()
            } catch (e: BusinessException) {
            }

            // A BusinessException above leaves the list null, so no message is sent at all.
            if (terminalList.element == null){
                return
            }

            val terminalID = APPInfoUtils.getTerminalID()
            // Only the terminal whose id matches this device's ID updates verified and stores it
            // for the current user.
            terminalList.element?.forEach {
                if (terminalID == it.id) {
                    verified.element = it.verified
                    val userId = AppManager2.getUserProvider().getUserInfo().userId.toString()
                    AppManager2.getAppProvider().setTerminalVerified(userId, verified.element)
                }
                // This is overwritten for each item, so after the loop it holds the last
                // terminal's flag, or false for an empty list.
                result.element = it.validationFlag
            }

            // The receiving handler must match what 5 and read obj as a Boolean.
            val obtain = Message.obtain()
            obtain.what = 5
            obtain.obj = result.element
            LogHelper.d(
                "getTerminalBindingStatus",
                "success item.validationFlag = " + result.element,
                null
            )
            handler.sendMessage(obtain)
        }

    }

    override fun getRegisterCountryFullName(context: Context, name: String) {
        scope.launch {
            val fullName = withContext(Dispatchers.IO){
                model.getCountryFullName(context,name)
            }
            // An empty name is dropped, so the view is called only when a name was found.
            if (!TextUtils.isEmpty(fullName)){
                (mView.get() as IUserAccountInfoView).showCountryFullName(fullName)
            }
        }
    }

    fun getModel(): M {
        return model
    }


    override fun getTerminalBindingStatus(handler: Handler) {
        val result = Ref.BooleanRef()
        val handler1 = handler
        val verified = Ref.BooleanRef()

        val genericPoint = Ref.ObjectRef<MutableList<TerminalWithValidation>?>()

        DMSSThreadPool.getInstance().execute {
            queryTerminalBindingStatus(genericPoint,result,handler1,verified)
        }
    }

    /**
     * Returns an empty string at once. The real account comes later as an AccountBindingEvent,
     * after the user's subAccount has been updated.
     */
    override fun getBindUserAccount(): String {
        scope.launch {
            withContext(Dispatchers.IO){
                try {
                    val accountBindingEvent = AppManager2.getAccountService().getBindUserAccount()
                    if (accountBindingEvent != null) {
                        AppManager2.getUserProvider().getUserInfo().subAccount = accountBindingEvent.account
                        LogUtil.d("getBindUserAccount result " + accountBindingEvent.account)
                        launch(Dispatchers.Main) {
                            EventBus.getDefault().post(accountBindingEvent)
                        }
                    }
                }catch (e: BusinessException) {
                    LogUtil.d("getBindUserAccount BusinessException $e")
                    // Even after a BusinessException an event with empty fields is posted, so
                    // listeners still get a reply.
                    launch(Dispatchers.Main) {
                        EventBus.getDefault().post(AccountBindingEvent("", ""))
                    }
                }
            }
        }
        return ""
    }
}
