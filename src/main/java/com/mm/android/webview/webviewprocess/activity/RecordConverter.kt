package com.mm.android.webview.webviewprocess.activity

/**
 * The scanCodeResult reply to the page: the scanned text as {"data": ...}.
 */
data class RecordConverter(val data: String)
