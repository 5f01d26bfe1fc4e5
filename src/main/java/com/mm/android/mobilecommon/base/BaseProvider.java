/*
 * Base of the module providers; models also lock on this class when they lazily build the
 * worker thread they share.
 */
package com.mm.android.mobilecommon.base;

public class BaseProvider implements IBaseProvider {
}
