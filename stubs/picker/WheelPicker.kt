// Stands in for the maker's UI kit wheel picker (huadesign picker kit, imported as picker.WheelPicker): a title bar with cancel and confirm over one wheel per adapter.
package picker

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.talberel.huadesign.picker.internal.OnPickerCancelListener
import com.talberel.huadesign.picker.internal.OnPickerConfirmListener
import wheel.WheelAdapter

object WheelPicker {
    @JvmStatic
    fun builder(context: Context): Builder = Builder(context)

    class Builder(private val context: Context) {
        private var adapters: List<Pair<WheelAdapter<*>, Int>> = emptyList()
        private var confirmListener: OnPickerConfirmListener? = null
        private var cancelListener: OnPickerCancelListener? = null
        private var cancelable = true
        private var title: String = ""
        private var confirmText: String = ""
        private var cancelText: String = ""
        private var showHeader = true

        fun setAdapters(adapters: List<Pair<WheelAdapter<*>, Int>>) = apply { this.adapters = adapters }
        fun setOnConfirmListener(listener: OnPickerConfirmListener?) = apply { confirmListener = listener }
        fun setOnCancelListener(listener: OnPickerCancelListener?) = apply { cancelListener = listener }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setTitle(title: String) = apply { this.title = title }
        fun setConfirmText(text: String) = apply { confirmText = text }
        fun setCancelText(text: String) = apply { cancelText = text }
        fun setShowHeader(show: Boolean) = apply { showHeader = show }

        fun build(): View {
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            val wheels = adapters.map { (adapter, start) ->
                NumberPicker(context).apply {
                    val values = (0 until adapter.getItemCount()).map { adapter.getItem(it).toString() }
                    if (values.isNotEmpty()) {
                        displayedValues = values.toTypedArray()
                        minValue = 0
                        maxValue = values.size - 1
                        value = start.coerceIn(0, values.size - 1)
                    }
                }
            }
            val cancel = TextView(context).apply {
                text = cancelText
                visibility = if (cancelable) View.VISIBLE else View.INVISIBLE
                setOnClickListener { cancelListener?.onCancel() }
            }
            val titleView = TextView(context).apply { text = title; gravity = Gravity.CENTER }
            val confirm = TextView(context).apply {
                text = confirmText
                setOnClickListener { confirmListener?.onConfirm(wheels.map { it.value }.toMutableList()) }
            }
            bar.addView(cancel)
            bar.addView(titleView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            bar.addView(confirm)
            if (showHeader) root.addView(bar)
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            wheels.forEach { row.addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) }
            root.addView(row)
            return root
        }
    }
}
