/*
 * Shows a bottom-anchored dialog with a title and two rows, each with an icon, a text and a
 * selection mark. The title and row contents come from the fragment arguments. `onCreateView`
 * inflates the layout and `initView` binds it. `onViewCreated` then sets the window to full width,
 * transparent and pinned to the bottom. The back key dismisses the dialog through `onKey`.
 */
package com.mm.android.playphone.views.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.base.BaseDialogFragment

/**
 * All view fields are null until `onCreateView` runs `initView`. Every later access goes through
 * `?.`.
 */
class SuperWhiteLightPirPickerDialog : BaseDialogFragment(), DialogInterface.OnKeyListener {
    private var centerTitle: TextView? = null
    private var itemIcon1: ImageView? = null
    private var itemIcon2: ImageView? = null
    private var itemContent1: TextView? = null
    private var itemContent2: TextView? = null
    private var cancelButton: View? = null
    private var item1Layout: View? = null
    private var item2Layout: View? = null
    private var selectIcon1: ImageView? = null
    private var selectIcon2: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.mobile_common_checks_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.mobile_common_single_item_dialog, null)
        initView(view)
        return view
    }

    /**
     * Dismisses only on the first back-key event, so holding the key does not dismiss again on its
     * repeats. It allows state loss, so it does not throw after the host has saved its state.
     * Returning false leaves the event unconsumed.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            dismissAllowingStateLoss()
        }
        return false
    }

    /**
     * Runs after `onCreateView`, when the dialog exists. `ColorDrawable(0)` is fully transparent,
     * so the layout's own background shows, stretched across the width and anchored at the bottom.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touching outside the dialog does not dismiss it.
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            dialog!!.window!!.attributes = layoutParams
        }
    }

    private fun initView(rootView: View) {
        centerTitle = rootView.findViewById(R.id.center_title)
        itemIcon1 = rootView.findViewById(R.id.item_title1)
        itemIcon2 = rootView.findViewById(R.id.item_title2)
        itemContent1 = rootView.findViewById(R.id.item_content1)
        itemContent2 = rootView.findViewById(R.id.item_content2)
        cancelButton = rootView.findViewById(R.id.cancel_btn)
        item1Layout = rootView.findViewById(R.id.item1_ll)
        item2Layout = rootView.findViewById(R.id.item2_ll)
        selectIcon1 = rootView.findViewById(R.id.item_select1)
        selectIcon2 = rootView.findViewById(R.id.item_select2)

        // Without arguments, the views keep whatever the layout defines.
        val args = arguments
        if (args == null) {
            return
        } else {
            val itemIcons = args.getIntegerArrayList("SINGLE_ITEM_PICKER_TITLE_ICONS")
            val itemContents = args.getStringArrayList("SINGLE_ITEM_PICKER_TITLE_TEXTS")

            // The icons apply only when the list has exactly two resource IDs, one per row. Any
            // other size, for example three, leaves both icons unchanged rather than filling part
            // of them.
            if (itemIcons != null && itemIcons.size == 2) {
                itemIcon1?.let {
                    it.setImageResource(itemIcons[0])
                }
                itemIcon2?.let {
                    it.setImageResource(itemIcons[1])
                }
            }

            // The row texts follow the same exactly-two rule as the icons.
            if (itemContents != null && itemContents.size == 2) {
                itemContent1?.let {
                    it.text = itemContents[0]
                }
                itemContent2?.let {
                    it.text = itemContents[1]
                }
            }

            // A missing title key gives the supplied default instead of null, so the title view is
            // always set.
            val dialogTitle = args.getString("SINGLE_ITEM_PICKER_DIALOG_TITLE", "")
            centerTitle?.let {
                it.text = dialogTitle
            }
        }
    }

    companion object
}
