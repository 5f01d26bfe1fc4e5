/*
 * Popup listing ringtone entries from a RingstoneConfig in a RecyclerView and reporting the chosen
 * entry's index to an OnRingItemClickListener. All setup runs from the constructor through
 * initPopup, which must keep its order: mRv is bound before the adapter uses it, and the adapter
 * exists before data is filled. show() then makes the popup focusable and dismissable by outside
 * touches, and places it below a parent view.
 */
package com.mm.android.playmodule.views.popwindow

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds as IdRes
import app.ui.res.ResourceIds
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.playmodule.adapter.BottomOptionListAdapter

class RingtonePopWindow(mContext: Context, width: Int, height: Int, mRingstoneConfig: RingstoneConfig) :
    PopupWindow(mContext) {
    lateinit var mRv: RecyclerView
    private var adapter: BottomOptionListAdapter? = null
    private val context: Context = mContext
    private val ringstoneConfig: RingstoneConfig = mRingstoneConfig
    private var listener: OnRingItemClickListener? = null

    init {
        initPopup(width, height)
    }

    private fun initAdapter() {
        mRv.layoutManager= LinearLayoutManager(context)
        adapter = BottomOptionListAdapter(ResourceIds.adapter_door_quick_response_calling)
        mRv.adapter = adapter
        adapter!!.setOnItemClickListener { view, position ->
            onItemClick(
                view,
                position
            )
        }
    }

    private fun onItemClick(view: View?, position: Int) {
        if(listener!=null){
            // Reports the entry's own index field rather than the list position; taps are ignored
            // while no listener is set.
            val index = (adapter!!.getData(position) as RingstoneConfig.RingBean).index
            listener!!.onRingItemSelected(index)
         }
    }

    private fun fillData() {
        adapter!!.refreshDatas(ringstoneConfig.list)
    }

    private fun initPopup(width: Int, height: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(ResourceIds.pop_quick_response, null)
        contentView = view
        this.width = width
        this.height = height
        // A colour of 0 is fully transparent, so only the inflated layout is drawn.
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = false
        bindRecyclerView(view)
        initAdapter()
        fillData()
    }

    private fun bindRecyclerView(view: View) {
        mRv = view.findViewById(IdRes.rv_data) as RecyclerView
    }

    fun setOnRingItemClickListener(onRingItemClickListener: OnRingItemClickListener?) {
        this.listener = onRingItemClickListener
    }

    interface OnRingItemClickListener {
        fun onRingItemSelected(index: Int)
    }

    fun show(activity: Activity?, parent: View) {
        // Does nothing for a missing or finishing activity or when already showing, so repeated
        // calls open at most one popup.
        if (activity == null || activity.isFinishing || isShowing) return
        setBackgroundDrawable(BitmapDrawable())
        isFocusable = true
        isOutsideTouchable = true
        update()
        val location = IntArray(2)
        parent.getLocationOnScreen(location)
        LogUtil.d("V1.99.700", "x = " + location[0] + " , y = " + location[1])
        // x centres a 322dp-wide popup: a 1080px window at density 3 gives (1080-966)/2=57. y is
        // the parent's top on screen plus its height plus 12dp, e.g. 400+150+36=586, just below
        // the parent.
        showAtLocation(
            parent, Gravity.NO_GRAVITY,
            (UIUtils.getWindowWidth(activity) - UIUtils.dp2px(activity, 322f)) / 2,
            location[1] + parent.measuredHeight + UIUtils.dp2px(activity, 12f)
        )
    }
}
