/*
 * Wraps one nullable ARCWiredConfigTableBean in a mutable data class.
 */
package com.mm.android.deviceaddbase.bean

data class ARCWiredConfigParamsBean(var table: ARCWiredConfigTableBean?)
