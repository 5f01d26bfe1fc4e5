/*
 * Stand-in for the player SDK's intercom callback (com.android.dhsdk.play) that the app registers
 * with PlayManagerProxy.setOnTalkListener. The stand-in player starts no intercom, so it never
 * calls it.
 */
package com.android.dhsdk.play;

import com.android.dhsdk.play.common.TalkResultType;

public abstract class ITalkListener {
    public void onTalkResult(int winIndex, TalkResultType talkResultType, String code, int type) {
    }
}
