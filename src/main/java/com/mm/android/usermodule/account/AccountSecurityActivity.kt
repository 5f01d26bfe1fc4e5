/*
 * Builds the account-security screen: terminal binding, biometric and gesture switch rows, plus
 * rows that open terminal management, gesture change and password change. onCreate inflates the
 * binding, wires click handlers in initView, and then initData subscribes to
 * AccountSecurityViewModel LiveData, which drives every switch's selected state. A switch's state
 * is held in its isSelected flag, not a checked flag. Turning terminal binding on or off may need
 * two confirm dialogs, a slider check and a result from UserChangeActivity. Gesture results come
 * back through resultLauncher, and the change-gesture row expands or collapses with a height
 * animation that follows the gesture flag.
 */
package com.mm.android.usermodule.account

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.res2.LayoutResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.BaseApp
import com.mm.android.mobilecommon.base.BaseFragmentActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.mm.android.mobilecommon.ext.isThirdAccount
import com.mm.android.mobilecommon.login_verify.BiometricAuthentication
import com.mm.android.mobilecommon.login_verify.BiometricError
import com.mm.android.mobilecommon.login_verify.BiometricFailed
import com.mm.android.mobilecommon.login_verify.BiometricSuccess
import com.mm.android.mobilecommon.login_verify.IBiometricAuthentication
import com.mm.android.mobilecommon.login_verify.IBiometricResult
import com.mm.android.mobilecommon.slider_verify.SliderVerifyDialog
import com.mm.android.mobilecommon.slider_verify.SliderVerifyViewModel
import com.mm.android.mobilecommon.slider_verify.ToastInfo
import com.mm.android.mobilecommon.slider_verify.hasDMSSErrorMessage
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil
import com.mm.android.usermodule.bind.UserChangeActivity
import com.mm.android.usermodule.databinding.ActivityUserAccountSecurityBinding
import com.mm.android.usermodule.databinding.LayoutAccountSwitchItemBinding
import session.AppManager2

