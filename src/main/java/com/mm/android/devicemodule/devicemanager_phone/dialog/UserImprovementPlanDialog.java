/*
 * Non-cancelable dialog fragment that invites the user into an improvement plan. A close icon
 * dismisses it, two text links forward taps to optional click listeners held in fields, and a "no
 * tips" check box writes its state through SharePreferenceEngine.setRemindStatus. The view is
 * inflated from the constructor context when one was given, otherwise from the fragment's own
 * context, which covers instances made with the no-argument constructor. dismissDialog clears the
 * stored context before closing.
 */
package com.mm.android.devicemodule.devicemanager_phone.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.utils.SharePreferenceEngine;

import app.ids.ViewIds;
import app.ids.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;

public class UserImprovementPlanDialog extends BaseDialogFragment {
    /**
     * Null when the no-argument constructor is used or after dismissDialog; onCreateView then
     * falls back to getContext() for inflation.
     */
    private Context context;
    private View.OnClickListener openPrivacyListener;
    private View.OnClickListener privacyListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != getDialog()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view;
        if (context != null) {
            view = LayoutInflater.from(context).inflate(LayoutIds.dialog_user_improvement_plan,null,false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(LayoutIds.dialog_user_improvement_plan,null,false);
        }
        // Back presses and outside taps no longer close the dialog, so the close icon calling
        // dismissDialog is the way out shown here.
        setCancelable(false);
        initView(view);
        initData();
        bindEvent();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void initView(View view) {
        view.findViewById(ViewIds.closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        TextView privacyTv = view.findViewById(ViewIds.privacyTv);
        // The localized privacy text gets an underlined ">>" appended and is parsed as HTML.
        privacyTv.setText(Html.fromHtml(getResources().getString(StringResourceIds.set_list_privacy) + "<u>>></u>"));
        privacyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Taps are ignored while privacyListener is null; the same holds for openPrivacyListener
        // below.
        privacyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyListener != null) {
                    privacyListener.onClick(v);
                }
            }
        });
        view.findViewById(ViewIds.openPrivacyTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (openPrivacyListener != null) {
                   openPrivacyListener.onClick(v);
               }
            }
        });

        CheckBox checkBox = view.findViewById(ViewIds.noTipsCb);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is written immediately, using the stored context field rather than
                // the one used for inflation.
                SharePreferenceEngine.setRemindStatus(context, isChecked);
            }
        });
    }

    private void initData() {

    }

    private void bindEvent() {

    }

    public void dismissDialog() {
        context = null;
        dismiss();
    }

    /**
     * Fragments recreated by the system need a public no-argument constructor; instances made this
     * way have no stored context.
     */
    public UserImprovementPlanDialog() {
    }

    public UserImprovementPlanDialog(Context context) {
        this.context = context;
    }

}
