/*
 * Collects the account to bind and asks BindAccountModel to send it a verification code. The
 * account is an email when the model reports isBindPhone, and otherwise a phone number with an
 * international dialing code. onCreateView wires an activity-scoped BindAccountViewModel and a
 * BindAccountModel that reports back through the RequestListener methods, then initView picks the
 * input mode. Submitting writes the account to the view model and starts the request; on success
 * the chosen area code is stored as country and a VerificationCodeFragment is added over this one.
 * The area code list is a RecyclerView fed by BindRecyclerAdapter, whose selection callback
 * updates the code shown here.
 */
package com.mm.android.usermodule.accountBinding

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.layoutids.AnimResources as AnimRes2
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.res2.LayoutResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.NameLengthFilter
import com.mm.android.mobilecommon.utils.StringHelper
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.utils.WordInputFilter
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import com.mm.android.mobilecommon.widget.SimpleTextChangedListener

class BindInfoFragment : BaseFragment(), BindRecyclerAdapter.OnAreaCodeSelectListener,
    BindAccountModel.RequestListener {
    private var accountEdit: ClearPasswordEditText? = null
    private var submitButton: TextView? = null
    private var arrowImage: ImageView? = null
    private var divider: View? = null
    private var areaCodeText: TextView? = null
    private var areaCodeRecycler: RecyclerView? = null
    private var adapter: BindRecyclerAdapter? = null
    /**
     * Selection state shared with the adapter, which flips isSelected on these same objects.
     */
    private var areaCodes: MutableList<PhoneAreaCodeBean>? = null
    private var viewModel: BindAccountViewModel? = null
    private var model: BindAccountModel? = null
    private var rootView: View? = null
    /**
     * Trimmed input captured at submit time and also copied into the view model.
     */
    private var account: String? = null
    /**
     * Dialing code without the leading "+", sent with the verify request and saved as country on
     * success; stays null when the view model has no area code list.
     */
    private var areaCode: String? = null
    private var titleText: TextView? = null
    private var subTitleText: TextView? = null

    override fun onVerifyFailed(e: BusinessException) {
        LogUtil.d("request getValidCodeAsync e?.errorCode ${e?.errorCode}")
        // A null exception produces no feedback at all. Error code 2034 gets a mode-specific
        // message (the email text when isBindPhone is true, the phone text otherwise); any other
        // code goes through UniBusinessErrorTip.
        if (e != null) {
            if (e.errorCode == 2034) {
                toast(
                    if (model?.isBindPhone() == true) getString(StringRes2.User_Account_Info_Bind_Bound_Email_Tips)
                    else getString(StringRes2.User_Account_Info_Bind_Bound_Phone_Tips)
                )
            } else {
                toast(UniBusinessErrorTip.getErrorTip(e, context?.applicationContext))
            }
        }
    }

    override fun onVerifySuccess() {
        // country is written only here, after the request succeeded, so it always matches the code
        // that was actually sent.
        viewModel?.country = areaCode
        val verificationCodeFragment = VerificationCodeFragment()
        // hide(this) instead of replace keeps this fragment and its typed input alive, and the
        // back-stack entry lets Back return to it. commitAllowingStateLoss runs the transaction
        // even after the host saved its state, accepting that it may be lost on restore.
        parentFragmentManager.beginTransaction().setCustomAnimations(
            AnimRes2.user_module_slide_in_right,
            AnimRes2.user_module_slide_out_left,
            AnimRes2.user_module_slide_left_back_in,
            AnimRes2.user_module_slide_right_back_out
        ).hide(this)
            .add(IdRes2.comment, verificationCodeFragment)
            .addToBackStack(null).commitAllowingStateLoss()
    }

    /**
     * Called by BindAccountModel around the request; hideLoading must follow to dismiss the
     * dialog.
     */
    override fun showLoading() {
        showProgressDialog(LayoutResourceIds.common_progressdialog_layout)
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(LayoutResourceIds.fragment_binding_info, container, false)
        // Scoped to the activity rather than this fragment, so account, country and area code data
        // are shared with other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity())[BindAccountViewModel::class.java]
        // Must exist before initView, which reads isBindPhone to choose between email and phone
        // mode.
        model = BindAccountModel(this)
        initView()
        return rootView
    }

    override fun onStop() {
        super.onStop()
        // Closes the keyboard opened in initView so it does not stay up once the fragment is
        // stopped.
        hideSoftKeyBoard()
    }

    /**
     * Half opacity marks the disabled state; enabling restores full opacity.
     */
    private fun setSubmitEnabled(enable: Boolean) {
        submitButton?.isEnabled = enable
        if (enable) {
            submitButton?.alpha = 1f
        } else {
            submitButton?.alpha = 0.5f
        }
    }

    private fun isEmailInput(): Boolean {
        // Only consulted in email mode.
        return StringHelper.isEmail(getAccountInput())
    }

    private fun goBack() {
        LogUtil.d("goBack")
        // With more than one entry the previous fragment is restored; with one or none the whole
        // activity is closed.
        if (parentFragmentManager.backStackEntryCount > 1) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    private fun hasInputText(): Boolean {
        // True for any non-blank input after trimming: "  " gives false, "1" gives true.
        return getAccountInput().length >= 1
    }

    private fun initView() {
        //初始化控件
        submitButton = rootView?.findViewById(IdRes2.tv_submit_button)
        //开始绑定，默认按钮不可点击
        submitButton?.isEnabled = false
        areaCodeRecycler = rootView?.findViewById(IdRes2.area_code_recycler_view)
        areaCodeText = rootView?.findViewById(IdRes2.area_code)
        arrowImage = rootView?.findViewById(IdRes2.img_arrow)
        divider = rootView?.findViewById(IdRes2.img_line)
        accountEdit = rootView?.findViewById(IdRes2.edt_account)
        accountEdit?.requestFocus()
        // The keyboard opens 200 ms after focus is requested instead of immediately, while the
        // view is still being created.
        accountEdit?.postDelayed({
            showSoftKeyBoard()
        }, 200)
        titleText = rootView?.findViewById(IdRes2.tv_title)
        subTitleText = rootView?.findViewById(IdRes2.tv_sub_title)
        rootView?.findViewById<ImageView>(IdRes2.title_left_image)?.setOnClickListener {
            goBack()
        }
        // Title and subtitle switch on the view model's pending state; input handling does not
        // depend on it.
        if (viewModel?.pending == true) {
            titleText?.text = getString(StringRes2.user_account_info_bind_edit_title)
            subTitleText?.text = getString(StringRes2.user_account_info_bind_edit_subtitle)
        } else {
            titleText?.text = getString(StringRes2.third_account_login_add_account_msg_title)
            subTitleText?.text = getString(StringRes2.user_account_info_bind_subtitle)
        }

        //添加输入监听，取决于已绑定的是手机号还是邮箱，输入框输入有效内容时，高亮按钮
        accountEdit?.addTextChangedListener(object : SimpleTextChangedListener() {
            override fun afterTextChanged(s: Editable) {
                // Re-evaluated on every edit. Email mode needs a valid email, so "abc@" keeps the
                // button disabled; phone mode needs only non-blank text.
                if (model != null && model?.isBindPhone() == true) {
                    setSubmitEnabled(isEmailInput())
                } else {
                    setSubmitEnabled(hasInputText())
                }
            }
        })

        //提交验证码
        submitButton?.setOnClickListener {
            // Rapid repeat taps are dropped so only one verify request is sent.
            if (UIUtils.isFastClick()) return@setOnClickListener
            hideSoftKeyBoard()
            // Same trimming as getAccountInput; areaCode is sent as is, even when no list set it.
            account = accountEdit?.text.toString().trim()
            LogUtil.d("mAccountEdt.getText()= $account")
            viewModel?.account = this@BindInfoFragment.account
            model?.requestVerifyCode(requireActivity(), account, areaCode)
        }
        // Email mode hides all area code views. The filter pattern matches every character other
        // than letters, digits, "-", "_", "@" and ".", and NameLengthFilter(50) caps the length.
        if (model != null && model?.isBindPhone() == true) {
            areaCodeRecycler?.visibility = View.GONE
            areaCodeText?.visibility = View.GONE
            arrowImage?.visibility = View.GONE
            divider?.visibility = View.GONE
            //正则 -> 可以被接受的输入字符， 输入邮箱时
            accountEdit?.filters = arrayOf(
                WordInputFilter("[^a-zA-Z0-9\\-\\_\\@\\.]"),
                NameLengthFilter(50)
            )
        } else {
            // Phone mode's pattern matches every non-digit, NameLengthFilter(15) caps the length,
            // and the phone keypad is requested.
            areaCodeText?.visibility = View.VISIBLE
            divider?.visibility = View.VISIBLE
            //正则 -> 手机号的正则表达式
            accountEdit?.filters = arrayOf(
                WordInputFilter("[^0-9]"),
                NameLengthFilter(15)
            )
            accountEdit?.inputType = (InputType.TYPE_CLASS_PHONE)
            val areaCodeList = viewModel?.getAreaCodeList()
            if (areaCodeList != null) {
                //if list size of area codes only have one, gray model.
                if (areaCodeList.size == 1) {
                    areaCode = areaCodeList[0].internationalDialingCode
                    areaCodeText?.text =
                        "+${areaCodeList[0].internationalDialingCode}"
                    areaCodeText?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorRes.account_bind_area_code_single
                        )
                    )
                    arrowImage?.visibility = View.GONE
                    divider?.visibility = View.GONE
                } else {
                    arrowImage?.visibility = View.VISIBLE
                    arrowImage?.isEnabled = true
                    // The default comes from the view model, and setupAreaCodeList marks the
                    // matching row.
                    areaCode = viewModel?.getAreaCode()
                    areaCodeText?.text = "+${viewModel?.getAreaCode()}"
                    //显示默认区号，构建区号列表，选中区号高亮；
                    setupAreaCodeList(areaCodeList)
                    // Toggles the list. Closing restores the normal arrow and title colour, and
                    // opening uses the selected arrow and highlight colour; onAreaCodeSelected
                    // performs the same closing steps.
                    arrowImage?.setOnClickListener {
                        if (areaCodeRecycler?.visibility == View.VISIBLE) {
                            areaCodeRecycler?.visibility = View.GONE
                            arrowImage?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    DrawableRes2.area_code_unselected_nav_arrow
                                )
                            )
                            areaCodeText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    ColorRes.account_bind_title_color
                                )
                            )
                        } else {
                            areaCodeRecycler?.visibility = View.VISIBLE
                            areaCodeText?.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    ColorRes.area_code_selected
                                )
                            )
                            arrowImage?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(),
                                    DrawableRes2.area_code_selected_nav_arrow
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun getAccountInput(): String {
        // Trimmed so surrounding spaces neither enable the button nor reach the request.
        return accountEdit?.text.toString().trim()
    }

    private fun setupAreaCodeList(areaCodeBeanList: List<AreaCodeBean>) {
        // Rebuilt on each call and handed to the adapter as the same object, so selection changes
        // made on either side are seen by both.
        areaCodes = java.util.ArrayList()
        val selectedCode = viewModel?.getAreaCode()
        for (areaCodeBean in areaCodeBeanList) {
            // component5() is read as the dialing code. Every entry equal to the view model's code
            // starts selected; if none matches, no row is marked.
            val dialingCode = areaCodeBean.internationalDialingCode
            if (selectedCode == dialingCode) {
                areaCodes?.add(
                    PhoneAreaCodeBean(
                        dialingCode,
                        true
                    )
                )
            } else {
                areaCodes?.add(
                    PhoneAreaCodeBean(
                        dialingCode,
                        false
                    )
                )
            }
        }
        // The cast holds because areaCodes was just created as java.util.ArrayList.
        adapter = BindRecyclerAdapter(this@BindInfoFragment, areaCodes as ArrayList<PhoneAreaCodeBean>)
        areaCodeRecycler?.layoutManager = LinearLayoutManager(requireActivity())
        areaCodeRecycler?.addItemDecoration(
            SpacesItemDecoration(
                2,
                ContextCompat.getColor(requireContext(), ColorRes.account_bind_recycler_space)
            )
        )
        areaCodeRecycler?.adapter = adapter
    }

    /**
     * Adapter callback after a row tap. It collapses the list to its closed look and makes item
     * the code for the next request. setSelectedPosition then clears every other row and redraws,
     * so tapping row 2 after row 0 leaves only row 2 marked.
     */
    override fun onAreaCodeSelected(position: Int, item: String) {
        areaCodeRecycler?.visibility = View.GONE
        areaCode = item
        areaCodeText?.text = "+${item}"
        arrowImage?.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                DrawableRes2.area_code_unselected_nav_arrow
            )
        )
        areaCodeText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.account_bind_title_color
            )
        )
        adapter?.setSelectedPosition(position)
    }

    companion object
}
