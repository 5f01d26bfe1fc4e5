/*
 * Lets the user search for a device model and hands the chosen model string back to the caller
 * under the "deviceModel" extra. initData loads the search history, then either uses the catalog
 * passed in or asks the view model to query the full type list. initView wires up the result list
 * and the search box. initObserver reacts to the history flow and the search-result flow,
 * switching between history chips, filtered results and an empty-result state. Every search goes
 * through searchDeviceType, whether it starts from the keyboard search key or from a history chip.
 * An empty result can still return the typed keyword as the model.
 */
package com.ralrevel.add_device.ui.device_type

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.ralrevel.add_device.R
import com.ralrevel.add_device.data.model.DeviceCatalogList
import com.ralrevel.add_device.databinding.SmbAddDeviceDevTypeSearchActivityBinding
import com.ralrevel.add_device.ext.postDelayShowKeyboard
import com.ralrevel.add_device.ui.adapter.FilterDeviceTypeListAdapter
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.add_device.ui.viewmodel.SmbDeviceAddViewModel
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import com.galtedex.core.ui.pop.DialogPopup
import app.popup.CancelListener
import app.popup.ConfirmListener
import app.popup.PopupListenerAdapter
import com.galtedex.core.utils.dp
import views.setVisible
import viewext.setVisibleWithAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 *设备型号搜索
 */
class SmbAddDeviceTypeQueryActivity : BaseVMActivity<SmbAddDeviceDevTypeSearchActivityBinding, SmbDeviceAddViewModel>(SmbAddDeviceDevTypeSearchActivityBinding::inflate) {

    companion object{
        /**
         * 拉起搜索设备型号界面
         */
        public suspend fun startForResult(
            context:Context,
            helper:CoroutineActivityResultHelper,
            deviceCatalogList:DeviceCatalogList?,
        ):ActivityResult{
            // Suspends until the launched screen finishes. RESULT_OK carries "deviceModel" when a
            // list item or an unmatched keyword is accepted. The "deviceCatalogList" key must
            // match the one read in initData.
            return helper.startActivityForResult(Intent(context,SmbAddDeviceTypeQueryActivity::class.java).apply {
                putExtra("deviceCatalogList",deviceCatalogList)
            })
        }
    }

    /**
     * Assigned in initView. It must be set before the search-result collector submits a list, or
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var filterDeviceTypeAdapter: FilterDeviceTypeListAdapter

    private val viewModel: SmbDeviceAddViewModel by viewModels()

    override fun initData() {
        viewModel.queryDeviceTypeSearchHistory()
        // The safe cast gives null when the extra is absent or of another type. Null falls back to
        // querying the whole type list.
        val catalogList = intent.getSerializableExtra("deviceCatalogList") as? DeviceCatalogList
        if(catalogList == null) viewModel.queryDeviceTypeList() else viewModel.catalogList = catalogList
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.historyFlow.collectOnLifecycleScope {
            // History shows only while no keyword is active, so a finished search hides the chips
            // even when history exists.
            val hasHistory = !it.typeList.isEmpty() && viewModel.searchResultFlow.value?.keyword == null
            actViewBinding.groupHistory.setVisible(hasHistory)
            // The chips are rebuilt from scratch on every emission, so repeated emissions never
            // duplicate them.
            actViewBinding.layoutHistory.removeAllViews()
            it.typeList.forEach { type ->
                if(type != null){
                    createTypeView(type).let { view ->
                        actViewBinding.layoutHistory.addView(view)
                        // The cast relies on addView having given the view the container's default
                        // params. Those must be MarginLayoutParams, or a ClassCastException
                        // follows.
                        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = 12.dp
                        layoutParams.rightMargin = 12.dp
                        view.layoutParams = layoutParams
                        view.setOnClickListener {
                            // The text is set first so the field is non-empty, and
                            // afterTextChanged does not clear the result the search is about to
                            // produce.
                            actViewBinding.etDeviceType.setText(type)
                            searchDeviceType(type)
                        }
                    }
                }
            }
        }

        actViewBinding.ivClearHistory.setOnClickListener {
            lifecycleScope.launch {
                // History is cleared only when the dialog resumes with true, which happens only on
                // the ok button.
                if(showClearHistoryDialog()) viewModel.clearSearchHistory()
            }
        }

        viewModel.searchResultFlow.collectOnLifecycleScope {
            // The flow may hold null after clearSearchResult, so the list is read with a safe
            // call.
            setVisibleWithAction(actViewBinding.rvDeviceType, it != null && !it.typeList.isEmpty()) { _ ->
                filterDeviceTypeAdapter.submitList(it?.typeList)
            }
            // This repeats the visibility rule from the history collector, from the other side.
            // Whichever flow emits last, the history group reflects both flows.
            actViewBinding.groupHistory.setVisible(it?.keyword == null && !viewModel.historyFlow.value.typeList.isEmpty())
            // Example: keyword "ABC" with no matches gives true, so the empty state shows. A
            // cleared (null) result, or one with matches, gives false.
            val show = it?.keyword != null && it.typeList.isEmpty()
            actViewBinding.layoutEmptyResult.setVisible(show)
            if(show){
                // The collector suspends while this dialog is open. On confirm, the unmatched
                // keyword itself is returned as the model and the screen closes.
                if(showEmptyResultDialog()){
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("deviceModel", it?.keyword)
                    })
                    finish()
                }
            }
        }
    }

    private suspend fun showClearHistoryDialog() = suspendCancellableCoroutine<Boolean> { continuation ->
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .setPopupCallback(object : PopupListenerAdapter(){
                // Resumes with false when the dialog closes without a button press.
                override fun onAfterDismiss(popupView: BasePopupView?) {
                    super.onAfterDismiss(popupView)
                    if(!continuation.isCompleted) continuation.resume(false)
                }
            })
            .asCustom(
                DialogPopup(
                    this,
                    title = getString(R.string.Device_Add_Search_History_Clear_Dialog_Title_),
                    content = "",
                    cancel = getString(R.string.common_cancel),
                    ok = getString(R.string.mobile_common_clear),
                    okColorRes = R.color.brand_fg_2_normal,
                    confirmListener = object : ConfirmListener{
                        // Resumes the suspended showClearHistoryDialog call with true.
                        override fun onConfirm() {
                            continuation.resume(true)
                        }
                    },
                    cancelListener = object : CancelListener{
                        override fun onCancel() {
                            continuation.resume(false)
                        }
                    }
                ).apply { showContent = false }
            )
            .show()
    }

    private suspend fun showEmptyResultDialog() = suspendCancellableCoroutine<Boolean> { continuation ->
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .hasBlurBg(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .setPopupCallback(object : PopupListenerAdapter(){
                // Covers dismissal without a button press by resuming with false. The isCompleted
                // check avoids a second resume after a button has already resumed the
                // continuation.
                override fun onAfterDismiss(popupView: BasePopupView?) {
                    super.onAfterDismiss(popupView)
                    if(!continuation.isCompleted) continuation.resume(false)
                }
            })
            .asCustom(
                DialogPopup(
                    this,
                    title = getString(R.string.Device_Add_Search_Result_Empty_Dialog_Title_),
                    content = getString(R.string.Device_Add_Search_Result_Empty_Dialog_Content_),
                    cancel = getString(R.string.SON_Edit_Again),
                    ok = getString(R.string.device_add_continue),
                    okColorRes = R.color.brand_fg_2_normal,
                    confirmListener = object : ConfirmListener{
                        override fun onConfirm() {
                            continuation.resume(true)
                        }
                    },
                    cancelListener = object : CancelListener{
                        override fun onCancel() {
                            continuation.resume(false)
                        }
                    }
                )
            )
            .show()
    }

    /**
     * Builds one history chip. The 150dp max width, single line and end ellipsis keep long model
     * names from stretching a row.
     */
    private fun createTypeView(type: String): View = TextView(this).apply {
        setText(type)
        background = getDrawable(R.drawable.smb_add_device_drawable_neutral_bg_5_normal_rounded_4)
        setTextColor(resources.getColor(R.color.neutral_fg_1_normal))
        textSize = 14f
        maxWidth = 150.dp
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setPadding(12.dp, 8.dp, 12.dp, 8.dp)
    }

