/*
 * The message tab of the main screen. It holds the message center's alarm list
 * (MessageAlarmFragment) and hands it the arguments the main screen set on this fragment, such as
 * the push a notification opened; pushes that arrive later reach the list as MessageCenterEvent.
 */
package com.mm.android.messagemodulephone.p_center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ids.ViewIds;
import app.resources.LayoutResources;

import com.mm.android.mobilecommon.base.BaseFragment;

public class MessageCenterFragment2 extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.common_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a recreation the child fragment manager brings the list back by itself.
        if (savedInstanceState == null) {
            Fragment alarmFragment = new MessageAlarmFragment<>();
            alarmFragment.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(ViewIds.content, alarmFragment).commit();
        }
    }
}
