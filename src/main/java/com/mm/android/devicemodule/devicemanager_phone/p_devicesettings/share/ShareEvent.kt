/*
 * An event that carries only a code, handed straight to BaseEvent.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share

import com.mm.android.mobilecommon.eventbus.event.BaseEvent

class ShareEvent(code: String) : BaseEvent(code)
