/*
 * Footer holder for the home list; it shows a tip text from the app bridge, set once when the
 * holder is created.
 */
package com.ralrevel.home.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ids.ViewIds as ResIds
import com.fendarel.RouterProviders

class SmbHomeBottomViewHolder(itemView: View) : BaseHomeViewHolder(itemView) {

    init {
        getView<AppCompatTextView>(ResIds.tv_tip).apply {
            text = RouterProviders.appBridge.getHomeBottomTip()
        }
    }
}
