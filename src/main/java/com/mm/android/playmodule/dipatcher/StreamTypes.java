/*
 * Stream and play-mode constants shared by the play screens. Preview stream types follow the
 * channel's preview stream (0 main, 1 sub, 2 third); the play-window indices hd/sd and the
 * play-mode values are what the presenters' setPreviewIndex and getPlayMode carry. The SDK stream
 * numbering used by PlayHelper is offset by 2 from the preview type (main 2, sub 3).
 */
package com.mm.android.playmodule.dipatcher;

public class StreamTypes {

    public static final int MAIN_STREAM_TYPE = 0;
    public static final int SUB_STREAM_TYPE = 1;
    public static final int THIRD_STREAM_TYPE = 2;

    public static final int STREAM_MAIN = MAIN_STREAM_TYPE;
    public static final int MAIN = MAIN_STREAM_TYPE;

    public static final int SUB_STREAM = SUB_STREAM_TYPE + 2;

    public static final int hd = MAIN_STREAM_TYPE;
    public static final int sd = SUB_STREAM_TYPE;

    public static final String MAIN_NAME = "main";
    public static final String SUB_NAME = "sub";

    public static final String HD = "HD";
    public static final String SD = "SD";

    public static final String MAIN_STREAM_TEXT = HD;
    public static final String SUB_STREAM_TEXT = SD;

    public static final int NORMAL_PLAY_MODE = 0;
    public static final int SPECIAL_PLAY_MODE = 1;
    public static final int INACTIVE_PLAY_MODE = 2;
    public static final String SPECIAL_MODE_NAME = SUB_NAME;

    public static final int ACTIVE = 1;
    public static final int SELECTED = 1;
    public static final int OK_MODE = 1;
}
