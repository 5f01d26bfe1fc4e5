/*
 * Posted when the network connects or drops; the code is CODE_NETWORK_CONNECT or CODE_NETWORK_DISCONNECT.
 */
package com.mm.android.mobilecommon.eventbus.event;

public class NetworkChange extends BaseEvent {

    public NetworkChange(String code) {
        super(code);
    }
}
