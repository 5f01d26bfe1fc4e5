/*
 * How the two lenses of a dual-lens camera play together: both in step (SYNC_PLAY), with the fixed
 * lens leading (FIX_LENS) or with the rotating lens leading (ROTATE_LENS).
 */
package com.ralrevel.common

enum class SyncPlayMode {
    SYNC_PLAY,
    FIX_LENS,
    ROTATE_LENS
}
