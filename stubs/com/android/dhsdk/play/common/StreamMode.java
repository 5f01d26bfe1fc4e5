/*
 * Stand-in for the player SDK's stream transports (com.android.dhsdk.play.common): peer to peer or
 * through the media transfer server.
 */
package com.android.dhsdk.play.common;

public enum StreamMode {
    P2P,
    MTS,
    MTS_TCP,
    MTS_LHTS
}
