/*
 * The landscape dialog of the play page's "add to favorites": the user names a new favorite
 * group, which is stored for the account with the device kind in "type" and the channel in
 * "channel_id". Confirm is enabled once the name has text; a name that a group already has is
 * refused with a toast. After the group is stored the dialog closes and LIST_REFRESH_ACTION lets
 * the favorite lists reload.
 */
package com.mm.android.phone.cloud;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import session.AppManager2;

import com.ralrevel.add_device.StringResourceIds;

public class AddGroupLandDialogFragment extends BaseDialogFragment implements View.OnClickListener, TextWatcher {
    private ClearPasswordEditText nameText;
    private TextView confirmView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.favorite_new_file_name_layout, container, false);
        view.findViewById(ViewIds.cancel_tv).setOnClickListener(this);
        confirmView = view.findViewById(ViewIds.confirm_tv);
        confirmView.setOnClickListener(this);
        confirmView.setEnabled(false);
        nameText = view.findViewById(ViewIds.name_text);
        nameText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        nameText.addTextChangedListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.confirm_tv) {
            String name = nameText.getText().toString().trim();
            if (!GroupManager.instance().volidateGroupName(name)) {
                Toast.makeText(getActivity(), StringResourceIds.mobile_flutter_device_error_dc10050123, Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
            String username = AppManager2.getAccountManager().getUsername(3);
            Group group = new Group();
            group.setGroupName(name);
            group.setDevType(arguments.getInt("type"));
            if (GroupManager.instance().addGroupBackId(group, getActivity(), username) != -1) {
                GroupManager.instance().addChannelsToGroup(group, Collections.singletonList(arguments.getInt("channel_id")),
                        getActivity(), arguments.getInt("type"), username);
                EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.LIST_REFRESH_ACTION));
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        confirmView.setEnabled(s.toString().trim().length() > 0);
    }
}
