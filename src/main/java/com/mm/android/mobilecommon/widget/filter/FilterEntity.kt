package com.mm.android.mobilecommon.widget.filter

/**
 * Filter option pairing the code used for selection with its display name.
 */
class FilterEntity constructor(var code: String, var name: String)
