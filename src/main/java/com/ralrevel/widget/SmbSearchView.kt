/*
 * Linear layout that inflates layout_search_view into itself on construction, so that layout's
 * views become its children.
 */
package com.ralrevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralrevel.common.LayoutRes2

class SmbSearchView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(LayoutRes2.layout_search_view, this)
    }
}
