/*
 * The portrait dialog of the play page's "add to favorites": the same naming of a new favorite
 * group as AddGroupLandDialogFragment, with its layout, shown over the portrait page on a
 * transparent window so that only the layout's own card is seen.
 */
package com.mm.android.phone.cloud;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddFavGroupDialogFragment extends AddGroupLandDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
