/*
 * Stand-in for the maker's base library class com.talberel.base.business.BusinessException (no
 * registry serves it): the error that the cloud calls throw, with the server's error code, an
 * optional sub-code, message and data, the HTTP code, and the cause.
 */
package com.talberel.base.business

class BusinessException @JvmOverloads constructor(
    var errorCode: String = "",
    var expandCode: String? = null,
    var errorMessage: String? = null,
    var errorData: Any? = null,
    var httpCode: Int = 0,
    var throwable: Throwable? = null
) : RuntimeException(errorMessage, throwable)
