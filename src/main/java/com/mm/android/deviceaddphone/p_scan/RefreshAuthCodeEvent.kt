/*
 * Posted on the default EventBus when the user asks for a new unbind auth code on the appeal
 * upload step; the appeal start page queries the code again on it.
 */
package com.mm.android.deviceaddphone.p_scan

class RefreshAuthCodeEvent
