/*
 * Takes a function item view and leaves it unchanged; body empty.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import android.view.View

private val updatePermissionFuncItemByDevice1: (functionItem: View) -> Unit = { }
