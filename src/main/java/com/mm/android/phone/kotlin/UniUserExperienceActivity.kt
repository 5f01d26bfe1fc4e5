/*
 * Shows and toggles the user-experience setting. The stored flag is read into
 * userExperienceEnabled before the checkbox is set up, so its selected state starts from that
 * value. A click turns the setting off at once but asks for confirmation before turning it on.
 * Every change goes through setUserExperienceEnabled, which updates the provider, the checkbox and
 * the field together.
 */
package com.mm.android.phone.kotlin

import android.os.Bundle
import android.view.View

import app.ralbera.ConfigPrefs

import session.AppManager2

import com.mm.android.direct.gdmssphone.databinding.UserExperienceLayoutBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog

import app.layoutids.AnimResources as AnimRes
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds

class UniUserExperienceActivity : BaseActivity(), View.OnClickListener {
    
    private lateinit var binding: UserExperienceLayoutBinding
    /**
     * Mirrors the saved value; onClick reads it to choose between disabling directly and showing
     * the confirmation dialog.
     */
    private var userExperienceEnabled = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserExperienceLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        initData()
        initTitle()
        initCheckBox()
    }

    
    private fun initCheckBox() {
        binding.userExperienceCheckbox?.run {
            setOnClickListener(this@UniUserExperienceActivity)
            isSelected = userExperienceEnabled
        }
    }

    private fun initData() {
        // The value is read from ConfigPrefs, while changes are written through the local data
        // provider.
        userExperienceEnabled = ConfigPrefs.isFlurryEnabled(this);
    }
    
    private fun initTitle() {
        binding.title.titleLeftImage?.run {
            setBackgroundResource(DrawableRes.title_btn_back)
            visibility = View.VISIBLE
            setOnClickListener(this@UniUserExperienceActivity)
        }
        binding.title.titleCenter?.run { setText(StringRes.user_experience) }
    }
    
    /**
     * Keeps provider, checkbox selection and field in step, with the field updated last so the
     * next click sees the new value.
     */
    private fun setUserExperienceEnabled(enable: Boolean) {
        AppManager2.getDMSSLocalDataProvider().setUserExperienceEnabled(enable)
        binding.userExperienceCheckbox?.run {
            isSelected = enable
        }
        userExperienceEnabled = enable
    }
    
    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            ViewIds.title_left_image -> finishWithTransition()
            ViewIds.user_experience_checkbox -> {
                if (userExperienceEnabled) {
                    setUserExperienceEnabled(!userExperienceEnabled)
                }else{
                    // Cancel has a null listener, so the dialog simply closes and nothing changes;
                    // only confirm enables the setting.
                    CommonAlertDialog.Builder(this)
                        .setMessage(StringRes.user_experience_alert)
                        .setNegativeButton(StringRes.common_cancel, null)
                        .setPositiveButton(StringRes.mobile_common_confirm) { _, _ -> setUserExperienceEnabled(!userExperienceEnabled) }
                        .show()
                }
            }
        }
    }
    
    private fun finishWithTransition() {
        finish()
        overridePendingTransition(AnimRes.activity_right_back, AnimRes.activity_left_back)
    }
}
