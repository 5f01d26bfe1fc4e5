/*
 * Shows the help and feedback menu, and each entry opens another screen through goToActivity. The
 * user manual and FAQ entries both go through openWebHelp, which starts WebViewActivity with a
 * title and a document type key. The feedback entry opens FeedbackActivity with a form URL chosen
 * by the device language.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.os.Bundle
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.base.views.WebViewActivity
import com.mm.android.direct.gdmssphone.databinding.ActivityHelpFeedbackBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import java.util.Locale
import org.jetbrains.anko.onClick

class UniHelpFeedBackActivity : BaseActivity() {

    private lateinit var binding: ActivityHelpFeedbackBinding

    /**
     * Only the "help_user_manual" key adds a URL extra, and every other key sends just the title
     * and type.
     */
    private fun openWebHelp(helpKey: String, helpValue: String){
        val intent = Intent(this, WebViewActivity::class.java)
        when (helpKey){
            "help_user_manual" -> {
                val pdfUrl = "https://help.example/user-manual.pdf"
                intent.putExtra("URL", pdfUrl)
            }
        }

        intent.putExtra("webHelpDocumentTitle", helpValue)
        intent.putExtra("webHelpDocumentType", helpKey)
        goToActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBinding.titleCenter.text = resources.getText(StringRes2.home_feedback_help)
        binding.titleBinding.titleBack.setOnClickListener {finish()}
        binding.userManual.onClick {
            val userManual = getString(StringRes2.my_module_user_manual)
            openWebHelp("help_user_manual", userManual)
        }
        binding.mivHelp.onClick {
            // The event report is sent before the FAQ page is opened.
            DHPerformanceEngine.uploadEventReport(this, DHPerformanceEngine.EventID.mine_help.toString())
            val helpString = getString(StringRes2.help_new)
            openWebHelp("help_FAQ", helpString)
        }

        binding.mivFeedback.onClick {
            val intent = Intent(this, com.mm.android.phone.help.FeedbackActivity::class.java)
            // Chinese locales get the form URL with the language query parameter, and all other
            // languages get the plain URL.
            val url = if (Locale.getDefault().language == "zh") {
                "https://feedback.example/feedback.jsp?lang=cn"
            } else {
                "https://feedback.example/feedback.jsp"
            }
            intent.putExtra("URL", url)
            intent.putExtra("title_center", StringRes2.setting_feedback)
            goToActivity(intent)
        }
    }
}
