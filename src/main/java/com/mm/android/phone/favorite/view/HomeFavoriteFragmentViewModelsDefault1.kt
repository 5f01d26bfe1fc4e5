/*
 * Wraps a Fragment as a zero-argument callback that returns the same fragment on every invoke.
 */
package com.mm.android.phone.favorite.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0 as ActionCallback
/**
 * 提供持有 ViewModel 的 Fragment
 */
class HomeFavoriteFragmentViewModelsDefault1(
    private val fragment: Fragment
) : Lambda<Fragment>(0), ActionCallback<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
