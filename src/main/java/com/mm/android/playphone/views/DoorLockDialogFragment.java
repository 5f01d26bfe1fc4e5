/*
 * The door lock dialog of the door call, message and preview pages: two lock buttons, each asking the
 * presenter to open that lock (0 the first, 1 the second) on the selected window, after which
 * the dialog closes. The presenter reports the result to its page.
 */
package com.mm.android.playphone.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ids.ViewIds;
import app.ui.res.ResourceIds;

import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter;

public class DoorLockDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private BasePlayPresenter<?, ?> presenter;

    public void setPresenter(BasePlayPresenter<?, ?> presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.play_door_lock_select, container, false);
        view.findViewById(ViewIds.lock1).setOnClickListener(this);
        view.findViewById(ViewIds.lock2).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (presenter != null) {
            presenter.openDoor(view.getId() == ViewIds.lock1 ? 0 : 1);
        }
        dismiss();
    }
}
