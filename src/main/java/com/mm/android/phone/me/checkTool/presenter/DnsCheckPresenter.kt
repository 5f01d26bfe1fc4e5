/*
 * Validates IPv4 server text, applies a custom DNS server and checks how a domain resolves,
 * reporting to the weakly held view. bindDomain runs on a main-thread coroutine. It shows a
 * progress dialog, then on the IO dispatcher applies the server and reinitialises the login
 * address when an IP is given, resolves the domain, hides the dialog and reports success or
 * failure. getDns reads the DNS servers of the network whose type matches the active one. All view
 * access goes through getViewRef, which returns the presenter's mView reference.
 */
package com.mm.android.phone.me.checkTool.presenter

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkInfo
import android.text.TextUtils
import com.mm.android.mobilecommon.login.LoginModule
import com.mm.android.mobilecommon.mvp.BasePresenter
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.phone.me.checkTool.model.DnsCheckModel
import app.dns.DnsRuleChecker
import app.dns.DnsSettingPresenter
import app.dns.DnsSettingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ralrevel.add_device.StringResourceIds as StringRes2
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class DnsCheckPresenter<T : DnsSettingView, M : DnsRuleChecker>(view: T) : BasePresenter<T>(view), DnsSettingPresenter {

    // Dotted IPv4 address, each part 0-255
    private val ipRegex = "^(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])" +
            "(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}$"
    private val ipPattern = Pattern.compile(ipRegex)

    /**
     * The model is always a DnsCheckModel, cast to M.
     */
    private val model: M = DnsCheckModel() as M

    fun getModel(): M {
        return model
    }

    fun applyDnsServer(ip: String): Boolean {
        return model.isDnsValid(ip)
    }

    override fun isIpValid(ip: String?): Boolean {
        if (TextUtils.isEmpty(ip)) return false

        return ipPattern.matcher(ip).matches()
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    override fun bindDomain(domainName: String, ip: String?) {
        scope.launch {
            (getViewRef(this@DnsCheckPresenter).get() as DnsSettingView?)
                ?.showProgressDialog(StringRes2.my_module_check_tool_dns_checking, false)
            val finalIp = withContext(Dispatchers.IO) {
                if (!TextUtils.isEmpty(ip)) {
                    // The server is applied first and the login address rebuilt afterwards, so the
                    // resolve call below runs with custom DNS allowed and this server passed in.
                    applyDnsServer(ip!!)
                    LoginModule.instance().initLoginAddr()
                }
                getModel().resolveDomain(domainName, !TextUtils.isEmpty(ip), ip)
            }
            (getViewRef(this@DnsCheckPresenter).get() as DnsSettingView?)?.hideProgressDialog()
            LogUtil.d("V1.99.200", "p2p domain: $domainName , ip : $finalIp")
            if (!TextUtils.isEmpty(finalIp) && domainName != finalIp) {
                (getViewRef(this@DnsCheckPresenter).get() as DnsSettingView?)?.onSaveFailed()
            } else {
                (getViewRef(this@DnsCheckPresenter).get() as DnsSettingView?)?.onSaveSuccess()
            }
        }
    }

    companion object {
        fun getViewRef(presenter: DnsCheckPresenter<*, *>): WeakReference<*> {
            return presenter.mView
        }
    }

    // The DNS server found is passed to the view; the return value is always null
    override fun getDns(context: Context): String? {
        var networkInfo: NetworkInfo?
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        val allNetworks: Array<Network> = connectivityManager.allNetworks
        for (key in allNetworks) {
            networkInfo = connectivityManager.getNetworkInfo(key)
            // Networks with no info, or of a different type from the active network, are skipped.
            if (networkInfo == null || networkInfo.type != activeNetworkInfo?.type) {
                continue
            }

            val linkProperties: LinkProperties? = connectivityManager.getLinkProperties(key)
            // Only the first DNS server of the first matching network is shown, since the loop
            // returns right after it.
            for (iInetAddress in linkProperties!!.dnsServers) {
                LogUtil.d("V1.99.200", "default dns : " + iInetAddress.hostAddress)
                (getViewRef(this).get() as DnsSettingView).showDns(iInetAddress.hostAddress)
                return null
            }
        }
        return null
    }
}
