/*
 * Stand-in for the player SDK's custom-view factory (com.android.dhsdk.play.customview): the player
 * asks a generator whether it makes the view of a layer and key, and to make it.
 */
package com.android.dhsdk.play.customview;

import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;

public interface ICustomViewGenerator {
    boolean match(CustomViewType customViewType, String key);

    CustomBaseView generate(CustomViewType customViewType, String key);
}
