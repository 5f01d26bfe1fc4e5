/*
 * Screen that starts manual test 1 or 2 for one device and shows progress and the outcome in a
 * dialog. initBundle reads the device, whether each button is enabled and a center index from the
 * launch bundle. A button click clears cancelled and calls viewModel.manualTest. The activity
 * observes three LiveData streams from the ViewModel. A pending result makes it call
 * manualTestResult again with the testId until a normal or failure code arrives. The shared
 * cancelled flag makes every observer drop updates after the user leaves the dialog, until the
 * next test starts.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.mm.android.alarmgatewaymodule.databinding.ActivityManualTestBinding
import com.mm.android.devicemodule.devicemanager_base.mvvm.base.UiState
import com.mm.android.devicemodule.devicemanager_base.mvvm.vm.ArcManualTestViewModel
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.arc.ArcManuTestBean
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity

import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.resources3.ResourceIds2
import com.ralrevel.add_device.StringResourceIds as StringRes2

class ArcManualTestActivity : BaseActivity() {
    private lateinit var binding: ActivityManualTestBinding
    private lateinit var viewModel: ArcManualTestViewModel
    private var deviceEntity: DeviceEntity? = null
    private var firstCanManualTest: Boolean = false
    private var secondCanManualTest: Boolean = false
    private var centerIndex: Int = 0
    private lateinit var dialog: AlertDialog
    private lateinit var testStateImg: ImageView
    private lateinit var exitText: TextView
    private lateinit var testStateText: TextView
    /**
     * The dialog image's current background; it must be re-read after each setBackgroundResource,
     * or stop() would act on a drawable that was already replaced.
     */
    private lateinit var animal: Drawable

    /**
     * Set when the user closes the dialog and cleared on each test click; while true, all three
     * observers return early.
     */
    private var cancelled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualTestBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // Order matters: updateButtons reads flags set by initBundle, and the observers use dialog
        // views created by initDialog.
        initBundle()
        initTitle()
        initDialog()
        bindClickListeners()
        initViewModel()

        updateButtons()
    }

    private fun initTitle() {
        binding.titleBar.apply {
            backButton.setImageResource(DrawableRes2.title_manage_back_btn)
            titleText.text = resources.getString(StringRes2.manual_test_tv)
            backButton.setOnClickListener { v -> onBackClicked(v) }
        }
    }

    private fun initDialog() {
        // Not cancelable, so the back key does not close it; only the cancel text in the dialog
        // does.
        dialog = AlertDialog.Builder(this)
            .setContentView(ResourceIds2.dialog_manual_test)
            .setCancelable(false)
            .create()
        testStateImg = dialog.findViewById<ImageView>(IdRes2.animal_img)
        exitText = dialog.findViewById<TextView>(IdRes2.cancelTv)
        testStateText = dialog.findViewById<TextView>(IdRes2.test_status_text)
        animal = testStateImg.background

        exitText.setOnClickListener { v ->
            onCancelWaitClicked(
                v
            )
        }
    }

    private fun onCancelWaitClicked(view: View) {
        if (dialog.isShowing()) {
            dialog.dismiss()
            cancelled = true
        }
    }

    private fun showTestDialog() {
        // Dismissing first lets a repeated Loading state reopen the dialog cleanly.
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
        dialog.show()

        // 检测中动画
        testStateImg.setBackgroundResource(DrawableRes2.detection_signal_timing_checking)
        exitText.setText(StringRes2.cancel_wait)
        testStateText.setText(StringRes2.under_test)
        // Re-read after the background swap; the cast assumes this checking drawable is
        // Animatable.
        animal = testStateImg.background
        // Stopping before starting makes the animation restart from its first frame.
        if ((animal as Animatable).isRunning()) {
            (animal as Animatable).stop()
        }
        (animal as Animatable).start()
    }

    private fun showTestFailure() {
        ((animal) as Animatable).stop()
        testStateImg.setBackgroundResource(DrawableRes2.devicemanager_adddevice_general_fail_n)
        exitText.setText(StringRes2.device_module_i_know)
        testStateText.setText(StringRes2.web_cos_errorcenter_linkError)
    }

    private fun showTestNormal() {
        ((animal) as Animatable).stop()
        testStateImg.setBackgroundResource(DrawableRes2.detection_signal_4_n)
        exitText.setText(StringRes2.device_module_i_know)
        testStateText.setText(StringRes2.communication_normal)
    }

    private fun initViewModel() {
        // A provider scoped to this activity returns the same ViewModel across configuration
        // changes.
        viewModel = ViewModelProvider(this)[ArcManualTestViewModel::class.java]

        viewModel.uiState.observe(this) { t ->
            onTestStateChanged(
                t
            )
        }
        viewModel.manualTestData.observe(this) { t ->
            onTestResultChanged(
                t
            )
        }
        viewModel.manualTestResultData.observe(this) { t ->
            if (cancelled) {
                return@observe
            }
            // Codes differ from manualTestData: here 0 means still pending and triggers another
            // query for the same testId, 1 means failure and 2 means normal; other values change
            // nothing.
            when (t.testResult) {
                0 -> viewModel.manualTestResult(
                    deviceEntity?.sn,
                    deviceEntity?.userName,
                    deviceEntity?.realPwd,
                    t.testId,
                    centerIndex
                )

                1 -> showTestFailure()
                2 -> showTestNormal()
            }
        }
    }

    private fun onTestResultChanged(bean: ArcManuTestBean) { // 手动测试返回的对象
        if (cancelled) {
            return
        }
        val testResult = bean.testResult
        // A null or unlisted code leaves the dialog as it is. Here 1 means normal, 2 means
        // pending, which triggers a query by testId, and 3 means failure.
        if (testResult != null) {
            when (testResult) {
                1 -> showTestNormal()
                2 -> viewModel.manualTestResult(
                    deviceEntity?.sn,
                    deviceEntity?.userName,
                    deviceEntity?.realPwd,
                    bean.testId,
                    centerIndex
                )

                3 -> showTestFailure()
            }
        }
    }

    private fun onTestStateChanged(t: UiState) {
        if (cancelled) {
            return
        }
        // Loading opens the dialog with the checking animation; Success and Failure change its
        // image and text in place.
        when (t) {
            is UiState.Loading -> showTestDialog()
            is UiState.Success -> showTestNormal()
            is UiState.Failure -> showTestFailure()
        }
    }

    private fun initBundle() {
        val bundle = this.bundle
        // Keys must match those set by the launching code; centerIndex falls back to 0 and the
        // flags to false when a key is absent.
        deviceEntity = bundle?.getSerializable("device") as DeviceEntity
        secondCanManualTest = bundle.getBoolean("second_can_manual_test")
        firstCanManualTest = bundle.getBoolean("first_can_manual_test")
        centerIndex = bundle.getInt("center_index")
    }

    private fun bindClickListeners() {
        binding.firstTestButton.setOnClickListener { v ->
            onFirstTestClicked(
                v
            )
        }
        binding.secondTestButton.setOnClickListener { v ->
            onSecondTestClicked(
                v
            )
        }
    }

    private fun onFirstTestClicked(view: View) {
        cancelled = false
        // The fourth argument, 1 here and 2 in onSecondTestClicked, picks which test runs;
        // cancelled is reset first so the new results are shown.
        viewModel.manualTest(deviceEntity?.sn, deviceEntity?.userName, deviceEntity?.realPwd, 1, centerIndex)
    }

    private fun onSecondTestClicked(view: View) {
        cancelled = false
        viewModel.manualTest(deviceEntity?.sn, deviceEntity?.userName, deviceEntity?.realPwd, 2, centerIndex)
    }

    /**
     * Buttons not allowed by the bundle stay visible at half opacity but do not respond to clicks.
     */
    private fun updateButtons() {
        if (firstCanManualTest) {
            binding.firstTestButton.setAlpha(1f)
            binding.firstTestButton.setEnabled(true)
        } else {
            binding.firstTestButton.setAlpha(0.5f)
            binding.firstTestButton.setEnabled(false)
        }

        if (secondCanManualTest) {
            binding.secondTestButton.setAlpha(1f)
            binding.secondTestButton.setEnabled(true)
        } else {
            binding.secondTestButton.setAlpha(0.5f)
            binding.secondTestButton.setEnabled(false)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops an animation still running when the screen closes during a test.
        if ((animal as Animatable).isRunning()) {
            (animal as Animatable).stop()
        }
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }
}
