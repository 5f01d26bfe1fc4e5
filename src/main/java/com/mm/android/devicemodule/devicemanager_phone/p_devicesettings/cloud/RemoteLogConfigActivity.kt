/*
 * Shows a remote log setup screen for one device. It has a title bar with back and save, a
 * log-collection row that opens a confirm dialog, and two rows that each open a wheel picker: one
 * for a collection duration and one for a count from 1 to 6. onCreate inflates the binding first
 * and then sets up the title, intent extras, view model observers and row handlers in that order,
 * because each later step reads the binding. A main-looper handler re-posts itself every second to
 * count remainingSeconds down and show it as hh:mm:ss inside a formatted tip. onDestroy clears
 * that handler's queue so the loop stops with the activity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.R
import com.mm.android.devicemodule.databinding.ActivityRemoteLogConfigBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.RemoteLogConfigViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.UIUtils

class RemoteLogConfigActivity : BaseActivity(){
    private lateinit var binding: ActivityRemoteLogConfigBinding
    private lateinit var viewModel: RemoteLogConfigViewModel
    private var logDialog: AlertDialog? = null
    private var deviceEntity: DeviceEntity? = null
    /**
     * The picker choices are kept as the exact strings from the wheel lists, so each default has
     * to match a list entry or the picker opens at index 0.
     */
    private var selectedDuration: String = "30min"
    private var selectedCount: String = "6"
    /**
     * Seconds left in the countdown, starting at one hour (3600). Each tick lowers it before
     * drawing, so the first text shown is 00:59:59.
     */
    private var remainingSeconds: Int = 60 * 60
    /**
     * Message what used both to start the tick and to re-post it; the handler ignores messages
     * with any other what.
     */
    private val tickMessageId = 10000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoteLogConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle()
        initBundle()
        initViewModel()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick; otherwise the self-reposting message would keep running and
        // writing to this activity's views after it is destroyed.
        timerHandler.removeCallbacksAndMessages(null)
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(RemoteLogConfigViewModel::class.java)
        // Errors are turned into a user-facing tip string before being shown as a toast.
        viewModel.exceptionLiveData.observe(this){
            showToast(UniBusinessErrorTip.getErrorTip(it, this))
        }
        // Loading shows a wait dialog that can't be cancelled; Success and Failure both hide it.
        viewModel.uiState.observe(this){
            if (it is UiState.Loading) {
                showProgressDialog(R.string.common_msg_wait, false)
            } else if (it is UiState.Success) {
                hindProgressDialog()
            } else if (it is UiState.Failure) {
                hindProgressDialog()
            }
        }
    }

    /**
     * Stores the choice first so the next picker opens at it, then shows it in the row's right
     * view, which is cast to TextView.
     */
    private fun updateDurationText(target: String) {
        selectedDuration = target
        val rightTvView = binding.setTime.rightTvView as TextView
        rightTvView.text = target
    }

    /**
     * Same pattern as the duration row: store the count for the next picker, then show it in the
     * row's right view.
     */
    private fun updateCountText(target: String) {
        selectedCount = target
        val rightTvView = binding.logLevel.rightTvView as TextView
        rightTvView.text = target
    }

    private fun initBundle(){
        // The cast has no null check, so starting this screen without a deviceEntity extra throws
        // here.
        deviceEntity = intent.getSerializableExtra("deviceEntity") as DeviceEntity
    }
    private fun initData() {
        // Built once and reused on every tap; it can't be cancelled by back or an outside touch,
        // so only its two buttons close it.
        logDialog = AlertDialog.Builder(this)
            .setContentView(R.layout.dialog_gateway_log_collection)
            .setCancelable(false)
            .create()
        binding.logcatCollection.setRightIconClickListener {
            // Both buttons only dismiss the dialog.
            logDialog?.setOnClickListener(R.id.cancelTv){
                logDialog?.dismiss()
            }
            logDialog?.setOnClickListener(R.id.okTv){
                logDialog?.dismiss()
            }
            logDialog?.show()
        }
        binding.setTime.setOnClickListener {
            val valuez = ArrayList<String>()
            valuez.add("30min")
            valuez.add("1hr")
            valuez.add("6hr")
            valuez.add("12hr")
            valuez.add("24hr")
            // Finds where the wheel starts, at the position of the current choice; for example
            // "6hr" gives 2, and a value not in the list leaves 0.
            var index = 0
            for ((i, value) in valuez.withIndex()) {
                if (selectedDuration == value) {
                    index = i
                    break
                }
            }
            val singleWheelPickerDialog = SingleWheelPickerDialog.newInstance(
                resources.getString(R.string.micro_distance),
                "",
                valuez,
                index
            )
            singleWheelPickerDialog.setConfirmButtonClickListener {
                // The dialog closes even when UIUtils reports a fast double click, and in that
                // case the selection is dropped.
                singleWheelPickerDialog.dismiss()
                if (UIUtils.isFastDoubleClick()) {
                    return@setConfirmButtonClickListener
                }
                // The picked index maps back into the same list that fed the picker, so the stored
                // value is always one of these five strings.
                val selectedValue: String = valuez.get(singleWheelPickerDialog.getCurrentSelectedIndex())
                updateDurationText(selectedValue)
            }
            singleWheelPickerDialog.show(
                supportFragmentManager,
                "SingleWheelPickerDialog"
            )

        }
        binding.logLevel.setOnClickListener {
            val valuez = ArrayList<String>()
            valuez.add("1")
            valuez.add("2")
            valuez.add("3")
            valuez.add("4")
            valuez.add("5")
            valuez.add("6")
            // Same lookup as the duration picker; the default "6" opens the wheel at index 5.
            var index = 0
            for ((i, value) in valuez.withIndex()) {
                if (selectedCount == value) {
                    index = i
                    break
                }
            }
            val singleWheelPickerDialog = SingleWheelPickerDialog.newInstance(
                resources.getString(R.string.micro_distance),
                "",
                valuez,
                index
            )
            singleWheelPickerDialog.setConfirmButtonClickListener {
                singleWheelPickerDialog.dismiss()
                if (UIUtils.isFastDoubleClick()) {
                    return@setConfirmButtonClickListener
                }
                val selectedValue: String = valuez.get(singleWheelPickerDialog.getCurrentSelectedIndex())
                updateCountText(selectedValue)
            }
            singleWheelPickerDialog.show(
                supportFragmentManager,
                "SingleWheelPickerDialog"
            )
        }
        // Starts the countdown; every later tick comes from the handler posting to itself.
        timerHandler.sendEmptyMessage(tickMessageId)
    }

    private fun initTitle() {
        binding.titleBinding.titleText.setText(R.string.remote_log_config)
        binding.titleBinding.backButton.setImageResource(R.drawable.title_manage_back_btn)
        binding.titleBinding.backButton.setOnClickListener {
            finish()
        }
        binding.titleBinding.rightText.setText(R.string.common_save)
        binding.titleBinding.rightText.visibility = View.VISIBLE
        binding.titleBinding.rightText.setOnClickListener {
        }
    }
    // Counts the collection time down once per second and shows it.
    private val timerHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // The handler is set up when the activity is constructed, so it already exists when
        // onCreate sends the first tick.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == tickMessageId) {
                // The next tick is queued a second ahead before the view is updated.
                remainingSeconds--
                if (remainingSeconds > 0) {
                    sendEmptyMessageDelayed(tickMessageId, 1000)
                }
                // Splits the count for display; at 3599, hour is 0, minutes 59 and seconds 59,
                // giving 00:59:59, which goes into the tip string and is parsed as HTML.
                val hour = remainingSeconds / 60 / 60
                val minutes = remainingSeconds / 60
                val seconds = remainingSeconds - minutes * 60
                binding.logCollectionTime.text = Html.fromHtml(
                    String.format(
                        getString(R.string.log_collecting_tip),
                        String.format("%02d:%02d:%02d", hour, minutes, seconds)
                    )
                )
            }
        }
    }
}
