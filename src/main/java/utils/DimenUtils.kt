/*
 * Resource and view helpers the screens share: strings, dimensions, colours and drawables read
 * from the app's resources, and visibility, text size and text colour set on views. Calls without
 * a context read the application's resources (BaseApp); calls that pass an owner (a view, a
 * context, a fragment, a view holder or a view binding) read the resources of the owner's context,
 * and fall back to the application's for any other owner.
 */
package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.BaseApp

object DimenUtils {

    private fun appContext(): Context = BaseApp.getContext()

    private fun contextOf(owner: Any?): Context {
        return when (owner) {
            is Context -> owner
            is View -> owner.context
            is Fragment -> owner.context ?: appContext()
            is RecyclerView.ViewHolder -> owner.itemView.context
            is ViewBinding -> owner.root.context
            else -> appContext()
        }
    }

    @JvmStatic
    fun getString(resId: Int, vararg formatArgs: Any?): String {
        return if (formatArgs.isEmpty()) {
            appContext().getString(resId)
        } else {
            appContext().getString(resId, *formatArgs)
        }
    }

    @JvmStatic
    fun getResString(resId: Int): String = appContext().getString(resId)

    @JvmStatic
    fun getStringRes(resId: Int): String = appContext().getString(resId)

    /**
     * VISIBLE when visible, else GONE; a null view is left alone.
     */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the view and runs block on it when condition holds, else hides it (GONE).
     */
    @JvmStatic
    fun <T : View> showIf(view: T?, condition: Boolean, block: (T) -> Unit) {
        if (view == null) {
            return
        }
        if (condition) {
            view.visibility = View.VISIBLE
            block(view)
        } else {
            view.visibility = View.GONE
        }
    }

    /** The dimension in pixels, as a float. */
    @JvmStatic
    fun getDimension(resId: Int): Float = appContext().resources.getDimension(resId)

    @JvmStatic
    fun getDimension(resId: Int, context: Context): Float = context.resources.getDimension(resId)

    @JvmStatic
    fun getDimension(owner: Any?, resId: Int): Float = contextOf(owner).resources.getDimension(resId)

    @JvmStatic
    fun getDimenFloat(owner: Any?, resId: Int): Float = contextOf(owner).resources.getDimension(resId)

    /** The dimension as a pixel size (rounded, at least 1 pixel for a non-zero size). */
    @JvmStatic
    fun getDimenPx(resId: Int): Int = appContext().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getDimenPx(owner: Any?, resId: Int): Int = contextOf(owner).resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun dimenPx(owner: Any?, resId: Int): Int = contextOf(owner).resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getPixelSize(resId: Int): Int = appContext().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getPixelSize(owner: Any?, resId: Int): Int = contextOf(owner).resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getDimenPixelSize(owner: Any?, resId: Int): Int = contextOf(owner).resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getDimensionPixelSize(owner: Any?, resId: Int): Int = contextOf(owner).resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getDimen(resId: Int): Int = appContext().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getDimenSize(resId: Int): Int = appContext().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun dimen(resId: Int): Int = appContext().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun dimenToPx(resId: Int): Int = appContext().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun dpToPx(resId: Int): Int = appContext().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun dpToPx(owner: Any?, resId: Int): Int = contextOf(owner).resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getColor(resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun getColorValue(resId: Int, context: Context): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun getDrawable(resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)

    /** Sets the text size to the dimension, in pixels. */
    @JvmStatic
    fun setTextSizeRes(textView: TextView?, resId: Int) {
        textView ?: return
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(resId))
    }

    @JvmStatic
    fun setTextColorRes(textView: TextView?, resId: Int) {
        textView ?: return
        textView.setTextColor(ContextCompat.getColor(textView.context, resId))
    }

    /** The decimal number in text, or null when text is null or not a number. */
    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text?.trim()?.toIntOrNull()

    /** The decimal number in text, or 0 when text is null or not a number. */
    @JvmStatic
    fun parseInt(text: String?): Int = parseIntOrNull(text) ?: 0
}
