/*
 * A stream of one-off events (a save finished, an item to open ...) that a screen observes for
 * as long as its lifecycle is active.
 */
package com.mm.android.mobilecommon.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface IEvent<T> {
    fun observe(owner: LifecycleOwner, observer: Observer<in T>)
}
