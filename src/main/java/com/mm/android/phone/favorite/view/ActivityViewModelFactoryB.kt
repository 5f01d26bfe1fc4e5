/*
 * Returns the host activity's default view-model factory whenever invoked; requireActivity throws
 * while the fragment is detached.
 */
package com.mm.android.phone.favorite.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryB(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {
    public override operator fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
