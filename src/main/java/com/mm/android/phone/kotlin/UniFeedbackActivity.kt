/*
 * Runs the feedback screen, where the user can open a web feedback form, turn system logging on or
 * off, and upload two log files. Clicks are handled here and turned into view-model calls. The
 * results come back through LiveData observers that update the switch, the upload row and a shared
 * loading dialog. Both uploads report to one progress handler, which closes the dialog only after
 * both files report full progress.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.direct.gdmssphone.databinding.ActivityUniSuggestionFeedbackBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.NetWorkHelper
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.widget.CommonItemView
import com.mm.android.phone.dialog.UploadLogLoadingDialog
import com.mm.android.phone.kotlin.model.UiFeedbackViewModel
import java.util.Locale

class UniFeedbackActivity : BaseActivity() {

    /**
     * Shared by the upload flow and the feedbackBusy/feedbackDone observers; null whenever no
     * dialog is showing.
     */
    private var uploadDialog: UploadLogLoadingDialog? = null
    /**
     * Percent progress (0 to 100) of the first log file; compared with logProgress1 to tell when
     * both uploads are done.
     */
    private var logProgress0 = 0.0
    private var logProgress1 = 0.0
    private lateinit var viewModel: UiFeedbackViewModel
    private lateinit var binding: ActivityUniSuggestionFeedbackBinding
    private val logBasePath: String = LogUtil.SAVE_LOGS_FILE_PATH
    /**
     * The two upload paths are built from one base path; updateUploadProgress matches callbacks
     * against these strings exactly.
     */
    private val logFile0Path: String = "${logBasePath}_0.log"
    private val logFile1Path: String = "${logBasePath}_1.log"

    /**
     * Converts a fraction to a percent, for example 0.5 to 50.0, and shows it on the tip line for
     * that file. A path that matches neither file changes no state.
     */
    private fun updateUploadProgress(filePath: String, progress: Double) {
        LogUtil.d("V1.99.100", "uploadLog $progress , $filePath")
        val progressPercent = progress * 100
        when (filePath) {
            logFile0Path -> {
                logProgress0 = progressPercent
                uploadDialog?.showTip(getString(StringRes2.upload_load_file_tip) + "1" + "(${progressPercent}%)")
            }
            logFile1Path -> {
                logProgress1 = progressPercent
                uploadDialog?.showSecondTip(getString(StringRes2.upload_load_file_tip) + "2" + "(${progressPercent}%)")
            }
        }
        // Needs both files at exactly 100.0, so the dialog stays open until the slower of the two
        // uploads finishes.
        if (logProgress0 == 100.0 && logProgress1 == 100.0) {
            dismissUploadDialog()
            showToast(StringRes2.upload_success_tip)
        }
    }

    private fun initOnClickListener(){
        binding.feedbackSuggestion.setOnClickListener {
            val intent = Intent(this, com.mm.android.phone.help.FeedbackActivity::class.java)
            val url = if (Locale.getDefault().language == "zh") {
                "https://feedback.example/feedback.jsp?lang=cn"
            } else {
                "https://feedback.example/feedback.jsp"
            }
            intent.putExtra("URL", url)
            intent.putExtra("title_center", StringRes2.setting_feedback)
            goToActivity(intent)
        }

        // Passes the negated switch state to the view model and shows a spinner on the item; the
        // logSwitchState or logSwitchError observer then redraws it.
        binding.settingSystemLog.setOnCommonItemClickListener(object :
            CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                binding.settingSystemLog.showLoading(true)
                viewModel.openLogSwitch(!isOpen)
            }
        })

        binding.uploadLog.setOnClickListener {
            val dialog = CommonAlertDialogWithTitle.Builder(this)
                .setTile(StringRes2.my_module_feedback_upload_log)
                .setCancelable(false)
                .setMessage(StringRes2.my_module_feedback_upload_log_tip)
                .setPositiveButton(StringRes2.common_confirm_upload) { _, _ ->
                    LogUtil.d("V1.99.100", "uploadLog logFilePath = " + logBasePath)
                    showUploadDialog()
                    // When offline, the loading dialog is still shown and then closed after 500 ms
                    // along with a network error toast, so no upload is started.
                    if (!NetWorkHelper.isConnected(this)) {
                        binding.uploadLog.postDelayed({
                            showToast(StringRes2.networkErrorAndCheck)
                            dismissUploadDialog()
                        }, 500)
                    } else {
                        logProgress0 = 0.0
                        logProgress1 = 0.0
                        // Both uploads start right away, one after the other, and both send
                        // progress to the same handler.
                        viewModel.uploadLogFile(logFile0Path) { filePath, progress ->
                            updateUploadProgress(filePath, progress)
                        }
                        viewModel.uploadLogFile(logFile1Path) { filePath, progress ->
                            updateUploadProgress(filePath, progress)
                        }
                    }
                }
                .setNegativeButton(StringRes2.common_cancel, null)

            dialog.show()
        }
    }

    /**
     * Reuses the existing dialog if there is one; the isAdded/isVisible/isRemoving check stops the
     * same fragment being shown twice when the click path and the busy observer both call this.
     */
    private fun showUploadDialog() {
        if (this.uploadDialog == null) {
            this.uploadDialog = UploadLogLoadingDialog()
        }
        val tmpDialog = uploadDialog ?: return
        if (!tmpDialog.isAdded && !tmpDialog.isVisible && !tmpDialog.isRemoving) {
            tmpDialog.show(supportFragmentManager, "upload_wait_dialog")
        }
    }

    /**
     * Dismissing while allowing state loss avoids a crash if the activity has already saved its
     * state, and clearing the field makes the next show create a new dialog.
     */
    private fun dismissUploadDialog(){
        uploadDialog?.dismissAllowingStateLoss()
        this.uploadDialog = null
    }

    private fun observeViewModel() {
        viewModel.toastTip.observe(this) {
            showToast(it)
        }
        // The upload row is visible only while logging is on, and it is hidden again on a switch
        // error.
        viewModel.logSwitchState.observe(this) {
            binding.settingSystemLog.showSwitch(true, it)
            binding.uploadLog.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.logSwitchError.observe(this) {
            binding.settingSystemLog.showErrorView(true)
            binding.uploadLog.visibility = View.GONE
        }
        viewModel.feedbackBusy.observe(this) {
            if (it) {
                showUploadDialog()
            } else {
                dismissUploadDialog()
            }
        }
        // The dialog closes whether the result is success or failure; a toast is shown only on
        // success.
        viewModel.feedbackDone.observe(this) {
            if (it) {
                showToast(StringRes2.upload_success_tip)
            }
            dismissUploadDialog()
        }
    }

    /**
     * Applies the saved system log switch state.
     */
    private fun initData(){
        // Uses false when the preference has never been saved.
        val hasOpenedSwitch = SPUtils.get("is_open_system_log", false) as Boolean
        viewModel.openLogSwitch(hasOpenedSwitch)
    }

    private fun initView(){
        binding.titleBinding.titleCenter.text = resources.getText(StringRes2.fun_feedback)
        binding.titleBinding.titleBack.setOnClickListener {finish()}
        initOnClickListener()
    }

    /**
     * The binding must be inflated before the observers and listeners touch it. The observers are
     * registered before initData makes the first toggle call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUniSuggestionFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[UiFeedbackViewModel::class.java]
        observeViewModel()
        initView()
        initData()
    }
}
