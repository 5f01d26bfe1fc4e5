/*
 * Receives a chosen time as an hour on the 24-hour clock and a minute.
 */
package app.timepicker

interface TimeSetCallback {
    /**
     * 时间设置回调
     *
     * @param hourIn24Hours 24小时制的时间
     * @param minute 分钟
     */
    fun onTimeSet(hourIn24Hours: Int, minute: Int)
}
