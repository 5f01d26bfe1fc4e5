/*
 * Function item view handler whose empty body leaves the view untouched.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import android.view.View

private val updatePermissionFuncItemByDevice4: (functionItem: View) -> Unit = { }
