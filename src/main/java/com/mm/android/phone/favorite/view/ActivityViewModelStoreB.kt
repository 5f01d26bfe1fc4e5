/*
 * Returns the host activity's ViewModelStore whenever invoked, so view models are activity-scoped;
 * requireActivity throws while the fragment is detached.
 */
package com.mm.android.phone.favorite.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreB(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
    public override operator fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
