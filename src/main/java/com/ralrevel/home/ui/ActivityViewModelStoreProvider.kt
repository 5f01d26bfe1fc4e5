/*
 * Returns the host activity's ViewModelStore; requireActivity throws when the fragment is not
 * attached.
 */
package com.ralrevel.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ActivityViewModelStore Provider
 */
private class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
