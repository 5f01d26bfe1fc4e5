// Stands in for the maker's UI kit time-period picker (huadesign picker kit, imported as picker.PickerFactory): a title bar with cancel and confirm over a start and an end hour:minute wheel and seven weekday boxes (0 = Sunday); confirm reports "HH:mm:00|HH:mm:00" and the checked days.
package picker

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.talberel.huadesign.picker.internal.OnCancelListener
import com.talberel.huadesign.picker.internal.OnConfirmListener
import com.talberel.huadesign.picker.internal.OnTimeSelectedListener
import java.text.DateFormatSymbols
import java.util.Calendar

object PickerFactory {
    @JvmStatic
    fun newBuilder(context: Context): Builder = Builder(context)

    class Builder(private val context: Context) {
        private var type = 0
        private var startTime = 0L
        private var endTime = 0L
        private var selectedDays: BooleanArray? = null
        private var timeListener: OnTimeSelectedListener? = null
        private var confirmListener: OnConfirmListener? = null
        private var cancelListener: OnCancelListener? = null
        private var title = ""
        private var confirmText = ""
        private var cancelText = ""
        private var timeLabel = ""
        private var dateLabel = ""

        fun setPickerType(type: Int) = apply { this.type = type }
        fun setStartTime(millis: Long) = apply { startTime = millis }
        fun setEndTime(millis: Long) = apply { endTime = millis }
        fun setSelectedDays(days: BooleanArray?) = apply { selectedDays = days }
        fun setOnTimeSelectedListener(listener: OnTimeSelectedListener?) = apply { timeListener = listener }
        fun setOnConfirmListener(listener: OnConfirmListener?) = apply { confirmListener = listener }
        fun setOnCancelListener(listener: OnCancelListener?) = apply { cancelListener = listener }
        fun setTitle(title: String) = apply { this.title = title }
        fun setConfirmText(text: String) = apply { confirmText = text }
        fun setCancelText(text: String) = apply { cancelText = text }
        fun setTimeLabel(text: String) = apply { timeLabel = text }
        fun setDateLabel(text: String) = apply { dateLabel = text }

        private fun wheel(max: Int, value: Int) = NumberPicker(context).apply {
            minValue = 0
            maxValue = max
            this.value = value
            setFormatter { String.format("%02d", it) }
        }

        private fun hourMinute(millis: Long): Pair<NumberPicker, NumberPicker> {
            val c = Calendar.getInstance().apply { timeInMillis = millis }
            return wheel(23, c.get(Calendar.HOUR_OF_DAY)) to wheel(59, c.get(Calendar.MINUTE))
        }

        fun build(): View {
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val start = hourMinute(startTime)
            val end = hourMinute(endTime)
            val days = (0..6).map { day ->
                CheckBox(context).apply {
                    text = DateFormatSymbols.getInstance().shortWeekdays[day + 1]
                    isChecked = selectedDays?.getOrNull(day) == true
                }
            }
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
                    val time = String.format("%02d:%02d:00|%02d:%02d:00",
                        start.first.value, start.second.value, end.first.value, end.second.value)
                    timeListener?.onTimeSelected(time)
                    confirmListener?.onConfirm(time, days.indices.filter { days[it].isChecked }.toMutableList())
                }
            })
            root.addView(bar)
            root.addView(TextView(context).apply { text = timeLabel })
            val times = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            listOf(start.first, start.second, end.first, end.second).forEach { times.addView(it) }
            root.addView(times)
            root.addView(TextView(context).apply { text = dateLabel })
            val week = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            days.forEach { week.addView(it) }
            root.addView(week)
            return root
        }
    }
}
