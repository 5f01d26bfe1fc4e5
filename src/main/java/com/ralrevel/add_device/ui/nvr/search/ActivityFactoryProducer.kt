/*
 * Supplies the host activity's default view model factory, to pair with the activity store.
 * requireActivity throws when the fragment is not attached.
 */
package com.ralrevel.add_device.ui.nvr.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
