/*
 * Data holder wrapping a list of string-to-string maps in param.
 */
package com.mm.android.webview.bean

data class ImageParamBean(val param : List<HashMap<String, String>>) {
}
