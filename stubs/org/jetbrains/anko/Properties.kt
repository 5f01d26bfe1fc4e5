/*
 * Stands in for Anko's view properties (org.jetbrains.anko, Sdk and custom view properties):
 * write-only properties that call the view's setters. Reading one throws, as there is no getter
 * behind it.
 */
@file:JvmName("Sdk25PropertiesKt")
package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView

private fun noGetter(): Nothing = throw AnkoException("Property does not have a getter")

var View.backgroundResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setBackgroundResource(v)

var View.enabled: Boolean
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setEnabled(v)

var ImageView.imageResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setImageResource(v)

var TextView.textColor: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setTextColor(v)

var TextView.textResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setText(v)

/** Left and right padding; the top and bottom padding stay. */
var View.horizontalPadding: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setPadding(v, paddingTop, v, paddingBottom)

/** Top and bottom padding; the left and right padding stay. */
var View.verticalPadding: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setPadding(paddingLeft, v, paddingRight, v)
