/*
 * Posted on FlowEventBus once a wired device reports online, so the waiting add-device screens
 * can finish with success.
 */
package event

class WiredOnlineSuccessEvent
