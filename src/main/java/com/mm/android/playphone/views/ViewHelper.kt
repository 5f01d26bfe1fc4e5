/*
 * Binds a lifecycle-aware helper to a view, adding no behavior of its own.
 */
package com.mm.android.playphone.views

import android.view.View
import com.galtedex.core.utils.LifecycleViewHelper

class ViewHelper(view: View) : LifecycleViewHelper(view)
