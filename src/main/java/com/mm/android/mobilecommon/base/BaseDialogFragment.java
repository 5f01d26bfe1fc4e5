/*
 * Base of the app's DialogFragments. show adds the dialog with state loss allowed, so a dialog
 * opened from a reply that arrives while the host is in the background does not crash.
 */
package com.mm.android.mobilecommon.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) {
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
