/*
 * Shows a privacy settings screen with a privacy switch whose state is stored through
 * SharePreferenceEngine, a privacy-policy entry and a shortcut to the system app-details page.
 * onCreate inflates the binding and calls initView, which wires every listener through initTitle
 * and sets the policy row's title; bindEvent and initData have empty bodies. The policy row opens
 * either a bundled HTML page chosen by locale or a provider-supplied policy screen, depending on
 * flags from AppManager2's app provider.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.layoutids.ArrayResources as ArrayRes
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.direct.gdmssphone.databinding.ActivityUniPrivacyBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.SharePreferenceEngine
import session.AppManager2
import java.util.Locale

class UniPrivacyActivity : BaseActivity() {

    private lateinit var binding: ActivityUniPrivacyBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUniPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        bindEvent()
        initData()
    }

    private fun bindEvent() {

    }

    private fun initData() {

    }


    private fun initView() {

        initTitle()
        readBuriedPoints()
        binding.privacyPolicy.showTitle(resources.getString(StringRes2.mobile_flutter_privacy_policy_title))

    }

    private fun readBuriedPoints() {
        val buriedPointsArray = resources.getStringArray(ArrayRes.caps_buried_point)
        val buriedPointsList = buriedPointsArray.toList()
    }

    private fun initTitle() {
        binding.titleInclude.titleCenter.text = resources.getText(StringRes2.set_list_privacy)
        binding.titleInclude.titleLeft.setOnClickListener(this::onBackClick)
        // The switch is seeded from the stored value each time the screen is created, so it shows
        // the last saved toggle.
        binding.ivUserImprovementPlan.isSelected = SharePreferenceEngine.getPrivacyStatus( this)
        binding.ivUserImprovementPlan.setOnClickListener(this::onPrivacyToggle)
        binding.privacyPolicy.setOnClickListener(this::onPolicyClick)
        binding.systemPermissionSetting.setOnClickListener(this::onOpenAppSettings)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPrivacyToggle(view: View) {
        // The view state flips first and that new value is then stored, so the shown and stored
        // values stay equal after every tap.
        binding.ivUserImprovementPlan.isSelected = !binding.ivUserImprovementPlan.isSelected
        SharePreferenceEngine.setPrivacyStatus( this, binding.ivUserImprovementPlan.isSelected)
    }

    private fun onPolicyClick(view: View) {
        // If either provider flag is true, a local asset page opens; only when both are false is
        // the work delegated to goPrivacyPolicy.
        if (AppManager2.getAppProvider().usesLocalPrivacyPolicy() || AppManager2.getAppProvider().usesLocalPrivacyPolicy()) {
            val language = Locale.getDefault().language
            // A default language of "zh" selects the CN asset; any other, such as "en", selects
            // the default asset.
            val privacyUrl: String = if (language == "zh") {
                "file:///android_asset/declare_easyview/DMSS_Privacy_Policy_CN.html"
            } else {
                "file:///android_asset/declare_easyview/DMSS_Privacy_Policy.html"
            }
            AppManager2.webViewProvider().openWebView( this, privacyUrl, StringRes2.mobile_flutter_privacy_policy_title, null, null)
        } else {
            AppManager2.privacyPolicyProvider().goPrivacyPolicy( this)
        }
    }

    private fun onOpenAppSettings(view: View) {
        val intent = Intent()
        try {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // fromParts("package", packageName, null) yields a package:<name> URI, which makes
            // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details page.
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }


}
