/*
 * Whether the preview screen shows its loading dialog, with which text, and whether the user may
 * cancel it.
 */
package com.ralrevel.play.bean

data class LoadingProgressConfig(
    val show: Boolean,
    val content: String = "",
    val cancelable: Boolean = false
)
