/*
 * Builds the help screen: help topics are read from an XML raw resource, filtered by the function
 * items the app reports and by OEM flags, then shown through a BaseAdapter. Tapping a row opens a
 * local HTML page chosen by the device language, and the toolbar offers two feedback pages. The
 * list is built lazily the first time mData is read, which happens when setupList hands it to the
 * adapter. The row click handler and the adapter index that same list, so a row's position is its
 * index in mData.
 */
package com.mm.android.phone.kotlin

import android.content.Intent
import android.os.Bundle
import android.sax.RootElement
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mm.android.base.views.CommonWebViewActivity
import com.mm.android.base.views.WebViewActivity
import com.mm.android.direct.gdmssphone.databinding.ListtreeFragmentBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.mm.android.mobilecommon.utils.LogHelper
import app.ralbera.AppResourceHelper
import session.AppManager2
import org.jetbrains.anko.onClick
import org.jetbrains.anko.onItemClick
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.res5.LayoutIds
import com.ralrevel.add_device.OtherResIds as MenuRes
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import java.util.Locale

class UniHelpListActivity : BaseActivity() {
    private lateinit var binding: ListtreeFragmentBinding
    /**
     * Page used when the device language is Chinese; both URLs are read by the two feedback click
     * handlers below.
     */
    private var feedbackUrlCn = "https://mobile.service.example/feedback/feedback.jsp?lang=cn"
    private var feedbackUrl = "https://mobile.service.example/feedback/feedback.jsp"

    /**
     * Built once on first use; the adapter and the row click handler share this one list instance.
     */
    private val mData: List<HelpListItem> by lazy {
        buildHelpItems()
    }

