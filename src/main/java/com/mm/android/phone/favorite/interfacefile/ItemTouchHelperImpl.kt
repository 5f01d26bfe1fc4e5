/*
 * ItemTouchHelper subclass that only passes its callback to the superclass and adds no behavior.
 */
package com.mm.android.phone.favorite.interfacefile

import androidx.recyclerview.widget.ItemTouchHelper

class ItemTouchHelperImpl(private val callback: ItemTouchHelperCallback) : ItemTouchHelper(callback) {

}
