/*
 * Presenter contract for reading DNS, validating IPs and binding a domain to an IP.
 */
package app.dns

import android.content.Context
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface DnsSettingPresenter : IBasePresenter{
    fun getDns(context: Context): String?

    fun isIpValid(ip: String?): Boolean

    fun bindDomain(domainName: String, ip: String?)
}
