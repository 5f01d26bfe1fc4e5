/*
 * Offers a firmware upgrade: a cover picture, a title, a description and an optional "don't
 * remind me" box. "Upgrade" reports result 1 and "later" result 0, each with whether the box is
 * ticked; the dismiss callback runs once the dialog is gone.
 */
package com.mm.android.devicemodule.devicemanager_phone.upgrade;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.ralrevel.add_device.StringResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog fragment set up through chained setters that each return this. onCreateView reads the
 * fields when it builds the view, so the setters must be called before the dialog is shown.
 */
public class CommonUpgradeDialogV2 extends BaseDialogFragment {

    /**
     * result is 1 for "upgrade" and 0 for "later". isSelected is the check box state at the moment
     * of the tap; when the box is hidden it cannot be ticked, so it stays false.
     */
    public interface OnResultListener {
        void onResult(int result, boolean isSelected);
    }

    /**
     * 0 means no cover picture: the ImageView is still added to the layout, just left empty.
     */
    private int coverRes;
    private boolean showCheck;
    /**
     * Defaults to false, so unless the caller sets it, a touch outside the dialog does not close
     * it.
     */
    private boolean cancelOutside;
    private String title;
    private String message;
    private String checkText;
    private OnResultListener resultListener;
    private Function0<Unit> dismissListener;

    public CommonUpgradeDialogV2 setCoverImage(int coverRes) {
        this.coverRes = coverRes;
        return this;
    }

    public CommonUpgradeDialogV2 setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        return this;
    }

    public CommonUpgradeDialogV2 setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public CommonUpgradeDialogV2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonUpgradeDialogV2 setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonUpgradeDialogV2 setCheckText(String checkText) {
        this.checkText = checkText;
        return this;
    }

    public CommonUpgradeDialogV2 setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public CommonUpgradeDialogV2 setOnDismissListener(Function0<Unit> dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, and then there is no
        // outside touch to configure.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelOutside);
        }
        // 20dp converted to pixels; at density 3 that is 60px. The bottom padding is half of it,
        // and each button's height is twice it (40dp, or 120px at that density).
        int padding = (int) (20 * inflater.getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);
        ImageView cover = new ImageView(inflater.getContext());
        if (coverRes != 0) {
            cover.setImageResource(coverRes);
        }
        root.addView(cover);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        TextView messageView = new TextView(inflater.getContext());
        messageView.setText(message);
        root.addView(messageView);
        final CheckBox check = new CheckBox(inflater.getContext());
        check.setText(checkText);
        // With GONE the box takes no space in the layout.
        check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        root.addView(check);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        TextView later = new TextView(inflater.getContext());
        later.setText(StringResourceIds.app_upgrade_update_later);
        later.setGravity(Gravity.CENTER);
        // The box's state is read at click time, not when the view is built.
        later.setOnClickListener(v -> finish(0, check.isChecked()));
        // Width 0 with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(later, new LinearLayout.LayoutParams(0, padding * 2, 1));
        TextView upgrade = new TextView(inflater.getContext());
        upgrade.setText(StringResourceIds.Maintenance_New_Version_Upgrade_Now);
        upgrade.setTextColor(0xFF1C6CF2);
        upgrade.setGravity(Gravity.CENTER);
        upgrade.setOnClickListener(v -> finish(1, check.isChecked()));
        buttons.addView(upgrade, new LinearLayout.LayoutParams(0, padding * 2, 1));
        root.addView(buttons);
        return root;
    }

    /**
     * The result listener runs before the dialog is dismissed, so onResult always comes before the
     * dismiss callback. dismissAllowingStateLoss still closes the dialog after the activity's
     * state has been saved.
     */
    private void finish(int result, boolean isSelected) {
        if (resultListener != null) {
            resultListener.onResult(result, isSelected);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Runs on every dismissal, including a back press or an outside touch that reports no result.
     * Because of this, dismissListener may fire without onResult having been called.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.invoke();
        }
    }
}
