/*
 * Provides a device search screen: text typed into the search box is matched against each device's
 * name, ID, IP and channel names, and the page switches between a history panel, a result list and
 * an empty panel. History is loaded per user id through the view model, kept in searchHistory with
 * one chip view per entry in searchHistoryFl in the same order, and saved back whenever
 * performSearch or clearSearchHistory changes it. Typing re-runs the filter on every change, but a
 * key enters history only through performSearch, which a history chip tap, the adapter callback
 * and a scroll-to-top event call.
 */
package com.ralrevel.home.ui.search

import com.mm.android.mobilecommon.utils.UIUtils
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.LinearLayoutManager
import app.devicecontrol.RouterServices
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.KeyboardUtils
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.home.databinding.ActivitySmbSearchBinding
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.ui.adapter.SearchDeviceListAdapter
import com.ralrevel.home.ui.adapter.containsKeyword
import com.ralrevel.home.viewmodel.SMBSearchViewModel
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.base.app.AppBarConfig
import com.galtedex.core.ui.pop.DialogPopup
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.getSymbolFilter
import repository.DeviceRepository
import search.DeviceSearchHistoryBean as SearchHistory
import logging.AppLogger
import account.AccountManager
import app.popup.ConfirmListener
import com.mm.android.qrscan.ColorRes
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import app.resources2.StringResourceIds
import router.RouteNavigator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SMBSearchActivity : BaseActivity<ActivitySmbSearchBinding>(ActivitySmbSearchBinding::inflate), TextWatcher {
    private val viewModel: SMBSearchViewModel by viewModels()

    /**
     * Newest entry first, at most 10 entries; index i here always matches child view i of
     * searchHistoryFl, which addSearchHistory relies on when it removes views by index.
     */
    private var searchHistory = ArrayList<String>()
    private lateinit var loginProvider: AccountManager
    private lateinit var searchDeviceAdapter: SearchDeviceListAdapter
    /**
     * Empty string when logged out, so history for a logged-out session is read and saved under
     * the empty id.
     */
    private var userId: String? = ""
    //用户的设备列表数据
    private var devices : List<DeviceEntity> = ArrayList()


    override fun initDataSMB() {
        // The cast throws if the route does not resolve to an AccountManager.
        loginProvider = RouteNavigator.getInstance().build("/user/service").navigation() as AccountManager
        userId = if (loginProvider.isLoggedIn()) loginProvider.getAccount().getUserId() else ""
        val searchHistory = viewModel.getSearchHistory(this, userId ?: "")
        // The list loaded at start is replaced only when stored items exist, so the !! cannot meet
        // null; otherwise the empty default list stays.
        if ((!searchHistory.items.isNullOrEmpty())) {
            this.searchHistory = (searchHistory.items)!!
        }
        lifecycleScope.launch(Dispatchers.Main) {
            FlowEventBus.getFlow(RouterEvent.ScrollToTopEvent::class.java.simpleName, false)
                .collect { event ->
                    lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                        if (event is RouterEvent.ScrollToTopEvent) {
                            if(actViewBinding.searchDeviceResultCl.visibility == View.VISIBLE){
                                performSearch(actViewBinding.searchEt.text.toString())
                                onSearchSubmit()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Expects initDataSMB to have filled searchHistory already, since the chips and the history
     * header are built from it here.
     */
    override fun initViewSMB() {
        // 延迟显示键盘并聚焦搜索框
        actViewBinding.searchEt.postDelayed({
            // The 200 ms post lets the layout attach before focus and keyboard are requested.
            showKeyboard()
        }, 200)

        // 初始化搜索历史
        for (item in searchHistory) {
            // false appends, so chips keep the stored newest-first order.
            addHistoryView(item, false)
        }

        // 根据搜索历史是否有搜索记录确定"清除搜索记录"按钮是否显示
        actViewBinding.searchHistoryTv.visibility = if (searchHistory.isEmpty()) View.GONE else View.VISIBLE
        actViewBinding.deleteSearchHistoryCl.visibility = if (searchHistory.isEmpty()) View.GONE else View.VISIBLE

        //点击历史区域 收起键盘
        actViewBinding.searchHistoryCl.clickWithTrigger {
            KeyboardUtils.hideSoftInput(actViewBinding.searchEt)
        }
        actViewBinding.searchHistoryFl.clickWithTrigger {
            KeyboardUtils.hideSoftInput(actViewBinding.searchEt)
        }
    }

    override fun initObserver() {
        actViewBinding.backIv.setOnClickListener { view -> onBackClick(view) }
        actViewBinding.cancelTv.setOnClickListener { view -> onCloseClick(view) }
        actViewBinding.clearIv.setOnClickListener { view -> onClearTextClick(view) }
        actViewBinding.searchEt.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }
        actViewBinding.searchEt.addTextChangedListener(this)
        actViewBinding.searchEt.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus) }
        actViewBinding.deleteSearchHistoryCl.setOnClickListener { view -> showClearHistoryDialog(view) }
        // Caps input at 25 characters; the length filter runs before symbolFilter.
        actViewBinding.searchEt.filters = arrayOf(
            InputFilter.LengthFilter(25),
            getSymbolFilter()
        )
    }

    override fun getAppBarConfig(): AppBarConfig {
        return AppBarConfig(
            statusBarColor = ColorRes.neutral_bg_1_normal,
            statusBarDarkFont = !RouterServices.getAppBridge().isDarkMode(this)
        )
    }
    companion object {

        // 跳转到页面入口
        fun start(
            content: Activity,
            companyId: String,
        ) {
            val intent = Intent(content, SMBSearchActivity::class.java)
            // Callers pass the company id under this extra key.
            intent.putExtra("company_Id_key", companyId)
            content.startActivity(intent)
        }
    }

    private fun addHistoryView(searchKey: String, needInsertFirst: Boolean) {
        // Inflated without a parent, so the item has no layout params of its own and they are set
        // by hand below.
        val itemBinding = LayoutInflater.from(this)
            .inflate(LayoutIds.home_search_history_item, null, false)

        itemBinding.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
             topMargin = UIUtils.dp2px(this@SMBSearchActivity, 3f)
             bottomMargin = UIUtils.dp2px(this@SMBSearchActivity, 9f)
             rightMargin = UIUtils.dp2px(this@SMBSearchActivity, 12f)
         }

        itemBinding.findViewById<TextView>(ResIds.record_type_txt).text = searchKey

        itemBinding.setOnClickListener { view -> onHistoryItemClick(view, searchKey) }
        // Inserting at 0 keeps chip order equal to searchHistory order after addSearchHistory puts
        // the key at index 0.
        if (needInsertFirst) {
            actViewBinding.searchHistoryFl.addView(itemBinding, 0)
        } else {
            actViewBinding.searchHistoryFl.addView(itemBinding)
        }
    }

    private fun onBackClick(view: View?) {
        KeyboardUtils.hideSoftInput(actViewBinding.searchEt)
        finish()
    }

    private fun onCloseClick(view: View) {
        KeyboardUtils.hideSoftInput(actViewBinding.searchEt)
        finish()
    }

    private fun onClearTextClick(view: View) {
        // Setting empty text also fires the text watcher, which calls showInitialState too.
        actViewBinding.searchEt.setText("")
        showInitialState()
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed; other IME actions return false so the default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchSubmit()
            return true
        }
        return false
    }

    private fun onFocusChanged(view: View?, hasFocus: Boolean) {
        val currentText = actViewBinding.searchEt.text.toString()
        // Visibility follows only whether there is text, not whether focus was gained or lost.
        actViewBinding.clearIv.setVisibility(
            if (currentText.isNotEmpty()) View.VISIBLE else View.GONE
        )
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Re-filters on every keystroke without touching history; an empty string is ignored by
        // onSearchSubmit.
        onSearchSubmit()
    }

    override fun afterTextChanged(s: Editable?) {
        if (actViewBinding.searchEt.text.toString().isNotEmpty()) {
            actViewBinding.clearIv.setVisibility(View.VISIBLE)
        } else {
            actViewBinding.clearIv.setVisibility(View.GONE)
            // Clearing the text returns the page to the history panel.
            showInitialState()
        }
    }

    private fun onHistoryItemClick(view: View?, searchKey: String) {
        KeyboardUtils.hideSoftInput(actViewBinding.searchEt)
        actViewBinding.searchEt.clearFocus()
        // setText already triggers a filter through onTextChanged; the chip then moves to the
        // front of history before the filter runs again.
        actViewBinding.searchEt.setText(searchKey)
        // Puts the cursor after the inserted key.
        actViewBinding.searchEt.setSelection(searchKey.length)

        performSearch(searchKey)
        onSearchSubmit()
    }

    private fun showClearHistoryDialog(view: View?) {
        // 清除搜索框焦点
        actViewBinding.searchEt.clearFocus()
        KeyboardUtils.hideSoftInput(actViewBinding.searchEt)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                DialogPopup(
                    context = this,
                    title = "",
                    content = getString(StringResourceIds.Common_Search_Clean_Prompt_Tip),
                    cancel = getString(StringResourceIds.common_cancel),
                    ok = getString(StringResourceIds.mobile_common_clear),
                    cancelColorRes = ColorRes.neutral_fg_3_normal,
                    okColorRes = ColorRes.brand_fg_2_normal,
                    confirmListener = ConfirmListener { clearSearchHistory() }).apply {
                    setTitleVisible(false)
                }
            ).show()

    }


    private fun clearSearchHistory() {
        searchHistory.clear()
        // Clearing list and views together keeps the index invariant between them.
        actViewBinding.searchHistoryFl.removeAllViews()
        // The header and delete button are hidden along with the emptied history.
        actViewBinding.searchHistoryTv.visibility = View.GONE
        actViewBinding.deleteSearchHistoryCl.visibility = View.GONE
        viewModel.saveSearchHistory(baseContext, SearchHistory(ArrayList()), userId ?: "")
    }


    private fun onSearchSubmit() {
        val searchText = actViewBinding.searchEt.text.toString()
        // Empty text leaves the current panels unchanged.
        if (searchText.isNotEmpty()) {
            startSearchDevice(searchText)
        }
    }

    private fun showInitialState() {
        actViewBinding.searchHistoryCl.visibility = View.VISIBLE
        actViewBinding.searchDeviceResultCl.visibility = View.GONE
        actViewBinding.searchEmptyCl.visibility = View.GONE
        actViewBinding.clearIv.visibility = View.GONE
        actViewBinding.searchHistoryTv.visibility = if (searchHistory.isEmpty()) View.GONE else View.VISIBLE
        actViewBinding.deleteSearchHistoryCl.visibility = if (searchHistory.isEmpty()) View.GONE else View.VISIBLE
    }


    private fun startSearchDevice(searchKey: String) {
        //查询当前用户设备列表
        devices = DeviceManager.getDevices()
        // A new adapter per search binds the callback to this key, so when the adapter invokes it,
        // this key is recorded in history.
        searchDeviceAdapter = SearchDeviceListAdapter(searchKey,devices,{ performSearch(searchKey) })
        actViewBinding.searchDeviceRv.layoutManager =  LinearLayoutManager(this)
        actViewBinding.searchDeviceRv.adapter = searchDeviceAdapter

        showLoading()
        // Shows the result panel before filtering; an empty result hides it again below.
        actViewBinding.searchDeviceResultCl.visibility = View.VISIBLE
        actViewBinding.searchHistoryCl.visibility = View.GONE
        AppLogger.Logger.log("SMBSearchActivity", "startSearchDevice device size: " + devices.size)
        val result = ArrayList<DeviceEntity>()
        // 本地过滤，大小写不敏感
        for (deviceEntity in devices) {

            // Both sides are uppercased with Locale.ROOT, so typing "cam" or "CAM" compares as
            // "CAM" regardless of device locale; a device matches if any one field contains the
            // key.
            val matched =
                // 1. 设备名称
                containsKeyword(deviceEntity.deviceName?.uppercase(Locale.ROOT), searchKey.uppercase(Locale.ROOT)) ||
                // 2. 设备 ID
                containsKeyword(deviceEntity.deviceId?.uppercase(Locale.ROOT), searchKey.uppercase(Locale.ROOT)) ||
                // 3. 设备 IP
                containsKeyword(deviceEntity.devIp?.uppercase(Locale.ROOT), searchKey.uppercase(Locale.ROOT)) ||
                // 4. 多通道设备，匹配任一通道名称
                (DeviceRepository.isMultiChannelDevice(deviceEntity) &&
                    deviceEntity.channels.indexOfFirst { channel ->
                        containsKeyword(channel.channelName?.uppercase(Locale.ROOT), searchKey.uppercase(Locale.ROOT))
                    } >= 0)
            if (matched) {
                result.add(deviceEntity)
            }
        }

        //有设备显示列表
        if (result.isNotEmpty()) {
            actViewBinding.searchEmptyCl.visibility = View.GONE
            searchDeviceAdapter.submitList(result)
        } else {
            // No match hides the result list and shows the empty panel instead.
            actViewBinding.searchEmptyCl.visibility = View.VISIBLE
            actViewBinding.searchDeviceResultCl.visibility = View.GONE
        }
        // Filtering runs synchronously on the main thread, so loading shows only for its duration.
        hideLoading()
    }

    private fun addSearchHistory(searchHistoryText: String) {
        // A repeated key is removed from both list and views before it is re-added, so it moves to
        // the front instead of appearing twice.
        if (searchHistory.size > 0 && searchHistory.contains(searchHistoryText)) {
            val index = searchHistory.indexOf(searchHistoryText)
            actViewBinding.searchHistoryFl.removeViewAt(index)
            searchHistory.removeAt(index)
        }
        searchHistory.add(0, searchHistoryText)
        // Example: with 10 entries and a new key, the list grows to 11, its last item is dropped
        // leaving 10, and view 9 is removed from the 10 views; adding the new chip at 0 brings
        // views back to 10.
        if (searchHistory.size > 10) {
            searchHistory.removeAt(searchHistory.size - 1)
            actViewBinding.searchHistoryFl.removeViewAt(searchHistory.size - 1)
        }
        addHistoryView(searchHistoryText, true)
    }


    private fun performSearch(searchKey: String) {
        // Persists the whole list after each change, so storage always holds the same order shown
        // on screen.
        addSearchHistory(searchKey)
        viewModel.saveSearchHistory(
            this,
            SearchHistory(searchHistory),
            userId ?: ""
        )
    }


    /**
     * 显示键盘并聚焦搜索框
     */
    private fun showKeyboard() {
        actViewBinding.searchEt.requestFocus()
        KeyboardUtils.showSoftInput(actViewBinding.searchEt)
    }
}
