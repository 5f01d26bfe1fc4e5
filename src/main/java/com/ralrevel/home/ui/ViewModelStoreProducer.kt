/*
 * Resolves the owner lazily through the given producer and returns its ViewModelStore; the
 * produced value must be a non-null ViewModelStoreOwner or the cast throws.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
