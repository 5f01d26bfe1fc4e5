/*
 * Shows a searchable list of countries and regions, and reports the one the user taps. onCreate
 * builds the views and wires the search box, so that every text change asks the view model to
 * search. initData then collects the view model's country-list and selected-country flows, and
 * rebuilds the adapter on each list it receives. A tap broadcasts the area code, then either posts
 * an event bus message or asks the view model to apply the region, and finishes with RESULT_OK.
 * Intent extras are read inside the collectors, so they decide both the first highlighted row and
 * what a tap does.
 */
package com.mm.android.base.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import session.AppManager
import com.mm.android.qrscan.ColorRes
import app.res5.LayoutIds
import com.gyf.immersionbar.ImmersionBar
import com.mm.android.base.adapter.RegionSelectAdapter
import com.mm.android.base.mvp.model.CountrySelectModel
import com.mm.android.direct.gdmssphone.databinding.ActivityCountrySelectBinding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.base.ViewBindingDelegate
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.DrakThemeUtils
import com.mm.android.mobilecommon.utils.StatusBarUtils
import com.mm.android.mobilecommon.utils.setSelectAreaCode
import com.mm.android.mobilecommon.widget.ClearPasswordEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Locale

open class CountrySelectActivity : BaseActivity() {

    private val bindingDelegate = ViewBindingDelegate(ActivityCountrySelectBinding::inflate)
    private val binding by bindingDelegate
    private val viewModel by viewModels<CountrySelectViewModel>()

    private var adapter: RegionSelectAdapter? = null
    /**
     * Defaults to true, so a launch without the "is_h5_start_activity" extra takes the event bus
     * path; initData overwrites it from the intent.
     */
    private var isH5StartActivity = true

