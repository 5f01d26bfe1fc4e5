/*
 * The live preview page of an access controller. It is the camera preview page opened with the access play
 * type, which the page hands to its presenter from the "FragmentType" argument; a bundle that
 * names no type gets the access type here.
 */
package com.mm.android.playphone.preview.access;

import android.os.Bundle;

import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.playphone.preview.camera.PreviewFragment;

public class AccessPreviewFragment extends PreviewFragment {

    public static AccessPreviewFragment newInstance(Bundle bundle) {
        AccessPreviewFragment instance = new AccessPreviewFragment();
        Bundle arguments = bundle != null ? bundle : new Bundle();
        if (!arguments.containsKey("FragmentType")) {
            arguments.putInt("FragmentType", AppDefine.PlayType.access.ordinal());
        }
        instance.setArguments(arguments);
        return instance;
    }
}
