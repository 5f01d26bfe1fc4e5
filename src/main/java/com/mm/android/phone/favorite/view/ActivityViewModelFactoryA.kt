/*
 * Returns the host activity's default view-model factory when called; requireActivity throws if
 * the fragment has no activity.
 */
package com.mm.android.phone.favorite.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryA(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {
    public override operator fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
