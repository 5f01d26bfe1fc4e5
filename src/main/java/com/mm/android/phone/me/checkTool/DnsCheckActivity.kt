/*
 * Shows and checks the DNS address through an MVP presenter. initPresenter creates a
 * DnsCheckPresenter, initData asks it for the current DNS, and the presenter hands the value back
 * through showDns into field f. The check button validates that text with the presenter and passes
 * it to bindDomain along with the OEM P2P server. The presenter then reports through onSaveSuccess
 * or onSaveFailed, which show a coloured status message in view e.
 */
package com.mm.android.phone.me.checkTool

import android.view.View
import app.dns.DnsSettingPresenter
import app.dns.DnsSettingView
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.direct.gdmssphone.databinding.ActivityDnsCheckBinding
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.phone.me.checkTool.presenter.DnsCheckPresenter
import com.mm.android.phone.me.checkTool.model.DnsCheckModel

/**
 * Code in this class always casts mPresenter back to DnsSettingPresenter, so it does not rely on
 * whatever T actually is.
 */
class DnsCheckActivity<T : DnsSettingPresenter> : BaseMvpActivity<T>(), DnsSettingView, View.OnClickListener {

    private lateinit var binding: ActivityDnsCheckBinding
    private lateinit var titleView: CommonTitle

    /**
     * Only click type 0, the back icon, is handled; any other click type is ignored.
     */
    private fun onTitleBackClick(dnsCheckActivity: DnsCheckActivity<*>, clickType: Int) {
        when (clickType) {
            0 -> {
                dnsCheckActivity.onBackPressed()
            }
        }
    }

    private fun initTitle() {
        titleView = findViewById(ViewIds.title)
        // This sets a right-hand menu icon, but setVisibleRight below hides it, so only the back
        // icon and the centred title are shown.
        titleView.initView(DrawableRes2.mobile_common_title_back, DrawableRes2.selector_home_menu_add_device, 0)
        titleView.setTitleTextCenter(getString(StringRes2.my_module_check_tool_operator_domain_name))
        titleView.setVisibleBottom(View.VISIBLE)
        titleView.setVisibleRight(View.GONE)

        titleView.setOnTitleClickListener { onTitleBackClick(this, it) }
    }


    override fun onSaveSuccess() {
        binding.e.visibility = View.VISIBLE
        binding.e.setTextColor(getResources().getColor(ColorRes.color_common_btn_delete_bg_h))
        binding.e.setText(getResources().getString(StringRes2.my_module_check_tool_dns_fail))
    }

    override fun showDns(dns: String?) {
        binding.f.setText(dns)
    }

    override fun onSaveFailed() {
        binding.e.setVisibility(View.VISIBLE)
        binding.e.setTextColor(getResources().getColor(ColorRes.color_common_level2_text))
        binding.e.setText(getResources().getString(StringRes2.emap_save_success))
    }


    /**
     * The presenter answers through showDns, which fills field f with the current value.
     */
    override fun initData() {
        (mPresenter as DnsSettingPresenter).getDns(this)
    }

    override fun initLayout() {
        binding = ActivityDnsCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initPresenter() {
        // Generics are erased, so this cast is not checked at runtime; it only needs to match the
        // later casts to DnsSettingPresenter.
        mPresenter = DnsCheckPresenter<DnsSettingView, DnsCheckModel>(this) as T
    }

    override fun initView() {
        initTitle()
        binding.g.setOnClickListener(this)
        binding.c.setOnClickListener(this)
    }

    override fun onBackPressed() {
        val fragment = UIUtils.getVisibleFragment(this)
        val backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount()
        // With no visible fragment, or one back-stack entry or fewer, the activity closes. With
        // two entries and a visible fragment, super pops the top fragment instead.
        if (fragment == null || backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.title_left_image -> {
                onBackPressed()
            }
            // An invalid address only shows a toast and makes no request; a valid one is sent to
            // bindDomain together with the P2P server from the OEM module.
            ViewIds.btn_check_ll -> {
                val ip = binding.f.text.toString()
                if (!(mPresenter as DnsSettingPresenter).isIpValid(ip)) {
                    toast(StringRes2.ip_not_right)
                } else {
                    (mPresenter as DnsSettingPresenter).bindDomain(OEMMoudle.instance().p2pInfo.p2PServer, ip)
                }
            }
        }
    }
}
