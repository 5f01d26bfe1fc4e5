/*
 * Base screen for the account flow. onCreate inflates a shared layout with a toolbar and a title,
 * styles the system bars, passes the binding to the subclass through bindContent, then calls
 * initData. Back navigation runs in two stages. onBackPressed first offers the press to any
 * BaseFragment. Otherwise the dispatcher callback pops the fragment back stack or finishes the
 * activity, which closes with a slide-out animation.
 */
package com.mm.android.usermodule.signup

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import app.layoutids.AnimResources as AnimRes2
import com.mm.android.qrscan.ColorRes
import res.FontRes
import com.gyf.immersionbar.ImmersionBar
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.base.BaseFragmentActivity
import com.mm.android.mobilecommon.utils.DrakThemeUtils
import com.mm.android.usermodule.databinding.ActivityAccountBaseBinding
import kotlin.LazyThreadSafetyMode
import text.typeface.TypefaceSpan

abstract class AccountBaseActivity : BaseFragmentActivity() {
    /**
     * Inflated on first access, which onCreate makes before anything else; the NONE mode assumes
     * the binding is only used on the main thread.
     */
    protected val baseBinding: ActivityAccountBaseBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAccountBaseBinding.inflate(layoutInflater)
    }
    abstract val titleText: String

    override fun fitStatusBar(): Boolean = false

    /**
     * Stops at the first BaseFragment whose onBackPressed returns true; fragments of other types
     * are skipped.
     */
    private fun dispatchBackPressedToFragments(): Boolean {
        return supportFragmentManager.fragments.any { fragment ->
            (fragment as? BaseFragment)?.onBackPressed() == true
        }
    }

    /**
     * True means the press counts as handled. Once state is saved nothing is popped, yet finish is
     * still skipped.
     */
    private fun popBackStackOrSaved(): Boolean {
        return supportFragmentManager.isStateSaved ||
                supportFragmentManager.popBackStackImmediate()
    }

    private fun createStyledTitle(title: String): SpannableString {
        val string = SpannableString(title)
        val font: Typeface = try {
            // If the font lookup returns null or throws, the title comes back without any span.
            ResourcesCompat.getFont(this, FontRes.poppins_semi_bold) ?: return string
        } catch (e: Exception) {
            // Ignore and fall back to the default typeface.
            return string
        }
        string.setSpan(
            TypefaceSpan(font),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return string
    }

    override fun finish() {
        super.finish()
        // Must follow finish so that it replaces the default exit animation.
        overridePendingTransition(AnimRes2.anim_hold,AnimRes2.slide_out_bottom)
    }

    override fun onBackPressed() {
        if (!dispatchBackPressedToFragments()) {
            super.onBackPressed()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(baseBinding.root)
        ImmersionBar.with(this)
            .fitsSystemWindows (true)
            .transparentStatusBar()
            .navigationBarColor(ColorRes.color_transparent)
            .statusBarDarkFont(!DrakThemeUtils.isNightMode(this))
            .init()
        baseBinding.toolbar.title = ""
        setSupportActionBar(baseBinding.toolbar)
        baseBinding.toolbar.navigationContentDescription = ""
        // Goes straight to the dispatcher, so the toolbar arrow bypasses the fragment check in
        // onBackPressed.
        baseBinding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(this, true) {
            if (popBackStackOrSaved()) return@addCallback
            finish()
        }
        // titleText is read here, before bindContent runs, so subclasses must be able to supply it
        // at this point.
        baseBinding.titleText.text = createStyledTitle(titleText)
        bindContent(baseBinding)
        initData()
    }

    abstract fun bindContent(baseBinding: ActivityAccountBaseBinding)
    protected open fun initData(){}


}
