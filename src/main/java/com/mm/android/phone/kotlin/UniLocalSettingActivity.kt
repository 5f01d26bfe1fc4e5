/*
 * A settings screen that shows stored local preferences and lets the user change them: country,
 * push time, several on/off switches, cache clearing and the system app-details page. onCreate
 * inflates the view binding, then loadSettings fills the views, setupTitleBar uses the loaded
 * push-time index, and bindEvent wires the clicks. Country name and cache size are computed in
 * coroutines that hop to Dispatchers.IO and write results back to views on the main thread; the
 * scope is cancelled in onDestroy. Country and push-time choices come back through
 * onActivityResult, which refreshes the view and, for push time, the stored index.
 */
package com.mm.android.phone.kotlin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import app.layoutids.AnimResources as AnimRes
import app.layoutids.ArrayResources as ArrayRes
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import res.XmlRes
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.SoundSpinnerActivity as CommonSpinnerActivityNew
import com.mm.android.base.views.SplashCountrySelectActivity
import com.mm.android.direct.gdmssphone.databinding.ActivityGeneralSettingsBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils
import com.mm.android.mobilecommon.utils.FileUtils
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.mobilecommon.utils.ToastUtil
import com.nostra13.universalimageloader.core.ImageLoader
import com.fendarel.RouterProviders
import session.AppManager
import app.ralbera.ConfigPrefs
import settings.SettingsStore
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivityForResult
import org.xmlpull.v1.XmlPullParser

class UniLocalSettingActivity : BaseActivity(), CoroutineScope {

    /**
     * The request codes tell the two returning screens apart. EVENT_PUSH_TIME is sent to the
     * spinner as its "eventId" extra and must come back unchanged for a push-time result to be
     * applied.
     */
    companion object {
        private const val REQUEST_PUSH_TIME = 118
        private const val REQUEST_COUNTRY = 125
        private const val EVENT_PUSH_TIME = 136
    }

    private lateinit var binding: ActivityGeneralSettingsBinding
    /**
     * Coroutines launched from this activity run in this MainScope on the main dispatcher.
     * Cancelling it in onDestroy stops pending size or country lookups before they touch the
     * binding.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * Lazy so that resources is read only on first use, after onCreate has begun, not while the
     * activity is being constructed.
     */
    private val pushViewTimes by lazy {
        resources.getStringArray(ArrayRes.setting_push_time)
    }
    /**
     * Index into pushViewTimes. It is loaded from preferences and replaced by the spinner result.
     */
    private var pushTimeIndex = 0
    private var prePlaybackTime = 2
    private var hardDecoding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityGeneralSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // loadSettings must run before setupTitleBar, because setupTitleBar reads pushTimeIndex
        // that is loaded here.
        loadSettings()
        setupTitleBar()
        bindEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private fun loadSettings() {
        showCountryName()
        refreshCacheSize()
        // The stored push time is an index into the setting_push_time array, not a duration.
        pushTimeIndex = DssConfigPreferencesUtils.getInstance(baseContext).pushTime
        prePlaybackTime = DssConfigPreferencesUtils.getInstance(baseContext).prePlaybackTime
        hardDecoding = DssConfigPreferencesUtils.getInstance(baseContext).harddecoding
        binding.mivSwitchOption.setRightIconResource(DrawableRes.common_body_switch)
        binding.mivSwitchOption.rightImageView.isSelected =
            SettingsStore.getInstance(this).isOptionEnabled()
        binding.mivHardDecoding.setRightIconResource(DrawableRes.common_body_switch)
        binding.mivHardDecoding.rightImageView.isSelected = hardDecoding

        val ipcInfo = AppManager.getAccountProvider().getLoginAccount()
        // The notification entry is shown only when ipcInfo is non-null and non-empty.
        if (ipcInfo != null && ipcInfo.isNotEmpty()) {
            binding.mivNotification.visibility = View.VISIBLE
        } else {
            binding.mivNotification.visibility = View.GONE
        }
        val showPreLoad = RouterProviders.playProvider.isPreloadSupported()
        binding.mivHomePreload.visibility = if (showPreLoad) View.VISIBLE else View.GONE
        // The preload state is read only when preload is supported; otherwise the row stays hidden
        // and its icon is left as is.
        if (showPreLoad) {
            binding.mivHomePreload.setRightIconResource(DrawableRes.common_body_switch)
            binding.mivHomePreload.rightImageView.isSelected = RouterProviders.homeProvider.isLoading()
        }
    }

    private fun setupTitleBar() {
        binding.title.titleCenter.setText(StringRes.web_cos_setting)
        binding.title.titleLeft.apply {
            visibility = View.VISIBLE
            setImageResource(DrawableRes.title_btn_back)
            setOnClickListener { finish() }
        }
        // Only the part before any bracket is shown, for example "30 min(default)" shows as "30
        // min".
        binding.mivPushTime.setRightText(stripBracketSuffix(pushViewTimes[pushTimeIndex]))
    }

