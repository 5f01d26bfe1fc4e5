/*
 * A step that can be started and hands itself back. ChainableAction is one, and links the next
 * step of its chain by this type.
 */
package com.galtedex.core.utils

interface ApiRequestManager {
    fun start(): ApiRequestManager
}
