/*
 * Shows the account the signed-in user already has before binding another one, and asks for
 * confirmation before moving on to the binding screen. onCreateView inflates the layout, takes the
 * activity-scoped BindAccountViewModel, sets its verifying flag and creates a model, then calls
 * initView. initView fills the title and account text, and wires the back arrow and the confirm
 * button. Confirming the dialog slides BindInfoFragment in over this one.
 */
package com.mm.android.usermodule.accountBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.layoutids.AnimResources as AnimRes2
import app.ids.ViewIds as IdRes2
import app.res2.LayoutResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.utils.LogUtil
import session.AppManager2

class PreBindingFragment : BaseFragment() {

    private var rootView: View? = null
    private var viewModel: BindAccountViewModel? = null
    private var model: BindAccountModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(LayoutResourceIds.fragment_pre_binding, container, false)
        var activity = requireActivity()
        // Scoping to the activity means every fragment of that activity shares this same instance,
        // including its verifying flag and areaCode.
        viewModel = ViewModelProvider(activity).get(BindAccountViewModel::class.java)
        viewModel?.isVerifying = true
        model = BindAccountModel()
        // initView reads viewModel and model, so it must run after both are assigned.
        initView()
        return rootView
    }

    private fun showBindInfoFragment() {
        var bindInfoFragment = BindInfoFragment()
        // Hiding instead of replacing keeps this fragment's views alive, and addToBackStack(null)
        // lets a back pop bring it back with the two reverse animations.
        parentFragmentManager.beginTransaction().setCustomAnimations(
            AnimRes2.user_module_slide_in_right,
            AnimRes2.user_module_slide_out_left,
            AnimRes2.user_module_slide_left_back_in,
            AnimRes2.user_module_slide_right_back_out
        ).hide(this@PreBindingFragment).add(IdRes2.comment, bindInfoFragment).addToBackStack(null).commitAllowingStateLoss()
    }

    private fun showConfirmDialog(msgStr: String){
        CommonAlertDialog.Builder(context)
            .setMessage(msgStr)
            .setCancelable(false)
            .setNegativeButton(StringRes2.common_cancel) { dialog, _ ->
                dialog.dismiss()

            }
            .setPositiveButton(StringRes2.mobile_common_confirm) { dialogInterface, _ ->
                showBindInfoFragment()
                // The next fragment is added before the dialog closes, so cancelling is the only
                // way to stay on this screen.
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun goBack() {
        LogUtil.d("goBack")
        // With two or more entries, popping returns to the previous fragment. With one entry or
        // none, the whole activity is closed.
        if (parentFragmentManager.backStackEntryCount > 1) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    private fun initView() {
        val titleCenterTV = rootView?.findViewById<TextView>(IdRes2.title_center)
        val tvAccountInfo = rootView?.findViewById<TextView>(IdRes2.account_info)

        val titleLeftImg = rootView?.findViewById<ImageView>(IdRes2.title_left_image)
        titleLeftImg?.setOnClickListener {
            goBack()
        }

        LogUtil.d("areaCode= ${viewModel?.getAreaCode()}     subAccount = ${AppManager2.getAccountProvider().getUserInfo().subAccount}")
        // model was just created in onCreateView, so the branch depends only on isBindPhone's
        // value in a fresh BindAccountModel.
        if (model != null && model!!.isBindPhone()) {
            titleCenterTV?.text = this.getString(StringRes2.user_account_info_email_address)
            tvAccountInfo?.text = AppManager2.getAccountProvider().getUserInfo().subAccount
        } else {
            titleCenterTV?.text = this.getString(StringRes2.phone_number)
            // For example, areaCode 86 and subAccount 12345 give "+86  12345", with two spaces
            // between them.
            tvAccountInfo?.text = StringBuilder().append("+${viewModel?.getAreaCode()}").append("  ")
                .append(AppManager2.getAccountProvider().getUserInfo().subAccount).toString()

        }

        val btConfirm = rootView?.findViewById<TextView>(IdRes2.binding_button)
        // The button only opens the dialog. Nothing is bound until the dialog's confirm button is
        // pressed.
        btConfirm?.setOnClickListener {
            var msgStr = this.getString(StringRes2.user_account_info_bind_confirm_tips)
            showConfirmDialog(msgStr)
        }
    }
}
