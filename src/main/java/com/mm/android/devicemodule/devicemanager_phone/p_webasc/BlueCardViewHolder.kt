/*
 * Keeps references to the views of one blue card list row, so an adapter can fill them without
 * looking them up again. Each view is found once at construction and forced non-null with !!, so a
 * row layout missing any of these ids fails when the holder is created.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds

class BlueCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val rootView: View = itemView
    val itemBg: ConstraintLayout = itemView.findViewById<ConstraintLayout>(ViewIds.item_bg)!!

    val nameText: TextView = itemView.findViewById<TextView>(ViewIds.blue_card_name_tv)!!
    val isUseText: TextView = itemView.findViewById<TextView>(ViewIds.is_use_tv)!!
    val moreIcon: ImageView = itemView.findViewById<ImageView>(ViewIds.blue_card_more_iv)!!
    val registerCodeText: TextView = itemView.findViewById<TextView>(ViewIds.blue_card_register_code_tv)!!
    val iconImage: ImageView = itemView.findViewById<ImageView>(ViewIds.blue_card_icon_iv)!!
    val idText: TextView = itemView.findViewById<TextView>(ViewIds.blue_card_id_tv)!!

}
