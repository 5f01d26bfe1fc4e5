/*
 * Shows a picker of a device's stream modes with the current one ticked, and applies the picked
 * mode to the presenter's selected window. newInstance stores the presenter, modes and device,
 * then fills a companion-level ModeItem list on the main dispatcher by turning each mode into a
 * display name. The adapter binds that same list, so rows reflect whatever the coroutine has added
 * by the time they are drawn. A row click maps the item's name back to a mode, requests the
 * resolution change, and dismisses. The list is shared by every instance, so each newInstance call
 * replaces the previous dialog's items.
 */
package com.mm.android.playphone.views.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.ModeItem
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playmodule.helper.changeStreamModeToName
import com.mm.android.playmodule.helper.changeStreamNameToMode
import com.mm.android.playmodule.helper.getDeviceFromPresenter
import com.mm.android.playmodule.mvp.presenter.PlayPresenter
import resource.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DoubleCameraStreamPickerDialog :
    MultItemPickerDialog() {

    lateinit var mPresenter: PlayPresenter<*, *>
    var device: Device? = null
    lateinit var modes: List<String>
    lateinit var mRecyclerAdapter: ItemPickerAdapter

    companion object {
        /**
         * One list shared by all instances; the adapter keeps a reference to this same ArrayList,
         * so clearing or adding here changes what it shows.
         */
        private val items = arrayListOf<ModeItem>()

        fun modeItems() = items

        fun newInstance(
            dialogTitle: String,
            modes: List<String>,
            selectMode: String,
            presenter: PlayPresenter<*, *>,
            device: Device?
        ): DoubleCameraStreamPickerDialog = DoubleCameraStreamPickerDialog().apply {
            this.mPresenter = presenter
            this.arguments = Bundle().apply {
                putString("PICKER_DIALOG_TITLE", dialogTitle)
            }
            this.modes = modes
            this.device = device
            // Runs after the fields are set; the items it builds depend on the presenter and
            // device passed here.
            preparePickerItem(modes, selectMode, presenter, device)
            CoroutineScope(Dispatchers.Main).launch {
                if (this@apply::mRecyclerAdapter.isInitialized) mRecyclerAdapter.notifyDataSetChanged()
            }
        }

        private fun preparePickerItem(
            modes: List<String>,
            selectMode: String,
            presenter: PlayPresenter<*, *>,
            device: Device?
        ) {
            // Cleared inside the coroutine, just before refilling, so a stale list from an earlier
            // dialog is never appended to.
            CoroutineScope(Dispatchers.Main).launch {
                modeItems().clear()
                // Falls back to the device given to newInstance when the presenter yields none.
                val tmpDev = presenter.getDeviceFromPresenter() ?: device
                for (i in 0 until modes.size) {
                    // Exactly one entry is marked when selectMode matches a mode; for modes
                    // ["x","y"] and selectMode "y", only the second item has skin true.
                    modeItems().add(
                        ModeItem(
                            tmpDev.changeStreamModeToName(modes[i]),
                            modes[i] == selectMode
                        )
                    )
                }
            }
        }

    }

    private fun setItemRequest(position: Int) {
        // Converts the picked item's name back to a stream mode and applies it to the selected window
        val info = mPresenter.getWindowInfo(mPresenter.getSelectedWindowIndex()) ?: return
        CoroutineScope(Dispatchers.Main).launch {
            // position indexes the shared list, which is the adapter's data, so row order and list
            // order match.
            val mode = info.device.changeStreamNameToMode(modeItems()[position].name)
            mPresenter.setResolution(info.deviceSn, mode)
            LogUtil.d("V1.99.800", "setResolution Thread = ${Thread.currentThread()}")
        }

    }


    fun updateMode(mode: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val tmpDev = mPresenter.getDeviceFromPresenter() ?: device
            for (i in 0 until modeItems().size) {
                val modeName = tmpDev.changeStreamModeToName(mode)
                // Matching is case-insensitive; every item whose name equals the converted mode is
                // ticked and all others are unticked.
                modeItems()[i].skin =
                    modeItems()[i].name.equals(modeName, ignoreCase = true)
            }
            if (::mRecyclerAdapter.isInitialized) mRecyclerAdapter.notifyDataSetChanged()
        }
    }

    override fun setOnClickListener() {
        (getCloseButton())?.setOnClickListener {
            dismiss()
        }
        // mRecyclerAdapter is lateinit, so initRecyclerView must have run before this or the
        // access throws.
        mRecyclerAdapter.setOnItemClickListener { position: Int ->
            setItemRequest(position)
            // setItemRequest only launches its coroutine, so the resolution request may run after
            // dismiss has started.
            dismiss()
        }
    }

    override fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        getRecyclerView()?.layoutManager = layoutManager

        // The !! throws if the fragment has no context at this point.
        mRecyclerAdapter = context?.let {
            ItemPickerAdapter(
                items,
                it,
                R.layout.mobile_common_mult_item_speed
            )
        }!!
        getRecyclerView()?.adapter = mRecyclerAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ItemPickerAdapter(
        private val mData: ArrayList<ModeItem>,
        private val mContext: Context,
        @param:LayoutRes private val layoutId: Int
    ) : RecyclerView.Adapter<ItemPickerAdapter.ViewHolder>() {

        /**
         * Clicking a row before setOnItemClickListener is called throws, because this is lateinit.
         */
        lateinit var onItemClick: (position: Int) -> Unit

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = mData[position]
            holder.contentTv.text = data.name
            // INVISIBLE keeps the tick's space, so row text stays aligned whether or not it is
            // selected.
            holder.selectIv.visibility = if (data.skin) View.VISIBLE else View.INVISIBLE
            holder.itemRl.setOnClickListener {
                // The position is captured at bind time and passed to the click handler.
                onItemClick(position)
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView =
                LayoutInflater.from(mContext).inflate(layoutId, parent, false)
            return ViewHolder(itemView)
        }

        fun setOnItemClickListener(onItemClick: (position: Int) -> Unit) {
            this.onItemClick = onItemClick
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val itemRl: View = itemView.findViewById(R.id.item_rl)
            val contentTv: TextView = itemView.findViewById(R.id.content_tv)
            val selectIv: ImageView = itemView.findViewById(R.id.select_iv)
        }

    }

}
