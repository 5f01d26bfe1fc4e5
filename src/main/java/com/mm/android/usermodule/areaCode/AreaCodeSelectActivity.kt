/*
 * A screen that lists area codes with a letter index and search, and hands back the entry the user
 * taps. onCreate reads the mode from the intent, wires the views, the adapter and the listeners,
 * and starts observing AreaCodeViewModel before calling initData, so the first list and loading
 * states reach the adapter. The initData callback then scrolls to the saved code. A tap broadcasts
 * the choice through AreaCodeManager, also stores it in country mode, and closes the screen.
 * Search switches between a collapsed bar and an edit field, and the view model filters the list
 * on every text change.
 */
package com.mm.android.usermodule.areaCode

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.qrscan.ColorRes as ColorResIds
import app.ids.ViewIds as IdRes2
import app.res2.LayoutResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.utils.AccountFunctionSpec
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.utils.setSelectAreaCode
import com.mm.android.mobilecommon.widget.CountryLetterListView
import density.DensityUtils

class AreaCodeSelectActivity : BaseActivity() {
    private var recyclerView: RecyclerView? = null
    private var letterListView: CountryLetterListView? = null
    private var titleLayout: ViewGroup? = null
    private var backButton: ImageView? = null
    private var searchEdit: EditText? = null
    private var cancelSearchView: View? = null
    private var normalSearchView: View? = null
    private var searchView: View? = null
    /**
     * The mode is "select_area_code" or "select_area_country", and only the second stores the
     * chosen entry through setSelectAreaCode.
     */
    private var selectType = "select_area_code"
    private var openFromRegister = false

    private val viewModel: AreaCodeViewModel by viewModels()
    /**
     * Assigned in setupList, which must run before observeData because the observers write to the
     * adapter.
     */
    private lateinit var adapter: AreaCodeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResourceIds.activity_area_code_select)
        selectType = intent.getStringExtra("select_area_type")
            ?: "select_area_code"
        openFromRegister = intent.getBooleanExtra(
            "open_area_select_from_register",
            false
        )
        initViews()
        setupList()
        bindListeners()
        observeData()
        viewModel.initData(this, selectType) { scrollToCurrentAreaCode() }
    }

    private fun initViews() {
        backButton = findViewById(IdRes2.iv_area_code_back)
        recyclerView = findViewById(IdRes2.rv_ac_country_list)
        titleLayout = findViewById(IdRes2.rl_area_code_title)
        letterListView = findViewById(IdRes2.cllv_ac)
        searchEdit = findViewById(IdRes2.device_search_search_edit)
        cancelSearchView = findViewById(IdRes2.device_search_cancel)
        normalSearchView = findViewById(IdRes2.device_search_normal)
        searchView = findViewById(IdRes2.device_search_search)
        findViewById<View>(IdRes2.alarm_device_search_layout).setBackgroundColor(
            ContextCompat.getColor(this, ColorResIds.color_common_all_page_list_bg)
        )
        // One drawable with 4dp rounded corners. The collapsed bar gets a copy from its constant
        // state, so the two views do not share mutable drawable state, and the expanded bar gets
        // the original.
        val searchDrawable = GradientDrawable().apply {
            cornerRadius = UIUtils.dp2px(this@AreaCodeSelectActivity, 4f).toFloat()
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(this@AreaCodeSelectActivity, ColorResIds.color_common_all_page_bg))
        }
        // The !! throws if the layout lacks the collapsed search view.
        ViewCompat.setBackground(normalSearchView!!, searchDrawable.constantState?.newDrawable())
        searchView?.let {
            val layoutParams = it.layoutParams
            // The expanded search bar has a fixed height of 47dp.
            layoutParams.height = DensityUtils.dpToPx(47)
            it.layoutParams = layoutParams
            ViewCompat.setBackground(it, searchDrawable)
        }
    }

    private fun setupList() {
        adapter = AreaCodeAdapter(selectType)
        // Every non-header tap ends the screen; only the broadcast and the country-mode storage
        // differ.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? AreaCodeBean ?: return@setOnItemClickListener
            // Letter header rows are not selectable
            if (item.internationalDialingCode == "-1") {
                return@setOnItemClickListener
            }
            AreaCodeManager.broadAreaCode(item)
            if (selectType == "select_area_country") {
                setSelectAreaCode(item)
                AccountFunctionSpec.makeAccountFunctionSpec(1073741824, 0)
            }
            finish()
        }
        recyclerView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        // Shown whenever the list is empty, for example when a search matches nothing.
        adapter.setEmptyView(LayoutResourceIds.area_code_empty_view)
    }

    private fun bindListeners() {
        backButton?.setOnClickListener { finish() }
        letterListView?.setOnTouchingLetterChangedListener { letter ->
            val position = AreaCodeManager.getLetterFirstPosition(letter)
            val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
        searchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit filters the list again; a null Editable counts as an empty query.
                viewModel.filterAreaCodes(s?.toString().orEmpty())
            }
        })
        // Opening search hides the title and the collapsed bar, focuses the field and raises the
        // keyboard.
        normalSearchView?.setOnClickListener {
            viewModel.enableSearch()
            it.visibility = View.GONE
            searchView?.visibility = View.VISIBLE
            titleLayout?.visibility = View.GONE
            searchEdit?.requestFocus()
            cancelSearchView?.visibility = View.VISIBLE
            UIUtils.showSoftKeyBoard(this)
        }
        cancelSearchView?.setOnClickListener {
            // The search is reset first. The setText("") below then fires afterTextChanged, which
            // filters once more with an empty query.
            viewModel.resetSearch()
            it.visibility = View.GONE
            normalSearchView?.visibility = View.VISIBLE
            searchView?.visibility = View.GONE
            titleLayout?.visibility = View.VISIBLE
            searchEdit?.clearFocus()
            searchEdit?.setText("")
            UIUtils.hideSoftKeyBoard(this)
        }
    }

    private fun observeData() {
        viewModel.areaCodeLiveData.observe(this) { areaCodes ->
            adapter.setList(areaCodes ?: ArrayList())
        }
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading) {
                // While loading, a progress dialog is shown; it is dismissed when the flag turns
                // false.
                showProgressDialog(StringRes2.play_module_common_tip_loading, true)
            } else {
                hindProgressDialog()
            }
        }
    }

    private fun scrollToCurrentAreaCode() {
        val currentAreaCode = AreaCodeManager.areaCode
        // With no saved code there is nothing to scroll to.
        if (currentAreaCode.isEmpty()) return
        val list = viewModel.loadAreaCodes()
        // A row matches only when both the dialing code and the short name match, since several
        // countries can share one code such as "1". The loop never stops early, so the last match
        // sets the final position.
        list.forEachIndexed { index, item ->
            if (currentAreaCode == item.internationalDialingCode &&
                item.shortName == AreaCodeManager.cacheAreaCodeBean?.shortName
            ) {
                val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                layoutManager?.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    override fun getBarColor(): Int {
        return ColorResIds.color_common_all_page_bg
    }
}
