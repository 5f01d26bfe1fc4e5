// Stands in for the maker's UI kit time-range picker (huadesign picker kit, imported as picker.PickerView): a title bar with cancel and confirm over a start and an end hour:minute wheel; confirm reports "HH:mm|HH:mm".
package picker

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.talberel.huadesign.picker.internal.CancelCallback
import com.talberel.huadesign.picker.internal.OnTimeSelectedListener
import java.util.Calendar

object PickerView {
    @JvmStatic
    fun newBuilder(context: Context): Builder = Builder(context)

    class Builder(private val context: Context) {
        private var type = 0
        private var startTime = 0L
        private var endTime = 0L
        private var unitLabels: List<String> = emptyList()
        private var timeListener: OnTimeSelectedListener? = null
        private var cancelListener: CancelCallback? = null
        private var title = ""
        private var confirmText = ""
        private var cancelText = ""
        private var startTitle = ""
        private var endTitle = ""

        fun setType(type: Int) = apply { this.type = type }
        fun setStartTime(millis: Long) = apply { startTime = millis }
        fun setEndTime(millis: Long) = apply { endTime = millis }
        fun setUnitLabels(vararg labels: String) = apply { unitLabels = labels.toList() }
        fun setOnTimeSelectListener(listener: OnTimeSelectedListener?) = apply { timeListener = listener }
        fun setOnCancelListener(listener: CancelCallback?) = apply { cancelListener = listener }
        fun setTitle(title: String) = apply { this.title = title }
        fun setConfirmText(text: String) = apply { confirmText = text }
        fun setCancelText(text: String) = apply { cancelText = text }
        fun setStartTitle(text: String) = apply { startTitle = text }
        fun setEndTitle(text: String) = apply { endTitle = text }

        private fun wheel(max: Int, value: Int) = NumberPicker(context).apply {
            minValue = 0
            maxValue = max
            this.value = value
            setFormatter { String.format("%02d", it) }
        }

        private fun timeRow(label: String, millis: Long): Pair<View, Pair<NumberPicker, NumberPicker>> {
            val c = Calendar.getInstance().apply { timeInMillis = millis }
            val hour = wheel(23, c.get(Calendar.HOUR_OF_DAY))
            val minute = wheel(59, c.get(Calendar.MINUTE))
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            row.addView(TextView(context).apply { text = label })
            row.addView(hour)
            row.addView(minute)
            return row to (hour to minute)
        }

        fun build(): View {
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val (startRow, start) = timeRow(startTitle, startTime)
            val (endRow, end) = timeRow(endTitle, endTime)
            val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            bar.addView(TextView(context).apply {
                text = cancelText
                setOnClickListener { cancelListener?.onCancel() }
            })
            bar.addView(TextView(context).apply { text = title; gravity = Gravity.CENTER },
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            bar.addView(TextView(context).apply {
                text = confirmText
                setOnClickListener {
                    timeListener?.onTimeSelected(String.format("%02d:%02d|%02d:%02d",
                        start.first.value, start.second.value, end.first.value, end.second.value))
                }
            })
            root.addView(bar)
            root.addView(startRow)
            root.addView(endRow)
            return root
        }
    }
}
