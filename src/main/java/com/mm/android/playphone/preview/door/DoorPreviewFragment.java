/*
 * The live preview page of a door station. It is the camera preview page opened with the door play
 * type, which the page hands to its presenter from the "FragmentType" argument; a bundle that
 * names no type gets the door type here.
 */
package com.mm.android.playphone.preview.door;

import android.os.Bundle;

import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.playmodule.mvp.presenter.DoorPreviewPresenter;
import com.mm.android.playphone.preview.camera.PreviewFragment;

public class DoorPreviewFragment extends PreviewFragment {

    public static DoorPreviewFragment newInstance(Bundle bundle) {
        DoorPreviewFragment instance = new DoorPreviewFragment();
        Bundle arguments = bundle != null ? bundle : new Bundle();
        if (!arguments.containsKey("FragmentType")) {
            arguments.putInt("FragmentType", AppDefine.PlayType.door.ordinal());
        }
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * The door preview plays through the door presenter, which also ends a talk that waits for
     * the door station's picture.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new DoorPreviewPresenter<>(this);
    }
}
