/*
 * The account upgrade page for Dimou accounts. It shows the upgrade announcement (the given URL,
 * or the upgrade announcement page for the account when none is given) under a title bar, and,
 * when the upgrade is offered, a button that signs the account in again through
 * DimouUpdateViewModel with the stored account and password. A successful upgrade opened from the
 * splash goes on to the main screen with the login bundle; a failed one stays on the page, where
 * the view model has shown the error.
 */
package com.mm.android.usermodule.dimouupdate

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.web.H5PageUrls
import com.mm.android.mobilecommon.base.BaseActivity
import com.ralrevel.add_device.StringResourceIds
import session.AppManager2

class DimouUpdateWebActivity : BaseActivity() {

    private val viewModel by viewModels<DimouUpdateViewModel>()

    private var webView: WebView? = null

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_ACCOUNT = "account"
        private const val KEY_PASSWORD = "password"
        private const val KEY_CAN_UPGRADE = "can_upgrade"
        private const val KEY_EXTRAS = "extras"
        private const val KEY_FROM_SPLASH = "from_splash"

        /**
         * An empty url opens the upgrade announcement for the account. extras travel on to the
         * main screen's bundle after an upgrade started from the splash.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            activity: Activity,
            url: String,
            title: String,
            account: String,
            password: String,
            canUpgrade: Boolean,
            extras: Bundle? = null,
            fromSplash: Boolean = false
        ) {
            val intent = Intent(activity, DimouUpdateWebActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_ACCOUNT, account)
            intent.putExtra(KEY_PASSWORD, password)
            intent.putExtra(KEY_CAN_UPGRADE, canUpgrade)
            intent.putExtra(KEY_EXTRAS, extras)
            intent.putExtra(KEY_FROM_SPLASH, fromSplash)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = intent.getStringExtra(KEY_ACCOUNT) ?: ""
        val password = intent.getStringExtra(KEY_PASSWORD) ?: ""

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)

        val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, resources.displayMetrics).toInt()
        val titleBar = FrameLayout(this)
        val backView = TextView(this)
        backView.text = "\u2190"
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        backView.gravity = Gravity.CENTER
        backView.setOnClickListener { finish() }
        titleBar.addView(backView, FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START or Gravity.CENTER_VERTICAL))
        val titleView = TextView(this)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.isSingleLine = true
        val title = intent.getStringExtra(KEY_TITLE)
        if (TextUtils.isEmpty(title)) {
            titleView.setText(StringResourceIds.account_upgrade_tip_title)
        } else {
            titleView.text = title
        }
        titleBar.addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        root.addView(titleBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight))

        val page = WebView(this)
        page.settings.javaScriptEnabled = true
        page.settings.domStorageEnabled = true
        page.webViewClient = WebViewClient()
        root.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        webView = page

        if (intent.getBooleanExtra(KEY_CAN_UPGRADE, false)) {
            val upgradeButton = TextView(this)
            upgradeButton.setText(StringResourceIds.account_upgrade_tip_title)
            upgradeButton.gravity = Gravity.CENTER
            upgradeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            upgradeButton.setOnClickListener {
                upgradeButton.isEnabled = false
                viewModel.requestDimouUpdate(account, password)
            }
            root.addView(upgradeButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight))
            viewModel.state.observe(this) { state ->
                upgradeButton.isEnabled = true
                if (state is DimouUpdateViewModel.SuccessState) {
                    onUpgraded(state.bundle)
                }
            }
        }
        setContentView(root)

        val url = intent.getStringExtra(KEY_URL)
        page.loadUrl(if (TextUtils.isEmpty(url)) H5PageUrls.upgradeAnnounceUrl(account) else url!!)
    }

    /**
     * From the splash the start goes on to the main screen, carrying the login bundle and the
     * caller's extras; otherwise the caller's own screen takes over again.
     */
    private fun onUpgraded(loginBundle: Bundle) {
        if (intent.getBooleanExtra(KEY_FROM_SPLASH, false)) {
            val bundle = Bundle(loginBundle)
            intent.getBundleExtra(KEY_EXTRAS)?.let { bundle.putAll(it) }
            AppManager2.getMainRouter().goMain(this, bundle)
        }
        finish()
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
