/*
 * A fragment that shows a fixed no-permission layout. Its only change at runtime is the colour of
 * the content text, which the isDark constructor flag picks.
 */
package com.mm.android.playphone.sharepermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.mm.android.playmodule.R
import com.mm.android.playmodule.databinding.FragmentLandNoSharerBackplayPermissionBinding

/**
 * isDark lives only in the instance, not in the arguments bundle, so any instance built with no
 * arguments uses false.
 */
class SharerNoPermissionFragment(private val isDark: Boolean = false) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentLandNoSharerBackplayPermissionBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done after inflation because the binding's layout supplies tv_content, and both colours
        // are looked up against the attached context.
        view.findViewById<TextView>(R.id.tv_content).setTextColor(ContextCompat.getColor(
            requireContext(), if (isDark) R.color.neutral_bg_10_normal else R.color.neutral_fg_4_normal))
    }
}
