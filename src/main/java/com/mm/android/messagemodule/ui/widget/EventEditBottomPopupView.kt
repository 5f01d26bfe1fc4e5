/*
 * Shows a bottom sheet, at most 80% of the window tall, that lists alarm and push messages for
 * multi-select editing and then marks the selection read or deletes it. Selection lives on the
 * items themselves through their isSelected flags. selectState mirrors those flags as none, some
 * or all, and drives the header icon and how enabled the action buttons look. onCreate must find
 * the views first, then build the adapter over dataList, then bind the clicks. Deletes run as
 * tasks on rxThread and report back through a Handler, where message code 1 means success; the
 * handler then removes the items from the adapter and resets the selection, or else shows a
 * failure toast.
 */
package com.mm.android.messagemodule.ui.widget

import alarm.AlarmMessageCache
import alarm.ChannelTypeHelper
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.mm.android.messagemodule.adapter.HistoryMessageAdapterNew
import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo
import com.mm.android.mobilecommon.entity.message.UniMessageInfo
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe
import com.mm.android.mobilecommon.thread.RxThread
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.mm.db.PushMsgHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.galtedex.core.utils.ToastUtils
import message.MessageManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import session.AppManager
import com.mm.android.messagemodule.common.PushMessageManager
import com.mm.android.qrscan.ColorRes as ColorIds
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.resources.LayoutResources
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Takes the initial messages in dataList. deviceId, channelId and startTime are read only by
 * DeleteAlarmTask, and startTime must parse with the pattern yyyy-MM-dd HH:mm:ss. isSharedDevice
 * hides the delete action, and callBack is told when the finish icon is tapped.
 */
