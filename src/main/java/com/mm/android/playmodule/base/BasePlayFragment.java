/*
 * Base of the play module's pages (preview, playback, door calls, area detection): an MVP fragment
 * whose presenter type each page names. The hosts tell play pages apart by this type to keep the
 * screen on and let the sensor rotate the page.
 */
package com.mm.android.playmodule.base;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

public abstract class BasePlayFragment<T> extends BaseMvpFragment<T> {
}
