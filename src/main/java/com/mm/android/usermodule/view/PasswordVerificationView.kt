/*
 * Builds a vertical list with one row per password rule from AccountVerifyManager, each row
 * showing the rule title with its state indicator off. The constructor runs init, which sets the
 * orientation and background and makes two dp-based calls. It then calls addRuleViews, whose loop
 * is the first access to the lazy rules list.
 */
package com.mm.android.usermodule.view

import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.horizontalPadding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.resources2.DrawableRes2
import com.mm.android.usermodule.databinding.LayoutVerificationItemBinding
import com.mm.android.usermodule.signup.AccountVerifyManager
import com.galtedex.core.utils.dp

class PasswordVerificationView : LinearLayout {
    private val itemBindings = ArrayList<LayoutVerificationItemBinding>()
    private val context: Context

    /**
     * Filled on first access, during construction, with the manager's rules in their given order.
     */
    private val rules: List<AccountVerifyManager.PasswordRule> by lazy {
        ArrayList<AccountVerifyManager.PasswordRule>().apply {
            addAll(AccountVerifyManager.getPasswordRules())
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        init()
    }

    /**
     * Shows the title and resets the indicator to disabled and unselected, which matches the
     * available = false set just before this call.
     */
    private fun AccountVerifyManager.PasswordRule.bind(view: LayoutVerificationItemBinding) {
        with(view) {
            this.ruleTitle.text = title
            this.ruleState.isEnabled = false
            this.ruleState.isSelected = false
        }
    }

    private fun init() {
        orientation = VERTICAL
        horizontalPadding = 8.dp
        verticalPadding = 4.dp
        setBackgroundResource(DrawableRes2.account_input_view_bg)
        addRuleViews()
    }

    private fun addRuleViews() {
        rules.forEach {
            val ruleViewBinding = LayoutVerificationItemBinding.inflate(LayoutInflater.from(context))
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ruleViewBinding.root, lp)
            // Marks each rule object held in the list as not available before its row is bound.
            it.avaliable = false
            it.bind(ruleViewBinding)
            itemBindings.add(ruleViewBinding)
        }
    }
}
