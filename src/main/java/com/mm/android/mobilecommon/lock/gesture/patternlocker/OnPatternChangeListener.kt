/*
 * Follows a gesture being drawn on a PatternLockerView: it started, the hit cells changed, the
 * finger was lifted with the final cells (indexes 0-8, row by row), or the pattern was cleared.
 */
package com.mm.android.mobilecommon.lock.gesture.patternlocker

interface OnPatternChangeListener {
    fun onStart(patternLockerView: PatternLockerView)

    fun onChange(patternLockerView: PatternLockerView, hitIndexList: List<Int>)

    fun onComplete(patternLockerView: PatternLockerView, hitIndexList: List<Int>)

    fun onClear(patternLockerView: PatternLockerView)
}
