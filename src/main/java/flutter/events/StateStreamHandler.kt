/*
 * Pushes integer states and exceptions to the Flutter event channel listener, always from the
 * activity's UI thread. Events are dropped while no activity is set or after onCancel.
 */
package flutter.events

import android.app.Activity
import io.flutter.plugin.common.EventChannel

/**
 * state 流事件监听
 */
class StateStreamHandler : EventChannel.StreamHandler{

    private var activity: Activity? = null

    private var eventSink: EventChannel.EventSink? = null

    fun sendError(ex: Exception){
        this.activity?.runOnUiThread{
            // Errors are sent with code "-1", the exception message, and the exception itself as
            // details.
            eventSink?.error("-1",ex.message,ex)

        }
    }
    fun sendState(state: Int) {
        this.activity?.runOnUiThread {

            eventSink?.success(state)

        }
    }

    fun setActivity(activity: Activity?){
        this.activity = activity
    }
    override fun onCancel(arguments: Any?) {
        this.eventSink = null
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        this.eventSink = events
    }
}