    private fun bindEvent() {
        binding.mivAppearance.setOnClickListener { goToActivity(DarkThemeActivity::class.java) }
        binding.mivNotification.setOnClickListener {
            DHPerformanceEngine.uploadEventReport(this, DHPerformanceEngine.EventID.mine_general_setting.toString())
            goToActivity(Intent(this, UniGeneralSettingActivity::class.java))
        }
        binding.mivLocation.setOnClickListener {
            goToActivityForResult(
                Intent(this, SplashCountrySelectActivity::class.java).putExtra("type", "Change"),
                REQUEST_COUNTRY
            )
        }
        binding.mivDefaultPreview.setOnClickListener {
            startActivity(Intent(this, DefaultPageSettingActivity::class.java))
        }
        // The switches share one pattern: the icon's selected state is flipped first and then
        // persisted, so the view holds the current value.
        binding.mivSwitchOption.setRightIconClickListener {
            it.isSelected = !it.isSelected
            SettingsStore.getInstance(this).setOptionEnabled(it.isSelected)
        }
        binding.mivHomePreload.setRightIconClickListener {
            it.isSelected = !it.isSelected
            RouterProviders.homeProvider.setRefreshing(it.isSelected)
        }
        binding.mivHardDecoding.setRightIconClickListener {
            it.isSelected = !it.isSelected
            DssConfigPreferencesUtils.getInstance(baseContext).harddecoding = it.isSelected
        }
        binding.mivPushTime.setOnClickListener {
            showPushTimeSpinner(ViewIds.miv_push_time)
        }
        // Opens the system details page for this app's package. Any exception, such as no activity
        // to handle the intent, is caught and ignored.
        binding.mivSystemPermission.setOnClickListener {
            val localIntent = Intent()
            try {
                localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                localIntent.data = Uri.fromParts("package", packageName, null)
                startActivity(localIntent)
            } catch (_: Exception) {
            }
        }
        binding.mivClearCache.setOnClickListener {
            val cacheTxt = binding.mivClearCache.rightText
            // The right-hand text is the figure last written by refreshCacheSize or clearCache, so
            // a zero size reads as zero formatted the same way and skips the confirmation dialog.
            if (formatCacheSize(0.0).equals(cacheTxt, ignoreCase = true)) {
                ToastUtil.show(this, getString(StringRes.clear_cache))
                clearCache()
            } else {
                // The displayed size text, for example "12.35MB", is inserted into the localized
                // confirmation message.
                val msg = String.format(getString(StringRes.cache_data_clear), cacheTxt)
                CommonAlertDialog.Builder(this).setMessage(msg).setCancelable(false)
                    .setNegativeButton(StringRes.common_cancel, null)
                    .setPositiveButton(StringRes.mobile_common_confirm) { _, _ ->
                        try {
                            clearCache()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }.show()
            }
        }
    }

    /**
     * Clears the image loader's memory and disk caches, then deletes four media folders. If a step
     * throws, the later steps and the label reset are skipped. On success the label is set to
     * 0.00MB without measuring again.
     */
    private fun clearCache() {
        try {
            val imageLoader = ImageLoader.getInstance()
            imageLoader.clearMemoryCache()
            imageLoader.clearDiskCache()
            FileUtils.DeleteFolder(SDCardUtil.getAnatomyPath())
            FileUtils.DeleteFolder(SDCardUtil.getCarPath())
            FileUtils.DeleteFolder(SDCardUtil.getPerimeterPath())
            FileUtils.DeleteFolder(SDCardUtil.getFacePicPath())
            binding.mivClearCache.setRightText(formatCacheSize(0.0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogHelper.d("blue", "clear cache over", null)
    }

    private fun refreshCacheSize() {
        // The loading indicator stays visible until the IO work returns and the total is written.
        binding.mivClearCache.dataLoadingView.visibility = View.VISIBLE
        launch {
            val mTotalSize = withContext(Dispatchers.IO) {
                try {
                    val path1 = ImageLoader.getInstance().diskCache.directory
                    val path2 = SDCardUtil.getAnatomyPath()
                    val path3 = SDCardUtil.getCarPath()
                    val path4 = SDCardUtil.getPerimeterPath()
                    val path5 = SDCardUtil.getFacePicPath()
                    val file2: File = File(path2)
                    val file3: File = File(path3)
                    val file4: File = File(path4)
                    val file5: File = File(path5)
                    // Each of the five sizes is rounded to three decimals before summing: 1.23456
                    // MB becomes 1234.56, then 1235, then 1.235. The total is shown with two
                    // decimals. Any exception makes the total 0.0.
                    val size = calculateDirectorySize(path1)
                    // Each size in MB, rounded to three decimals
                    (size * 1000).roundToInt() / 1000.0 +
                            (calculateDirectorySize(file2) * 1000).roundToInt() / 1000.0 +
                            (calculateDirectorySize(file3) * 1000).roundToInt() / 1000.0 +
                            (calculateDirectorySize(file4) * 1000).roundToInt() / 1000.0 +
                            (calculateDirectorySize(file5) * 1000).roundToInt() / 1000.0
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    0.0
                }
            }
            LogHelper.d("blue", "mTotalSize = $mTotalSize", null)
            binding.mivClearCache.dataLoadingView.visibility = View.GONE
            binding.mivClearCache.setRightText(formatCacheSize(mTotalSize))
        }
    }

    /** The cache label, for example "12.35MB"; the click handler compares against the zero form. */
    private fun formatCacheSize(sizeMb: Double) = String.format("%.2f", sizeMb) + "MB"

    // Size of a file or of a whole directory tree, in MB
    fun calculateDirectorySize(file: File): Double {
        // Recursively sums regular file lengths in MB. A missing path, an empty directory or an
        // unlistable one contributes 0.
        var totalSize = 0.0
        if (file.exists().not()) {
            return totalSize
        }
        if (file.isDirectory) {
            val files = file.listFiles() ?: return totalSize
            if (files.isEmpty()) return totalSize
            for (f in files) {
                totalSize += calculateDirectorySize(f)
            }
        } else {
            val length = file.length().toDouble()
            // Bytes to MB via two divisions by 1024, so 1048576 bytes gives 1.0.
            totalSize += length / 1024 / 1024
        }
        return totalSize
    }

    /**
     * The saved country code is read and resolved against the XML resource on the IO dispatcher.
     * The name is then set on the main thread, and is called again after a successful country
     * selection.
     */
    private fun showCountryName() {
        launch {
            val country = withContext(Dispatchers.IO) {
                val countryCode = ConfigPrefs.getFirstSelectCountry(this@UniLocalSettingActivity)
                getCountryName(countryCode)
            }
            binding.mivLocation.setRightText(country)
        }
    }

    /**
     * Walks the countries XML, comparing each item's text with countryCode. On a match, the item's
     * "name" attribute is returned as is when the code is "title"; otherwise it is used as a
     * string resource name and resolved. No match, or any exception, including an unknown resource
     * name, yields "". The parser is always closed.
     */
    private fun getCountryName(countryCode: String): String {
        val xmlParser = resources.getXml(XmlRes.countries) ?: return ""
        try {
            while (xmlParser.eventType != XmlPullParser.END_DOCUMENT) {
                if (xmlParser.eventType == XmlPullParser.START_TAG && "item" == xmlParser.name) {
                    val countryName = xmlParser.getAttributeValue(null, "name")
                    // nextText leaves the parser on the item's END_TAG, so the next() below moves
                    // past this item.
                    val country = xmlParser.nextText()
                    if (countryCode == country) {
                        return if ("title".equals(country, ignoreCase = true)) {
                            countryName
                        } else {
                            getString(resources.getIdentifier(countryName, "string", packageName))
                        }
                    }
                }
                xmlParser.next()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            xmlParser.close()
        }
        return ""
    }

    /**
     * The full-width bracket is checked first, so "A(b)（c）" becomes "A(b)". Text without either
     * bracket is returned unchanged.
     */
    private fun stripBracketSuffix(hint: String): String {
        return if (hint.contains("（"))
            hint.substring(0, hint.indexOf("（"))
        else if (hint.contains("("))
            hint.substring(0, hint.indexOf("("))
        else
            hint
    }

    /**
     * Only the push-time id fills the request. It passes a title, all push-time labels, the
     * current index as the single preselected id, and EVENT_PUSH_TIME as the event id.
     */
    private fun showPushTimeSpinner(id: Int) {
        var title = ""
        val checks = ArrayList<Int>()
        val textStrings = ArrayList<String>()
        var eventId = 0
        if (id == ViewIds.miv_push_time) {
            title = getString(StringRes.local_cfg_push_time)
            checks.add(pushTimeIndex)
            textStrings.addAll(pushViewTimes)
            eventId = EVENT_PUSH_TIME
        }
        startActivityForResult<CommonSpinnerActivityNew>(
            REQUEST_PUSH_TIME,
            "title" to title,
            "item_titles" to textStrings,
            "item_selected_ids" to checks,
            "eventId" to eventId
        )
        // Applied right after the launch so the spinner screen uses these enter and exit
        // animations.
        overridePendingTransition(AnimRes.activity_right, AnimRes.activity_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A country result refreshes the name only on RESULT_OK. A push-time result is handled
        // whenever data is present, whatever the result code.
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK) {
            showCountryName()
        } else if (data != null && requestCode == REQUEST_PUSH_TIME) {
            val eventId = data.getIntExtra("eventId", 0)
            val items =
                data.getIntegerArrayListExtra("item_selected_ids")!!
            // The first selected id is taken as the new index into pushViewTimes.
            val position = items[0]
            if (eventId == EVENT_PUSH_TIME) {
                pushTimeIndex = position
                binding.mivPushTime.setRightText(stripBracketSuffix(pushViewTimes[position]))
                // The index is persisted after the view is updated, so the next loadSettings
                // restores the same choice.
                DssConfigPreferencesUtils.getInstance(baseContext).pushTime = pushTimeIndex
            }
        }
    }
}
