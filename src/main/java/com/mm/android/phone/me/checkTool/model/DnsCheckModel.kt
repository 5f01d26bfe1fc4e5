/*
 * Implements DnsRuleChecker by passing both checks to LCOpenSDK_LoginManager, each with the fixed
 * count 10000 as the last argument; resolveDomain turns a null or empty DNS server into an empty
 * string before the call.
 */
package com.mm.android.phone.me.checkTool.model

import android.text.TextUtils
import com.open.opensdk.LCOpenSDK_LoginManager
import app.dns.DnsRuleChecker

class DnsCheckModel : DnsRuleChecker {
    override fun resolveDomain(
        domain: String,
        isAllowedCustomDNS: Boolean,
        dnsSvr: String?
    ): String? {
        val nCount = 10000
        return LCOpenSDK_LoginManager.address2IpEx(
            domain,
            isAllowedCustomDNS,
            if (TextUtils.isEmpty(dnsSvr)) "" else dnsSvr,
            nCount
        )
    }

    override fun isDnsValid(dns: String): Boolean {
        val nCount = 10000
        return LCOpenSDK_LoginManager.setCustomDNS(dns, nCount)
    }
}
