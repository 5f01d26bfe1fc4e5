/*
 * Base of the playback pages. The page container asks the page first when back is pressed
 * (onBackPressed, false when the page does not take the key).
 */
package com.mm.android.playmodule.playback;

import com.mm.android.playmodule.base.BasePlayFragment;

public abstract class BasePlaybackFragment<T> extends BasePlayFragment<T> {
}
