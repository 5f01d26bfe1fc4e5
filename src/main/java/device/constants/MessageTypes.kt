/*
 * The msgType values of the pushes PushMessageUtil dispatches (message deleted, device alarm,
 * share accepted or cancelled, alarm message, call, remote stream call). They are named in the
 * camel-case form the app's other push types use ("systemMessage", "reverseShareDevice").
 */
package device.constants

object MessageTypes {

    const val MESSAGE_DELETE: String = "messageDelete"

    const val DEVICE_ALARM: String = "deviceAlarm"

    const val ACCEPT_CANCEL: String = "acceptCancel"

    const val ACCEPT_SUCCESS: String = "acceptSuccess"

    const val ALARM_MESSAGE: String = "alarmMessage"

    const val ALARM_ACCEPT: String = "alarmAccept"

    const val CALL: String = "call"

    const val REMOTE_STREAM_CALL: String = "remoteStreamCall"
}
