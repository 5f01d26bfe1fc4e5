/*
 * Bundle argument keys shared by NewSplashGuideFragment.newInstance and its initData for the
 * image, tip and page index.
 */
package com.mm.android.phone.main;

public final class PhoneMainConstants {
    public static final String NEW_SPLASH_GUIDE_IMAGE = "NEW_GUIDE_IMAGE";
    public static final String NEW_SPLASH_GUIDE_INDEX = "NEW_GUIDE_INDEX";
    public static final String NEW_SPLASH_GUIDE_TIP = "NEW_GUIDE_TIP";
}
