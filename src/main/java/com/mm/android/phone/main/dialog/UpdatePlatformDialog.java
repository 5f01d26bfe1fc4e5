/*
 * Dialog asking the user to update the platform, with behaviour chosen by an int mode given at
 * construction. onCreateView configures the window, inflates the layout, finds the views, adjusts
 * them for the mode and wires the clicks. Every click is forwarded to an optional
 * PlatformUpdateListener, and the dialog never dismisses itself on a click.
 */
package com.mm.android.phone.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundLoadingView;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

public class UpdatePlatformDialog extends BaseDialogFragment {

    private ImageView closeIcon;
    private TextView titleView;
    private View okButton;
    private RoundLoadingView cancelButton;

    private Context context;
    /**
     * Mode 2 labels the cancel button as logout, and 3 hides it in favour of the close icon and
     * title. Any other value labels it not-upgrade.
     */
    private int mode;


    /**
     * Read at click time; while it is null, every click is ignored.
     */
    private PlatformUpdateListener listener;

    public UpdatePlatformDialog(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * The close icon reports the same onCancel as the cancel button.
     */
    private void onCloseClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void bindEvent() {
        okButton.setOnClickListener(this::onOkClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        closeIcon.setOnClickListener(this::onCloseClicked);
    }

    private void initData() {
        if (mode == 2) {
            cancelButton.setText(getString(StringResourceIds.common_logout));
        } else if (mode == 3) {
            cancelButton.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setText(getString(StringResourceIds.not_upgrade));
        }

    }

    private void initView(View view) {
        okButton = view.findViewById(ViewIds.okBtn);
        cancelButton = view.findViewById(ViewIds.cancelBtn);
        closeIcon = view.findViewById(ViewIds.iv_close);
        titleView = view.findViewById(ViewIds.tv_title);

    }

    private void onOkClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setListener(PlatformUpdateListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is configured before the content is installed, because requestWindowFeature
        // must precede DialogFragment setting the returned view as content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with the constructor's context. The views are found, set up and wired before
        // returning, since each step uses the views found first.
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.dialog_upgrade_platform, null, false);
        initView(rootView);
        initData();
        bindEvent();
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface PlatformUpdateListener {
        void onConfirm();

        void onCancel();
    }
}
