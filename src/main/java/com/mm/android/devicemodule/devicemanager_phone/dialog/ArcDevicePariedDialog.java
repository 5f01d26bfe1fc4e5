/*
 * Shows a title-less paired-device confirmation dialog fragment with confirm and cancel buttons,
 * inflated from the context given to its constructor, if any. Callers register click handlers through the
 * two setters, and initView attaches them while the view is built. The setters must therefore run
 * before the fragment creates its view, because a handler set later is never attached.
 * dismissDialog drops the stored context and then closes the dialog.
 */
package com.mm.android.devicemodule.devicemanager_phone.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;

import app.ids.ViewIds;
import app.resources3.ResourceIds2;

public class ArcDevicePariedDialog extends BaseDialogFragment{
    /**
     * Inflation uses this context, when set, rather than the inflater passed to onCreateView; dismissDialog
     * sets it to null.
     */
    private Context context;

    public ArcDevicePariedDialog() {
    }

    public ArcDevicePariedDialog(Context context) {
        this.context = context;
    }

    private Button confirmBtn;

    private Button cancelBtn;

    private View.OnClickListener confirmClickListener;

    private View.OnClickListener cancelClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so the no-title request
        // is skipped in that case.
        if (null != getDialog()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = (null != context ? LayoutInflater.from(context) : inflater).inflate(ResourceIds2.dialog_device_paired,null,false);
        initView(view);
        initData();
        bindEvent();
        return view;
    }


    private void initView(View view) {
        confirmBtn = view.findViewById(ViewIds.confirm_btn);
        cancelBtn = view.findViewById(ViewIds.cancel_btn);
        // A null listener leaves the button without a click handler, so tapping it does nothing.
        if (null != confirmClickListener) {
            confirmBtn.setOnClickListener(confirmClickListener);
        }

        if (null != cancelClickListener) {
            cancelBtn.setOnClickListener(cancelClickListener);
        }
    }

    private void initData() {

    }

    private void bindEvent() {

    }

    public void dismissDialog() {
        context = null;
        dismiss();
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }
}