    private var dataJob: Job? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        binding.apply {
            etQuery.setEnableClearIcon(false)
            // ACTION_DOWN on the background drops focus from the query field and hides the
            // keyboard; returning false leaves the event unconsumed, so other touch handling still
            // runs.
            root.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    etQuery.clearFocus()
                    hindSoftKeyboard()
                }
                false
            }
            ivBack.setOnClickListener { finish() }
            // Moves the back button below the status bar, because onCreate makes the status bar
            // transparent and turns off fitsSystemWindows.
            ivBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = StatusBarUtils.getStatusBarHeight(this@CountrySelectActivity)
            }
            etQuery.setTextChangeListener(object : ClearPasswordEditText.ITextChangeListener {
                override fun beforeChanged(
                    v: EditText,
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    v: EditText,
                    text: CharSequence,
                    start: Int,
                    lengthBefore: Int,
                    lengthAfter: Int
                ) {
                    // Each text change launches a new coroutine for the search; results reach the
                    // screen only through countryList, which initData collects.
                    lifecycleScope.launch {
                        viewModel.searchCountries(text.toString())
                    }
                    // The custom clear icon shows only while text is present, because the field's
                    // own clear icon is disabled above.
                    val visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                    clearIconIv.visibility = visibility
                }

                override fun afterChanged(v: EditText, s: Editable) = Unit
            })
            clearIconIv.setOnClickListener {
                // Setting empty text fires onTextChanged again, which searches with an empty
                // string and hides this icon.
                etQuery.setText("")
            }

            // 获取当前所在区域
            val tm =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Falls back to the default locale's country when the SIM ISO is empty; for example,
            // no SIM and a locale of en_US gives "US".
            var countryCode = tm.simCountryIso.uppercase(Locale.getDefault())
            if (countryCode.isEmpty()) {
                countryCode = Locale.getDefault().country
            }
            val manager = AppManager.getInstance()
            // The name is looked up synchronously here, and the selectedCountry collector in
            // initData may replace it later.
            tvCurrentLocation.text =
                CountrySelectModel(manager.getLanguage()).getNameByShortNameSync(countryCode)
        }
    }

    private fun initData() {
        isH5StartActivity = intent.getBooleanExtra("is_h5_start_activity", true)
        val dataBinding = binding
        dataJob?.cancel()
        dataJob = lifecycleScope.launch(Dispatchers.Main) {
            launch {
                // A null or empty list shows the empty view instead of the list and keeps the
                // previous adapter.
                viewModel.countryList.collect { data ->
                    if (data.isNullOrEmpty()) {
                        dataBinding.llSelectRegion.visibility = View.GONE
                        dataBinding.empty.visibility = View.VISIBLE
                        return@collect
                    }
                    dataBinding.llSelectRegion.visibility = View.VISIBLE
                    dataBinding.empty.visibility = View.GONE
                    // A new adapter is built for every list emitted, and the click lambda reads
                    // adapter when it runs, so it always acts on the newest one.
                    adapter =
                        RegionSelectAdapter(
                            LayoutIds.listitem_region_select,
                            LayoutIds.header_region_select,
                            data
                        ) {
                            adapter?.notifyItemChanged(it)
                            adapter?.setSelectedIndex(it)
                            // If the adapter's data is null, the broadcast and routing are
                            // skipped, but the activity still sets its result and finishes.
                            adapter?.data?.get(it)?.let { areaCodeBean ->
                                AreaCodeManager.broadAreaCode(areaCodeBean)
                                if (isH5StartActivity) {
                                    EventBus.getDefault().post(DMSSCommonEvent(
                                        "h5_select_region",
                                        Bundle().apply {
                                            // Joins dialing code and short name with ";"; for
                                            // example, a code of 44 and a short name of GB give
                                            // "44;GB".
                                            var finishResult = areaCodeBean.getInternationalDialingCode()
                                            finishResult += ";"
                                            finishResult += areaCodeBean.getShortName()
                                            putString(
                                                "result",
                                                finishResult
                                            )
                                        }))
                                } else {
                                    // A missing "type" extra is passed as an empty string.
                                    viewModel.applyRegion(
                                        areaCodeBean.shortName,
                                        intent.getStringExtra("type") ?: ""
                                    )
                                }
                                // The selection is also stored through setSelectAreaCode only when
                                // this extra equals "select_area_country".
                                if (intent.getStringExtra("select_area_type") == "select_area_country") {
                                    setSelectAreaCode(areaCodeBean)
                                }
                            }
                            setResult(RESULT_OK)
                            finish()
                        }
                    // The highlight first follows the stored country and area code; with no
                    // adapter the index falls back to 0.
                    var selectIndex = adapter?.selectRegion(
                        AreaCodeManager.country,
                        AreaCodeManager.areaCode
                    ) ?: 0
                    // "area_code" extra holds country and area code separated by a tab
                    val areaCode = intent.getStringExtra("area_code") ?: ""
                    // Splitting on the tab must give at least two parts: "CN\t86" overrides the
                    // stored selection, while a value with no tab keeps it.
                    if (!TextUtils.isEmpty(areaCode)) {
                        val areaCodes = areaCode.split("\t")
                        if (areaCodes.size > 1) {
                            selectIndex = adapter?.selectRegion(areaCodes[0], areaCodes[1]) ?: 0
                        }
                    }
                    dataBinding.listContry.adapter = adapter
                    // The scroll is posted so that it runs after the RecyclerView has taken the
                    // new adapter; an offset of 0 puts the selected row at the top.
                    dataBinding.listContry.post {
                        (dataBinding.listContry.layoutManager as? LinearLayoutManager)
                            ?.scrollToPositionWithOffset(selectIndex, 0)
                    }
                }
            }
            launch {
                // Replaces the current-location label with the full name of each selected country
                // emitted.
                viewModel.selectedCountry.collect {
                    dataBinding.tvCurrentLocation.text = it.fullName
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Draws content under a transparent status bar, with dark status icons unless night mode
        // is on.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(ColorRes.color_transparent)
            .statusBarDarkFont(!DrakThemeUtils.isNightMode(this))
            .init()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs from onResume rather than onCreate, so the intent extras are read again each time
        // the activity comes back to the foreground.
        initData()
    }
}
