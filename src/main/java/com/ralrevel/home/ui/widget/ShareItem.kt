/*
 * Holds what one HomeShareItemView row needs: resource ids for the icon and description, a mode
 * that chooses the switch (1) or the arrow (0), the switch state and click listeners. The
 * factories fill shareType with ShareType's values, so callers need not pass it.
 */
package com.ralrevel.home.ui.widget

import android.view.View
import com.ralrevel.bean.IDeviceEntity

data class ShareItem(
    val data: IDeviceEntity,
    val shareType: Int,
    val leftIcon: Int,
    val showPoint: Boolean,
    val itemDesc: Int,
    val tagView: View?,
    val mode: Int,
    var switchOn: Boolean,
    val onItemClick: View.OnClickListener? = null,
    val onClickListener: View.OnClickListener? = null
) {
    companion object {
        /**
         * Example: createWithTypeOne gives shareType 1 and createWithTypeTwo gives 2; all other
         * arguments pass through unchanged.
         */
        fun createWithTypeOne(
            data: IDeviceEntity,
            leftIcon: Int,
            showPoint: Boolean = false,
            itemDesc: Int,
            tagView: View? = null,
            mode: Int,
            switchOn: Boolean = false,
            onItemClick: View.OnClickListener? = null,
            onClickListener: View.OnClickListener? = null
        ): ShareItem {
            return ShareItem(data, ShareType.typeOne,
                leftIcon, showPoint, itemDesc, tagView, mode, switchOn, onItemClick, onClickListener)
        }
        fun createWithTypeTwo(
            data: IDeviceEntity,
            leftIcon: Int,
            showPoint: Boolean = false,
            itemDesc: Int,
            tagView: View? = null,
            mode: Int,
            switchOn: Boolean = false,
            onItemClick: View.OnClickListener? = null,
            onClickListener: View.OnClickListener? = null
        ): ShareItem {
            return ShareItem(data, ShareType.typeTwo,
                leftIcon, showPoint, itemDesc, tagView, mode, switchOn, onItemClick, onClickListener)
        }
    }
}
