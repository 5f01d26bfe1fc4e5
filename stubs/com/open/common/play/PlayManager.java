/*
 * Stand-in for the open SDK's play manager (com.open.common.play.PlayManager); the app uses only
 * its recorder kinds, whose ordinal it passes to PlayManagerProxy.startRecordExt.
 */
package com.open.common.play;

public class PlayManager {
    public enum RECORD_TYPE {
        RECORDER_TYPE_DAV,
        RECORDER_TYPE_MP4
    }
}
