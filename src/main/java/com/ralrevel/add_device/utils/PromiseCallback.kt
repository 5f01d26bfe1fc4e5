/*
 * Reports an async outcome: resolve with data, or reject with a code and message.
 */
package com.ralrevel.add_device.utils

interface PromiseCallback {
    fun resolve(data: Any?)
    fun reject(code: String, message: String)
}
