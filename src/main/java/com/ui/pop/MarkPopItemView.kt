/*
 * A standalone row view that inflates the same item layout into itself. It is built only from
 * code, since its only constructor takes a Context.
 */
package com.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralrevel.common.LayoutRes2

@SuppressLint("ViewConstructor")
class MarkPopItemView(context: Context) : LinearLayout(context, null) {

    init {
        // Because a root is given, the inflated layout is attached as a child of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(LayoutRes2.item_mark_item_pop, this)
    }

}
