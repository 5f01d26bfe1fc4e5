/*
 * The alarm-box part detail page: hosts the part's pages in its content frame and swaps them
 * through switchFragment.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.box;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mm.android.mobilecommon.base.BaseActivity;

import app.ids.ViewIds;

public class PartDetailActivity extends BaseActivity {

    private FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new FrameLayout(this);
        // A fixed id, as PersonMessageActivity uses, so fragments restored after recreation find
        // their container again.
        content.setId(ViewIds.content);
        setContentView(content);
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
