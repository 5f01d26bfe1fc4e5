/*
 * Shows a screen with two entries, each opening a remote setup guide in WebViewActivity: one for
 * Alexa and one for Google Home. It also has a toolbar title and a back button that closes the
 * screen. onCreate must inflate the binding before setUp, because every handler attaches to that
 * binding's views.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.os.Bundle
import com.mm.android.base.views.WebViewActivity
import com.mm.android.direct.gdmssphone.databinding.MoreFuncLayoutBinding
import com.mm.android.mobilecommon.base.BaseActivity
import org.jetbrains.anko.onClick
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import java.util.Locale

class UniMoreFuncActivity : BaseActivity() {
    private lateinit var binding: MoreFuncLayoutBinding

    private fun setUp() {
        binding.d.b.let {
            it.setText(StringRes2.me_more_func)
        }

        binding.d.f.run {
            setBackgroundResource(DrawableRes2.title_back_btn_s)
            onClick { finish() }
        }

        binding.b.run {
            onClick {
                val alexaIntent = Intent(this@UniMoreFuncActivity, WebViewActivity::class.java)
                Locale.getDefault().language.equals("zh")
                // The guide URL is fixed and does not depend on the device language; the title is
                // passed as a string resource id.
                alexaIntent.putExtra("URL", "https://app.service.example/Base_dmssbaseapp_viewWeb/guide_alexa.html")
                alexaIntent.putExtra("title_center", StringRes2.me_more_func_alexa)
                goToActivity(alexaIntent)
            }
        }

        binding.c.run {
            onClick {
                val googleHomeIntent = Intent(this@UniMoreFuncActivity, WebViewActivity::class.java)
                Locale.getDefault().language.equals("zh")
                // Follows the same fixed-URL pattern as the Alexa entry, with its own guide page
                // and title.
                googleHomeIntent.putExtra("URL", "https://app.service.example/Base_dmssbaseapp_viewWeb/guide_google.html")
                googleHomeIntent.putExtra("title_center", StringRes2.me_more_func_google_home)
                goToActivity(googleHomeIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MoreFuncLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUp()
    }
}
