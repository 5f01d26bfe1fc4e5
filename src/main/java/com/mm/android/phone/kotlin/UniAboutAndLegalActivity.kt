/*
 * Shows the About and Legal menu and links each row of its binding to a legal page or to the About
 * screen. Privacy policy routing depends on the app config, and the open source row opens a
 * bundled page in WebViewActivity. The About row reports a mine_about event before starting
 * UniAboutActivity with the upgrade entry turned off. Title clicks arrive as ids in
 * onTitleClicked.
 */
package com.mm.android.phone.kotlin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mm.android.base.views.WebViewActivity
import com.mm.android.direct.gdmssphone.databinding.ActivityAboutAndLegalBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import res.R
import session.AppManager
import java.util.Locale

class UniAboutAndLegalActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutAndLegalBinding


    private fun openOpenSourceInfo(context: Context) {
        Intent().apply {
            putExtra("title_center", R.string.open_source_info)
            putExtra("URL", "file:///android_asset/declare/opensource.html")
            setClass(context, WebViewActivity::class.java)
            startActivity(this)
            overridePendingTransition(R.anim.activity_right, R.anim.activity_left)
        }
    }

    /**
     * Configs that are not EasyView use the policy router. When either EasyView flag is set, a
     * bundled page under declare_easyview opens instead: the _CN page for zh languages and the
     * plain page otherwise.
     */
    private fun openPrivacyPolicy() {
        if (!AppManager.getAppConfig().isEasyViewerApp() && !AppManager.getAppConfig().isEasyViewerVariant()) {
            AppManager.getPolicyRouter().goPrivacyPolicy(this)
        } else {
            val policy: String = if (Locale.getDefault().language == "zh"){
                "file:///android_asset/declare_easyview/DMSS_Privacy_Policy_CN.html"
            } else {
                "file:///android_asset/declare_easyview/DMSS_Privacy_Policy.html"
            }
            AppManager.getEnvironment().openLocalWebPage(this, policy, R.string.mobile_flutter_privacy_policy_title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutAndLegalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.commonTitle.setOnTitleClickListener(this::onTitleClicked)

        binding.meListPrivacyaggrement.setOnClickListener { openPrivacyPolicy() }
        binding.meListUsersggrement.setOnClickListener { AppManager.getPolicyRouter().goUserPolicy(this) }
        binding.openSourceInfo.setOnClickListener { openOpenSourceInfo(this) }
        binding.meListAbout.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(this, DHPerformanceEngine.EventID.mine_about.toString())
            Intent(this, UniAboutActivity::class.java).let {
                // Passing false keeps the platform upgrade row hidden on the About screen, since
                // initViews checks this flag first.
                it.putExtra("needShowUpgrade", false)
                goToActivity(it)
            }
        }
    }

    /**
     * Only id 0 is handled, and it finishes the activity; any other id is ignored.
     */
    private fun onTitleClicked(id: Int) {
        when (id) {
            0 -> {
                finish()
            }
        }
    }

}
