// Stands in for the maker's UI kit date-time picker (huadesign picker kit, imported as picker.AddDeviceMenuItem): a title bar with cancel and confirm over a date and an hour:minute wheel; confirm reports "yyyy-MM-dd HH:mm:00".
package picker

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.talberel.huadesign.picker.internal.OnPickerCancelListener
import com.talberel.huadesign.picker.internal.OnTimeSelectedListener
import java.util.Calendar

class AddDeviceMenuItem {
    companion object {
        fun builder(context: Context): Builder = Builder(context)
    }

    class Builder(private val context: Context) {
        private var type = 0
        private var timeListener: OnTimeSelectedListener? = null
        private var cancelListener: OnPickerCancelListener? = null
        private var title = ""
        private var dateText = ""
        private var timeText = ""
        private var confirmText = ""
        private var cancelText = ""

        fun setType(type: Int) = apply { this.type = type }
        fun setOnTimeSelectedListener(listener: OnTimeSelectedListener?) = apply { timeListener = listener }
        fun setOnCancelListener(listener: OnPickerCancelListener?) = apply { cancelListener = listener }
        fun setTitle(title: String) = apply { this.title = title }
        fun setDateText(text: String) = apply { dateText = text }
        fun setTimeText(text: String) = apply { timeText = text }
        fun setConfirmText(text: String) = apply { confirmText = text }
        fun setCancelText(text: String) = apply { cancelText = text }

        private fun wheel(max: Int, value: Int) = NumberPicker(context).apply {
            minValue = 0
            maxValue = max
            this.value = value
            setFormatter { String.format("%02d", it) }
        }

        fun build(): View {
            val now = Calendar.getInstance()
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val date = DatePicker(context)
            date.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
            val hour = wheel(23, now.get(Calendar.HOUR_OF_DAY))
            val minute = wheel(59, now.get(Calendar.MINUTE))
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
                    timeListener?.onTimeSelected(String.format("%04d-%02d-%02d %02d:%02d:00",
                        date.year, date.month + 1, date.dayOfMonth, hour.value, minute.value))
                }
            })
            root.addView(bar)
            root.addView(TextView(context).apply { text = dateText })
            root.addView(date)
            root.addView(TextView(context).apply { text = timeText })
            val times = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            times.addView(hour)
            times.addView(minute)
            root.addView(times)
            return root
        }
    }
}
