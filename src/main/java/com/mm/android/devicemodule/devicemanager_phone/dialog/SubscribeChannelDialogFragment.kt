/*
 * Shows a dialog for choosing which items of one device to subscribe to a given alarm, then saves
 * the choice through the presenter. openDialog puts the alarm id and device into the fragment
 * arguments. initData reads them back, sets the title, builds the list adapter and passes both
 * values to the presenter in an Intent. The presenter answers through showItems, which fills the
 * adapter and switches the empty page. Save hands the adapter's data to loadItems.
 * setSelectAllState keeps the select-all indicator in step with the adapter after every change.
 */
package com.mm.android.devicemodule.devicemanager_phone.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import alarm.DeviceItem

import app.contract.ItemListPresenter
import app.contract.ItemView

import app.resources2.DrawableRes2 as DrawableIds
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringIds
import app.ui.res.StyleRes as StyleIds
import app.ids.ViewIds

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.FaceGroupPresenter
import com.mm.android.devicemodule.devicemanager_phone.adapter.SelectDeviceAdapter2
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.mvp.BaseMvpDialogFragment
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CustomStatusPageView

import subscribe.AlarmSubscribeManager

/**
 * Acts as the ItemView for a FaceGroupPresenter; only showItems does any work among the view
 * callbacks.
 */
class SubscribeChannelDialogFragment : BaseMvpDialogFragment<ItemListPresenter>(), ItemView {
    private var mainLayout: ConstraintLayout? = null
    private var listLayout: LinearLayout? = null
    private var bottomSaveLayout: ConstraintLayout? = null
    private var titleView: TextView? = null
    private var leftCloseLayout: RelativeLayout? = null
    private var channelTypeList: ListView? = null
    private var selectAllLayout: LinearLayout? = null
    private var saveLayout: RelativeLayout? = null
    private var successIcon: ImageView? = null
    private var successBg: ImageView? = null
    private var statusPageView: CustomStatusPageView? = null
    /**
     * Stays null only when there are no arguments; a missing key gives -1 because of the default
     * in initData.
     */
    private var alarmId: Int? = null
    private var deviceEntity: DeviceEntity? = null
    private var channelAdapter: SelectDeviceAdapter2? = null

    /**
     * Changes only the indicator images, never the adapter's selection, so callers must update the
     * adapter on their own when the state really changes.
     */
    private fun setSelectAllState(isAllSelect: Boolean) {
        if (isAllSelect) {
            successBg?.setImageResource(DrawableIds.bg_select_blue_point)
            successIcon?.visibility = View.VISIBLE
            successIcon?.setImageResource(DrawableIds.success)
        } else {
            successBg?.setImageResource(DrawableIds.bg_select_not_grey_point)
            successIcon?.visibility = View.GONE
        }
    }

    override fun showName(titleName: String?) {

    }

    override fun showItem(item: DeviceItem?) {

    }


