/*
 * Popup menu that shows MenuItem2 entries in a RecyclerView, backed by MarkPopItemAdapter. The
 * list sits inside a rounded LinearLayout unless showListOnly makes the list the content view
 * itself. Clicks go to itemListener together with this popup, so a listener can dismiss it.
 * setBackgroundAlpha dims the owning activity's window while the popup is shown.
 */
package com.ui.pop

import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talberel.huadesign.popup.HDCommonPopup
import com.talberel.huadesign.popup.ListPopup
import com.mm.android.qrscan.ColorRes as ColorIds
import com.galtedex.core.utils.ContextUtils
import ext.colorInt
import ui.popup.MenuItem2

class MarkItemPopWindow<T: MenuItem2>(
    context: Context,
    width: Int,
    private val itemListener: ListPopup.OnItemClickListener<T>
) : HDCommonPopup(context, -2, -2) {

    private val rootViewLazy = lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            outlineProvider = RootViewOutline()
            clipToOutline = true
        }
    }

    /**
     * Must be set before init runs, because building recyclerView in init reads it for the divider
     * decoration.
     */
    private val strokeColor = ColorIds.neutral_stroke_1_normal.colorInt(context)

    private val recyclerViewLazy = lazy {
        RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(PopupItemDecoration(strokeColor))
            setHasFixedSize(true)
        }
    }

    private val recyclerView: RecyclerView by recyclerViewLazy

    private val rootView: LinearLayout by rootViewLazy


    /**
     * Assigned in init, so setItems and showListOnly can rely on it after construction.
     */
    private lateinit var adapter: MarkPopItemAdapter<T>

    init {
        setPopupBackgroundColor(ColorIds.color_transparent.colorInt(context))
        recyclerView.apply {
            // The popup itself goes to the adapter as the Dismissible that is handed to click
            // callbacks.
            this@MarkItemPopWindow.adapter = MarkPopItemAdapter(itemListener,width,this@MarkItemPopWindow)
            this.adapter = this@MarkItemPopWindow.adapter
        }
        rootView.apply {
            addView(recyclerView)
        }
        setPopupContentView(rootView)
    }

    constructor(context: Context, itemListener: ListPopup.OnItemClickListener<T>) : this(
        context, -1, itemListener
    )

    fun setItems(list: List<T>) {
        adapter.submitList(list)
    }

    /**
     * 仅显示列表
     */
    fun showListOnly(list: List<T>) {
        // A view can have only one parent, so the list has to leave rootView before it can become
        // the content view. If it is already detached, this does nothing.
        rootView.apply {
            removeView(recyclerView)
        }
        recyclerView.apply {
            // rootView no longer clips the list, so the list gets its own rounded outline.
            outlineProvider = MarkItemPopupOutline()
            clipToOutline = true
        }
        setPopupContentView(recyclerView)
        adapter.submitList(list)
    }

    override fun setBackgroundAlpha(alpha: Float) {
        // 获取Activity的Window布局
        val activity = ContextUtils.findActivity(context) ?: return
        // The window attributes are copied, changed and then assigned back, because the window
        // picks up changes only when they are assigned.
        val params = activity.window.attributes
        params.alpha = alpha
        // Only exactly 1f clears the dim. For example, 0.5f makes the window half transparent and
        // sets FLAG_DIM_BEHIND.
        if (alpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.window.attributes = params
    }

}
