/*
 * Posted on FlowEventBus once a wired device reports online, so the waiting add-device screens
 * can finish with success.
 */
package event

import com.fendarel.RouterEvent

class WiredOnlineSuccessEvent : RouterEvent()
