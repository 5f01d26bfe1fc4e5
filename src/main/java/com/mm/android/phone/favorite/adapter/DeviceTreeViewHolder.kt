/*
 * Binds one device tree row from a ListElement: the expand arrow, the device status icon, the name
 * and a three-state check icon. Click listeners are attached again on every bind, so they always
 * refer to the element currently shown. A click on a row with children animates the arrow and asks
 * the view model to toggle expansion. A leaf row click or a check icon click asks the view model
 * to select the element.
 */
package com.mm.android.phone.favorite.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.phone.favorite.view.DeviceTreeViewModel

import app.resources2.DrawableRes2
import app.ids.ViewIds

class DeviceTreeViewHolder(view: View, private val viewModel: DeviceTreeViewModel) :
    RecyclerView.ViewHolder(view) {

        private val expandIcon: View = view.findViewById(ViewIds.iv_expand)
        private val iconView: ImageView = view.findViewById(ViewIds.iv_icon)
        private val nameText: TextView = view.findViewById(ViewIds.tv_name)
        private val checkIcon: ImageView = view.findViewById(ViewIds.iv_check)

        fun bind(element: ListElement) {
            // The arrow shows only on rows with children; 90 degrees marks an expanded row and 0 a
            // collapsed one.
            expandIcon.visibility = if (element.isMhasChild) View.VISIBLE else View.GONE
            expandIcon.rotation = if (element.isExpanded) 90f else 0f
            iconView.visibility = if (element.isMhasParent) View.VISIBLE else View.GONE
            nameText.text = element.name
            // A status drawable is chosen only when the icon is visible: isOnline -1 picks the
            // local drawable, 1 picks the online one, and any other value picks the offline one.
            if (iconView.visibility == View.VISIBLE) {
                if (element.isOnline == -1) {
                    iconView.setImageResource(DrawableRes2.ic_device_local)
                } else if (element.isOnline == 1) {
                    iconView.setImageResource(DrawableRes2.ic_device_online)
                } else {
                    iconView.setImageResource(DrawableRes2.ic_device_offline)
                }
            }

            when (element.selectState) {
                ListElement.SELECT_STATE.ALL_SELECTED -> checkIcon.setImageResource(DrawableRes2.common_body_check_h)
                // A half selected dual-eye device shows the full check drawable, the same as
                // ALL_SELECTED; other half selected rows show the half drawable.
                ListElement.SELECT_STATE.HALF_SELECTED -> {
                    if (element.isDualEyeDevice) {
                        checkIcon.setImageResource(DrawableRes2.common_body_check_h)
                    } else {
                        checkIcon.setImageResource(DrawableRes2.common_body_checkhalf_n)
                    }
                }
                else -> checkIcon.setImageResource(DrawableRes2.common_body_check_n)
            }


            itemView.setOnClickListener {
                if (element.isMhasChild) {
                    val isExpanded = element.isExpanded
                    // The arrow turns toward the opposite of the state read before toggleExpand
                    // changes it, over 200 ms.
                    expandIcon.animate().rotation(if (isExpanded) 0f else 90f).setDuration(200).start()
                    viewModel.toggleExpand(element)
                } else {
                    viewModel.select(element)
                }
            }

            checkIcon.setOnClickListener {
                viewModel.select(element)
            }
    }
}
