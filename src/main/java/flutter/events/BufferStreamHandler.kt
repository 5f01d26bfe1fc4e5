/*
 * Forwards byte buffers to the Flutter event channel listener on the activity's UI thread. A
 * buffer is dropped if no activity is set or no listener is attached.
 */
package flutter.events

import android.app.Activity
import io.flutter.plugin.common.EventChannel

class BufferStreamHandler : EventChannel.StreamHandler{

    private var activity: Activity? = null

    private var eventSink: EventChannel.EventSink? = null


    fun sendBuffer(buffer: ByteArray) {
        // Flutter's EventSink must be called on the main thread, which is why this goes through
        // runOnUiThread.
        this.activity?.runOnUiThread {

            eventSink?.success(buffer)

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
