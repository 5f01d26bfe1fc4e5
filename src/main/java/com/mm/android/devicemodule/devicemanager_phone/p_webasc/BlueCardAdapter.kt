/*
 * Rows of the blue card home page. The first card is the one in use (the page opens doors with
 * it); tapping another card makes it the default one. The more icon offers rename (the name
 * dialog) and delete (unbind), and the register-code text posts BLUETOOTH_CLICK_REGISTER_CODE
 * with the card, which the page turns into the register-code page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIds
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import java.util.LinkedList

/**
 * With a null presenter, making a card the default and deleting a card do nothing. Rename and
 * register code still work.
 */
class BlueCardAdapter(
    private val context: Context,
    private var cards: LinkedList<BlueCardInfo>,
    private val presenter: BasePlayPresenter?
) : RecyclerView.Adapter<BlueCardViewHolder>() {

    /**
     * Replaces the list reference and redraws every row. The order of the new list decides which
     * card is marked in use.
     */
    fun refreshData(list: LinkedList<BlueCardInfo>) {
        cards = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlueCardViewHolder =
        BlueCardViewHolder(LayoutInflater.from(context).inflate(LayoutIds.device_module_device_blue_card_info_item, parent, false))

    override fun onBindViewHolder(holder: BlueCardViewHolder, position: Int) {
        val card = cards[position]
        holder.nameText.text = card.cardName
        holder.idText.text = card.cardNo
        // Only the first row shows the in-use label.
        holder.isUseText.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.itemBg.setOnClickListener {
            // The position is checked when the tap happens, not when the row was bound. A row that
            // has moved to the top is then not set again.
            if (holder.adapterPosition != 0) {
                presenter?.setDefaultCard(card)
            }
        }
        holder.moreIcon.setOnClickListener { showMenu(it, card) }
        holder.registerCodeText.setOnClickListener {
            val bundle = Bundle()
            // The register-code event carries the card under "blueCardInfo".
            bundle.putParcelable("blueCardInfo", card)
            DMSSCommonEvent(DMSSCommonEvent.BLUETOOTH_CLICK_REGISTER_CODE, bundle).notifyEvent()
        }
    }

    private fun showMenu(anchor: View, card: BlueCardInfo) {
        val menuView = LayoutInflater.from(context).inflate(LayoutIds.device_module_device_blue_card_pop, null)
        // The popup is focusable, so it takes focus and key input while it is shown.
        val popup = PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menuView.findViewById<View>(ViewIds.blue_card_rename_ll).setOnClickListener {
            popup.dismiss()
            val dialog = BlueCardModifyNameDialogFragment<BlueCardRenamePresenter>()
            val args = Bundle()
            // The rename dialog reads the card under "BlueCardInfo", with a capital B, which is
            // not the key the register-code event uses.
            args.putParcelable("BlueCardInfo", card)
            dialog.arguments = args
            // Needs context to be a FragmentActivity; any other context makes this cast throw when
            // rename is tapped.
            dialog.show((context as FragmentActivity).supportFragmentManager, "BlueCardModifyNameDialogFragment")
        }
        menuView.findViewById<View>(ViewIds.blue_card_delete_ll).setOnClickListener {
            popup.dismiss()
            // The popup closes first. The presenter then unbinds the card, and the list changes
            // only when new data comes through refreshData.
            presenter?.deleteBlueCard(card)
        }
        popup.showAsDropDown(anchor)
    }
}
