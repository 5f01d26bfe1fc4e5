/*
 * Accepts a function item view; its empty body changes nothing.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import android.view.View

private val updatePermissionFuncItemByDevice2: (functionItem: View) -> Unit = { }
