/*
 * Supplies the two share type values, 1 and 2, as read-only properties.
 */
package com.ralrevel.home.ui.widget

object ShareType {
    private const val VALUE_ONE = 1
    private const val VALUE_TWO = 2

    val typeOne: Int
        get() = VALUE_ONE

    val typeTwo: Int
        get() = VALUE_TWO
}
