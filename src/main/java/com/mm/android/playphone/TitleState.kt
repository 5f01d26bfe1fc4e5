/*
 * Holds the title bar fields. createTitleState copies a possibly null state, replacing only the
 * passed fields, and uses the class defaults when the receiver is null.
 */
package com.mm.android.playphone

data class TitleState(
    val title: String,
    val shareEnabled: Boolean = true,
    // 设置按钮
    val settingMode: Int = 1,
    // 设置按钮小红点
    val showRedPoint: Boolean = false,
)

fun TitleState?.createTitleState(
    title: String = this?.title ?: "",
    shareEnabled: Boolean = this?.shareEnabled ?: true,
    settingMode: Int = this?.settingMode ?: 1,
    showRedPoint: Boolean = this?.showRedPoint ?: false,
): TitleState = TitleState(title, shareEnabled, settingMode, showRedPoint)
