/*
 * Shows one PTZ cruise (tour) of a device channel and lets the user rename it, edit its collection
 * points, change the wait duration at each point, stop it or delete it. The cruise arrives as a
 * parcelable in the launching intent; onCreate reads it, loads the preset list and the allowed
 * duration range in the background, binds the views, then wires the click listeners. Every change
 * goes through updateCruise, which sends the full cruise to the device API and copies the new
 * values into the shared cruiseInfo and its views only when the device answers 200. Leaving by
 * back, title click or a successful delete sets RESULT_OK and posts the refresh event so the
 * cruise list reloads.
 */
package com.mm.android.playphone.views.ptzmenu.cruise.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.SelectTimeDoubleWheelPickerDialog
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.preset.CollectionPointSelectBean
import com.mm.android.mobilecommon.entity.preset.CruiseInfo
import com.mm.android.mobilecommon.entity.preset.CruisePresetListElement
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.entity.preset.ResultBean
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.playphone.views.ptzmenu.cruise.edit.CruiseCollectionPointEditActivity
import com.mm.android.playphone.views.ptzmenu.cruise.edit.EditCruiseNameActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import session.AppManager2
import java.util.ArrayList

class CruiseDetailActivity : BaseActivity() {
    private var channelId: Int = 0
    private var deviceId: String = ""
    private lateinit var cruiseInfo: CruiseInfo
    private lateinit var requestDataLauncher: ActivityResultLauncher<Intent>
    private lateinit var commonTitle: CommonTitle
    private lateinit var nameTextView: TextView
    private lateinit var nameLayout: ConstraintLayout
    private lateinit var collectionCountTextView: TextView
    private lateinit var pointEditLayout: ConstraintLayout
    private lateinit var pointDurationTextView: TextView
    private lateinit var pointDurationLayout: ConstraintLayout
    private lateinit var deleteLayout: ConstraintLayout
    /**
     * Set only after a successful stop request, so a later delete tap skips the stop prompt even
     * though cruiseInfo.isOnTour still reads true.
     */
    private var tourClosed: Boolean = false
    /**
     * Wait-duration bounds in seconds, used by onDurationConfirm and the limit tip; they keep
     * these defaults (60 to 3600) unless getCruiseWaitTime gets at least two values from the
     * device.
     */
    private var maxDuration: Int = 3600
    private var minDuration: Int = 60
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds.activity_cruise_detail)
        // initData must run before initView, since initView reads the cruiseInfo that initData
        // takes from the intent.
        initData()
        if (!::cruiseInfo.isInitialized) {
            finish()
            return
        }
        initView()
        setListeners()
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        EventBus.getDefault().post(DMSSCommonEvent(DMSSCommonEvent.ADD_CRUISE_BACK_TO_REFRESH_DATA))
        super.onBackPressed()
    }
    private fun initData() {
        channelId = intent?.getIntExtra("channel_id", 0) ?: 0
        deviceId = intent?.getStringExtra("deviceId") ?: ""
        // With no cruise_bean extra the method returns here, so the launcher is not registered and
        // neither load is started.
        cruiseInfo = intent?.getSerializableExtra("cruise_bean") as? CruiseInfo ?: return
        // The androidx result API requires registering during creation, before the activity is
        // started; both the name and point editors report back through this single launcher.
        requestDataLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onCruiseEditResult(it)
        }
        getData()
        getCruiseWaitTime()
    }

    private fun initView() {
        commonTitle = findViewById(IdRes2.common_title_ct)
        nameTextView = findViewById(IdRes2.tv_name)
        nameLayout = findViewById(IdRes2.cl_name)
        collectionCountTextView = findViewById(IdRes2.tv_edit_name)
        pointEditLayout = findViewById(IdRes2.cl_cruise_setting)
        pointDurationTextView = findViewById(IdRes2.tv_duration_name)
        pointDurationLayout = findViewById(IdRes2.cl_duration_setting)
        deleteLayout = findViewById(IdRes2.delete_cl)

        nameTextView.text = cruiseInfo.name
        pointDurationTextView.text = formatDuration(cruiseInfo.duration)
        collectionCountTextView.text = cruiseInfo.presetCount.toString()
    }

    /**
     * 获取巡航时长限制
     */
    private fun getCruiseWaitTime() {
        // Runs on the IO dispatcher and only switches to Main to write the bounds; only
        // BusinessException is caught, and on that path the defaults stay.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val tmp = AppManager2.getDeviceApi().getCruiseWaitTimeRange(
                    deviceId,
                    channelId,
                    60000
                )
                withContext(Dispatchers.Main) {
                    tmp?.apply {
                        // Index 0 is the minimum and index 1 the maximum; a null result or one
                        // with fewer than two values leaves both bounds as they were.
                        if (size > 1) {
                            minDuration = tmp[0]
                            maxDuration = tmp[1]
                        }
                    }
                }
            } catch (e: BusinessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the toast shown when a picked duration is out of range, formatting the max first and
     * the min second into the string resource; for example 3600 gives "60min", 90 gives "1min30s"
     * and 45 gives "45s".
     */
    private fun buildDurationLimitTip(): String {
        val maxMinute = maxDuration / 60
        val maxSecond = maxDuration - maxMinute * 60
        var maxDurationText = ""
        maxDurationText = if (maxMinute > 0) {
            if (maxSecond > 0) {
                "${maxMinute}min${maxSecond}s"
            } else {
                "${maxMinute}min"
            }
        } else {
            "${maxSecond}s"
        }
        val minMinute = minDuration / 60
        val minSecond = minDuration - minMinute * 60
        var minDurationText = ""
        minDurationText = if (minMinute > 0) {
            if (minSecond > 0) {
                "${minMinute}min${minSecond}s"
            } else {
                "${minMinute}min"
            }
        } else {
            "${minSecond}s"
        }
        return String.format(
            getString(StringRes2.collection_duration_setting_limit_tip),
            maxDurationText,
            minDurationText
        )
    }

    /**
     * Refreshes only the preset list of the cruise; name, duration and count on screen still come
     * from the intent bean, and if no data comes back the old presets stay.
     */
    private fun getData() {
        load {
            showProgressDialog(StringRes2.common_msg_wait, false)
            withContext(Dispatchers.IO) {
                AppManager2.getDeviceApi().getCruiseInfo(deviceId, channelId, cruiseInfo.index, 60000)
            }
        }.thenWithError { data, errorCode, error ->
            hideProgressDialogFragment()
            data?.apply {
                cruiseInfo.presets = data.presets
            }
        }
    }

    private fun setListeners() {
        nameLayout.setOnClickListener { onNameClick(it) }
        pointEditLayout.setOnClickListener { onPointEditClick(it) }
        pointDurationLayout.setOnClickListener { onDurationClick(it) }
        commonTitle.setOnTitleClickListener { onTitleClick(it) }
        deleteLayout.setOnClickListener { onDeleteClick(it) }
    }

    /**
     * The first wheel holds minutes "01 " to "60 " and the second seconds "00 " to "59 ", sixty
     * entries each, so a duration of 90 seconds opens at indices 0 and 30.
     */
    private fun showDurationPicker() {
        val hourList = arrayListOf<String>()
        val minuteList = arrayListOf<String>()
        for (index in 0 until 10) {
            if (index != 0) {
                hourList.add("0$index ")
            }
            minuteList.add("0$index ")
        }
        for (index in 10 until 61) {
            hourList.add("$index ")
            if (index != 60) {
                minuteList.add("$index ")
            }
        }
        val minute: Int
        val second: Int
        if (cruiseInfo.duration >= 60) {
            minute = cruiseInfo.duration / 60
            second = cruiseInfo.duration - minute * 60
        } else {
            minute = 0
            second = cruiseInfo.duration
        }
        // the first wheel starts at 1 minute, so its index is one less than the minute value
        val dialog = SelectTimeDoubleWheelPickerDialog.getInstance(
            getString(StringRes2.collection_point_wait_duration_title),
            "", hourList, minuteList, minute - 1, second
        )
        // Each change of the minute wheel resets the second wheel to the full 00 to 59 list.
        dialog.setOnWheel1PickerChangeListener { wheel1, index1 ->
            updateSecondWheel(dialog, wheel1, index1)
        }
        dialog.setConfirmListener {
            onDurationConfirm(dialog, it)
        }
        dialog.show(supportFragmentManager, "WaitDurationPickerDialog")
    }

    /**
     * Rebuilds the same sixty second labels used when the picker was opened and swaps them into
     * the second wheel.
     */
    private fun updateSecondWheel(
        dialog: SelectTimeDoubleWheelPickerDialog,
        wheel1: String,
        index1: Int
    ) {
        val data = mutableListOf<String>()
        for (index in 0 until 10) {
            data.add("0$index ")
        }
        for (index in 10 until 60) {
            data.add("$index ")
        }
        dialog.getVerticalWheel2().setDataList(data)
    }

    /**
     * The guard drops a confirm tapped twice in quick succession, so a single update request goes
     * out.
     */
    private fun onDurationConfirm(dialog: SelectTimeDoubleWheelPickerDialog, v: View) {
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        // Converts wheel indices back to seconds; the minute index is offset by one because the
        // first wheel starts at 1, so indices 1 and 15 give 2 * 60 + 15 = 135.
        val value = (dialog.getCurrentSelectedIndex1() + 1) * 60 + dialog.getCurrentSelectedIndex2()
        // An out-of-range value shows the limit tip and keeps the dialog open so the user can pick
        // again; with the default bounds any 60-minute choice with nonzero seconds is rejected.
        if (value > maxDuration || minDuration > value) {
            showToast(buildDurationLimitTip())
            return
        }
        dialog.dismiss()
        // Name and points are passed unchanged so that only the duration differs in the full
        // update sent to the device.
        updateCruise(cruiseInfo.name, value, ArrayList(cruiseInfo.presets))
    }

    /**
     * Sends the whole cruise to the device each time, so callers always pass name, duration and
     * point list together even when only one of them changed.
     */
    private fun updateCruise(name: String, duration: Int, collectionList: ArrayList<PresetInfo>) {
        load {
            showProgressDialog(StringRes2.common_msg_wait, false)
            withContext(Dispatchers.IO) {
                val lists: ArrayList<CruisePresetListElement> = ArrayList<CruisePresetListElement>()
                // Sort positions follow list order from 0, so the points [A, B, C] are sent as A
                // at 0, B at 1 and C at 2.
                var sortPosition = 0
                for (bean in collectionList) {
                    val element = CruisePresetListElement()
                    element.setPresetIndex(bean.index)
                    element.setSortPosition(sortPosition++)
                    lists.add(element)
                }
                AppManager2.getDeviceApi().setCruisePresets(
                    deviceId,
                    channelId,
                    cruiseInfo.index,
                    "set",
                    name,
                    lists,
                    duration,
                    "0.5",
                    "update",
                    60000
                )
            }
        }.thenWithError { data, errorCode, error ->
            hideProgressDialogFragment()
            // A missing response maps to code 0 and falls to the generic failure toast; local
            // state and views are changed only in the 200 branch, so a failed update leaves the
            // screen showing the last saved values.
            when (data?.code ?: 0) {
                200 -> {
                    showToast(StringRes2.collection_point_edit_success)
                    cruiseInfo.name = name
                    nameTextView.text = name
                    cruiseInfo.duration = duration
                    pointDurationTextView.text = formatDuration(duration)
                    cruiseInfo.presetCount = collectionList.size
                    // The list passed in becomes the cruise's preset list itself, so the point
                    // editor receives this same list the next time it is opened.
                    cruiseInfo.presets = collectionList
                    collectionCountTextView.text = collectionList.size.toString()
                }
                15001 -> {
                    showToast(StringRes2.device_name_exist)
                }
                16001 -> {
                    showToast(StringRes2.tour_running_add_cruise_plan_tip)
                }
                14010 -> {
                    showToast(StringRes2.Video_Tour_Collection_Point_Error)
                }
                else -> showToast(StringRes2.collection_point_edit_failed)
            }
        }
    }

    /**
     * Asks the device to stop this cruise; the outcome is recorded in tourClosed, which
     * onDeleteClick consults before allowing a delete.
     */
    private fun closeTour() {
        load {
            showProgressDialog(StringRes2.common_msg_wait, false)
            withContext(Dispatchers.IO) {
                AppManager2.getDeviceApi()
                    .setPtzPosition(
                        deviceId,
                        channelId,
                        cruiseInfo.index,
                        "stop",
                        cruiseInfo.name,
                        60000
                    )
            }
        }.thenWithError { data, errorCode, error ->
            hideProgressDialogFragment()
            // Every non-200 answer resets tourClosed to false, so the next delete tap shows the
            // stop prompt again.
            when (data?.code ?: 0) {
                200 -> {
                    showToast(StringRes2.mobile_common_bec_operate_success)
                    tourClosed = true
                }
                16001 -> {
                    showToast(StringRes2.tour_running_add_cruise_plan_tip)
                    tourClosed = false
                }
                14010 -> {
                    showToast(StringRes2.Video_Tour_Collection_Point_Error)
                    tourClosed = false
                }
                else -> {
                    showToast(StringRes2.mobile_common_bec_operate_fail)
                    tourClosed = false
                }
            }
        }
    }

    /**
     * On success the refresh event and RESULT_OK are issued before finish, so the caller and any
     * list screen reload without this cruise; on failure the screen stays open.
     */
    private fun deleteTour() {
        load {
            showProgressDialog(StringRes2.common_msg_wait, false)
            withContext(Dispatchers.IO) {
                AppManager2.getDeviceApi()
                    .setPtzPreset(
                        deviceId,
                        channelId,
                        cruiseInfo.index,
                        "remove",
                        cruiseInfo.name,
                        60000
                    )
            }
        }.thenWithError { data, errorCode, error ->
            hideProgressDialogFragment()
            when (data?.code ?: 0) {
                200 -> {
                    showToast(StringRes2.play_module_delete_success)
                    EventBus.getDefault()
                        .post(DMSSCommonEvent(DMSSCommonEvent.ADD_CRUISE_BACK_TO_REFRESH_DATA))
                    setResult(RESULT_OK)
                    finish()
                }
                16001 -> {
                    showToast(StringRes2.tour_running_add_cruise_plan_tip)
                }
                14010 -> {
                    showToast(StringRes2.Video_Tour_Collection_Point_Error)
                }
                else -> showToast(StringRes2.play_module_delete_failed)
            }
        }
    }

    /**
     * Only title position 0 is handled; it returns RESULT_OK, posts the refresh event and closes,
     * like the back key.
     */
    private fun onTitleClick(position: Int) {
        when (position) {
            0 -> {
                setResult(RESULT_OK)
                EventBus.getDefault().post(DMSSCommonEvent(DMSSCommonEvent.ADD_CRUISE_BACK_TO_REFRESH_DATA))
                finish()
            }
        }
    }

    private fun onDurationClick(v: View) {
        showDurationPicker()
    }

    /**
     * The editor gets the current cruiseInfo, including presets loaded by getData, and answers
     * through requestDataLauncher into onCruiseEditResult.
     */
    private fun onPointEditClick(v: View) {
        CruiseCollectionPointEditActivity.startForResult(
            requestDataLauncher,
            this,
            deviceId,
            channelId,
            cruiseInfo
        )
    }

    private fun onNameClick(v: View) {
        EditCruiseNameActivity.startForResult(
            requestDataLauncher,
            this,
            deviceId,
            channelId,
            cruiseInfo
        )
    }

    /**
     * Both extras are checked independently: a returned name only updates local state and the
     * label, while a returned point list triggers a full updateCruise with the current name and
     * duration.
     */
    private fun onCruiseEditResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val name = result.data?.getStringExtra("cruise_name")
            name?.apply {
                cruiseInfo.name = name
                nameTextView.text = name
            }

            val resultBeanArrayList =
                result.data?.getSerializableExtra("CollectionPointSelectList") as? ArrayList<CollectionPointSelectBean>
            // Each selected bean is unwrapped to its PresetInfo, keeping the editor's order, which
            // updateCruise turns into sort positions.
            resultBeanArrayList?.apply {
                val collectionList = arrayListOf<PresetInfo>()
                forEach {
                    collectionList.add(it.presetInfo)
                }
                updateCruise(cruiseInfo.name, cruiseInfo.duration, collectionList)
            }
        }
    }

    /**
     * Uses ' for minutes and '' for seconds and drops zero seconds, so 90 gives "1'30''", 120
     * gives "2'" and 45 gives "45''".
     */
    private fun formatDuration(duration: Int): String {
        return if (duration >= 60) {
            val minute = duration / 60
            val second = duration - minute * 60
            "$minute'${if (second > 0) "$second''" else ""}"
        } else {
            "$duration''"
        }
    }

    private fun onDeleteClick(v: View) {
        if (UIUtils.isFastDoubleClick()) {
            return
        }
        // A running cruise that has not been stopped here gets a prompt whose confirm button stops
        // it instead of deleting; the user has to tap delete again after the stop succeeds.
        if (cruiseInfo.isOnTour && !tourClosed) {
            val dialog = AlertDialog.Builder(this)
                .setContentView(ResourceIds.common_edit_color_alert_dialog_layout)
                .setText(IdRes2.dialog_title, resources.getString(StringRes2.tour_running_add_cruise_plan_tip))
                .setText(IdRes2.confirm_tv, resources.getString(StringRes2.close_cruise_plan_text))
                .setCancelable(false)
                .create()
            dialog.setOnClickListener(IdRes2.cancel_tv) {
                dialog.dismiss()
            }
            // closeTour starts its request and then the dialog closes; the result arrives later
            // through the toast and tourClosed.
            dialog.setOnClickListener(IdRes2.confirm_tv) {
                closeTour()
                dialog.dismiss()
            }
            dialog.show()
        } else {
            // Both dialogs are not cancelable, so only the cancel or confirm button can close
            // them.
            val dialog = AlertDialog.Builder(this)
                .setContentView(ResourceIds.common_edit_color_alert_dialog_layout)
                .setText(IdRes2.dialog_title, resources.getString(StringRes2.sure_delete_content))
                .setText(IdRes2.confirm_tv, resources.getString(StringRes2.common_title_del))
                .setCancelable(false)
                .create()
            dialog.setOnClickListener(IdRes2.cancel_tv) {
                dialog.dismiss()
            }
            // The dialog closes before the request starts, so only the progress dialog is on
            // screen during the delete.
            dialog.setOnClickListener(IdRes2.confirm_tv) {
                dialog.dismiss()
                deleteTour()
            }
            dialog.show()
        }
    }

    companion object {
        /**
         * Opens the screen without awaiting a result; the extra keys must match the ones initData
         * reads, and a null bean adds no cruise_bean extra.
         */
        fun start(activity: Activity, deviceId: String?, channelId: Int?, bean: CruiseInfo?) {
            val intent = Intent(activity, CruiseDetailActivity::class.java)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("deviceId", deviceId)
            bean?.apply {
                intent.putExtra("cruise_bean", this)
            }
            activity.startActivity(intent)
        }

        /**
         * Same extras as start, but launched through the caller's result launcher so the caller
         * sees the RESULT_OK set on close or delete.
         */
        fun startForResult(
            requestDataLauncher: ActivityResultLauncher<Intent>,
            activity: Activity,
            deviceId: String?,
            channelId: Int?,
            bean: CruiseInfo?
        ) {
            val intent = Intent(activity, CruiseDetailActivity::class.java)
            intent.putExtra("channel_id", channelId)
            intent.putExtra("deviceId", deviceId)
            bean?.apply {
                intent.putExtra("cruise_bean", this)
            }
            requestDataLauncher.launch(intent)
        }
    }
}
