/*
 * Popup listing favorite groups through GroupListAdapter2, serving two kinds of favorites chosen
 * by devType: 0 posts the ordinary favorite item-click and add events, 1 posts the door variants,
 * and any other value posts nothing. Views are looked up in onShow, so calling setGroups before
 * the first show only refreshes the adapter. Tapping an item posts its index in a Bundle and
 * closes the popup a second later, while the add button closes it at once and posts an add event.
 * The list is sized in a posted step from the window height minus title, add button and a margin,
 * and it is capped by 69dp per row.
 */
package com.mm.android.playmodule.views.popwindow

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import app.action.ControlActionEvent
import app.adapter.GroupListAdapter2
import session.AppManager
import app.ids.ViewIds as IdRes
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.playmodule.helper.PlayHelper
import kotlin.math.min

class FavoriteGroupPopWindow(
    mActivity: Activity,
    groups: List<Group>,
    view: View?,
    width: Int,
    height: Int,
    type: Int,
    devType: Int
) : BasePopWindow(view, width, height), View.OnClickListener, GroupListAdapter2.OnGroupListener {
    private var listView: ListView? = null
    private var cancelIcon: ImageView? = null
    private var titleLayout: View? = null
    private var addButton: View? = null
    /**
     * Largest list height in pixels, recomputed on every applyListHeight call.
     */
    private var maxListHeight = 0
    private val activity: Activity = mActivity
    private val adapter: GroupListAdapter2 = GroupListAdapter2(mActivity, groups, type)
    private val devType= devType

    init {
        adapter.setOnGroupListener(this)
        adapter.setEditMode(false)
        isOutsideTouchable = false;
    }

    private fun updateListHeight(size: Int) {
        // Deferred with post so the title and add views have been measured. Unmeasured views
        // report 0, which would leave only the window height and the 44dp margin subtracted.
        listView?.post { applyListHeight(size) }
    }

    private fun applyListHeight(size: Int) {
        val windowHeight = UIUtils.getWindowHeight(activity)
        val availableHeight = windowHeight - (addButton?.measuredHeight ?: 0)
        maxListHeight = (availableHeight - (titleLayout?.measuredHeight ?: 0)) - UIUtils.dp2px(activity,44f)
        // Example at density 3: a 2000px window, 150px add button, 120px title and 132px margin
        // give a cap of 1598px. Five rows ask for 5×207=1035px and get it, while ten rows ask for
        // 2070px and are clamped to 1598.
        listView?.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, min(size * UIUtils.dp2px(activity,69f), maxListHeight)))
        listView?.requestLayout()
    }


    override fun initContent(activity: Activity) {

    }

    override fun onShow(
        activity: Activity,
        isPort: Boolean
    ) {
        super.onShow(activity, isPort)
        val contentView = contentView
        listView = contentView.findViewById(IdRes.favorite_list)
        listView?.apply {
            setHeaderDividersEnabled(false)
        }
        // Outside compact mode the list fills its parent and gets an empty header view.
        if (!AppManager.getInstance().isCompactMode()) {
            val layoutParams = listView?.getLayoutParams()
            layoutParams?.apply {
                this.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            listView?.setLayoutParams(layoutParams)
            if (listView?.headerViewsCount == 0) listView?.addHeaderView(View(activity))
        }
        listView?.setAdapter(adapter)
        listView?.setOnItemClickListener { parent, view, position, id ->
            // the extra header view shifts item positions by one
            val index =
                if (!AppManager.getInstance().isCompactMode()) position - 1 else position
            val bundle = Bundle()
            bundle.putInt("integer_param", index)

            when (devType) {
                0 -> {
                    PlayHelper.postEventWithBundle(ControlActionEvent.FAV_ITEM_CLICK_ACTION, bundle)
                }
                1 -> {
                    PlayHelper.postEventWithBundle(ControlActionEvent.FAV_DOOR_ITEM_CLICK_ACTION, bundle)
                }
            }
            // The delayed dismiss is scheduled only while the activity is alive and the popup is
            // still showing.
            if (!activity.isFinishing && isShowing) {
                listView?.postDelayed(Runnable { this@FavoriteGroupPopWindow.dismiss() }, 1000)
            }
        }
        cancelIcon = contentView.findViewById(IdRes.cancel_iv)
        cancelIcon?.setOnClickListener(this)
        titleLayout = contentView.findViewById(IdRes.title_rl)
        addButton = contentView.findViewById(IdRes.add)
        addButton?.setOnClickListener(this)
        showListForGroups()
    }

    fun setGroups(groups: List<Group>) {
        adapter.refreshGroups(groups)
        showListForGroups()
    }

    /** An empty group list hides the list view instead of sizing it to zero rows. */
    private fun showListForGroups() {
        if (adapter.count == 0) {
            listView?.visibility = View.GONE
        } else {
            listView?.visibility = View.VISIBLE
            updateListHeight(adapter.count)
        }
    }

    fun setGroupsAndScroll(
        groups: List<Group>,
        needScroll: Boolean
    ) {
        setGroups(groups)
        // Selecting the last adapter position scrolls the list to its end. This is skipped when
        // the list is empty, where count-1 would be -1.
        if (needScroll && adapter.count > 0) {
            listView?.setSelection(adapter.count - 1)
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        when {
            IdRes.add == id -> {
                this@FavoriteGroupPopWindow.dismiss()
                when (devType) {
                    0 -> {
                        PlayHelper.postEvent(ControlActionEvent.FAV_ADD_ACTION)
                    }
                    1 -> {
                        PlayHelper.postEvent(ControlActionEvent.FAV_ADD_DOOR_ACTION)
                    }
                }
            }
            IdRes.cancel_iv == id -> dismiss()
        }
    }
}
