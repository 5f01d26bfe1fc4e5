/*
 * The alarm-box part detail page: hosts the part's pages in its content frame and swaps them
 * through switchFragment.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.box;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mm.android.mobilecommon.base.BaseActivity;

public class PartDetailActivity extends BaseActivity {

    private static final String KEY_CONTENT_ID = "content_id";

    private FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new FrameLayout(this);
        int contentId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTENT_ID, View.NO_ID) : View.NO_ID;
        content.setId(contentId != View.NO_ID ? contentId : View.generateViewId());
        setContentView(content);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTENT_ID, content.getId());
    }

    /**
     * Shows fragment in place of the current page. A position of 0 or more keeps the current page
     * on the back stack; -1 replaces it.
     */
    public void switchFragment(Fragment fragment, int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(content.getId(), fragment);
        if (position >= 0) {
            transaction.addToBackStack(String.valueOf(position));
        }
        transaction.commitAllowingStateLoss();
    }
}
