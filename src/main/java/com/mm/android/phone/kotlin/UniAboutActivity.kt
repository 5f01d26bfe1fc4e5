/*
 * Builds the About screen from the AboutBinding layout. onCreate reads the needShowUpgrade extra
 * into showUpgrade and then calls initViews, which sets the texts, visibility and click handlers
 * for each row. Most rows open pages through AppManager routers, through WebViewActivity with
 * bundled asset URLs, or through cloud-hosted web pages. A hidden debug area depends on shared
 * state: the stored debug setting in AppManager picks the switch image and whether the container
 * is visible, and taps on the version icon count up in tapCount until the environment label and
 * the container appear. The platform upgrade row is launched for a result, and onActivityResult
 * checks the same conditions again to show or hide it.
 */
package com.mm.android.phone.kotlin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.mm.android.base.views.WebViewActivity
import com.mm.android.direct.gdmssphone.databinding.AboutBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.UIUtils
import com.fendarel.RouterManager
import app.ralbera.ConfigPrefs
import res.R
import session.AppManager
import java.text.SimpleDateFormat
import java.util.Locale

class UniAboutActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initViews runs; because it is lateinit, any handler that touched
     * it before then would throw.
     */
    private lateinit var binding: AboutBinding
    /**
     * Counts taps on the version icon outside the online environment; it goes back to zero when it
     * reaches five or when the debug container is already shown.
     */
    private var tapCount = 0
    /**
     * Copied from the needShowUpgrade intent extra in onCreate, so initViews must run after that
     * read to see the right value.
     */
    private var showUpgrade = false
    /**
     * Country code read in initViews; only CA and US select the terms-and-conditions label.
     */
    private var country = ""


    /**
     * Flips the stored debug mode and redraws the switch from the old value. If it was off, the on
     * image is set; if it was on, the off image is set and the debug container is hidden. Turning
     * the mode on does not change the container's visibility here.
     */
    private fun onSwitchClick(view: View) {
        // Returns early when UIUtils.isFastDoubleClick(500) is true, so rapid taps cannot toggle
        // the mode back and forth.
        if (UIUtils.isFastDoubleClick(500)) {
            return
        }
        val isOpen = AppManager.getDebugSetting().isDebugModeOpen()
        AppManager.getDebugSetting().setDebugModeOpen(!isOpen)
        if (!isOpen) {
            binding.debugSwitch.setBackgroundResource(R.drawable.common_body_switchon_n)
        } else {
            binding.debugSwitch.setBackgroundResource(R.drawable.common_body_switchoff_n)
        }
        if (isOpen) {
            binding.debugContainer.visibility = View.GONE
        }
    }



    /**
     * Runs once from onCreate and relies on showUpgrade having been read already. Several rows are
     * forced to GONE but still get their click handlers, and refreshSwitch is called partway
     * through so the debug switch matches the stored setting.
     */
    private fun initViews() {
        binding.title.titleCenter.text = getString(R.string.help_title_about)
        binding.title.titleLeft.apply {
            setOnClickListener { onBackClick(it) }
            setBackgroundResource(R.drawable.title_btn_back)
        }
        binding.declare.setOnClickListener { openHelpDeclare(it) }
        binding.userExperience.apply {
            visibility = View.GONE
            setOnClickListener { openUserExperience(it) }
        }
        binding.userProtectGuide.setOnClickListener { openDataProtectionGuide(it) }
        // The label is help_version_code followed by versionName, with a V in between when openLog
        // is true in the dss_config preferences. For versionName 1.2.3 that gives the label plus
        // V1.2.3, and the label plus 1.2.3 when openLog is false.
        binding.version.text = packageManager.getPackageInfo(packageName, 0).run {
            var versionCode: String = getString(R.string.help_version_code)
            val openLog = getSharedPreferences("dss_config", Context.MODE_PRIVATE).getBoolean("openLog", false)
            if (openLog) {
                versionCode = "${versionCode}V${this.versionName}"
            } else {
                versionCode += versionName
            }
            versionCode
        }
        binding.logEnter.run {
            setBackgroundResource(R.drawable.about_icon_base_plus)
            setOnClickListener { onVersionIconClick(it) }
        }
        binding.newFunIntroduction.visibility = View.GONE
        refreshSwitch()
        // The fixed yyyy.MM.dd string is parsed and shown again as dd/MMM/yyyy in the default
        // locale, so the month appears as a localized abbreviation.
        val initBuildDate = "2026.06.22"
        val buildDate = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).parse(initBuildDate)
        buildDate?.let {
            val showDate = SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault()).format(buildDate)
            binding.buildDate.text = "${getString(R.string.about_build_date)} $showDate"
        }
        binding.registrationAgreement.apply {
            visibility = View.GONE
            setOnClickListener { openUserPolicy(it) }
        }
        binding.ccpaPrivacyNotice.apply {
            setOnClickListener { openCcpaNotice(it) }
        }
        binding.rlOpenSourceInfo.apply {
            visibility = View.GONE
            setOnClickListener { openOpenSourceInfo(it) }
        }
        // Any value other than CA or US gets the register-service-policy label.
        country = ConfigPrefs.getFirstSelectCountry(this)
        if (!(country == "CA" || country == "US")) {
            binding.registrationAgreementText.setText(R.string.user_register_service_policy)
        } else {
            binding.registrationAgreementText.setText(R.string.terms_Conditions)
        }
        // EasyView builds hide the registration row and its divider, whichever label was chosen
        // above.
        if (AppManager.getAppConfig().isEasyViewerApp()) {
            binding.registrationAgreement.visibility = View.GONE
            binding.registrationAgreementLine.subll.visibility = View.GONE
        }
        // The platform upgrade entry is shown only when requested and available
        if (showUpgrade && AppManager.getAppConfig().isUpdatePlatformEnabled() && AppManager.getCloudConfig().getCloudType() == 100 && !TextUtils.isEmpty(AppManager.getAccountManager().getAccount())) {
            // Shows openSourceInfoSplite together with the upgrade row; onActivityResult toggles
            // the two as a pair.
            binding.rlPlatformUpgradeInfo.apply {
                visibility = View.VISIBLE
                binding.openSourceInfoSplite.visibility = View.VISIBLE
                setOnClickListener { openUpgradePlatform(it) }
            }
        }

        binding.rlPersonInfoView.setOnClickListener {
            openPersonalInfoCollectList(it)
        }
        binding.rlThirdPartInfoView.setOnClickListener {
            openThirdPartyInfoList(it)
        }
        binding.knowMoreItem.setOnClickListener {
            openServicePage(it)
        }
        binding.knowNewItem.setOnClickListener {
            openWhatsNew(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun openUserPolicy(view: View) {
        AppManager.getPolicyRouter().goUserPolicy(this)
    }

    private fun openCcpaNotice(view: View) {
        AppManager.getPolicyRouter().goCCPAPrivacyNotice(this)
    }

    private fun openOpenSourceInfo(view: View) {
        openOpenSourceLicenses(this)
    }

    private fun openUpgradePlatform(view: View) {
        val intent = Intent(this, UniUpgradePlatformActivity::class.java)
        // onActivityResult matches request code 10001 to re-check the upgrade row after the
        // upgrade screen returns.
        startActivityForResult(intent, 10001)
        overridePendingTransition(
            R.anim.activity_right,
            R.anim.activity_left
        )
    }

    private fun openPersonalInfoCollectList(view: View) {
        AppManager.getEnvironment()
            .openPdf(
                this,
                "https://webview.vendor.example/test/DMSS%E4%B8%AA%E4%BA%BA%E6%94%B6%E9%9B%86%E6%B8%85%E5%8D%95.pdf",
                getString(R.string.me_person_info_collect)
            )
    }

    private fun openThirdPartyInfoList(view: View) {
        AppManager.getEnvironment().openPdf(
            this,
            "https://webview.vendor.example/test/DMSS%E7%AC%AC%E4%B8%89%E6%96%B9%E4%BF%A1%E6%81%AF%E5%85%B1%E4%BA%AB%E6%B8%85%E5%8D%95.pdf",
            getString(R.string.me_third_part_info_collect)
        )
    }

    private fun openServicePage(view: View) {
        RouterManager.getMineRouter().goKnowMore(this)
    }


    private fun openHelpDeclare(view: View) {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            var asset = "file:///android_asset/help/"
            asset += if (Locale.getDefault().language == "zh") {
                "html-zh/"
            } else {
                "html-en/"
            }
            asset += "help_declare.html"
            putExtra("URL", asset)
            // title_center carries a string resource id, not text.
            putExtra("title_center", R.string.help_declare)
        }
        goToActivity(intent)
    }

    /**
     * Builds the what's-new H5 URL from the cloud's H5 host and a language value. zh-CN becomes
     * zh_CN, any other zh tag such as zh-TW stays zh, and non-Chinese locales pass their bare
     * language code, so en-US gives en.
     */
    private fun openWhatsNew(view: View) {
        val host = AppManager.getCloudConfig().getH5DomainName()
        val locale = Locale.getDefault()
        var value = "zh"
        if (locale.toLanguageTag().startsWith("zh")) {
            if ("zh-CN" == locale.toLanguageTag()) {
                value = "zh_CN"
            }
        } else {
            value = locale.language
        }
        var url = "https://${host}/dmss-h5/index.html/#/whatNewList?language=${value}"
        AppManager.getCloudConfig().openWebView(
            this,
            url,
            R.string.Me_Know_New,
            null,
            null
        )
    }


    private fun openUserExperience(view: View) {
        startActivity(Intent(this, UniUserExperienceActivity::class.java))
        overridePendingTransition(R.anim.activity_right, R.anim.activity_left)
    }


    /**
     * Picks the _CN data protection page only when the default language is zh, and the plain page
     * for every other language.
     */
    private fun openDataProtectionGuide(view: View) {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            val isLanguageZh = Locale.getDefault().language == "zh"
            var assetFile = "file:///android_asset/declare/"
            assetFile += if (isLanguageZh) {
                "Data_Protection_Guideline_CN.html"
            } else {
                "Data_Protection_Guideline.html"
            }
            putExtra("URL", assetFile)
            putExtra("title_center", R.string.user_protect_guide)
        }
        goToActivity(intent)
    }

    /**
     * The tap counter only moves outside the online environment; in the online environment tapping
     * the icon does nothing.
     */
    private fun onVersionIconClick(view: View) {
        if (AppManager.getEnvironment().isDcloudOnline()) {
            return
        }
        onVersionInfoTapped()
    }

    // Five taps reveal the cloud environment and the debug switch
    private fun onVersionInfoTapped() {
        // While the debug container is shown, taps only reset the counter, so the reveal cannot
        // run again until the container is hidden.
        if (binding.debugContainer.isShown) {
            tapCount = 0
        } else {
            tapCount++
            if (tapCount >= 5) {
                tapCount = 0
                // Rebuilds the version label the same way as initViews and adds a cloud name:
                // lechange when getCloudType() returns 100, DCloud otherwise.
                var versionInfo = packageManager.getPackageInfo(packageName, 0).run {
                    val cloudName = if (AppManager.getCloudConfig().getCloudType() == 100) "lechange" else "DCloud"
                    var versionCode: String = getString(R.string.help_version_code)
                    val openLog =
                        getSharedPreferences("dss_config", Context.MODE_PRIVATE).getBoolean(
                            "openLog",
                            false
                        )
                    if (openLog) {
                        versionCode = "${versionCode}V$versionName"
                    } else {
                        versionCode += versionName
                    }
                    versionCode += cloudName
                    versionCode
                }
                binding.version.text = versionInfo
                binding.dcloudEnvironmentValue.visibility = View.VISIBLE
                // DCloudOnline is the default. Otherwise the first environment check that matches
                // wins, in the order listed, and DCloudOnline is the fallback when none match.
                var version = "DCloudOnline"
                if (!AppManager.getEnvironment().isDcloudOnline()) {
                    version = when {
                        AppManager.getEnvironment().isDcloudTest() -> "DCloudTest"
                        AppManager.getEnvironment().isDcloudDev() -> "DCloudDev"
                        AppManager.getEnvironment().isDcloudE2E() -> "DCloudE2E"
                        AppManager.getEnvironment().isDcloudTestSg3() -> "DCloudTestSg3"
                        AppManager.getEnvironment().isDcloudDolynkCloud() -> "DCloudDolynkCloud"
                        AppManager.getEnvironment().isDcloudTestConvertSg() -> "DCloudTestConvertSg"
                        AppManager.getEnvironment().isDcloudTestDevConvert() -> "DCloudDevConvert"
                        AppManager.getEnvironment().isDcloudDmssTest3() -> "DCloudDMssTest3"
                        AppManager.getEnvironment().isDcloudDmssTestP2p() -> "DCloudDMssTestP2p"
                        else -> "DCloudOnline"
                    }
                }
                // The P2P suffix does not depend on the cloud environment; a test environment with
                // online P2P shows DCloudTest&&P2P-Online.
                version += if (AppManager.getEnvironment().isP2POnline()) {
                    "&&P2P-Online"
                } else {
                    "&&P2P-Test"
                }
                binding.dcloudEnvironmentValue.text = version
                binding.debugContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the bundled opensource.htm page in WebViewActivity. The intent's class is set from the
     * given context, but startActivity and the transition run on this activity.
     */
    fun openOpenSourceLicenses(context: Context) {
        Intent().apply {
            putExtra("title_center", R.string.open_source_info)
            putExtra("URL", "file:///android_asset/declare/opensource.htm")
            setClass(context, WebViewActivity::class.java)
            startActivity(this)
            overridePendingTransition(R.anim.activity_right, R.anim.activity_left)
        }
    }


    /**
     * Applies the stored debug mode to both the container's visibility and the switch image, then
     * attaches onSwitchClick. It is called from initViews during setup.
     */
    fun refreshSwitch() {
        val isOpen = AppManager.getDebugSetting().isDebugModeOpen()
        binding.debugContainer.visibility = if (isOpen) View.VISIBLE else View.GONE
        if (isOpen) {
            binding.debugSwitch.setBackgroundResource(R.drawable.common_body_switchon_n)
        } else {
            binding.debugSwitch.setBackgroundResource(R.drawable.common_body_switchoff_n)
        }
        binding.debugSwitch.setOnClickListener { onSwitchClick(it) }
    }

    /**
     * Only an OK result for request 10001 changes anything. showUpgrade is not checked here, so
     * the row's visibility follows the config, cloud type and account checks alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            if (AppManager.getAppConfig().isUpdatePlatformEnabled() && AppManager.getCloudConfig()
                    .getCloudType() == 100 && !TextUtils.isEmpty(AppManager.getAccountManager().getAccount())
            ) {
                binding.rlPlatformUpgradeInfo.visibility = View.VISIBLE
                binding.openSourceInfoSplite.visibility = View.VISIBLE
            } else {
                binding.rlPlatformUpgradeInfo.visibility = View.GONE
                binding.openSourceInfoSplite.visibility = View.GONE
            }
        }
    }

    /**
     * The binding must be inflated and the extra read before initViews, because initViews uses
     * both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showUpgrade = intent.getBooleanExtra("needShowUpgrade", false)//是否需要展示平台升级入口
        initViews()
    }
}
