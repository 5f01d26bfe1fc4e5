/*
 * Stand-in for the player SDK's intercom results (com.android.dhsdk.play.common) that
 * ITalkListener.onTalkResult reports.
 */
package com.android.dhsdk.play.common;

public enum TalkResultType {
    eTalkSuccess,
    eTalkBusyLine
}
