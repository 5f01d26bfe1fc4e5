/*
 * The country picker as the splash and the settings open it. It is CountrySelectActivity opened
 * by the app itself, not by a web page: unless the intent says otherwise, a tap applies the chosen
 * region (with the intent's "type") instead of posting it back to a web page.
 */
package com.mm.android.base.views

import android.os.Bundle

class SplashCountrySelectActivity : CountrySelectActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!intent.hasExtra("is_h5_start_activity")) {
            intent.putExtra("is_h5_start_activity", false)
        }
        super.onCreate(savedInstanceState)
    }
}
