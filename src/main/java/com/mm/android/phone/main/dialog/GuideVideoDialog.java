/*
 * Centered dialog that invites the user to watch a guide video. Once the view exists, it finds its
 * two text views and two buttons. It then fills the texts with edition-dependent HTML sentences
 * that each carry one coloured word, and wires the buttons so that one opens GuideVideoActivity
 * through the host activity and both close the dialog. In onStart the window is made transparent,
 * full width and as tall as its content.
 */
package com.mm.android.phone.main.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ralbera.AppResourceHelper;

import session.AppManager2;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;
import com.mm.android.phone.guide.GuideVideoActivity;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

public class GuideVideoDialog extends BaseDialogFragment {

    private RoundTextView positiveButton;
    private RoundTextView skipButton;
    private TextView desc1View;
    private TextView desc2View;
    /**
     * Host context that supplies the strings and app name; it must be a BaseActivity for the
     * positive button to navigate.
     */
    private Context context;


    public GuideVideoDialog() {
    }

    public GuideVideoDialog(Context context) {
        this.context = context;
    }

    private void bindEvent() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).goToActivity(GuideVideoActivity.class);
                dismissDialog();
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    private void initData() {
        // These stay empty if the lookups or formatting below throw, so each sentence then ends
        // right after its coloured word.
        String desc2 = "";
        String desc4 = "";
        try {
            // The editions differ only in the product name substituted into the sentences: desc2
            // takes it twice, desc4 once.
            if (AppManager2.getInstance().isHdEdition()) {
                desc2 = String.format(context.getString(StringResourceIds.guide_video_dialog_desc2), "gDMSS HD", "gDMSS HD");
                desc4 = String.format(context.getString(StringResourceIds.guide_video_dialog_desc4), "gDMSS HD");
            } else {
                desc2 = String.format(context.getString(StringResourceIds.guide_video_dialog_desc2), "gDMSS Plus", "gDMSS Plus");
                desc4 = String.format(context.getString(StringResourceIds.guide_video_dialog_desc4), "gDMSS Plus");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The app name, the desc1 text, a font tag around a single %s, and desc2 are joined first.
        // The %s is then filled with the local-device label padded by spaces, so a label X renders
        // as " X " in colour, spaced from its neighbours.
        String desc1 = String.format(AppResourceHelper.getAppName(context) + " " +
                context.getString(StringResourceIds.guide_video_dialog_desc1) + "<font color=\"#2590ff\">%s</font>" + desc2,
                " " + context.getString(StringResourceIds.local_device) + " ");
        // Html.fromHtml turns the font tag into coloured text, while text outside the tag keeps
        // the view's own colour.
        desc1View.setText(Html.fromHtml(desc1));

        // Built the same way as desc1 but without the app-name prefix, highlighting the new-user
        // label.
        String desc3 = String.format(context.getString(StringResourceIds.guide_video_dialog_desc3) +
                        "<font color=\"#2590ff\">%s</font>" + desc4,
                " " + context.getString(StringResourceIds.guide_video_dialog_new_user) + " ");
        desc2View.setText(Html.fromHtml(desc3));
    }

    private void initView(View view) {
        desc1View = view.findViewById(ViewIds.desc1);
        desc2View = view.findViewById(ViewIds.desc2);
        positiveButton = view.findViewById(ViewIds.rtv_positive);
        skipButton = view.findViewById(ViewIds.rtv_skip);
    }

    private void dismissDialog() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // requestWindowFeature must run before DialogFragment installs the returned view as
            // the dialog content, which happens after onCreateView.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(LayoutIds.dialog_guide_video, container, false);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // A transparent window background leaves only the inflated layout visible; the window
            // matches the parent's width and wraps its content's height.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setGravity(Gravity.CENTER);
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (context == null) {
            context = getActivity();
        }
        // Order matters: initData and bindEvent write into the views that initView looks up.
        initView(view);
        initData();
        bindEvent();

    }
}
