/*
 * Lets the user unbind a device by typing its password, with the Next button enabled only while
 * the password is non-empty and the disclaimer is selected. Pressing Next launches a coroutine in
 * the fragment's main scope that runs the unbind call on the IO dispatcher, turning success into
 * 10000 and a BusinessException into its error code. handleResultCode then sends that code to the
 * done screen, the wrong-password hint, a toast or an error dialog. The scope is cancelled in
 * onDestroy so its coroutines end with the fragment. areaCode is read from the arguments and
 * passed on to every appeal screen.
 */
package com.mm.android.deviceaddphone.p_scan

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import com.mm.android.deviceaddbase.model.DeviceAddModel
import com.mm.android.deviceaddmoudle.R
import com.mm.android.deviceaddmoudle.databinding.AppealCancelByPwdLayoutBinding
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.dialog.LCAlertDialog
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deviceadd.navigation.DeviceAddNavigator
import session.AppManager2

class AppealUnbindByPwdFragment: BaseFragment(),CoroutineScope by MainScope() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated and every handler that reads it.
     */
    private lateinit var binding: AppealCancelByPwdLayoutBinding

    /**
     * Filled in initViews from the "areaCode" argument; the cast to String throws if that argument
     * is absent or null.
     */
    private var areaCode: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppealCancelByPwdLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope delegate, ending any unbind coroutine still in progress.
        cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Sets the Next button's starting state from whatever the inputs hold now.
        refreshNextButton()
    }

    private fun initViews() {
        binding.title.titleCenter.text = getString(R.string.device_unbind_by_pwd)
        binding.title.titleLeftImage.setBackgroundResource(R.drawable.title_btn_back)
        binding.title.titleLeftImage.setOnClickListener {onBackClick(it)}
        areaCode = arguments?.getString("areaCode") as String
        // The extra tips show only for devices reporting the TCM ability.
        binding.tips.visibility = if (DeviceAddModel.getDeviceInfo().hasTCMAbility()) View.VISIBLE else View.GONE
        binding.lostPwd.setOnClickListener { onAppealLinkClick(it) }
        binding.disclaimer.setOnClickListener { onAgreeCheckClick(it) }
        binding.password.setTextChangeListener(object :
            ClearPasswordEditText.ITextChangeListener{
            override fun beforeChanged(
                v: EditText?,
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                v: EditText?,
                text: CharSequence?,
                start: Int,
                lengthBefore: Int,
                lengthAfter: Int
            ) {
                // Any edit hides the wrong-password hint left by a failed attempt and rechecks the
                // Next button.
                binding.wrongPwd.visibility = View.GONE
                refreshNextButton()
            }

            override fun afterChanged(v: EditText?, s: Editable?) {

            }

        })
        binding.password.setNeedEye(true)
        binding.gotoNext.setOnClickListener { onUnbindClick(it) }
    }

    private fun onAppealLinkClick(view: View?) {
        DeviceAddNavigator.showAppealUnbind(this,false,areaCode,false)
    }

    private fun onAgreeCheckClick(v: View?) {
        // The disclaimer works as a checkbox through its selected state, and each tap flips it.
        binding.disclaimer.isSelected = !binding.disclaimer.isSelected
        refreshNextButton()
    }
    private fun refreshNextButton(){
        // For example, password "abc" with the disclaimer selected gives an enabled, opaque
        // button; an empty password or an unselected disclaimer gives a disabled button at half
        // opacity.
        if (binding.password.text.toString().isNotEmpty() && binding.disclaimer.isSelected){
            binding.gotoNext.isEnabled = true
            binding.gotoNext.alpha = 1f
        }else{
            binding.gotoNext.isEnabled = false
            binding.gotoNext.alpha = 0.5f
        }
    }

    private fun onBackClick(view: View?) {
        parentFragmentManager.popBackStack()
    }

    private fun onUnbindClick(v: View?) {
        doUnbindByPwd()
    }

    private fun doUnbindByPwd() {
        // Runs on the main dispatcher, so the view changes before and after the IO block happen on
        // the UI thread.
        launch {
            binding.wrongPwd.visibility= View.GONE
            showProgressDialog(0)
            val result = withContext(Dispatchers.IO){
                try{
                    val api = AppManager2.getDeviceApi()
                    api.syncVtoState(DeviceAddModel.getDeviceInfo().sn,binding.password.text.toString(),areaCode)
                    // 10000 is the success code that handleResultCode expects; exceptions other
                    // than BusinessException are not caught here and propagate.
                    10000
                }catch (e:BusinessException){
                    e.errorCode
                }
            }
            // The progress dialog is dismissed before the result is handled, so it never covers
            // the hint, toast or dialog that follows.
            dismissProgressDialog()
            handleResultCode(result)
        }
    }

    private fun handleResultCode(code:Int){
        when(code){
            // Success opens the unbind-done screen.
            10000->{
                DeviceAddNavigator.showAppealUnbindDone(this,2)
            }
            // 12113 shows the wrong-password hint, which stays until the next edit or the next
            // attempt.
            12113->{
                binding.wrongPwd.visibility = View.VISIBLE
            }
            // Both 15009 and 23033 give the same bound-by-another-account toast.
            15009,23033->{
                toast(R.string.device_check_pic_result_device_bind_by_other)
            }
            50040019->{
                showErrorDialog(R.string.account_exception_reach_unbind_limit)
            }
            else ->{
                showErrorDialog(R.string.device_unbind_device_status_error)
            }
        }
    }

    /**
     * The dialog offers two ways out: wait, which closes it and leaves this screen, or appeal,
     * which opens the appeal flow with the same areaCode.
     */
    private fun showErrorDialog(@StringRes tipResId:Int){
        val builder = AppealUnbindDialog.Builder(requireContext())
        builder.setTitle(R.string.common_alert_hint)
            .setMessageRes(tipResId)
            .setNegativeButton(R.string.cancel_wait) { dialog, which, isChecked -> onCancelWaitClick(dialog, which, isChecked) }
            .setPositiveButton(R.string.appeal_cancel) { dialog, which, isChecked -> onAppealDialogClick(dialog, which, isChecked) }
            .create().show(requireActivity().supportFragmentManager,null)
    }

    private fun onCancelWaitClick(dialog: LCAlertDialog, which: Int, isChecked: Boolean) {
        dialog.dismiss()
        parentFragmentManager.popBackStack()
    }

    private fun onAppealDialogClick(dialog: LCAlertDialog, which: Int, isChecked: Boolean) {
        DeviceAddNavigator.showAppealUnbind(this,false, areaCode,false)
    }

}
