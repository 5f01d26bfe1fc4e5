/*
 * Shows a bind-error screen with a list filled through DeviceManagerNvrErrorAdapter, a back button
 * that closes the activity and a help link that opens a dialog. All clicks go through onClick,
 * which dispatches on the view id.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceManagerNvrErrorAdapter;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindErrorActivity extends AbstractMultiPresenterActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private DeviceManagerNvrErrorAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_bind_error);
    }

    @Override
    protected void initView() {
        initTitle();
        recyclerView = findViewById(ViewIds.device_recycler);
        findViewById(ViewIds.helpTv).setOnClickListener(this);
        adapter = new DeviceManagerNvrErrorAdapter(recyclerView,LayoutIds.device_manager_list_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter is handed a fixed two-element list rather than data from a bundle or
        // presenter, since initBundle and initData do nothing.
        List<String> data=new ArrayList<>();
        data.add("1");
        data.add("2");
        adapter.setData(data);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The title's back image and helpTv both register this activity as their listener, so these
     * two ids are the only clicks it handles.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.title_left_image) {
            finish();
        } else if (i == ViewIds.helpTv) {
            showBindHelpDialog();
        }
    }

    /**
     * The help dialog is built not cancelable, with a fixed size and the nvr_device_bind_help
     * layout; the knownBtn listener is what dismisses it.
     */
    private void showBindHelpDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setWidthAndHeight(780, 800)
                .setContentView(LayoutIds.nvr_device_bind_help).setCancelable(false).create();
        alertDialog.setOnClickListener(ViewIds.knownBtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Sets the back image and the title text; registering the back image's listener is what lets
     * onClick finish the activity.
     */
    private void initTitle() {
        ImageView imageView = (ImageView) this.findViewById(ViewIds.title_left_image);
        imageView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        imageView.setOnClickListener(this);
        TextView titleCenter = (TextView) this.findViewById(ViewIds.title_center);
        titleCenter.setText(StringResourceIds.device_bind);
    }
}
