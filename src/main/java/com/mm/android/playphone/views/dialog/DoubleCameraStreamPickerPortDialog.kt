/*
 * Shows a picker dialog of stream modes and asks the presenter to switch the current window's
 * stream when a row is tapped. newInstance stores the presenter, device and title, and rebuilds
 * the companion's shared items list. initViews binds the adapter to that same list, and
 * setListeners wires the close button and row clicks. A row click maps the display name back to a
 * mode and sends it to the presenter, then closes the dialog. Because items lives in the
 * companion, every instance reads and rewrites one list.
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
import picker.ModeItem
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.helper.changeStreamModeToName
import com.mm.android.playmodule.helper.changeStreamNameToMode
import com.mm.android.playmodule.helper.getDeviceFromPresenter
import com.mm.android.playmodule.mvp.presenter.PlayPresenter
import app.resources2.DrawableRes2 as Drawables
import app.ids.ViewIds as Ids
import app.res5.LayoutIds as Layouts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * StreamPickerDialog for double camera port
 */
class DoubleCameraStreamPickerPortDialog : MultItemPickerDialog() {
	lateinit var modes: List<String>
	/**
	 * Set only by newInstance; setItemRequest and updateMode read it, so instances must be built
	 * through newInstance.
	 */
	lateinit var mPresenter: PlayPresenter<*, *>
	lateinit var mRecyclerAdapter: ItemPickerAdapter
	/**
	 * Fallback device for name conversion when the presenter yields none.
	 */
	var device: Device? = null

	companion object {
		// Shared by all instances; filled asynchronously by preparePickerItem
		private val items: ArrayList<ModeItem> = ArrayList()
		public fun getItems():ArrayList<ModeItem> {
			return  items
		}

		/**
		 * Builds one item per mode in list order, so an item's index matches its mode's index.
		 * Only the mode exactly equal to selectedMode is marked, e.g. list ["a","b"] with "b"
		 * gives [name(a) off, name(b) on].
		 */
		private fun preparePickerItem(
			list: List<String>,
			selectedMode: String,
			presenter: PlayPresenter<*, *>?,
			devInfo: Device?
		) {
			// Cleared right away, before the launched coroutine appends, so the list is empty
			// until that coroutine runs.
			items.clear()
			CoroutineScope(Dispatchers.Main).launch {
				// The presenter's device is preferred, and devInfo is used only when it returns
				// null.
				val device = getDeviceFromPresenter(presenter) ?: devInfo
				val built = ArrayList<ModeItem>()
				for (mode in list) {
					val name = changeStreamModeToName(device, mode)
					val modeItem =
						if (mode == selectedMode) {
							ModeItem(name, true)
						} else {
							ModeItem(name, false)
						}
					built.add(modeItem)
				}
				items.clear()
				items.addAll(built)
			}
		}

		/**
		 * The title travels in the arguments bundle under "PICKER_DIALOG_TITLE"; the other values
		 * are set directly on the new instance.
		 */
		fun newInstance(
			dialogTitle: String,
			modes: List<String>,
			selectMode: String,
			presenter: PlayPresenter<*, *>,
			device: Device?
		): DoubleCameraStreamPickerPortDialog {
			val doubleCameraPicker = DoubleCameraStreamPickerPortDialog()
			doubleCameraPicker.mPresenter = presenter
			val args = Bundle()
			args.putString("PICKER_DIALOG_TITLE", dialogTitle)
			doubleCameraPicker.arguments = args
			doubleCameraPicker.modes = modes
			doubleCameraPicker.device = device
			preparePickerItem(modes, selectMode, presenter, device)
			return doubleCameraPicker
		}
	}

	/**
	 * index is an adapter position into items; the item's display name is turned back into a mode
	 * using the current window's device. Nothing is sent when that window has no WindowInfo.
	 */
	private fun setItemRequest(index: Int) {
		if (!::mPresenter.isInitialized) return
		val windowInfo: WindowInfo? = mPresenter.getWindowInfo(mPresenter.currentWindowIndex)
		if (windowInfo != null) {
			CoroutineScope(Dispatchers.Main).launch {
				val streamMode: String = changeStreamNameToMode(windowInfo.device, items[index].name)
				mPresenter.changeResolution(windowInfo.deviceSn, streamMode)
				LogUtil.d("V1.99.800", "setResolution Thread = ${Thread.currentThread()}")
			}
		}
	}

	/**
	 * Marks every item whose name matches the converted mode, ignoring case, and unmarks the rest.
	 */
	public fun updateMode(mode: String) {
		CoroutineScope(Dispatchers.Main).launch {
			val device = getDeviceFromPresenter(mPresenter) ?: this@DoubleCameraStreamPickerPortDialog.device
			for (i in 0 until items.size) {
				val name = changeStreamModeToName(device, mode)
				items[i].selected =
					items[i].name.equals(name, ignoreCase = true)
			}
			if (::mRecyclerAdapter.isInitialized) {
				mRecyclerAdapter.notifyDataSetChanged()
			}
		}
	}

	override fun setListeners() {
		getCloseView()?.setOnClickListener {
			dismiss()
		}
		// The change request is launched before dismiss, so closing the dialog doesn't stop it
		// being sent.
		mRecyclerAdapter.setOnItemClickListener {
			setItemRequest(it)
			dismiss()
		}
	}

	override fun initViews() {
		val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		getRecyclerView()?.layoutManager = layoutManager

		// The adapter keeps the same items reference, so later edits show on the next bind. An
		// attached context is needed, otherwise the !! throws.
		mRecyclerAdapter = context?.let { ItemPickerAdapter(items, it, Layouts.mobile_common_mult_item_speed_night) }!!
		getRecyclerView()?.adapter = mRecyclerAdapter

		getContainerView().setBackgroundResource(Drawables.shape_corner_up_black_15dp)
		getTitleView()?.setTextColor(resources.getColor(R.color.color_common_button_text))
		getTitleView()?.text = getTitleView()?.text

		getCloseView()?.setImageResource(R.drawable.port_double_camera_exit)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	class ItemPickerAdapter(
		private var mData: ArrayList<ModeItem>,
		private var mContext: Context,
		private var layoutId: Int
	) : RecyclerView.Adapter<ItemPickerAdapter.ViewHolder>() {

		class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
			var itemRow = itemView.findViewById<View>(Ids.item_rl)
			var contentText = itemView.findViewById<TextView>(Ids.content_tv)
			var selectIcon = itemView.findViewById<ImageView>(Ids.select_iv)
		}

		/**
		 * The click listener captures the position at bind time and forwards it to onItemClick.
		 */
		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			val item = mData[position]
			holder.contentText.text = item.name
			holder.selectIcon.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
			holder.itemRow.setOnClickListener {
				onItemClick(position)
			}
		}

		override fun getItemCount() = mData.size

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
			val item = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
			return ViewHolder(item)
		}

		/**
		 * Must be assigned before any row is clicked; setListeners does this through
		 * setOnItemClickListener.
		 */
		lateinit var onItemClick: (Int) -> Unit

		fun setOnItemClickListener(onItemClick: (Int) -> Unit) {
			this.onItemClick = onItemClick
		}
	}
}
