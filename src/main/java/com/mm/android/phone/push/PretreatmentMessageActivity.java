/*
 * Takes the tap on an alarm notification while the app has a page open: the main screen gets the
 * push (this intent's extras) on top of the open task, and this page closes.
 */
package com.mm.android.phone.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import session.AppManager2;

public class PretreatmentMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(getIntent());
        intent.setClass(this, AppManager2.getAppProvider().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
