/*
 * Groups of the play-window message codes that the custom views react to: 101 and 1001-1013
 * (device and stream errors), 8001-8004 (record queries), 1002 (play again) and 10000 (the cover
 * tip goes away).
 */
package com.mm.android.playmodule.helper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class MessageCodes {

    /** Codes that BaseCustomView answers with a tip, a play-again button or by hiding its tip. */
    public static final Set<Integer> TIP_CODES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            101, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, 1012, 1013,
            8001, 8002, 8003, 8004, 10000)));

    /** Codes saying the device is offline. */
    public static final Set<Integer> OFFLINE_CODES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(1003)));

    /** Error codes under which the window's controls are switched off. */
    public static final Set<Integer> DISABLE_CODES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            101, 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, 1012, 1013,
            8001, 8002, 8003, 8004)));

    /** Every code that puts a tip on the window also ends its loading animation. */
    public static final Set<Integer> hideLoadingCodes = TIP_CODES;

    private MessageCodes() {
    }

    /** Whether the code is one the custom views handle, and so is sent to them as a message. */
    public static boolean isCustomMessage(int code) {
        return TIP_CODES.contains(code);
    }
}
