/*
 * Shows the site-switching screen. Its views come from a binding that is inflated and set as
 * content first, because the listener and data setup after it both read that binding. Title button
 * 0 closes the screen. The list gets a divider decoration in the TPUIColorBG colour, built with
 * the screen width, and a SiteAdapter on it lists the signed-in user's sites.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import com.mm.android.devicemodule.databinding.DeviceModuleActivitySwitchSiteBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.DisplayUtil
import com.mm.android.mobilecommon.widget.recyclerview.widget.DefaultItemDecoration
import session.AppManager2

class SwitchSiteActivity : BaseActivity() {
    private lateinit var binding: DeviceModuleActivitySwitchSiteBinding
    private var siteAdapter: SiteAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceModuleActivitySwitchSiteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListeners()
        initData()
    }

    private fun initListeners() {
        binding.commonTitle.setOnTitleClickListener { button ->
            run {
                when (button) {
                    // Other title buttons fall into the empty branch and do nothing.
                    0 -> finish()
                    else -> {}
                }
            }
        }
    }

    private fun initData() {
        binding.rvSites.run {
            layoutManager = LinearLayoutManager(this@SwitchSiteActivity)
            // DefaultItemDecoration gets the resolved TPUIColorBG colour and the screen width from
            // DisplayUtil.
            addItemDecoration(
                DefaultItemDecoration(
                    ContextCompat.getColor(this@SwitchSiteActivity, ColorRes.TPUIColorBG), DisplayUtil.getScreenWidth(
                        this@SwitchSiteActivity
                    ), 1
                )
            )
        }
        siteAdapter = SiteAdapter(this)
        binding.rvSites.adapter = siteAdapter
        siteAdapter?.addAll(AppManager2.getUserModule().getUserInfo().currentUserSites)
    }

}
