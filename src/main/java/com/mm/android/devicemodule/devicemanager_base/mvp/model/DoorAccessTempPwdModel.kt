/*
 * Runs door-access temporary-password requests off the caller's thread and reports each result
 * through an Android Handler. Every public method packs its arguments into a private
 * BaseRxOnSubscribe subclass and hands it to the shared RxThread. That task's doTask calls the
 * matching AppManager2 door-access provider method and posts the return value as the obj of a
 * Message. Single add and list fetch answer with the TempPwdMessage.DataResult code, while update
 * and batch add answer with CodeResult, so the handler's `what` tells it which kind of result obj
 * holds.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import android.content.Context
import android.os.Handler
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.TempPwdMessage
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe
import com.mm.android.mobilecommon.thread.RxThread
import session.AppManager2

class DoorAccessTempPwdModel {
    private val context: Context = AppManager2.getAppProvider().getAppContext()
    /**
     * One RxThread is shared by all four request methods of this instance.
     */
    private val rxThread: RxThread = RxThread()

    /**
     * Returns at once; the result arrives later as a Message on the handler's thread, not as a
     * return value.
     */
    fun addTempPassword(
        request: DoorAccessTempPasswordBean,
        handler: Handler
    ) {
        val addTempPasswordTask = AddTempPasswordTask(
            handler,
            request
        )
        rxThread.createThread(addTempPasswordTask)
    }

    fun getTempPwdList(
        deviceId: String,
        channelId: String,
        handler: Handler
    ) {
        val getTempPwdTask = GetTempPwdListTask(
            handler,
            deviceId,
            channelId
        )
        rxThread.createThread(getTempPwdTask)
    }

    fun updateTempPassword(
        request: DoorAccessTempPasswordBean,
        handler: Handler
    ) {
        val updateTempPasswordTask = UpdateTempPasswordTask(
            handler,
            request
        )
        rxThread.createThread(updateTempPasswordTask)
    }

    /**
     * The whole list goes to the provider in one call rather than as one request per entry.
     */
    fun addTempPasswordList(
        deviceId: String,
        channelId: String,
        tempPwdList: List<DoorAccessTempPwdBean>,
        handler: Handler
    ) {
        val addTempPasswordListTask =
            AddTempPasswordListTask(
                handler,
                deviceId,
                channelId,
                tempPwdList
            )
        rxThread.createThread(addTempPasswordListTask)
    }

    private class AddTempPasswordTask(
        private val handler: Handler,
        private val request: DoorAccessTempPasswordBean
    ) : BaseRxOnSubscribe(handler) {
        /**
         * 业务线程执行的主要任务。
         */
        @Throws(BusinessException::class)
        override fun doTask() {
            // Blocks this worker thread until the provider returns; 15000 is passed unchanged, as
            // in every task here.
            val result = AppManager2.getDoorAccessProvider()
                .addTempPassword(request, 15000)
            // obtainMessage ties the message to handler, so sendToTarget queues it on that
            // handler's Looper thread, with obj carrying the provider result as returned.
            handler.obtainMessage(TempPwdMessage.DataResult.INSTANCE.messageCode(), result).sendToTarget()
        }
    }

    private class GetTempPwdListTask(
        private val handler: Handler,
        private val deviceId: String,
        private val channelId: String
    ) : BaseRxOnSubscribe(handler) {
        /**
         * 业务线程执行的主要任务。
         */
        @Throws(BusinessException::class)
        override fun doTask() {
            val result = AppManager2.getDoorAccessProvider()
                .listTempPasswords(deviceId, channelId, 15000)
            // Uses the same DataResult code as AddTempPasswordTask, so the handler cannot tell a
            // list fetch from an add by `what` alone.
            handler.obtainMessage(TempPwdMessage.DataResult.INSTANCE.messageCode(), result).sendToTarget()
        }
    }

    private class UpdateTempPasswordTask(
        private val handler: Handler,
        private val request: DoorAccessTempPasswordBean
    ) : BaseRxOnSubscribe(handler) {
        /**
         * 业务线程执行的主要任务。
         */
        @Throws(BusinessException::class)
        override fun doTask() {
            val result = AppManager2.getDoorAccessProvider()
                .updateTempPassword(request, 15000)
            // Update results are posted under CodeResult rather than DataResult, matching the
            // batch add below.
            handler.obtainMessage(TempPwdMessage.CodeResult.INSTANCE.messageCode(), result).sendToTarget()
        }
    }

    private class AddTempPasswordListTask(
        private val handler: Handler,
        private val deviceId: String,
        private val channelId: String,
        private val tempPwdList: List<DoorAccessTempPwdBean>
    ) : BaseRxOnSubscribe(handler) {
        /**
         * 业务线程执行的主要任务。
         */
        @Throws(BusinessException::class)
        override fun doTask() {
            val result = AppManager2.getDoorAccessProvider()
                .addTempPasswords(deviceId, channelId, tempPwdList, 15000)
            handler.obtainMessage(TempPwdMessage.CodeResult.INSTANCE.messageCode(), result).sendToTarget()
        }
    }
}