/** Account security settings: terminal binding, biometric and gesture verification switches. */
abstract class AccountSecurityActivity : BaseFragmentActivity(),IBiometricAuthentication {
    /**
     * Does the biometric work; the IBiometricAuthentication overrides at the end of the class
     * delegate to it.
     */
    private val biometricAuthentication = BiometricAuthentication()
    /**
     * The binding is created lazily, with no locking, on the main thread when onCreate first reads
     * binding.root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityUserAccountSecurityBinding.inflate(layoutInflater) }
    protected val viewModel:AccountSecurityViewModel by viewModels()
    /**
     * Caches the layout params so the animator can change their height on each frame without
     * looking them up again.
     */
    private val changeGestureLayoutParams by lazy { binding.layoutChangeGesture.root.layoutParams as ViewGroup.LayoutParams }
    /**
     * The lazy block reads the terminal-management row's height on first use, so that row must
     * already be laid out; initData posts the first call when the height is still 0. The end value
     * is that row's height, so both rows end up the same height.
     */
    private val animator by lazy {
        val animator = ValueAnimator.ofInt(0,binding.layoutTerminalManagement.root.height)
        animator.duration = 300
        animator.addListener(object : AnimatorListenerAdapter() {
            // This overload gets isReverse, so the row and divider are hidden only after reverse()
            // finishes collapsing them. After start() finishes, they stay visible.
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation, isReverse)
                binding.apply {
                    layoutChangeGesture.root.visibility = if(isReverse) View.GONE else View.VISIBLE
                    divider.visibility = if(isReverse) View.GONE else View.VISIBLE
                }
            }

            // Both playback directions must show the views first, or the expanding height would
            // not be drawn.
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.apply {
                    layoutChangeGesture.root.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                }
            }
        })
        // Each frame writes the animated height, for example 0 up to 120 px, into the cached
        // params; requestLayout makes the change show.
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            changeGestureLayoutParams.height = value
            binding.layoutChangeGesture.root.requestLayout()
        }
        animator
    }

    /**
     * Must be registered as a field initialiser, before the activity is started, because result
     * launchers cannot be registered later. It gets results from both gesture-launch paths.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){it: ActivityResult -> this.onGestureResult(it) }
    private val itemClickListener = View.OnClickListener {v ->onItemClick(v)}

    companion object{
    }
    abstract fun onTerminalManagementClick()
    abstract fun onModifyPasswordClick()

    /**
     * The change-gesture row starts gesture verification with type 3 only if GestureVerifyManager
     * allows another attempt. Otherwise it shows the remaining lock time in a toast.
     */
    private fun onItemClick(v: View) {
        when(v){
            binding.layoutTerminalManagement.root->onTerminalManagementClick()
            binding.layoutModifyPassword.root->onModifyPasswordClick()
            binding.layoutChangeGesture.root->{
                if (GestureVerifyManager.canVerify()){
                    resultLauncher.launch(Intent(this, GestureVerifyActivity::class.java)
                        .putExtra("gesture_verify_type", 3))
                }else{
                    toast(getString(StringRes2.Me_Gesture_VerifyFrequently,GestureVerifyManager.getRemainingLockTime()))
                }
            }
        }
    }

    private fun onGestureResult(result: ActivityResult) {
        handleGestureResult(result)
    }

    /**
     * Cancelled or non-OK results are ignored. A missing type extra counts as 1, the type used
     * when turning the gesture switch on, and a missing status counts as false.
     */
    private fun handleGestureResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.let {
            val type = it.getIntExtra("gesture_verify_type", 1)
            val status = it.getBooleanExtra("gesture_verify_action", false)
            when(type){
                1->{
                    if (status){
                        // Turns the gesture flag on only after verification succeeds; the flag
                        // then reaches the switch through getAuthStatus.
                        viewModel.setGestureEnabled(true)
                        toast(StringRes2.user_account_safe_fingerprint_login_open_success)
                    }
                }
                3->{
                    if(status){
                        toast(StringRes2.user_account_safe_fingerprint_login_open_success)
                    }else{
                        toast(getString(StringRes2.Me_Gesture_VerifyFrequently,60))
                    }
                }
            }
        }
    }

    /**
     * The biometric row's visibility must be set before the loop, because the loop only titles and
     * wires rows that are visible.
     */
    private fun initView() {
        binding.ivBack.setOnClickListener {v->onBackClick(v)}
        binding.layoutBiometric.root.visibility = if(AuthenticationManager.isBiometricSupported(BaseApp.getInstance())) View.VISIBLE else View.GONE
        val integers = intArrayOf(StringRes2.home_module_device_binding_switch, StringRes2.Me_Biometric_Verify,StringRes2.Me_Gesture_Verify)
        val bindings = arrayOf(binding.layoutTerminalBinding,binding.layoutBiometric,binding.layoutGestureVerify)
        for(i in 0..2){
            val viewBinding = bindings[i]
            if(viewBinding.root.visibility==View.VISIBLE) {
                viewBinding.tvTitle.setText(integers[i])
                // Clicking anywhere on a switch row forwards the click to its switch, so the row
                // and the switch follow one path.
                viewBinding.root.setOnClickListener {v-> onSwitchItemClick(viewBinding,v)}
            }
        }
        // The three titles line up by index with the three button rows below, and all three share
        // itemClickListener, which sorts them by view.
        val textIds = intArrayOf(StringRes2.user_account_terminal_management,StringRes2.mobile_flutter_mine_gesture_pwd,StringRes2.user_account_safe_modify_password)
        val buttons = arrayOf(binding.layoutTerminalManagement,binding.layoutChangeGesture,binding.layoutModifyPassword)
        for(i in 0..2){
            buttons[i].tvTitle.setText(textIds[i])
            buttons[i].root.setOnClickListener(itemClickListener)
        }
        binding.layoutTerminalBinding.switchCompat.setOnClickListener {v->onTerminalSwitchClick(v)}
        if (binding.layoutBiometric.root.visibility==View.VISIBLE){
            binding.layoutBiometric.switchCompat.setOnClickListener {v->onBiometricSwitchClick(v)}
        }
        binding.layoutGestureVerify.switchCompat.setOnClickListener {v-> onGestureSwitchClick(v) }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onSwitchItemClick(viewBinding: LayoutAccountSwitchItemBinding, v: View){
        viewBinding.switchCompat.performClick()
    }

    /**
     * The switch is not changed here when turning on; it changes only after a dialog is confirmed
     * or a result arrives. Turning off skips the dialogs if the account service allows it.
     */
    private fun onTerminalSwitchClick(v: View) {
        if (!binding.layoutTerminalBinding.switchCompat.isSelected){
            showFirstTerminalBindingDialog(true)
        }else{
            if(AppManager2.getAccountService().canSkipVerification()){
                binding.layoutTerminalBinding.switchCompat.isSelected = false
                viewModel.changeBindState(false)
            }else {
                showSecondTerminalBindingDialog(false)
            }
        }
    }

    /**
     * If no biometric is enrolled, the settings screen opens instead of the prompt. Turning on is
     * confirmed later, in the BiometricSuccess branch of initData.
     */
    private fun onBiometricSwitchClick(v: View) {
        if (!binding.layoutBiometric.switchCompat.isSelected){
            if (!AuthenticationManager.isBiometricReady(BaseApp.getInstance())){
                openBiometricSettings()
            }else{
                authentication()
            }
        }else{
            viewModel.setAuthenticationEnabled(false)
        }
    }

    /**
     * Turning on needs a type-1 gesture verification through resultLauncher; turning off only
     * clears the flag.
     */
    private fun onGestureSwitchClick(v : View){
        if (!binding.layoutGestureVerify.switchCompat.isSelected) {
            resultLauncher.launch(Intent(this, GestureVerifyActivity::class.java)
                .putExtra("gesture_verify_type", 1))
        }else{
            viewModel.setGestureEnabled(false)
        }
    }

    /**
     * While waiting, the switch is hidden; the spinner shows only when waiting and checked are
     * both true. So (true, true) is the loading state, and (true, false) hides both.
     */
    private fun setTerminalSwitchState(waiting:Boolean,checked:Boolean) {
        binding.layoutTerminalBinding.switchCompat.visibility = if (!waiting) View.VISIBLE else View.GONE
        binding.layoutTerminalBinding.switchCompat.isSelected = checked
        binding.layoutTerminalBinding.pbLoading.visibility = if (waiting && checked) View.VISIBLE else View.GONE
    }

    /**
     * Collapsing happens only when the row is visible and has height, so a row that is already
     * hidden does not run a reverse from its first state.
     */
    private fun animateGestureLayout(enabled: Boolean) {
        val root = binding.layoutChangeGesture.root
        val expanded = root.height != 0 && root.visibility == View.VISIBLE
        if (enabled && !expanded) {
            animator.start()
        } else if (!enabled && expanded) {
            animator.reverse()
        }
    }

    /**
     * Dialogs cannot be dismissed by cancel; each button runs its callback first, then dismisses
     * the dialog.
     */
    private fun showConfirmDialog(title:Int,msg:Int,positiveText:Int,negativeText:Int,positive:()->Unit,negative:()->Unit) {
        CommonAlertDialog.Builder(this)
            .setMessageTitle(title)
            .showTitle(true)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(positiveText){d,which-> onPositiveClick(positive,d,which)}
            .setNegativeButton(negativeText){d,which-> onNegativeClick(negative,d,which)}
            .show()
    }

    private fun onPositiveClick(positive: () -> Unit,d:CommonAlertDialog,which:Int) {
        positive()
        d.dismiss()
    }

    private fun onNegativeClick(negative: () -> Unit,d:CommonAlertDialog,which:Int) {
        negative()
        d.dismiss()
    }

    /**
     * On confirm, the bind state is applied at once if the account service lets verification be
     * skipped; otherwise the second dialog asks for verification. Cancel sets the switch back to
     * off without waiting.
     */
    private fun showFirstTerminalBindingDialog(status: Boolean) {
        showConfirmDialog(
            StringRes2.common_alert_hint,
            StringRes2.home_module_device_binding_dialog1_tips,
            StringRes2.mobile_common_confirm,
            StringRes2.common_cancel,
            {
                if(AppManager2.getAccountService().canSkipVerification()) {
                    viewModel.changeBindState(status)
                    setTerminalSwitchState(false, status)
                }else {
                    showSecondTerminalBindingDialog(status)
                }
            },
            {
                setTerminalSwitchState(false, false)
            }
        )
    }

    /**
     * Cancel leaves the switch as it was; the positive button starts the slider check with the
     * account info and verification type from the view model.
     */
    private fun showSecondTerminalBindingDialog(status: Boolean) {
        showConfirmDialog(
            StringRes2.common_alert_hint,
            StringRes2.home_module_device_binding_dialog2_tips,
            StringRes2.user_account_bind_terminal_verify,
            StringRes2.common_cancel,
            { showSliderVerify(viewModel.accountInfo,status,viewModel.verificationType)},
            {  }
        )
    }

    /**
     * Uses a separate SliderVerifyViewModel, scoped to this activity and shadowing the viewModel
     * field. Its loading, result and toast LiveData are observed with this activity as the
     * lifecycle owner.
     */
    private fun showSliderVerify(info: UniAccountUniversalInfo,status: Boolean,type:Int) {
        val viewModel =  ViewModelProvider(this).get(SliderVerifyViewModel::class.java)
        viewModel.removeObservers(this)
        viewModel.loading.observe(this){
            if (it) {
                showProgressDialog(LayoutResourceIds.common_progressdialog_layout)
            } else {
                dismissProgressDialog()
            }
        }
        // A passed slider check opens UserChangeActivity for a result; the request code passed
        // here is the one onActivityResult matches.
        viewModel.verifyResult.observe(this){(result,_) ->
            if (result){
                UserChangeActivity.startForResult(this,type,info,status,"USER_VERIFICATION_TERMINAL_BINDING",2024073001)
            }
        }
        // A message that came with the error is shown as is; otherwise the error code is turned
        // into a tip by UniBusinessErrorTip.
        viewModel.toastData.observe(this){toastInfo: ToastInfo ->
            showToast(if(toastInfo.hasDMSSErrorMessage()){toastInfo.errorMessage}else {
                UniBusinessErrorTip.getErrorTip(toastInfo.errorCode,this)
            })
        }
        viewModel.accountInfo = info
        SliderVerifyDialog().show(supportFragmentManager, SliderVerifyDialog::class.java.simpleName)
    }

    override fun initBiometricParams(
        activity: FragmentActivity,
        authResult: (IBiometricResult) -> Unit
    ) {
        biometricAuthentication.initBiometricParams(activity, authResult)
    }

    protected fun initData() {
        // The terminal switch starts in the loading state and leaves it when either binding
        // LiveData emits.
        setTerminalSwitchState(true,true)
        initBiometricParams(this){
            when(it){
                is BiometricError->{
                    // Only error code 7 gives feedback, a frequency-limit toast; other errors and
                    // BiometricFailed are silent.
                    if (it.errorCode==7){
                        toast(StringRes2.mobile_common_bec_request_frequency_limit_of_user)
                    }
                }
                BiometricSuccess->{
                    viewModel.setAuthenticationEnabled(true)
                    toast(StringRes2.user_account_safe_fingerprint_login_open_success)
                }
                BiometricFailed->{}
            }
        }
        viewModel.terminalBindingStatus.observe(this){
            setTerminalSwitchState(false,it)
        }
        viewModel.bindState.observe(this){
            setTerminalSwitchState(false,it)
        }
        // Each emission sets both switches and runs the gesture row animation. If the
        // terminal-management row has not been laid out yet, the call is posted so the lazy
        // animator reads a real height.
        viewModel.authStatus.observe(this){(auth,gesture)->
            if (binding.layoutBiometric.root.visibility==View.VISIBLE){
                binding.layoutBiometric.switchCompat.isSelected = auth
            }
            binding.layoutGestureVerify.switchCompat.isSelected = gesture
            if(binding.layoutTerminalManagement.root.height==0){
                binding.layoutTerminalManagement.root.post {
                    animateGestureLayout(gesture)
                }
            }else{
                animateGestureLayout(gesture)
            }
        }
        // Terminal binding status and the bound account are fetched only for accounts that are not
        // third-party; auth status is published for everyone.
        if(!isThirdAccount()){
            viewModel.refreshTerminalBindingStatus()
            viewModel.getBindUserAccount()
        }
        viewModel.publishAuthStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are dropped. A successful binding change flips the switch from its
        // current selected state and clears loading.
        if (resultCode!= Activity.RESULT_OK) return
            when(requestCode){
            2024073001-> {
                    setTerminalSwitchState(false, !binding.layoutTerminalBinding.switchCompat.isSelected)
            }
            3->{
                //logout
                SendBroadcastActionUtil.sendLoginOutAction(this,data!!.getIntExtra("message_data",2027))
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // initView must run before initData, because initData's observers read the visibility that
        // initView set.
        initData()
    }

    override fun authentication() {
        biometricAuthentication.authentication()
    }

    override fun openBiometricSettings() {
        biometricAuthentication.openBiometricSettings()
    }


}
