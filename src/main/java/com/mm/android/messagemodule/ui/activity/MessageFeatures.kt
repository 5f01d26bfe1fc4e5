/*
 * Counts how many of five features a string names by substring match; local and cloud recording
 * count together as one, and an empty string gives zero.
 */
package com.mm.android.messagemodule.ui.activity

/**
 * description：功能数量统计
 */
fun String.countFeatures(): Int {
    var functionCount = 0
    if (this.isEmpty()) {
        return functionCount
    }
    if (this.contains("realtime")) {
        functionCount += 1
    }
    if (this.contains("message")) {
        functionCount += 1
    }
    if (this.contains("videoControl")) {
        functionCount += 1
    }
    // Either record keyword adds one, so "realtime,localRecord,cloudRecord" gives 2, not 3.
    if (this.contains("localRecord") || this.contains("cloudRecord")) {
        functionCount += 1
    }
    if (this.contains("configure")) {
        functionCount += 1
    }
    return functionCount
}
