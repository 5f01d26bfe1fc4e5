/*
 * Wraps a fragment as a no-argument function that always returns that same fragment.
 */
package com.ralrevel.home.ui

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
