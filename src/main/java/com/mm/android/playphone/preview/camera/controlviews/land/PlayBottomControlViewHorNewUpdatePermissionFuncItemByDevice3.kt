/*
 * Receives a function item view and does nothing with it.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import android.view.View

private val updatePermissionFuncItemByDevice3: (functionItem: View) -> Unit = { }
