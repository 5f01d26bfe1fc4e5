/*
 * Lists Wi-Fi security types and writes the chosen one into the shared DeviceAddModel device info,
 * which OtherWifiFragment shows as its security label. All setup is done in onViewCreated: the
 * title back button, a vertical RecyclerView backed by WifiSecurityAdapter, and an item click
 * handler. Picking a row marks only that row as selected, stores its name as the device's security
 * name, and pops back to the previous screen.
 */
package com.mm.android.deviceaddphone.p_otherwifi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.adapter.WifiSecurityAdapter;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.wifi.WifiSecurityInfo;
import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.ArrayList;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res.LayoutIds;

/**
 * Extends the plain BaseFragment with no presenter, because the only state it changes is the
 * shared device info.
 */
public class WifiSecurityFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private WifiSecurityAdapter adapter;

    public static Fragment newInstance() {
        return new WifiSecurityFragment();
    }

    @Override
    public void onClick(View v) {
        // Taps that follow too closely on a previous one are ignored, so a double tap cannot pop
        // two screens.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_wifi_security, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View title = view.findViewById(ViewIds.device_soft_ap_step5_security_title);
        TextView tv_title = title.findViewById(ViewIds.title_center);
        ImageView imageBack = title.findViewById(ViewIds.title_left_image);
        imageBack.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        imageBack.setOnClickListener(this);

        recyclerView = view.findViewById(ViewIds.wifi_security_rv);
        adapter = new WifiSecurityAdapter();
        // A LinearLayoutManager gives a single vertical column of entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        String curSecurity = DeviceAddModel.getDeviceInfo().getSecurityName();
        ArrayList<WifiSecurityInfo> securities = new ArrayList<>();
        adapter.refreshDatas(securities);
        adapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: with four rows and position 2 tapped, rows 0, 1 and 3 are
                // cleared, row 2 is set, and only row 2's name is stored.
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    WifiSecurityInfo item = adapter.getData(i);
                    item.setSelected(i == position);
                    if (i == position){
                        DeviceAddModel.getDeviceInfo().setSecurityName(item.getName());
                    }
                }
                adapter.notifyDataSetChanged();
                // Pops right after storing the choice; OtherWifiFragment reads the new name again
                // when its data is set up.
                getFragmentManager().popBackStack();
            }
        });
    }

}
