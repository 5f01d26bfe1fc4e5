/*
 * A holder whose bind does nothing, so its view keeps the look it was created with.
 */
package com.ralrevel.home.ui.viewholder.small

import android.view.View
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.ui.viewholder.BaseHomeViewHolder

class SmallNVRPlaceHolderViewHolder(itemView: View): BaseHomeViewHolder(itemView) {
    override fun bind(holder: BaseHomeViewHolder, position: Int, item: IDeviceEntity) {

    }
}
