/*
 * Open layer with no members of its own over ShellBase, so subclasses inherit it unchanged.
 */
package app.shell

open class ShellMiddle: ShellBase()
