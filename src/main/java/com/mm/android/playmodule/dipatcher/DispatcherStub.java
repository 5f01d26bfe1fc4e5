/*
 * Empty final class with no members or behavior.
 */
package com.mm.android.playmodule.dipatcher;

public final class DispatcherStub {
}
