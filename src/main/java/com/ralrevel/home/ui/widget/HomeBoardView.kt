/*
 * Shows a dismissible renewal tip banner. setCount fills in the message with a count, and the
 * renew link opens the renewal page through the H5 provider. The close icon reports the dismissal
 * to MessageUnReadController and hides the banner.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fendarel.RouterProviders
import com.ralrevel.home.ui.MessageUnReadController
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds
import app.resources2.StringResourceIds

class HomeBoardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    private val tipText: TextView
    private val renewText: TextView
    private val closeIcon: ImageView

    init {
        LayoutInflater.from(context).inflate(LayoutIds.layout_board_tip, this)
        tipText = findViewById(ResIds.actv_board_tip)
        renewText = findViewById(ResIds.actv_renew)
        closeIcon = findViewById(ResIds.aciv_close)

        renewText.setOnClickListener(::onRenewClick)
        closeIcon.setOnClickListener { onCloseClick(it) }
    }


    private fun onRenewClick(view: View) {
        RouterProviders.h5Provider.openRenewPage()
    }

    private fun onCloseClick(view: View) {
        // Hiding only sets GONE; nothing in this view makes the banner visible again.
        MessageUnReadController.closeRenewTip()
        visibility = View.GONE
    }

    fun setCount(count: Int) {
        // The count is passed as a string format argument, so a count of 3 becomes "3" inside the
        // Common_Renew_Tip text.
        tipText.text = context.getString(StringResourceIds.Common_Renew_Tip, count.toString())
    }
}