    /**
     * Returns the same instance created by viewModels(), so the base class and this screen share
     * one view model state.
     */
    override fun createViewModel(): SmbDeviceAddViewModel = viewModel

    override fun initView() {
        filterDeviceTypeAdapter = FilterDeviceTypeListAdapter()
        filterDeviceTypeAdapter.setOnItemClickListener {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("deviceModel", it.deviceModel)
            })
            finish()
        }
        actViewBinding.rvDeviceType.layoutManager = LinearLayoutManager(this)
        actViewBinding.rvDeviceType.adapter = filterDeviceTypeAdapter
        actViewBinding.etDeviceType.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only emptying the field clears results. Typing alone never searches; that waits for
            // the keyboard search key.
            override fun afterTextChanged(s: Editable?) {
                if(s == null || s.length == 0) {
                    viewModel.onSearchKeywordEmpty()
                }
            }
        })
        //监听搜索键
        actViewBinding.etDeviceType.setOnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = actViewBinding.etDeviceType.text.toString()
                // An empty keyword is ignored but the action is still reported as handled.
                if(keyword.length > 0) searchDeviceType(keyword)
                return@setOnEditorActionListener true
            }else return@setOnEditorActionListener false
        }
        actViewBinding.etDeviceType.postDelayShowKeyboard()
        setVisibleWithAction(actViewBinding.ivBack, true) {
            it?.setOnClickListener { finish() }
        }
    }

    /**
     * The keyboard hides first. The adapter gets the keyword before the view model produces new
     * results, and every search, including a repeated one, is also added to history.
     */
    private fun searchDeviceType(keyword: String) {
        hideKeyboard()
        filterDeviceTypeAdapter.setKeyword(keyword)
        viewModel.searchDeviceType(keyword)
        viewModel.addSearchHistory(keyword)
    }

    /**
     * Only ACTION_DOWN is checked. super is always called, so the touch still reaches its target
     * after the keyboard hides.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (me.action == MotionEvent.ACTION_DOWN) {
            // 获取当前获得焦点的View
            val v: View? = currentFocus
            // 如果焦点View是EditText，并且点击位置在EditText之外，才清除焦点
            if (isTouchOutsideEditText(v, me)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(me)
    }

    fun hideKeyboard(){
        KeyboardUtils.hideSoftInput(actViewBinding.etDeviceType)
        // Clearing focus keeps the field from holding focus after the keyboard hides.
        actViewBinding.etDeviceType.clearFocus()
    }


    /**
     * 判断点击事件触点是否在EditText之外
     */
    private fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        // Example: an EditText at window (40,200) sized 300x50 counts touches as inside only when
        // 40<x<340 and 200<y<250, so (100,260) returns true. Edge pixels count as outside. Focus
        // on any other view type returns false.
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }
}
