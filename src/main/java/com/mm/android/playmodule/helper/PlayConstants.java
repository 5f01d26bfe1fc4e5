/*
 * Constants the play screens pass to their presenters. The window markers all stand for the
 * selected window: the presenters resolve CURRENT_WINDOW_INDEX (and its other spellings) to the
 * selected window before any window call.
 */
package com.mm.android.playmodule.helper;

public final class PlayConstants {

    /** Marker for "the selected window"; presenters replace it with the selected index. */
    public static final int CURRENT_WINDOW_INDEX = -1;
    public static final int CURRENT_WINDOW = CURRENT_WINDOW_INDEX;
    public static final int SELECTED_WINDOW = CURRENT_WINDOW_INDEX;
    public static final int DEFAULT_SELECTED_WINDOW = CURRENT_WINDOW_INDEX;
    public static final int DEFAULT_WINDOW_INDEX = CURRENT_WINDOW_INDEX;
    public static final int DEFAULT_WINDOW = CURRENT_WINDOW_INDEX;
    public static final int DEFAULT_WIN_INDEX = CURRENT_WINDOW_INDEX;
    public static final int ALL_WINDOW_INDEX = CURRENT_WINDOW_INDEX;
    public static final int FULL_SCREEN = CURRENT_WINDOW_INDEX;
    public static final int PREVIEW = CURRENT_WINDOW_INDEX;
    public static final int PLAYBACK = CURRENT_WINDOW_INDEX;
    public static final int FISH_EYE_FLAG = CURRENT_WINDOW_INDEX;
    public static final int CLOSE_AUDIO = CURRENT_WINDOW_INDEX;
    public static final int windowIndex = CURRENT_WINDOW_INDEX;

    /** Put between a window's text (usually the channel name) and a status code. */
    public static final String SEPARATOR = " ";

    /** Modes of the detect-area screens, read back from "integer_param". */
    public static final int MOTION_DETECT = 0;
    public static final int REGION_DETECT = 1;
    public static final int NEW_AREA_DETECT = 2;
    public static final int SMART_AREAPERSON_REGION = MOTION_DETECT;
    public static final int AREA_REGION = REGION_DETECT;
    public static final int SMART_PIP_REGION = 3;

    /** Kinds of picture taken from a window. */
    public static final int CAPTURE_TYPE = 0;
    public static final int PRESET_SNAP = 1;
    public static final int THUMBNAIL_TYPE = 2;

    /** Function switched by setFunctionEnabled. */
    public static final int FISH_EYE = 1;

    /** Protocol type of a cloud playback camera. */
    public static final int CLOUD_PROTO_TYPE = 0;

    private PlayConstants() {
    }
}
