/*
 * Finds the live Activity behind any Context and converts dp values to pixels. Lookup walks the
 * baseContext chain, returning either a direct Activity or one unwrapped from a DecorContext by
 * reflection, and getActivity then drops any that is finishing or destroyed. Pixel conversion uses
 * the system display metrics, not those of a given Context.
 */
package ui.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.Dimension
import java.lang.ref.WeakReference
import util.MathUtil

object ActivityUtils {

    /**
     * Null when nothing is found or when the Activity found is finishing or destroyed.
     */
    fun getActivity(context: Context?): Activity? {
        return findActivity(context).takeIf(::isActivityAlive)
    }

    /**
     * Because getActivity already filters out dead activities, this is true exactly when that
     * lookup returns non-null.
     */
    fun isContextAlive(context: Context?): Boolean {
        return getActivity(context).let(::isActivityAlive)
    }

    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Scales by the system density, so 16 dp at density 2.0 gives 32f before rounding.
     */
    fun dpToPx(@Dimension(unit = Dimension.DP) dp: Int): Int {
        return MathUtil.roundToInt(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                Resources.getSystem().displayMetrics))
    }

    /**
     * The result is in pixels: the configuration's screenWidthDp passed through dpToPx.
     */
    fun getScreenWidthDp(context: Context): Int {
        return dpToPx(context.resources.configuration.screenWidthDp)
    }

    private fun findActivity(context: Context?): Activity? {
        var context = context
        if (context == null) {
            return null
        }
        // 记录已访问过的 Context，防止 baseContext 形成循环
        val catchContextList: MutableList<Context> = ArrayList()
        // A Context that is not a ContextWrapper ends the walk, and the method returns null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            val decorActivity = findDecorActivity(context)
            if (decorActivity != null) {
                return decorActivity
            }
            catchContextList.add(context)
            context = context.baseContext
            if (context == null) {
                break
            }
            if (catchContextList.contains(context)) {
                break
            }
        }
        return null
    }

    private fun findDecorActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        // Matched by exact runtime class name. Any reflection or cast failure, or a cleared weak
        // reference, yields null.
        return if (context.javaClass.name == "com.android.internal.policy.DecorContext") {
            try {
                val mActivityContextField = context.javaClass.getDeclaredField("mActivityContext")
                mActivityContextField.isAccessible = true
                val mActivityContext = mActivityContextField[context]
                (mActivityContext as WeakReference<Activity?>).get()
            } catch (e: Exception) {
                null
            }
        } else null
    }
}