    override fun initData() {
        alarmId = arguments?.getInt("alarmId", -1)
        // The safe cast yields null when the key is absent or holds another type; a null device is
        // still passed on to the presenter.
        deviceEntity = arguments?.getSerializable("deviceEntity") as? DeviceEntity
        // The title is set only when both a context and an alarm id exist, and it relies on
        // titleView having been found in initView.
        context?.let { ctx ->
            alarmId?.let { id ->
                titleView?.text = AlarmSubscribeManager.getInstance().getAlarmName(ctx, id)
            }
        }
        context?.let {
            // The adapter's callback ignores its two arguments and rereads isAllSelected, so the
            // indicator follows every item toggle.
            channelAdapter = SelectDeviceAdapter2(it, LayoutIds.device_subscribe_channel_dialog_list_item
            ) { _, _ ->
                val isAll = channelAdapter?.isAllSelected() ?: false
                setSelectAllState(isAll)
            }
            channelTypeList?.adapter = channelAdapter
            // The presenter gets the values under the same keys the fragment arguments use.
            mPresenter?.dispatchIntentData(Intent().apply {
                putExtra("alarmId", alarmId)
                putExtra("deviceEntity", deviceEntity)
            })
        }

        // Listeners are bound even without a context; their null-safe calls then do nothing.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The outer layout fills the dialog, so a tap outside the content closes it.
        mainLayout?.setOnClickListener {
            dismiss()
        }
        // Consume clicks on the content so they don't reach the dismissing background
        statusPageView?.setOnClickListener{
        }
        listLayout?.setOnClickListener {
        }
        bottomSaveLayout?.setOnClickListener {
        }
        leftCloseLayout?.setOnClickListener {
            dismiss()
        }
        // Flips the whole selection. For example, with 3 of 4 items selected isAll is false, so
        // everything becomes selected and the indicator turns blue; with 4 of 4 selected,
        // everything is cleared.
        selectAllLayout?.setOnClickListener {
            val isAll = channelAdapter?.isAllSelected() ?: false
            setSelectAllState(!isAll)
            channelAdapter?.selectAll(!isAll)
        }
        saveLayout?.setOnClickListener {
            mPresenter?.let { presenter ->
                val selectData = channelAdapter?.data ?: mutableListOf()
                presenter.loadItems(selectData) {
                    // The dialog stays open when the presenter reports false.
                    if (it) {
                        showToastInfo(StringIds.push_push_success, 20000)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun initPresenter() {
        context?.let {
            // Without a context mPresenter stays unset, and every presenter call in this class is
            // then skipped.
            mPresenter = FaceGroupPresenter(this, it)
        }
    }

    override fun initView(viewMain: View?) {
        mainLayout = viewMain?.findViewById(ViewIds.cl_main)
        listLayout = viewMain?.findViewById(ViewIds.ll_main_list)
        bottomSaveLayout = viewMain?.findViewById(ViewIds.cl_bottom_save)
        titleView = viewMain?.findViewById(ViewIds.tv_title)
        leftCloseLayout = viewMain?.findViewById(ViewIds.rl_left_close)
        channelTypeList = viewMain?.findViewById(ViewIds.channel_type_list)
        selectAllLayout = viewMain?.findViewById(ViewIds.ll_select_all)
        saveLayout = viewMain?.findViewById(ViewIds.rl_save)
        successIcon = viewMain?.findViewById(ViewIds.iv_success)
        successBg = viewMain?.findViewById(ViewIds.iv_success_bg)
        statusPageView = viewMain?.findViewById(ViewIds.custom_status_page_view)
        // This text is shown later by showEmptyView when showItems gets no data.
        statusPageView?.setEmptyTip(resources.getString(StringIds.Common_No_Available_Channel))
        context?.let {
            try {
                val height: Int = UIUtils.getWindowHeight(it)
                val params = (listLayout?.layoutParams as? ConstraintLayout.LayoutParams)
                // The list is bounded by 40% to 90% of screen height, less two fixed dp amounts.
                // For a 2000 px screen at density 3, the bounds are 1800 − 168 − 216 = 1416 px max
                // and 800 − 384 = 416 px min.
                params?.matchConstraintMaxHeight = (height * 0.9).toInt() - UIUtils.dp2px(it, 56f) - UIUtils.dp2px(it, 72f)
                params?.matchConstraintMinHeight = (height * 0.4).toInt() - UIUtils.dp2px(it, 56f) - UIUtils.dp2px(it, 72f)
                listLayout?.layoutParams = params
            } catch (e: Exception) {
                // Keep the layout's default height when sizing fails
            }
        }
    }

    override fun setItemVisible(isAllSelect: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.SubscribeChannelDialogBottomStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside taps both cancel, which matches the dismissing background.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        dialog?.window?.setDimAmount(0.4f)
        // attachToRoot is false because the DialogFragment attaches the view itself.
        return inflater.inflate(LayoutIds.dialog_subscribe_channel_page, container, false)
    }

    override fun showItems(showBeanList: List<DeviceItem>?, needNext: Boolean) {
        // Both null and empty input show the empty page.
        if (!showBeanList.isNullOrEmpty()) {
            statusPageView?.visibility = View.GONE
        } else {
            statusPageView?.visibility = View.VISIBLE
            statusPageView?.showEmptyView()
        }
        // The adapter gets the list even when it is null or empty, so old rows are replaced.
        channelAdapter?.setData(showBeanList)
        // The indicator is resynced because new data may arrive already fully selected.
        setSelectAllState(channelAdapter?.isAllSelected() ?: false)
    }

    companion object {
        private val TAG = SubscribeChannelDialogFragment::class.java.simpleName

        fun getLogTag(): String {
            return TAG
        }

        @JvmStatic
        fun openDialog(manager: FragmentManager?, alarmId: Int?, device: DeviceEntity?) {
            // Nothing opens when the manager or alarm id is null; a null device is stored as is.
            manager?.let {
                alarmId?.let {
                    val fragment = SubscribeChannelDialogFragment()
                    val bundle = Bundle().apply {
                        putInt("alarmId", alarmId)
                        putSerializable("deviceEntity", device)
                    }
                    fragment.arguments = bundle
                    // The class's simple name is used as the fragment tag.
                    fragment.show(manager, getLogTag())
                }
            }
        }
    }
}
