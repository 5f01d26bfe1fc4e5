/*
 * Shows a value-added services screen whose traffic recharge entry opens a recharge web page.
 * onCreate sets the bound layout as content, initViewSMB attaches the click listener, and the
 * handler builds the page URL from the stored token, login state and language before launching the
 * bridge web activity.
 */
package com.mm.android.phone.mine

import android.os.Bundle
import android.view.View
import com.mm.android.direct.gdmssphone.databinding.ActivityValueAddedServicesBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.webview.bean.UrlParamAppender
import com.mm.android.webview.bean.WebUrlBean
import com.mm.android.webview.ui.CommonDHBridgeWebActivity
import com.fendarel.RouterProviders
import com.ralrevel.add_device.StringResourceIds as StringRes
import session.AppManager
import app.web.DeviceH5Urls

class ValueAddedServicesActivity : BaseActivity() {
    /**
     * The delegate inflates the layout, and the binding property reads it from there, so both
     * onCreate and initViewSMB work on the same view tree.
     */
    private val bindingDelegate = ViewBindingDelegate(ActivityValueAddedServicesBinding::inflate)
    private val binding by bindingDelegate

    override fun initViewSMB() {
        super.initViewSMB()
        binding.trafficRecharge.setOnClickListener { openTrafficChargePage(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    //流量充值
    private fun openTrafficChargePage(view: View) {
        // The stored token is sent twice in the URL, as both token and dcloudToken.
        val dcloudToken = PreferencesHelper.getInstance(AppManager.getAppProvider().appContext).getString("user_dcloud_token")
        val url = UrlParamAppender.appendParams(
            DeviceH5Urls.EQUIPMENT_RECHARGE_URL, WebUrlBean(
                token = dcloudToken, dcloudToken = dcloudToken,
                isLoggedIn = RouterProviders.loginProvider.isLoggedIn(), language = AppManager.getAppProvider().language
            )
        )
        // The page opens from the app provider's current activity rather than from this one, and
        // its title is read from that activity's string resources.
        CommonDHBridgeWebActivity.open(
            AppManager.getAppProvider().currentActivity,
            url, AppManager.getAppProvider().currentActivity.getString(StringRes.Common_Home_Ipc_Alert_Traffic_Charge), true
        )
    }
}
