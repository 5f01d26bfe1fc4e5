/*
 * Final class with no members of its own, exposing the ShellMiddle chain unchanged.
 */
package app.shell

class ConcreteShell : ShellMiddle()