class EventEditBottomPopupView(
    private var activity: FragmentActivity,
    private val isCloudDevice: Boolean,
    private val isSharedDevice: Boolean,
    private val dataList: List<Any>,
    private val deviceId: String,
    private val channelId: String,
    private val startTime: String,
    private val callBack: FinishListener
) : BottomPopupView(activity), OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    private var recyclerView: SwipeRecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: HistoryMessageAdapterNew? = null
    private var allSelectIcon: AppCompatImageView? = null
    private var markReadIcon: AppCompatImageView? = null
    private var deleteIcon: AppCompatImageView? = null
    private var markReadLayout: View? = null
    private var deleteLayout: View? = null
    private var finishIcon: View? = null
    private var emptyLayout: LinearLayout? = null
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * Summary of the per-item isSelected flags. Every path that changes those flags must also set
     * this and the header icon, or the next header tap goes the wrong way.
     */
    private var selectState = AllSelectState.noSelect
    override fun getImplLayoutId(): Int {
        return LayoutResources.event_edit_bottom_popup
    }

    /**
     * Caps the sheet at 80% of the window height, truncated to an int: a 2340-pixel window gives
     * 1872.
     */
    override fun getMaxHeight(): Int {
        return (UIUtils.getWindowHeight(activity) * 0.8).toInt()
    }

    /**
     * Order matters: initRecyclerView needs recyclerView and allSelectIcon from findViews, and
     * bindClickListeners needs the looked-up views to be non-null to attach anything.
     */
    override fun onCreate() {
        findViews()
        initRecyclerView()
        bindClickListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes2.all_select_iv -> {
                // From none or some, a tap selects every message; from all, it clears every one.
                // Items that are neither UniAlarmMessageInfo nor PushMsgHolder keep their flag.
                if (selectState == AllSelectState.noSelect || selectState == AllSelectState.partSelect) {
                    selectState = AllSelectState.allSelect
                    allSelectIcon?.setImageResource(DrawableRes2.smb_icon_common_selectall_20)
                    val datas = adapter?.datas
                    if (datas != null) {
                        for (`object` in datas) {
                            if (`object` is UniAlarmMessageInfo) {
                                `object`.isSelected = true
                            } else if (`object` is PushMsgHolder) {
                                `object`.isSelected = true
                            }
                        }
                    }
                    updateActionButtons(true)
                } else {
                    selectState = AllSelectState.noSelect
                    allSelectIcon?.setImageResource(DrawableRes2.smb_icon_common_noselect_20)
                    val datas = adapter?.datas
                    if (datas != null) {
                        for (`object` in datas) {
                            if (`object` is UniAlarmMessageInfo) {
                                `object`.isSelected = false
                            } else if (`object` is PushMsgHolder) {
                                `object`.isSelected = false
                            }
                        }
                    }
                    updateActionButtons(false)
                }
                // Only the flags changed, so a full rebind is needed for the row checkboxes to
                // redraw.
                adapter?.notifyDataSetChanged()
            }

            IdRes2.ll_mark_read -> markSelectedAsRead()
            // Asks for confirmation first. setCancelable(false) means only the two buttons close
            // the dialog, and cancel does nothing else.
            IdRes2.ll_delete_message -> CommonAlertDialog.Builder(context)
                .setMessage(StringRes2.Message_Delete_Alarm_Message_Tip)
                .setNegativeBtnTextColor(resources.getColor(ColorIds.neutral_fg_3_normal))
                .setPositiveBtnTextColor(resources.getColor(ColorIds.status_error_bg_1_normal))
                .setPositiveButton(
                    StringRes2.common_title_del
                ) { dialog: CommonAlertDialog, which: Int ->
                    dialog.dismiss()
                    val alarmMessages: MutableList<UniAlarmMessageInfo> = ArrayList()
                    val pushMessages: MutableList<PushMsgHolder> = ArrayList()
                    val datas = adapter?.datas
                    if (datas != null) {
                        for (`object` in datas) {
                            if (`object` is UniAlarmMessageInfo) {
                                if (`object`.isSelected) {
                                    alarmMessages.add(`object`)
                                }
                            } else if (`object` is PushMsgHolder) {
                                if (`object`.isSelected) {
                                    pushMessages.add(`object`)
                                }
                            }
                        }
                    }
                    // Alarm messages take precedence: push messages go to deletion only when no
                    // alarm message is selected. isDeleteAll is always false from this call.
                    if (alarmMessages.size > 0) {
                        deleteAlarmMessages(false, alarmMessages)
                    } else if (pushMessages.size > 0) {
                        deletePushMessages(pushMessages)
                    }
                }
                .setNegativeButton(
                    StringRes2.common_cancel,
                    null
                )
                .setCancelable(false)
                .show()

            // The owner is told first, then dismiss() is called.
            IdRes2.finish_iv -> {
                callBack.onFinish()
                dismiss()
            }
        }
    }

    /**
     * Both overrides have empty bodies, so nothing happens when they are invoked.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {}
    override fun onRefresh(refreshLayout: RefreshLayout) {}
    /**
     * Looks up every view by id and switches off load-more on the refresh layout. A shared device
     * loses the delete action entirely. Ends by dimming the action buttons, since nothing is
     * selected yet.
     */
    private fun findViews() {
        recyclerView = findViewById(IdRes2.refresh_layout)
        allSelectIcon = findViewById(IdRes2.all_select_iv)
        markReadIcon = findViewById(IdRes2.iv_mark_read)
        deleteIcon = findViewById(IdRes2.iv_delete_message)
        markReadLayout = findViewById(IdRes2.ll_mark_read)
        deleteLayout = findViewById(IdRes2.ll_delete_message)
        finishIcon = findViewById(IdRes2.finish_iv)
        emptyLayout = findViewById(IdRes2.empty_message_lv)
        refreshLayout = findViewById(IdRes2.message_module_srl)
        if (refreshLayout != null) {
            refreshLayout!!.setOnRefreshListener(this)
            refreshLayout!!.setEnableAutoLoadMore(false)
            refreshLayout!!.setEnableLoadMore(false)
            refreshLayout!!.setOnLoadMoreListener(this)
        }
        if (isSharedDevice) {
            deleteLayout?.visibility = View.GONE
        }
        updateActionButtons(false)
    }

    /**
     * Builds the adapter with the edit list-item layout and the cloud flag, wires item taps to
     * selection, and fills it from dataList.
     */
    private fun initRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = HistoryMessageAdapterNew(
            context,
            LayoutResources.message_module_edit_listitem_alarm_msg_new,
            isCloudDevice,
            true,
            false
        )
        recyclerView?.adapter = adapter
        // Toggles the tapped item's flag and redraws only its checkbox in place instead of
        // rebinding the list, then recomputes the header state. Example: three items, none
        // selected, tap one; not all are selected but one is, so the state becomes partSelect.
        adapter?.setOnItemClickListener { view: View, position: Int ->
            val bean = adapter?.getData(position)
            val checkboxView = view.findViewById<AppCompatImageView>(IdRes2.message_select_iv)
            if (bean is UniAlarmMessageInfo) {
                val alarmMessage = bean
                alarmMessage.isSelected = !alarmMessage.isSelected
                if (alarmMessage.isSelected) {
                    checkboxView.setImageResource(DrawableRes2.smb_icon_common_selectall_20)
                } else {
                    checkboxView.setImageResource(DrawableRes2.smb_icon_common_noselect_20)
                }
            } else if (bean is PushMsgHolder) {
                val pushMsg = bean
                pushMsg.isSelected = !pushMsg.isSelected
                if (pushMsg.isSelected) {
                    checkboxView.setImageResource(DrawableRes2.smb_icon_common_selectall_20)
                } else {
                    checkboxView.setImageResource(DrawableRes2.smb_icon_common_noselect_20)
                }
            }
            // Read once before branching, because the getter walks the whole list.
            val isSelectAll = isAllSelected
            if (selectState == AllSelectState.noSelect || selectState == AllSelectState.partSelect) {
                if (isSelectAll) {
                    selectState = AllSelectState.allSelect
                    allSelectIcon?.setImageResource(DrawableRes2.smb_icon_common_selectall_20)
                    updateActionButtons(true)
                } else {
                    if (hasSelectedItem) {
                        selectState = AllSelectState.partSelect
                        allSelectIcon?.setImageResource(DrawableRes2.smb_icon_common_selectpart_20)
                        updateActionButtons(true)
                    } else {
                        selectState = AllSelectState.noSelect
                        allSelectIcon?.setImageResource(DrawableRes2.smb_icon_common_noselect_20)
                        updateActionButtons(false)
                    }
                }
            } else {
                // Leaving the all-selected state: with more than one item a partial selection remains
                if (adapter != null && adapter!!.dataSize > 1) {
                    selectState = AllSelectState.partSelect
                    allSelectIcon?.setImageResource(DrawableRes2.smb_icon_common_selectpart_20)
                    updateActionButtons(true)
                } else {
                    selectState = AllSelectState.noSelect
                    allSelectIcon?.setImageResource(DrawableRes2.smb_icon_common_noselect_20)
                    updateActionButtons(false)
                }
            }
        }
        // The list is filled last, after the click listener is in place.
        adapter?.refreshDatas(dataList)
    }

    private fun bindClickListeners() {
        allSelectIcon?.setOnClickListener(this)
        markReadLayout?.setOnClickListener(this)
        deleteLayout?.setOnClickListener(this)
        finishIcon?.setOnClickListener(this)
    }

    /**
     * Stops at the first unselected alarm or push message. Other item types are skipped, and an
     * empty or missing list counts as all selected.
     */
    private val isAllSelected: Boolean
        private get() {
            if (adapter != null) {
                val datas = adapter!!.datas
                if (datas != null) {
                    for (`object` in datas) {
                        if (`object` is UniAlarmMessageInfo) {
                            if (!`object`.isSelected) {
                                return false
                            }
                        } else if (`object` is PushMsgHolder) {
                            if (!`object`.isSelected) {
                                return false
                            }
                        }
                    }
                    return true
                }
            }
            return true
        }
    /**
     * Stops at the first selected alarm or push message. An empty or missing list gives false.
     */
    private val hasSelectedItem: Boolean
        private get() {
            if (adapter != null) {
                val datas = adapter!!.datas
                if (datas != null) {
                    for (`object` in datas) {
                        if (`object` is UniAlarmMessageInfo) {
                            if (`object`.isSelected) {
                                return true
                            }
                        } else if (`object` is PushMsgHolder) {
                            if (`object`.isSelected) {
                                return true
                            }
                        }
                    }
                    return false
                }
            }
            return false
        }

    /**
     * Marks each selected item read locally and clears its flag in one pass. Push messages are
     * reported one at a time by message id, while alarm ids are gathered and sent together in a
     * single call afterwards.
     */
    private fun markSelectedAsRead() {
        val selectAlarms = ArrayList<Long>()
        if (adapter != null) {
            val datas = adapter!!.datas
            if (datas != null) {
                for (`object` in datas) {
                    if (`object` is UniAlarmMessageInfo) {
                        val alarmMessage = `object`
                        if (alarmMessage.isSelected) {
                            alarmMessage.readType = UniMessageInfo.ReadType.Readed
                            alarmMessage.isSelected = false
                            selectAlarms.add(alarmMessage.id)
                        }
                    } else if (`object` is PushMsgHolder) {
                        val pushMessage = `object`
                        if (pushMessage.isSelected) {
                            pushMessage.setmMsgRead(true)
                            pushMessage.isSelected = false
                            PushMessageManager.getInstance().markRead(pushMessage.getmMessageID())
                        }
                    }
                }
            }
        }

        // Called even when selectAlarms is empty, as happens when only push messages were
        // selected.
        AppManager.getMessageProvider().markMessagesRead(0, selectAlarms)
        // Every flag was just cleared, so the header goes back to none.
        selectState = AllSelectState.noSelect
        allSelectIcon?.setImageResource(DrawableRes2.smb_icon_common_noselect_20)
        updateActionButtons(false)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Shows the spinner, then hands DeleteAlarmTask to rxThread. The handler is bound to the
     * calling thread's looper, so its result callback runs on that thread.
     */
    private fun deleteAlarmMessages(
        isDeleteAll: Boolean,
        messageList: List<UniAlarmMessageInfo>
    ) {
        showProgressDialog(activity, null)
        val handler: Handler = object : LCBusinessHandler(context, Looper.myLooper()) {
            override fun handleBusiness(msg: Message) {
                dismissProgressDialog()
                if (msg.what == 1) {
                    // On code 1 the cloud message list is told to refresh. The deleted items are
                    // then removed from the adapter's list by equality, before onDeleteSuccess
                    // rebinds it.
                    MessageCenterEvent("message_center_refresh_cloud_action").notifyEvent()
                    val adapter = this@EventEditBottomPopupView.adapter
                    if (adapter != null) {
                        val data = adapter.datas
                        data?.removeAll(messageList)
                    }
                    onDeleteSuccess()
                } else {
                    ToastUtils.showToastWithDuration(
                        this@EventEditBottomPopupView.context,
                        this@EventEditBottomPopupView.context.resources.getString(StringRes2.play_module_delete_failed),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }
        val deleteTask = DeleteAlarmTask(handler, messageList, this)
        rxThread.createThread(deleteTask)
    }

    /**
     * Shared by both delete paths. Being a property initializer, it is created during
     * construction, before any click can start a task.
     */
    private val rxThread = RxThread()

    /**
     * Holds the popup so it can read deviceId, channelId and startTime. It reports only through
     * mHandler: 2 when the service call fails, and 1 after the cache has been updated.
     */
    private class DeleteAlarmTask(
        private val mHandler: Handler,
        private val messageList: List<UniAlarmMessageInfo>,
        private val view: EventEditBottomPopupView
    ) :
        BaseRxOnSubscribe(mHandler) {
        override fun doTask() {
            val alarmKeyList = ArrayList<Long>()
            for (info in messageList) {
                alarmKeyList.add(info.id)
            }
            // The request time comes from startTime parsed as yyyy-MM-dd HH:mm:ss. On false the
            // cache is left untouched and the task stops.
            if (!AppManager.getBusinessProvider().deleteChannelMessagesByIds(
                    view.deviceId,
                    view.channelId,
                    alarmKeyList,
                    ChannelTypeHelper.DEFAULT_SOURCE,
                    TimeUtils.getNewRequestTime(
                        TimeUtils.stringToDate(
                            view.startTime,
                            "yyyy-MM-dd HH:mm:ss"
                        ).time
                    )
                )
            ) {
                mHandler.obtainMessage(2).sendToTarget()
                return
            }
            // Cache changes happen only after the service has accepted the delete.
            AlarmMessageCache.getInstance().removeMessages(0, messageList)
            val cacheList = AlarmMessageCache.getInstance().getMessages(true)
            // Re-flag the first and last remaining cached entries
            if (cacheList != null && !cacheList.isEmpty()) {
                // Example: a single remaining entry gets flag 3. With five left, the first gets 2,
                // the last gets 1, and the three between are not touched.
                if (cacheList.size == 1) {
                    AlarmMessageCache.getInstance().updateQueryFlag(
                        0,
                        cacheList[0].id,
                        3
                    )
                } else {
                    AlarmMessageCache.getInstance().updateQueryFlag(
                        0,
                        cacheList[0].id,
                        2
                    )
                    AlarmMessageCache.getInstance().updateQueryFlag(
                        0,
                        cacheList[cacheList.size - 1].id,
                        1
                    )
                }
            }
            mHandler.obtainMessage(1).sendToTarget()
        }
    }

    /**
     * Same flow as deleteAlarmMessages, but with DeleteTask and a handler fixed to the main
     * looper. On success the message manager is told that push messages changed before the adapter
     * items are removed.
     */
    private fun deletePushMessages(pushMessages: List<PushMsgHolder>) {
        showProgressDialog(activity, null)
        val looper = Looper.getMainLooper()
        val handler: Handler = object : LCBusinessHandler(looper) {
            override fun handleBusiness(msg: Message) {
                dismissProgressDialog()
                if (msg.what == 1) {
                    MessageManager.getInstance().refreshUnreadCount()
                    val adapter = this@EventEditBottomPopupView.adapter
                    if (adapter != null) {
                        val data = adapter.datas
                        data?.removeAll(pushMessages)
                    }
                    onDeleteSuccess()
                } else {
                    ToastUtils.showToastWithDuration(
                        this@EventEditBottomPopupView.context,
                        this@EventEditBottomPopupView.context.resources.getString(StringRes2.play_module_delete_failed),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }
        val deleteTask = DeleteTask(handler, pushMessages)
        rxThread.createThread(deleteTask)
    }

    /**
     * Deletes each message by its id in list order, then always posts 1, so the handler takes the
     * success path once the loop finishes.
     */
    private class DeleteTask(
        private val mHandler: Handler,
        private val pushMessages: List<PushMsgHolder>
    ) : BaseRxOnSubscribe(mHandler) {
        override fun doTask() {
            val length = pushMessages.size
            for (i in 0 until length) {
                PushMessageManager.getInstance().deleteMessage(pushMessages[i].getmMessageID())
            }
            mHandler.obtainMessage(1).sendToTarget()
        }
    }

    /**
     * Shared success tail for both deletes. It shows a toast, resets the header to none, dims the
     * actions, shows the empty layout once the adapter holds no items, and then rebinds.
     */
    private fun onDeleteSuccess() {
        ToastUtils.showToastWithDuration(
            context,
            context.resources.getString(StringRes2.play_module_delete_success),
            Toast.LENGTH_SHORT
        )
        selectState = AllSelectState.noSelect
        allSelectIcon?.setImageResource(DrawableRes2.smb_icon_common_noselect_20)
        updateActionButtons(false)
        if (adapter != null && adapter!!.dataSize == 0) {
            emptyLayout?.visibility = View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Enabled means full opacity and the normal mark-read icon. Disabled drops both layouts to 40%
     * opacity and swaps the mark-read icon. Only the appearance changes; the click listeners stay
     * attached either way.
     */
    private fun updateActionButtons(isEnable: Boolean) {
        if (isEnable) {
            deleteLayout?.alpha = 1.0f
            markReadLayout?.alpha = 1.0f
            markReadIcon?.setImageResource(DrawableRes2.smb_icon_edit_markasread_24_n)
            deleteIcon?.setImageResource(DrawableRes2.smb_icon_edit_delete_24_n)
        } else {
            deleteLayout?.alpha = 0.4f
            markReadLayout?.alpha = 0.4f
            markReadIcon?.setImageResource(DrawableRes2.smb_icon_edit_markasread_24_d)
            deleteIcon?.setImageResource(DrawableRes2.smb_icon_edit_delete_24_n)
        }
    }

    /**
     * Creates the dialog lazily and reuses it. A call while it is added, visible or being removed
     * returns early, so overlapping deletes do not show it twice.
     */
    private fun showProgressDialog(activity: FragmentActivity, msg: String?) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFragment()
            progressDialog!!.setLottieViewShow(true, "")
        }
        if (progressDialog!!.isAdded || progressDialog!!.isVisible
            || progressDialog!!.isRemoving
        ) {
            return
        }
        progressDialog?.show(activity.supportFragmentManager, "")
    }

    /**
     * Posts to the UI thread and dismisses while allowing state loss, so it does not throw after
     * the activity has saved its state. It then drops the reference, so the next show builds a
     * fresh dialog.
     */
    private fun dismissProgressDialog() {
        activity.runOnUiThread {
            if (progressDialog == null || !progressDialog!!.isAdded) {
                return@runOnUiThread
            }
            progressDialog!!.dismissAllowingStateLoss()
            progressDialog = null
        }
    }

    /**
     * Three-way summary used for the header icon: no items, some items, or every item selected.
     */
    enum class AllSelectState {
        noSelect, partSelect, allSelect
    }

    /**
     * Implemented by the owner to learn that the finish icon was tapped.
     */
    interface FinishListener {
        fun onFinish()
    }
}
