/*
 * Placeholder screen shown while no user is logged in; its only control is a login button that
 * navigates through RouteBuilder to the login activity route with request code 10086.
 */
package com.mm.android.messagemodule.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.ralrevel.extensions.RouteBuilder;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public class PersonalMessageNologinFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutResources.message_module_fragment_no_login, container, false);
        TextView login = rootView.findViewById(ViewIds.tv_login_button);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that arrives after the fragment has detached finds no activity, so
                // navigation is skipped.
                if (getActivity() == null) {
                    return;
                }
                RouteBuilder.build("/UserModule/activity/LoginActivity").navigation(getActivity(), 10086);
            }
        });
        return rootView;
    }

}
