/*
 * View contract that reports DNS save results and displays the current DNS.
 */
package app.dns

import com.mm.android.mobilecommon.mvp.IBaseView

interface DnsSettingView : IBaseView{
    fun onSaveSuccess()

    fun onSaveFailed()

    fun showDns(dns: String?)
}
