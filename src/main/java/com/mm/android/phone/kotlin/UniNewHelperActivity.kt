/*
 * Shows a help-center screen: a vertical list of fixed help topics, each pairing a type key with a
 * localized label, under a title bar and a search header. onCreate inflates the binding, then
 * initView sets up the title bar, bindEvent creates the HelperAdapter and wires list clicks and
 * the search header, and initData fills helpers and hands them to the adapter. This order is
 * required because initData dereferences adapter with !!, which only bindEvent assigns. Tapping a
 * topic opens WebViewActivity with that topic's label and type, and the title bar's right slot
 * opens FeedbackActivity with an address that depends on the locale.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.base.views.WebViewActivity
import com.mm.android.direct.gdmssphone.databinding.ActivityUniNewHelperBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.helper.HelperBean
import com.mm.android.phone.adapter.HelperAdapter
import com.mm.android.phone.help.FeedbackActivity
import com.mm.android.phone.help.NewHelperSearchActivity
import org.jetbrains.anko.onClick
import java.util.Locale

class UniNewHelperActivity : BaseActivity() {

    private lateinit var binding: ActivityUniNewHelperBinding

    /**
     * Assigned once in bindEvent; every later use asserts non-null, so running initData or
     * onHelpItemClick before bindEvent throws NullPointerException.
     */
    private var adapter: HelperAdapter? = null
    /**
     * The order of the adds in initData is the order the rows appear on screen.
     */
    private val helpers = ArrayList<HelperBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUniNewHelperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        bindEvent()
        initData()
    }

    private fun initView() {
        initTitle()
    }

    private fun bindEvent() {
        binding.rvHelp.layoutManager = LinearLayoutManager(this)
        adapter = HelperAdapter(LayoutIds.adapter_helper_item)
        binding.rvHelp.adapter = adapter
        // The clicked position is read back from the adapter in onHelpItemClick rather than from
        // helpers.
        adapter!!.setOnItemClickListener { view, position ->
            onHelpItemClick(view, position)
        }

        binding.llSearchHead.onClick {

            goToActivity(NewHelperSearchActivity::class.java)
        }
    }

    private fun initData() {
        // The first argument is a fixed type key that travels on as webHelpDocumentType; the label
        // comes from string resources, so it follows the current locale.
        helpers.add(HelperBean("help_Home", getString(StringRes2.bottom_bar_index)))
        helpers.add(
            HelperBean(
                "help_AccountManagement",
                getString(StringRes2.user_account_manager)
            )
        )
        helpers.add(HelperBean("help_Preview", getString(StringRes2.videoPreview)))
        helpers.add(HelperBean("help_Playback", getString(StringRes2.fun_playback)))
        helpers.add(HelperBean("help_Device", getString(StringRes2.fun_dev_manage)))
        helpers.add(HelperBean("help_Message", getString(StringRes2.bottom_bar_message)))
        helpers.add(HelperBean("help_Alarm", getString(StringRes2.fun_alarm_box)))
        helpers.add(HelperBean("help_Door", getString(StringRes2.home_menu_door)))
        helpers.add(
            HelperBean(
                "help_Access",
                getString(StringRes2.device_type_door_access)
            )
        )
        helpers.add(HelperBean("help_Favorites", getString(StringRes2.fun_favorite)))
        helpers.add(HelperBean("help_Files", getString(StringRes2.home_menu_file)))
        helpers.add(HelperBean("help_FAQ", getString(StringRes2.help_new)))
        helpers.add(HelperBean("help_user_manual", getString(StringRes2.my_module_user_manual)))
        // Thirteen topics are handed over in one call, so position 0 is help_Home and position 12
        // is help_user_manual.
        adapter!!.refreshDatas(helpers)
    }

    private fun initTitle() {
        // The arguments are the back icon, the right-slot text and the centre title.
        binding.ctUniNewHelperTitle.initView(
            DrawableRes2.mobile_common_title_back,
            StringRes2.setting_feedback, StringRes2.my_module_setting_help_center
        )
        binding.ctUniNewHelperTitle.setVisibleBottom(View.VISIBLE)
        binding.ctUniNewHelperTitle.setVisibleRight(View.GONE)
        binding.ctUniNewHelperTitle.setTextColorRight(DrawableRes2.selector_mobile_common_title_right)

        // Enables and selects title slot 2, the same index that onTitleClick maps to the feedback
        // screen.
        setTitleState(true)
        binding.ctUniNewHelperTitle.setOnTitleClickListener { position: Int ->
            onTitleClick(
                position
            )
        }
    }

    // 0: left title button, 2: right title button
    private fun onTitleClick(position: Int) {
        // There is no else branch, so any other position, such as the centre title, is ignored.
        when (position) {
            0 -> finish()
            2 -> openFeedback()
        }
    }

    private fun setTitleState(isEnable: Boolean) {
        binding.ctUniNewHelperTitle.setTitleEnabled(isEnable, 2)
        binding.ctUniNewHelperTitle.setTitleSelected(isEnable, 2)
    }


    private fun openFeedback() {
        val intent = Intent(this, FeedbackActivity::class.java)
        // Only a default language of exactly "zh" appends "?lang=cn"; Locale.language reports "zh"
        // for every Chinese region, while for example "en" leaves the address unchanged.
        var webLink = "https://mobile.feedback-portal.example/feedback/feedback.jsp"
        val language = Locale.getDefault().language
        if (language == "zh") {
            webLink += "?lang=cn"
        }
        intent.putExtra("URL", webLink)
        // This extra carries a string resource id as an Int, not resolved text.
        intent.putExtra("title_center", StringRes2.setting_feedback)
        goToActivity(intent)
    }


    private fun onHelpItemClick(view: View?, pos: Int) {
        val intent = Intent(this, WebViewActivity::class.java)
        var uri = ""
        // Only the help_user_manual row gets a URL extra, which points to a PDF; all other rows
        // carry only the title and type extras set below.
        if ("help_user_manual" == adapter!!.getData(pos).helpType) {
            uri = "https://webview.manuals.example/help/DMSS-App-User-Manual.pdf"
            intent.putExtra("URL", uri)
        }

        // The three getData(pos) calls all read the same row.
        intent.putExtra("webHelpDocumentTitle", adapter!!.getData(pos).helpText)
        intent.putExtra("webHelpDocumentType", adapter!!.getData(pos).helpType)
        goToActivity(intent)
    }


    companion object
}
