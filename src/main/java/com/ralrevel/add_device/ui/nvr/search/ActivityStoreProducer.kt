/*
 * Supplies the host activity's ViewModelStore, so view models are shared across that activity's
 * fragments. requireActivity throws when the fragment is detached.
 */
package com.ralrevel.add_device.ui.nvr.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
