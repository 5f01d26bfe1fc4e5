/*
 * The picture playback page the fragment provider builds from a bundle (newLiveFragment); no
 * screen of the app shows it yet, so it is a plain page that keeps the bundle as its arguments.
 */
package com.mm.android.playphone.playback.image;

import android.os.Bundle;

import com.mm.android.mobilecommon.base.BaseFragment;

public class PlaybackPicureFragment extends BaseFragment {

    public static PlaybackPicureFragment newInstance(Bundle bundle) {
        PlaybackPicureFragment fragment = new PlaybackPicureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
