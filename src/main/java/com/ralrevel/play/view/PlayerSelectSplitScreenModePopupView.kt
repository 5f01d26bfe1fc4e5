/*
 * Shows a drawer popup with a list of split-screen items in a RecyclerView. Picking an item hands
 * it to callBack and then calls dismiss(); the close button only calls dismiss(). The list passed in is
 * submitted when the popup is created, and setSplitScreenItems can replace it afterwards.
 * dismissPopup moves the popup into the Dismissing status once and ignores repeat calls.
 */
package com.ralrevel.play.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.util.KeyboardUtils
import com.ralrevel.play.R
import com.ralrevel.play.bean.SplitScreenItem
import com.ralrevel.play.ui.adapter.MultiWindowSplitScreenSelectAdapter

@SuppressLint("ViewConstructor")
class PlayerSelectSplitScreenModePopupView(
    private val context: Context,
    private val splitScreenList: List<SplitScreenItem>,
    private val callBack: (SplitScreenItem) -> Unit
) : DrawerPopupView(context) {
    private lateinit var rootLayout: LinearLayout

    private lateinit var titleView: TextView

    private lateinit var btnClose: ImageButton

    private lateinit var rvSplitScreen: RecyclerView

    private val splitScreenAdapterLazy = lazy { MultiWindowSplitScreenSelectAdapter() }
    /**
     * The adapter is created on first use in onCreate, when the RecyclerView is bound.
     */
    private val splitScreenSelectAdapter by splitScreenAdapterLazy

    override fun getImplLayoutId(): Int {
        return R.layout.layout_play_split_screen_mode_select
    }

    override fun onCreate() {
        super.onCreate()
        rootLayout = findViewById(R.id.ll_root)
        titleView = findViewById(R.id.tv_title)
        btnClose = findViewById(R.id.btn_close)
        rvSplitScreen = findViewById(R.id.rv_split_screen)
        val lm = LinearLayoutManager(context)
        rvSplitScreen.layoutManager = lm
        rvSplitScreen.adapter = splitScreenSelectAdapter
        splitScreenSelectAdapter.setOnItemClickListener { adapter, view, position ->
            run {
                val item = adapter.items[position]
                // The item is cast to SplitScreenItem; an item of any other type would throw
                // ClassCastException.
                callBack.invoke(item as SplitScreenItem)
                dismiss()
            }
        }
        btnClose.setOnClickListener {
            dismiss()
        }
        splitScreenSelectAdapter.submitList(splitScreenList)
    }

    fun setSplitScreenItems(list: List<SplitScreenItem>) {
        splitScreenSelectAdapter.submitList(list)
    }

    fun dismissPopup() {
        // Without popupInfo there is nothing to dismiss.
        val info = popupInfo ?: return
        // Setting the status to Dismissing before the rest of the work makes a second call return
        // here.
        if (popupStatus === PopupStatus.Dismissing || popupStatus === PopupStatus.Dismiss) return
        popupStatus = PopupStatus.Dismissing
        // KeyboardUtils.hideSoftInput is called only when the popup info has autoOpenSoftInput set.
        if (info.autoOpenSoftInput) KeyboardUtils.hideSoftInput(this)
        clearFocus()
        passTouchThrough(false)
        beforeDismiss()
        popupInfo?.let {
            it.xPopupCallback?.onBeforeDismiss(this)
        }
        doAfterDismiss()
    }
}
