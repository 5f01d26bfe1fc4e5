/*
 * Returns the fragment it was given, for use as a lazy owner producer.
 */
package com.ralrevel.add_device.ui.nvr.search

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
