/*
 * Bottom sheet that asks the user to accept the privacy terms and reports the answer once, when it
 * is dismissed. The two buttons only record the choice and dismiss; onDismiss then passes the
 * agreed flag to the callback given to newInstance. The tip text comes from a formatted string.
 * Each named policy is located in it by position and given both a colored span and a
 * BindThirdAccountPresenter span that opens a policy page.
 */
package com.mm.android.usermodule.signup

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.mm.android.usermodule.databinding.DialogPrivacyAgreeBinding
import com.ralrevel.extensions.BindThirdAccountPresenter
import com.galtedex.core.utils.clickWithTrigger as setDebouncedClickListener
import com.ralrevel.widget.dialog.BaseBottomDialogFragment
import java.util.Stack
import kotlin.LazyThreadSafetyMode
import session.AppManager2

class PrivacyAgreeDialogFragment : BaseBottomDialogFragment() {
    /**
     * Set only through newInstance; when it is null the answer is dropped.
     */
    private var agreeCallback: ((Boolean) -> Unit)? = null
    /**
     * Stays false unless the agree button was pressed, so any other way of dismissing reports
     * false.
     */
    private var agreed = false
    private val binding: DialogPrivacyAgreeBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogPrivacyAgreeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        agreeCallback?.invoke(agreed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.disagreeButton.setDebouncedClickListener {
            agreed = false
            dismissAllowingStateLoss()
        }
        binding.agreeButton.setDebouncedClickListener {
            agreed = true
            dismissAllowingStateLoss()
        }
        setupPrivacyText()
    }

    private fun setupPrivacyText() {
        val res = Stack<BindThirdAccountPresenter>()
        val linkColor = ResourcesCompat.getColor(resources, ColorRes.brand_bg_1_normal, null)
        val callbacks = arrayOf<(() -> Unit)>(
            { AppManager2.getAppProvider().goDolynkPassPrivacy(context) },
            { AppManager2.getAppProvider().goPrivacyPolicy(context) },
            { AppManager2.getAppProvider().goUserPolicy(context) }
        )
        // Pushed in order 0, 1, 2, so pop returns them reversed. The span over userService runs
        // callbacks[2] (goUserPolicy), and the span over privacyPolicy runs callbacks[1]
        // (goPrivacyPolicy).
        repeat(3) { index ->
            res.push(BindThirdAccountPresenter(linkColor, false, callbacks[index]))
        }

        val userService = getString(StringRes2.user_register_service_policy)
        val privacyPolicy = getString(StringRes2.mobile_flutter_privacy_policy_title)
        val close = ""

        val colorlist = arrayOf(userService, privacyPolicy, close)
        val agreementTip =
            getString(StringRes2.User_Register_Privacy_Tip, userService, privacyPolicy, close)
        val ss = SpannableString(agreementTip)

        repeat(3) { index ->
            val firstIndex = agreementTip.indexOf(colorlist[index])
            // This return exits setupPrivacyText, not just the current pass. If a title is missing
            // from the tip, the later spans, the movement method and the text are never set.
            if (firstIndex < 0) return
            val lastIndex = firstIndex + colorlist[index].length
            ss.setSpan(
                res.pop(),
                firstIndex,
                lastIndex,
                0
            )

            ss.setSpan(
                ForegroundColorSpan(linkColor),
                firstIndex,
                lastIndex,
                0
            )

        }
        // LinkMovementMethod lets taps on the text reach the spans set on it.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.text = ss

    }

    companion object {
        fun newInstance(agreeCallback: (Boolean) -> Unit): PrivacyAgreeDialogFragment {
            return PrivacyAgreeDialogFragment().apply {
                this.agreeCallback = agreeCallback
            }
        }
    }
}
