/*
 * Root type of the app's screens: BaseActivity (and through it every MVP screen) and the
 * swipe-back screens extend it, so code that receives "some screen of this app" (as a
 * LifecycleOwner, for example) can treat it as a FragmentActivity of its own.
 */
package com.mm.android.mobilecommon.base;

import androidx.appcompat.app.AppCompatActivity;

public class DMSSBaseActivity extends AppCompatActivity {
}
