/*
 * Supplies a ViewModelStore lazily: each invoke asks the owner producer for its owner and reads
 * that owner's store.
 */
package com.mm.android.phone.favorite.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as ActionCallback
class HomeFavoriteFragmentViewModelsDefault2(
    private val ownerProducer: ActionCallback<*>
) : Lambda<ViewModelStore>(0), ActionCallback<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
