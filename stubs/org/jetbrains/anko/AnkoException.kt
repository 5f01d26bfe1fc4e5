/*
 * Stands in for Anko's AnkoException (org.jetbrains.anko): thrown when a write-only property of
 * the Anko stand-in is read.
 */
package org.jetbrains.anko

class AnkoException(message: String = "") : RuntimeException(message)