    private fun buildHelpItems(): List<HelpListItem> {
        val items = ArrayList<HelpListItem>()
        // One mutable item is reused for every item element: each text listener overwrites one
        // field, and the end listener stores a copy, so a field missing from an element keeps the
        // previous element's value.
        val currentItem = HelpListItem()
        val functionItems = AppResourceHelper.getFunctionItems(baseContext)

        val root = RootElement("items")
        val itemElement = root.getChild("item")

        // Negative ids are always kept; other ids only when listed in the function items
        itemElement.setEndElementListener {
            // When functionItems is null, no parsed element is kept, not even the negative ids.
            // Otherwise ids "-1" to "-5" pass, and any other id passes only on an exact string
            // match.
            if (functionItems != null && (currentItem.id == "-1" ||
                currentItem.id == "-2" || currentItem.id == "-3" ||
                currentItem.id == "-4" || currentItem.id == "-5" ||
                functionItems.any { it == currentItem.id })) {
                // copy() is required here, because adding currentItem itself would put the same
                // object in the list repeatedly and every entry would end up with the last
                // element's values.
                items.add(currentItem.copy())
            }
        }

        // Resolves the element text as a full resource name within the app package; getIdentifier
        // returns 0 when no such resource exists.
        itemElement.getChild("title").setEndTextElementListener { body ->
            currentItem.titleID = resources.getIdentifier(body, null, baseContext.packageName)
        }

        itemElement.getChild("id").setEndTextElementListener { body ->
            currentItem.id = body
        }

        itemElement.getChild("htmlFile").setEndTextElementListener { body ->
            currentItem.helpFileName = body
        }

        try {
            // Parsing runs synchronously and fires the listeners above in document order, so list
            // order follows the XML. Any parse or read failure is rethrown unchecked and stops the
            // list from being built.
            this.resources.openRawResource(MenuRes.help_listitems).use { stream ->
                Xml.parse(
                    stream,
                    Xml.Encoding.UTF_8,
                    root.getContentHandler()
                )
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        // Items added here and below skip the function-item filter and follow the parsed items.
        if (OEMMoudle.instance().isEnableDoorAlarm) {
            items.add(HelpListItem("8", StringRes2.home_menu_door, "help_Door.html"))
            items.add(HelpListItem("9", StringRes2.fun_alarm_box, "help_Alarm.html"))
        }

        items.add(HelpListItem("10", StringRes2.help_new, "help_FAQ.html"))

        // The removals run after all additions, so they also reach appended items. Without a cloud
        // account both -3 and -4 go, and -3 also goes when cloud storage is off.
        if (!OEMMoudle.instance().isNeedCloudAccount) {
            val itemsToRemove = items.filter { it.id == "-3" || it.id == "-4" }
            items.removeAll(itemsToRemove)
        }
        if (!OEMMoudle.instance().isNeedCloudStorage) {
            val itemsToRemove = items.filter { it.id == "-3" }
            items.removeAll(itemsToRemove)
        }

        // On a custom version the -2 entry is dropped.
        val itemsToRemove = items.filter { it.id == "-2" && OEMMoudle.instance().isCustomVersion }
        items.removeAll(itemsToRemove)
        return items
    }

    private fun setupToolbar() {
        binding.c.b.let {
            it.setText(StringRes2.preview_help_back)
        }

        binding.c.f.run {
            setBackgroundResource(DrawableRes2.title_back_btn_s)
            onClick { finish() }
        }

        binding.c.o.run {
            setBackgroundResource(DrawableRes2.common_nav_feedback)
            onClick {
                val feedbackIntent = Intent(this@UniHelpListActivity, WebViewActivity::class.java)
                // Only the language code is checked, so a Chinese locale of any region gets the
                // Chinese page.
                val urlFB = if ("zh" == Locale.getDefault().language) feedbackUrlCn else feedbackUrl
                feedbackIntent.putExtra("URL", urlFB)
                feedbackIntent.putExtra("title_center", StringRes2.setting_feedback)
                goToActivity(feedbackIntent)
            }
        }

        binding.c.q.run {
            // INVISIBLE rather than GONE hides the view on custom versions while keeping its space
            // in the layout.
            visibility = if (OEMMoudle.instance().isCustomVersion) View.INVISIBLE else View.VISIBLE
            text = getString(StringRes2.setting_feedback)
            onClick {
                val language = Locale.getDefault().language
                val feedbackUrl = if ("zh" == language) {
                    feedbackUrlCn
                } else {
                    this@UniHelpListActivity.feedbackUrl
                }
                // Unlike the other feedback button, this one opens CommonWebViewActivity with an
                // isFeedBack flag and starts it for a result with request code 1.
                val feedBackUrl = Intent()
                feedBackUrl.putExtra("URL", feedbackUrl)
                feedBackUrl.putExtra("title_center", StringRes2.setting_feedback)
                feedBackUrl.putExtra("isFeedBack", true)
                feedBackUrl.setClass(context, CommonWebViewActivity::class.java)
                startActivityForResult(feedBackUrl, 1)
            }
        }

        binding.b.run {
            setBackgroundResource(ColorRes.color_common_all_page_bg)
            onItemClick { parent, view, i, id ->
                LogHelper.d("blue", "i = $i", null)
                val str = Locale.getDefault().language
                LogHelper.d("blue", "country = $str", null)
                val helpIntent = Intent(this@UniHelpListActivity, WebViewActivity::class.java)
                val baseUrl = when (str) {
                    "zh" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-zh/"
                           else "file:///android_asset/help/html-zh/"
                    "es" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-sp/"
                           else "file:///android_asset/help/html-sp/"
                    "fr" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-fr/"
                           else "file:///android_asset/help/html-fr/"
                    "de" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-de/"
                           else "file:///android_asset/help/html-de/"
                    "ja" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-ja/"
                           else "file:///android_asset/help/html-ja/"
                    "vi" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-vi/"
                           else "file:///android_asset/help/html-vi/"
                    "hu" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-hu/"
                           else "file:///android_asset/help/html-hu/"
                    "nl" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-du/"
                           else "file:///android_asset/help/html-du/"
                    "it" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-it/"
                           else "file:///android_asset/help/html-it/"
                    "bg" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-bg/"
                           else "file:///android_asset/help/html-bg/"
                    "pl" -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-pl/"
                           else "file:///android_asset/help/html-pl/"
                    else -> if (AppManager2.getInstance().isEasyView()) "file:///android_asset/help_easyview/html-en/"
                           else "file:///android_asset/help/html-en/"
                }
                // Position i indexes mData directly, which holds because the adapter was built
                // from this same list.
                helpIntent.putExtra("URL", baseUrl + mData[i].helpFileName)
                helpIntent.putExtra("title_center", mData[i].titleID)
                goToActivity(helpIntent)
            }
        }
    }

    private fun setupList() {
        binding.b.adapter = HelpListAdapter(mData, layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListtreeFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupList()
    }

    /**
     * The mutable fields let the XML listeners fill one instance in place, and the data class
     * copy() gives the snapshot stored for each element.
     */
    data class HelpListItem(
        var id: String = "",
        var titleID: Int = 0,
        var helpFileName: String = ""
    )

    class HelpListAdapter(
        private var mData: List<HelpListItem>,
        private var mInflater: LayoutInflater
    ) : BaseAdapter() {

        override fun getCount(): Int = mData.size

        override fun getItem(position: Int): Any = mData[position]

        /**
         * Position doubles as the id, which stays consistent because this private list is never
         * replaced after construction.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new row is inflated on every call and convertView is not reused. Because the
            // parent passed is null, the list's layout parameters are not applied to the row root.
            val view = mInflater.inflate(LayoutIds.device_item, null)
            val tvId: TextView = view.findViewById(ViewIds.device_item_id)
            val tvTitle: TextView = view.findViewById(ViewIds.device_item_desc)
            val ivIcon: ImageView = view.findViewById(ViewIds.device_icon)
            val ivArrow: ImageView = view.findViewById(ViewIds.device_arrow)
            val divideLine: View = view.findViewById(ViewIds.line)

            view.setBackgroundResource(ColorRes.color_common_all_page_bg)
            ivArrow.setImageResource(DrawableRes2.common_body_next_n)
            divideLine.visibility = View.VISIBLE

            val item = mData[position]
            tvId.text = item.id
            tvTitle.setText(item.titleID)
            // The icon is always hidden and the arrow and divider always shown, so rows differ
            // only in their text.
            ivIcon.visibility = View.GONE
            ivArrow.visibility = View.VISIBLE

            return view
        }
    }
}
