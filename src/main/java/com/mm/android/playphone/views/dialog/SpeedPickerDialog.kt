/*
 * Shows a list of playback speeds from 1/8X to 8X, tracks which one is selected and sends the
 * user's choice to a playback presenter. The selection lives in the companion's `speedItems` list,
 * which is shared by every instance and also handed to the adapter. So the adapter draws the same
 * objects that the click handler changes. `newInstance` resets that list to defaults. `setupList`
 * must build `mRecyclerAdapter` before `setupData` attaches the click handler. `setPlayPresenter`
 * must be called before a click, or the choice changes only the list and not playback.
 */
package com.mm.android.playphone.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.ControlActionEvent
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.mvp.presenter.BasePlaybackPresenter
import model.SpeedItem

class SpeedPickerDialog : MultItemPickerDialog() {

    lateinit var mRecyclerAdapter: SpeedPickerAdapter
    private var presenter: BasePlaybackPresenter<*, *>? = null

    /**
     * Scans the shared list and returns the first flagged entry. If no entry is flagged, for
     * example when the list was filled with all false, it uses the default.
     */
    private fun findSelectedIndex(): Int {
        for (i in 0 until speedItems.size) {
            val speedItem = speedItems[i]
            if (speedItem.isSelected) {
                return i
            }
        }
        // Falls back to the 1X entry
        return 3
    }

    /**
     * Moves the flag back to index 3. Calling it on an empty list does nothing, which avoids an
     * index error. With seven items, clearing at `findSelectedIndex()` and then setting index 3
     * leaves exactly one entry flagged.
     */
    fun resetSelection() {
        if (speedItems.size > 0) {
            val selectedIndex = findSelectedIndex()
            speedItems[selectedIndex].isSelected = false
            speedItems[3].isSelected = true
        }
    }

    fun setPlayPresenter(presenter: BasePlaybackPresenter<*, *>?) {
        this.presenter = presenter
    }

    /**
     * Rebuilds the shared list in place from the three parallel companion arrays, so any adapter
     * already holding the list sees the new items.
     */
    fun fillSpeedItems() {
        speedItems.clear()
        for (i in speedValues.indices) {
            speedItems.add(SpeedItem(speedValues[i], speedLabels[i], defaultSelection[i]))
        }
    }

    class SpeedPickerAdapter(
        var mData: ArrayList<SpeedItem>,
        private val mContext: Context,
        private val layoutId: Int
    ) : RecyclerView.Adapter<SpeedPickerAdapter.ViewHolder>() {

        /**
         * This is `lateinit`, so a row clicked before `setItemClickListener` runs throws
         * `UninitializedPropertyAccessException`.
         */
        lateinit var onItemClick: (position: Int) -> Unit

        override fun getItemCount() = mData.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
            return ViewHolder(view)
        }

        /**
         * Shows the check icon only on selected rows. It uses INVISIBLE rather than GONE, so the
         * row keeps its space. The click lambda captures the position at bind time.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val speedItem = mData[position]
            holder.contentText.setText(speedItem.label)
            holder.selectIcon.visibility = if (speedItem.isSelected) View.VISIBLE else View.INVISIBLE
            holder.itemRow.setOnClickListener {
                onItemClick(position)
            }
        }

        fun setItemClickListener(onItemClick: (position: Int) -> Unit) {
            this.onItemClick = onItemClick
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val itemRow: View = itemView.findViewById(IdRes2.item_rl)
            val contentText: TextView = itemView.findViewById(IdRes2.content_tv)
            val selectIcon: ImageView = itemView.findViewById(IdRes2.select_iv)
        }
    }

    /**
     * Reads `mRecyclerAdapter`, so `setupList` must already have run.
     */
    override fun setupData() {
        cancelButton?.let {
            it.setOnClickListener { dismiss() }
        }

        // Moves the selection flag from the old row to the clicked row before dispatching, so the
        // presenter and the list agree. Clicking the row that is already selected clears and
        // resets the same flag, sends nothing and still dismisses.
        mRecyclerAdapter.setItemClickListener { clickIndex ->
            val selectedIndex = findSelectedIndex()
            speedItems[selectedIndex].isSelected = false
            speedItems[clickIndex].isSelected = true
            dispatchSpeedChange(selectedIndex, clickIndex)
            dismiss()
        }
    }

    override fun setupList() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView?.let {
            it.layoutManager = layoutManager
        }

        // Throws NullPointerException if the dialog has no context. The adapter gets the same
        // `speedItems` reference, so later flag changes show up on rebind.
        mRecyclerAdapter = context?.let {
            SpeedPickerAdapter(speedItems, it, ResourceIds.mobile_common_mult_item_speed)
        }!!
        recyclerView?.let {
            it.adapter = mRecyclerAdapter
        }
    }

    /**
     * The boolean tells the presenter whether the index went up or down. For example, moving from
     * 1X (index 3) to 4X (index 5) calls `setPlaySpeed(true, 4.0f)`, and moving from 1X to 1/2X
     * (index 2) calls `setPlaySpeed(false, 0.5f)`. Equal indexes send nothing. Without a
     * presenter, no event is posted.
     */
    private fun dispatchSpeedChange(oldSelectIndex: Int, currentSelectIndex: Int) {
        if (oldSelectIndex > currentSelectIndex) {
            presenter?.let {
                it.setPlaySpeed(false, speedItems[currentSelectIndex].speed)
                PlayHelper.postEvent(ControlActionEvent.PLAY_SPEED_SET_ACTION)
            }
        } else if (oldSelectIndex < currentSelectIndex) {
            presenter?.let {
                it.setPlaySpeed(true, speedItems[currentSelectIndex].speed)
                PlayHelper.postEvent(ControlActionEvent.PLAY_SPEED_SET_ACTION)
            }
        }
    }

    companion object {
        /**
         * The three arrays are matched by index and must have the same length. The 1X entry at
         * index 3 is the one other code hardcodes.
         */
        val speedValues = floatArrayOf(0.125f, 0.25f, 0.5f, 1.0f, 2.0f, 4.0f, 8.0f)
        val speedLabels = arrayOf("1/8X", "1/4X", "1/2X", "1X", "2X", "4X", "8X")
        val defaultSelection = booleanArrayOf(false, false, false, true, false, false, false)
        @JvmField
        var speedItems = ArrayList<SpeedItem>()

        fun initSpeedItems() {
            speedItems.clear()
            for (i in speedValues.indices) {
                speedItems.add(SpeedItem(speedValues[i], speedLabels[i], defaultSelection[i]))
            }
        }

        /**
         * Puts the title in the arguments under "PICKER_DIALOG_TITLE" and resets the shared
         * selection to 1X. Every new dialog therefore opens at normal speed, whatever was picked
         * before.
         */
        fun newInstance(dialogTitle: String): SpeedPickerDialog {
            val dialog = SpeedPickerDialog()
            val args = Bundle()
            args.putString("PICKER_DIALOG_TITLE", dialogTitle)
            dialog.arguments = args
            initSpeedItems()
            return dialog
        }
    }
}
