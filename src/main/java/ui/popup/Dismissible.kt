/*
 * A single-method contract for anything that can be closed by calling dismiss.
 */
package ui.popup

interface Dismissible {
    fun dismiss()
}
