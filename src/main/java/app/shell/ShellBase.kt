/*
 * Open class that adds nothing to ApiRequestManager and passes its behavior on unchanged.
 */
package app.shell

open class ShellBase : ApiRequestManager()
