/*
 * The main screen's play page: a frame that holds the play container (preview, playback and their
 * tabs) for the play mode it was made with. newInstance keeps the caller's bundle as the
 * arguments and adds the mode under "key_play_mode".
 */
package com.mm.android.playmodule.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.BaseFragment;

import app.ids.ViewIds;
import app.res5.LayoutIds;
import session.AppManager2;

public class PlayParentFragment extends BaseFragment {
    /**
     * Preview, playback and event tabs together.
     */
    public static final int PLAY_MODE_DEFAULT = 200;

    public static PlayParentFragment newInstance(Bundle bundle, int playMode) {
        Bundle arguments = bundle == null ? new Bundle() : bundle;
        arguments.putInt("key_play_mode", playMode);
        PlayParentFragment fragment = new PlayParentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.play_parent_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = AppManager2.getFragmentProvider().getPreviewNavFragment(getArguments());
            if (fragment != null) {
                getChildFragmentManager().beginTransaction().replace(ViewIds.fragment_container, fragment).commitAllowingStateLoss();
            }
        }
    }
}
