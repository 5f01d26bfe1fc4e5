/*
 * Caches one row's text view so the adapter can set its text and selected state. It is null when
 * no row view is given.
 */
package com.mm.android.deviceaddphone.adapter

import android.view.View
import android.widget.TextView
import app.ids.ViewIds as IdRes2
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder

class SelectDeviceViewHolder(itemView: View?) : BaseViewHolder(itemView) {

    val deviceTypeView: TextView? = itemView?.findViewById(IdRes2.tv_device_type)

}
