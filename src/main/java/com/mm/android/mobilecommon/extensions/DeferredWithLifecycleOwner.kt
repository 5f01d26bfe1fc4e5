/*
 * What load hands to the then variants: the lazy loader and the owner whose lifecycle the result
 * delivery is tied to.
 */
package com.mm.android.mobilecommon.extensions

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Deferred

class DeferredWithLifecycleOwner<T>(val deferred: Deferred<T>, val lifecycleOwner: LifecycleOwner)
