/*
 * Read-only screen showing three info rows: the app version name, a fixed build date string, and
 * the environment address returned by the AppManager singleton. The title bar is wired through id
 * lookups, and the back image simply finishes the activity.
 */
package com.mm.android.phone.me.checkTool

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mm.android.direct.gdmssphone.R
import com.mm.android.direct.gdmssphone.databinding.ActivityBaseInfoBinding
import com.mm.android.mobilecommon.base.BaseActivity

import session.AppManager

import utils.AppVersionUtils

class BaseInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityBaseInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before the findViewById calls
        // below. Otherwise they return null and the casts to TextView and ImageView throw.
        binding= ActivityBaseInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (findViewById<View>(R.id.title_center) as TextView).text = getString(R.string.son_EssentialInformation)
        (findViewById<View>(R.id.title_left_image) as ImageView).setBackgroundResource(R.drawable.title_btn_back)
        (findViewById<View>(R.id.title_left_image) as ImageView).setOnClickListener { onBackClick(it) }
        binding.versionItem.showTitle("App版本")
        binding.versionItem.showSubTitle(AppVersionUtils.getVersionName(this))
        binding.buildDateItem.showTitle("打包日期")
        binding.buildDateItem.showSubTitle("2026.06.22")
        binding.envAddressItem.showTitle("App环境地址")
        binding.envAddressItem.showSubTitle(AppManager.getInstance().getEnvAddress())
    }

    private fun onBackClick(view: View) {
        this.finish()
    }
}
