/*
 * Stand-in for the player SDK's seamless stream switch (com.android.dhsdk.play): the app passes a
 * StreamNotifyListener to PlayManagerProxy.changeStreamSeamless; the stand-in player switches no
 * stream, so the listener is never called.
 */
package com.android.dhsdk.play;

public class StreamSeamlessDispatcher {
    public interface StreamNotifyListener {
        void onNotify(boolean success);
    }
}
