/*
 * Shows a list of window-split choices (1, 4, 9 and 16) and applies the tapped one to the preview
 * presenter and an optional listener. setPresenter rebuilds the choice list so that the row whose
 * count equals the presenter's maximum window count starts checked. setupList hands that list to
 * ItemPickerAdapter. setupData wires the tap handler, which rewrites the checked flags, applies
 * the mode and closes the dialog. The list object, the enabled flags of its entries and the
 * adapter are state shared between these steps.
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

import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter

import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds

class ScreenSplitPickerDialog : MultItemPickerDialog() {
    companion object{
        fun newInstance(
            dialogTitle:String ): ScreenSplitPickerDialog {
            var dialog = ScreenSplitPickerDialog()
            val bd: Bundle = Bundle()
            // Only the title is passed in the arguments; the choices are built in code.
            bd.putString("PICKER_DIALOG_TITLE",dialogTitle)
            dialog.arguments = bd

            return dialog
        }
    }

    private lateinit var mRecyclerAdapter: ItemPickerAdapter
    private var splitChangeListener: ((PlayHelper.SpliteMode) -> Unit)? = null
    private var presenter: PreviewPlayPresenter<*, *>? = null
    /**
     * Evaluated at construction while presenter is still null, so every comparison is false and no
     * row starts checked until setPresenter rebuilds the list.
     */
    private var mScreenSplit = listOf<PlayHelper.WindowLayoutConfig>(PlayHelper.WindowLayoutConfig("1",PlayHelper.SpliteMode.one,presenter?.getMaxWindowCount() == 1),
        PlayHelper.WindowLayoutConfig("4",PlayHelper.SpliteMode.four,presenter?.getMaxWindowCount() == 4),
        PlayHelper.WindowLayoutConfig("9",PlayHelper.SpliteMode.nine,presenter?.getMaxWindowCount() == 9),
        PlayHelper.WindowLayoutConfig("16",PlayHelper.SpliteMode.sixteen,presenter?.getMaxWindowCount() == 16)
    )

    class ItemPickerAdapter(
        private val mData: List<PlayHelper.WindowLayoutConfig>,
        private val mContext: Context,
        private val layoutId: Int
    ) : RecyclerView.Adapter<ItemPickerAdapter.ViewHolder>() {

        // Must be set through setItemClickListener before any row is tapped, because reading this
        // lateinit before then throws.
        lateinit var onItemClick: (Int) -> Unit

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val itemRoot: View = itemView.findViewById(IdRes2.item_rl)
            val contentText: TextView = itemView.findViewById(IdRes2.content_tv)
            val checkedIcon: ImageView = itemView.findViewById(IdRes2.iv_checked)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(mContext)
                .inflate(layoutId, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mData[position]
            holder.contentText.text = item.splitValue
            // The listener captures the position at bind time, which works because the list's size
            // and order never change.
            holder.itemRoot.setOnClickListener {
                onItemClick.invoke(position)
            }
            // Only a true enabled value shows the check mark; any other value hides it, and GONE
            // also frees its space.
            holder.checkedIcon.visibility = if (true == item.enabled ) View.VISIBLE else View.GONE
        }

        override fun getItemCount(): Int = mData.size

        fun setItemClickListener(onItemClick: (Int) -> Unit) {
            this.onItemClick = onItemClick
        }
    }



    /**
     * The presenter is told first and the listener second, so with no presenter set only the
     * listener runs; the full-screen hint is then turned off.
     */
    private fun applySplitMode(splitMode: PlayHelper.SpliteMode) {
        presenter?.setSplitMode(splitMode)
        splitChangeListener?.invoke(splitMode)
        presenter?.setFullScreenHint(false)
    }
    /**
     * Uses mRecyclerAdapter, so setupList must have run before this, or the lateinit read throws.
     */
    override fun setupData() {
       cancelButton?.setOnClickListener {
           onCloseClick(it)
       }

        // Exactly one entry ends up enabled; for example, tapping index 2 marks only the "9" entry
        // and applies SpliteMode.nine.
        mRecyclerAdapter .setItemClickListener { index ->
            mScreenSplit.forEachIndexed { i, splitItem ->
                splitItem.enabled = (index == i)

            }
            var config = mScreenSplit[index]
            applySplitMode(config.splitMode)
            // Redraws the rows so the check mark moves before the dialog closes.
            mRecyclerAdapter.notifyDataSetChanged()
            dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun setupList()
    {
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter keeps this list object, and a later setPresenter replaces mScreenSplit
        // without reaching the adapter, so setPresenter must come before this for the initial
        // check to show.
        mRecyclerAdapter =
            ItemPickerAdapter(mScreenSplit, requireContext(), ResourceIds.mobile_common_mult_item_text)
        recyclerView?.adapter = mRecyclerAdapter
    }

    fun setSplitChangeListener(splitChangeListener: (PlayHelper.SpliteMode) -> Unit) {
        this.splitChangeListener = splitChangeListener
    }

    fun setPresenter(presenter: PreviewPlayPresenter<*, *>) {
        this.presenter = presenter
        // For example, a maximum window count of 4 leaves only the "4" entry enabled, while a
        // count other than 1, 4, 9 or 16 leaves no entry checked.
        mScreenSplit = listOf(
            PlayHelper.WindowLayoutConfig("1",PlayHelper.SpliteMode.one,presenter?.getMaxWindowCount() == 1),
            PlayHelper.WindowLayoutConfig("4",PlayHelper.SpliteMode.four,presenter?.getMaxWindowCount() == 4),
            PlayHelper.WindowLayoutConfig("9",PlayHelper.SpliteMode.nine,presenter?.getMaxWindowCount() == 9),
            PlayHelper.WindowLayoutConfig("16",PlayHelper.SpliteMode.sixteen,presenter?.getMaxWindowCount() == 16)
        )
    }
}
