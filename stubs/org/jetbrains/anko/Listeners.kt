/*
 * Stands in for Anko's listener helpers (org.jetbrains.anko, Sdk listeners): lambda forms of a
 * view's click listener and an AdapterView's item-click listener.
 */
@file:JvmName("Sdk25ListenersKt")
package org.jetbrains.anko

import android.view.View
import android.widget.AdapterView

fun View.onClick(l: (v: View?) -> Unit) {
    setOnClickListener { v -> l(v) }
}

fun AdapterView<*>.onItemClick(l: (parent: AdapterView<*>?, view: View?, position: Int, id: Long) -> Unit) {
    setOnItemClickListener { parent, view, position, id -> l(parent, view, position, id) }
}
