/*
 * Shows one device channel's saved presets in edit mode, so the user can check presets for batch
 * deletion or open a dialog to rename one and set its dormant option. initData reads the launch
 * extras and calls getData, which pages presets from the device cloud into the adapter's datas list;
 * pulling to refresh resets to page 1, and load more fetches the next page. Each PresetInfo's
 * check flag holds the selection, and getCheckState reduces it to 0, 1 or 2 to drive the
 * select-all icon. Renames go to the device cloud with the dormant value, and end
 * with a reload. Leaving the screen hands the adapter's current list back to the caller.
 */
package com.mm.android.playphone.views.ptzmenu.collection.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.utils.DeviceNameInputFilter
import com.mm.android.mobilecommon.utils.EmojiExcludeFilter
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundLinearLayout
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playphone.R
import com.mm.android.playphone.views.ptzmenu.adapter.EditCollectionPointListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.action.ControlActionEvent
import app.ui.callback.PositionCallback

//删除,编辑收藏点
class CollectionPointEditActivity : BaseActivity(), PositionCallback, OnRefreshListener,
    OnLoadMoreListener {

    private lateinit var mCommonTitle: CommonTitle
    private lateinit var mCancelTv: TextView
    private lateinit var mDeleteTv: TextView
    private lateinit var emptyView: View
    private lateinit var mSwipeRv: SwipeRecyclerView
    private lateinit var mBottomCl: ConstraintLayout
    private lateinit var mSmfLayout: SmartRefreshLayout
    private lateinit var mAllCheckIv: ImageView

    /**
     * Created in initData; its datas list holds the check flags and is what returnResult sends
     * back.
     */
    private var adapter: EditCollectionPointListAdapter? = null

    /**
     * Replaced in initData by the "deviceId" extra, which may be null.
     */
    private var deviceId: String? = ""
    private var channelId = 0
    /**
     * Page number sent to getPresets: set to 1 for a refresh and incremented before a load more.
     */
    private var page: Int = 1

    /**
     * Set only when the launcher passed it; while null the dormant row is never shown and the
     * rename sends null for dormant.
     */
    private var windowInfo: WindowInfo? = null

    /**
     * Snapshot of the checked items, rebuilt in showDeleteConfirm and then read by dealPreset and
     * hasDormantLocation.
     */
    private var selectedPresets = arrayListOf<PresetInfo>()

    /**
     * Puts the adapter's current list under "preset_data" with RESULT_OK, so the caller sees
     * deletions and renames made here.
     */
    private fun returnResult() {
        val finalData = adapter?.datas as ArrayList<PresetInfo>
        val intent = Intent()
        intent.putExtra("preset_data", finalData)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Delete taps are ignored within 1000 ms of the last accepted tap: a tap at 5000 ms is
     * accepted, one at 5800 ms is dropped, and one at 6100 ms is accepted.
     */
    private var lastClickTime: Long = 0
    private val clickIntervalMs = 1000 // 设置点击间隔

    /**
     * 添加编辑对话框
     */
    private fun showEditDialog(item: PresetInfo, context: Context) {
        //弹出添加/修改提示框
        val alertDialog = AlertDialog.Builder(context).setContentView(R.layout.add_collection_point_layout).setCancelable(false).create()
        (Glide.with(context).load(item.url).placeholder(R.drawable.menu_list_default_bg) as RequestBuilder<Drawable>)
            .into(alertDialog.getView(R.id.iv_pic) as ImageView)
        // Cancel closes the dialog without sending anything.
        alertDialog.setOnClickListener(R.id.tv_cancel) { alertDialog.dismiss() }
        val editText = alertDialog.findViewById<EditText>(R.id.et_content)
        // Input is run through both filters and capped at 32 characters.
        editText.filters = arrayOf<InputFilter>(
            DeviceNameInputFilter(),
            EmojiExcludeFilter(),
            InputFilter.LengthFilter(32)
        )
        val errorTextView = alertDialog.findViewById<TextView>(R.id.error_tip)
        val mSureTv = alertDialog.findViewById<TextView>(R.id.tv_sure)
        val dormantRll = alertDialog.findViewById<RoundLinearLayout>(R.id.ptz_dormant_rll)
        // The dormant row is shown only when windowInfo exists and the camera reports the
        // "DormantLocation" ability; otherwise it keeps the layout's visibility.
        if (windowInfo != null) {
            val playerWindowInfo = windowInfo!!.playerWindowInfo!!
            if (PlayHelper.hasCameraAbility(context, playerWindowInfo.camera, "DormantLocation")) {
                dormantRll.visibility = View.VISIBLE
            }
        }
        val dormantCheck = alertDialog.findViewById<ImageView>(R.id.point_ptz_dormant_check)
        // Starts checked only if the preset already has the dormant function.
        dormantCheck.isSelected = item.presetFunction == "DormantLocation"
        // The name is set before the watcher is added, so filling in the current name does not
        // trigger a server name check.
        editText.setText(item.name)
        editText.addTextChangedListener(PresetNameTextWatcher(errorTextView, this, item, mSureTv, editText))
        alertDialog.setOnClickListener(R.id.tv_sure) {
            // Both an empty field and an all-space field show the empty-name error and keep the
            // dialog open.
            val name = editText.text.toString().trim()
            if (editText.text.toString().isEmpty()) {
                errorTextView.visibility = View.VISIBLE
                errorTextView.setText(R.string.device_soft_ap_step8_device_name_null)
                return@setOnClickListener
            } else {
                if (editText.text.trim().toString().isEmpty()) {
                    errorTextView.visibility = View.VISIBLE
                    errorTextView.setText(R.string.device_soft_ap_step8_device_name_null)
                    return@setOnClickListener
                }
            }
            // Re-evaluated at tap time, so dormant is null rather than false when the ability is
            // absent, and the request can tell "not supported" from "unchecked".
            val dormant =
                if (windowInfo != null) {
                    val playerWindowInfo = windowInfo!!.playerWindowInfo!!
                    if (PlayHelper.hasCameraAbility(context, playerWindowInfo.camera, "DormantLocation")) {
                        dormantCheck.isSelected
                    } else {
                        null
                    }
                } else {
                    null
                }
            updatePresetNew(name, item, alertDialog, errorTextView, mSureTv, dormant)
        }
        // Toggles the check locally only; the confirm handler reads it.
        alertDialog.setOnClickListener(R.id.point_ptz_dormant_check) {
            dormantCheck.isSelected = !dormantCheck.isSelected
        }
        alertDialog.show()
    }

    /**
     * Sets every item's check flag, then redraws the whole range from 0 to the list size.
     */
    private fun setAllChecked(checked: Boolean) {
        if (adapter?.datas != null) {
            adapter!!.datas.forEach {
                it.check = checked
            }
        }
        adapter?.notifyItemRangeChanged(0, adapter!!.datas.size)
    }

    /**
     * The rename and dormant value go to the device cloud in one request (UpdatePresetNewDormantCall);
     * UpdatePresetNewResultHandler closes the dialog and reloads page 1 on success, shows the
     * same-name tip on 15001 and keeps the dialog open otherwise.
     */
    private fun updatePresetNew(
        name: String,
        item: PresetInfo,
        alertDialog: AlertDialog,
        errorTextView: TextView,
        view: TextView,
        dormant: Boolean?
    ) {
        // This non-cancelable progress dialog covers both requests and is dismissed on either
        // path.
        showProgressDialog(R.string.common_msg_wait, false)
        load {
            UpdatePresetNewDormantCall(this, name, item, dormant)()
        }.thenWithError { result, _, _ ->
            UpdatePresetNewResultHandler(this, alertDialog, item, name, dormant, errorTextView).handle(result)
        }
    }

    /**
     * The params are assigned back so the new margin takes effect.
     */
    private fun setListBottomMargin(bottomMargin: Int) {
        val lp = mSwipeRv.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = bottomMargin
        mSwipeRv.layoutParams = lp
    }

    /**
     * Must run before initView, which attaches the adapter created here. channel_id falls back to
     * 0 when absent. Registering this activity as the item action listener routes onItemClick to
     * the edit dialog. The first page load shows a progress dialog.
     */
    private fun initData() {
        adapter = EditCollectionPointListAdapter()
        channelId = intent.getIntExtra("channel_id", 0)
        deviceId = intent?.getStringExtra("deviceId")
        if (intent != null && intent.hasExtra("windowInfo")) {
            windowInfo = intent.getSerializableExtra("windowInfo") as WindowInfo?
        }
        adapter!!.setItemActionListener(this)
        getData(loadMore = false, showLoading = true)
    }

    /**
     * The screen opens in edit mode with the bottom bar visible; only cancel turns that off.
     */
    private fun initView() {
        mAllCheckIv = findViewById(R.id.select_all_iv)
        mDeleteTv = findViewById(R.id.delete_tv)
        mCancelTv = findViewById(R.id.cancel_tv)
        mSwipeRv = findViewById(R.id.swipe_rv)
        mCommonTitle = findViewById(R.id.title_ct)
        mBottomCl = findViewById(R.id.bottom_cl)
        mSmfLayout = findViewById(R.id.smf_layout)
        emptyView = findViewById(R.id.empty_view)
        mCommonTitle.setRightEnable(true)
        mCommonTitle.setRightImageSelected(false)
        mSwipeRv.layoutManager = GridLayoutManager(this, 1)
        mSwipeRv.adapter = adapter
        adapter?.setEditMode(true)
        mBottomCl.visibility = View.VISIBLE
    }

    /**
     * Returns 2 when every item is checked, 1 when some are, and 0 otherwise: 1 of 3 checked gives
     * 1. An empty list gives 2, because all on an empty collection is true.
     */
    private fun getCheckState(): Int {
        var checkState = 0
        if (adapter?.datas?.all { it.check } == true) {
            checkState = 2
        } else if (adapter?.datas?.any { it.check } == true) {
            checkState = 1
        }
        return checkState
    }

    /**
     * The response is applied only if the field still holds the checked name, so a late answer for
     * older text cannot show an error for newer text, and a stale answer changes nothing. Any other
     * outcome, including a failure, hides the tip and enables confirm.
     */
    private fun checkCollectionPointName(
        name: String,
        index: Int,
        errorTextView: TextView,
        view: TextView,
        editText: EditText
    ) {
        load {
            requestCheckCollectionPointName(name, index)
        }.thenWithError { result, _, _ ->
            showCheckCollectionPointNameResult(result, name, view, errorTextView, editText)
        }
    }

    /**
     * True if any preset picked for deletion is the dormant location; both the delete call and the
     * follow-up event depend on it.
     */
    private fun hasDormantLocation(): Boolean {
        return selectedPresets.any {
            it.presetFunction == "DormantLocation"
        }
    }

    /**
     * Deletes the selected presets through deletePresets on the IO dispatcher; back on Main,
     * showDeletePresetResult closes the progress dialog, posts the dormant-change event if a
     * dormant preset was among them, and reloads page 1.
     */
    private fun dealPreset() {
        showProgressDialog(R.string.common_msg_wait, false)
        CoroutineScope(Dispatchers.IO).launch {
            deletePresets(this@CollectionPointEditActivity, ArrayList())
        }
    }

    /**
     * 加载数据
     */
    private fun getData(loadMore: Boolean, showLoading: Boolean = false) {
        // After page 1, a load more requests page 2; any refresh goes back to 1.
        if (loadMore) {
            page++
        } else {
            page = 1
        }
        load {
            fetchPresets(showLoading) ?: arrayListOf()
        }.thenWithError { result, _, _ ->
            CollectionPointEditGetDataCallback(showLoading, this, loadMore)(result, null, null)
        }
    }

    private fun bindListeners() {
        // Cancel leaves edit mode, hides the bottom bar, unchecks all items and resets the icon.
        // It then restores a 12 dp bottom margin, for example 36 px at density 3.0.
        mCancelTv.setOnClickListener {
            mCommonTitle.setRightImageSelected(false)
            adapter?.setEditMode(false)
            mCommonTitle.setRightEnable(true)
            mBottomCl.visibility = View.GONE
            mAllCheckIv.setImageResource(R.drawable.common_body_check_n)
            adapter?.datas?.forEach {
                it.check = false
            }
            //恢复底部间距
            setListBottomMargin(
                (resources.displayMetrics.density * 12).toInt()
            )
        }
        // Only the left title action (0) is handled; it sets the result before finishing.
        mCommonTitle.setOnTitleClickListener { id ->
            if (id == 0) { //左
                returnResult()
                finish()
            }
        }
        // Toggles one item and updates the select-all icon from the new state: with 2 of 3 checked
        // it shows the half-checked icon.
        adapter?.setOnItemClickListener { _, position ->
            adapter?.getData(position)?.apply {
                check = !check
            }
            val checkState = getCheckState()
            when (checkState) {
                2 -> {
                    mAllCheckIv.setImageResource(R.drawable.common_body_check_h)
                }

                1 -> {
                    mAllCheckIv.setImageResource(R.drawable.common_body_checkhalf_n)
                }

                else -> {
                    mAllCheckIv.setImageResource(R.drawable.common_body_check_n)
                }
            }
            adapter?.notifyItemChanged(position)
        }
        mDeleteTv.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > clickIntervalMs) {
                showDeleteConfirm()
                lastClickTime = System.currentTimeMillis()
            }
        }
        // If everything is checked, this unchecks all items; otherwise it checks all of them. For
        // example, 1 of 3 checked gives state 1, so all three become checked.
        mAllCheckIv.setOnClickListener {
            val checkState = getCheckState()
            if (checkState == 2) {
                mAllCheckIv.setImageResource(R.drawable.common_body_check_n)
            } else {
                mAllCheckIv.setImageResource(R.drawable.common_body_check_h)
            }
            setAllChecked(checkState != 2)
        }
        // Load more is on but not automatic, so the next page loads only when the user pulls up.
        mSmfLayout.setEnableLoadMore(true)
        mSmfLayout.setEnableAutoLoadMore(false)
        mSmfLayout.setOnRefreshListener(this)
        mSmfLayout.setOnLoadMoreListener(this)
    }

    private fun openHelp() {
        PlayHelper.postEvent(ControlActionEvent.DORMANT_LOCATION_CHANGE)
    }

    /**
     * Rebuilds selectedPresets from the current check flags on each tap. With at least one preset
     * it asks for confirmation and deletes on the positive button; with none it shows a toast and
     * leaves the selection empty.
     */
    private fun showDeleteConfirm() {
        selectedPresets.clear()
        adapter?.datas?.forEach {
            if (it.check) {
                selectedPresets.add(it)
            }
        }
        if (selectedPresets.size > 0) {
            CommonAlertDialog.Builder(this)
                .setMessageTitle(R.string.common_alert_hint)
                .setMessage(R.string.delete_collection_point_tips)
                .setNegativeBtnTextColor(resources.getColor(R.color.dialog_cancel_text_color))
                .setNegativeButton(R.string.common_cancel, { dialog, _ -> dialog.dismiss() })
                .setPositiveBtnTextColor(resources.getColor(R.color.alert_dialog_confirm_text_color))
                .setPositiveButton(
                    R.string.common_title_del,
                    { dialog, _ ->
                        dialog.dismiss()
                        dealPreset()
                    }).show()
        } else {
            showToast(R.string.delete_point_tip)
        }
    }

    internal fun getSelectedPresets(): ArrayList<PresetInfo>? = selectedPresets

    internal fun getChannelId(): Int = channelId

    internal fun getPage(): Int = page

    internal fun getAdapter(): EditCollectionPointListAdapter? = adapter

    internal fun getAllCheckIv(): ImageView = mAllCheckIv

    internal fun callShowProgress(resId: Int) = showProgressDialog(resId)

    internal fun hideProgress() = dismissProgressDialog()

    internal fun callShowToast(msg: String, code: Int) = showToast(msg, code)

    internal fun callLoadData(loadMore: Boolean, showLoading: Boolean) = getData(loadMore, showLoading)

    internal fun hasDormantPreset(): Boolean = hasDormantLocation()

    internal fun callOpenHelp() = openHelp()

    internal fun callCheckCollectionPointName(
        name: String,
        index: Int,
        errorTextView: TextView,
        view: TextView,
        editText: EditText
    ) = checkCollectionPointName(name, index, errorTextView, view, editText)

    /**
     * Called through PositionCallback, registered in initData; it opens the rename dialog for the
     * tapped preset.
     */
    override fun onItemClick(position: Int, context: Context) {
        val data = adapter?.datas?.get(position)
        if (data != null) {
            showEditDialog(data, context)
        }
    }

    /**
     * Appends the next page without a progress dialog.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData(loadMore = true, showLoading = false)
    }

    /**
     * Reloads page 1 and replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        getData(loadMore = false, showLoading = false)
    }

    /**
     * The result is set before super so it is there when the activity finishes.
     */
    override fun onBackPressed() {
        returnResult()
        super.onBackPressed()
    }

    /**
     * initData must come before initView so the adapter exists when the RecyclerView is bound, and
     * bindListeners comes last because it uses both the views and the adapter.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.collection_point_edit_layout_new)
        initData()
        initView()
        bindListeners()
    }

    /**
     * Builds the launch intent with the extras initData reads. windowInfo is added only when
     * non-null, which matches the hasExtra check there, and "preset_data" comes back through
     * requestDataLauncher.
     */
    companion object Launcher {
        fun getDeviceId(activity: CollectionPointEditActivity): String? = activity.deviceId

        fun getChannelId(activity: CollectionPointEditActivity): Int = activity.channelId

        fun getAdapter(activity: CollectionPointEditActivity): EditCollectionPointListAdapter? = activity.adapter

        fun getSmfLayout(activity: CollectionPointEditActivity): SmartRefreshLayout? = activity.mSmfLayout

        fun getAllCheckIv(activity: CollectionPointEditActivity): ImageView? = activity.mAllCheckIv

        fun getEmptyView(activity: CollectionPointEditActivity): View? = activity.emptyView

        fun getBottomCl(activity: CollectionPointEditActivity): ConstraintLayout? = activity.mBottomCl

        fun getCommonTitle(activity: CollectionPointEditActivity): CommonTitle? = activity.mCommonTitle

        fun dismissProgress(activity: CollectionPointEditActivity) = activity.dismissProgressDialog()

        fun callOpenHelp(activity: CollectionPointEditActivity) = activity.openHelp()

        fun callLoadData(activity: CollectionPointEditActivity, loadMore: Boolean, showLoading: Boolean) =
            activity.getData(loadMore, showLoading)

        fun launch(
            requestDataLauncher: ActivityResultLauncher<Intent>,
            activity: Activity, deviceId: String?,
            channelId: Int?,
            windowInfo: WindowInfo?
        ) {
            val intent = Intent(activity, CollectionPointEditActivity::class.java)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("deviceId", deviceId)
            if (windowInfo != null) {
                intent.putExtra("windowInfo", windowInfo)
            }
            requestDataLauncher.launch(intent)
        }
    }
}

internal fun callCheckCollectionPointName(
    activity: CollectionPointEditActivity,
    name: String,
    index: Int,
    errorTextView: TextView,
    view: TextView,
    editText: EditText
) = activity.callCheckCollectionPointName(name, index, errorTextView, view, editText)
