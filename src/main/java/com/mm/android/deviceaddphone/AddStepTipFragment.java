/*
 * The plain form of a device-add wizard step: a title, the step's tip, an optional link to a help
 * or error step and a button to the next step. Subclasses give the texts and what the link and
 * the button do; pages with more to show add their views to pageLayout.
 */
package com.mm.android.deviceaddphone;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.ralrevel.add_device.StringResourceIds;

public abstract class AddStepTipFragment extends BaseFragment {

    protected LinearLayout pageLayout;

    protected int getTitleRes() {
        return StringResourceIds.device_add_title;
    }

    protected abstract int getTipRes();

    /** The text of the link to a help or error step; 0 shows no link. */
    protected int getLinkRes() {
        return 0;
    }

    /** The text of the next-step button; 0 shows no button. */
    protected int getNextRes() {
        return StringResourceIds.mobile_common_confirm;
    }

    protected void onLinkClick() {
    }

    protected void onNextClick() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int padding = UIUtils.dip2px(inflater.getContext(), 16);
        pageLayout = new LinearLayout(inflater.getContext());
        pageLayout.setOrientation(LinearLayout.VERTICAL);
        pageLayout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(inflater.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setText(getTitleRes());
        pageLayout.addView(title);

        TextView tip = new TextView(inflater.getContext());
        tip.setPadding(0, padding, 0, padding);
        tip.setText(getTipRes());
        pageLayout.addView(tip);

        if (getLinkRes() != 0) {
            TextView link = new TextView(inflater.getContext());
            link.setText(getLinkRes());
            link.setOnClickListener(v -> onLinkClick());
            pageLayout.addView(link);
        }
        if (getNextRes() != 0) {
            Button next = new Button(inflater.getContext());
            next.setText(getNextRes());
            next.setOnClickListener(v -> onNextClick());
            pageLayout.addView(next);
        }
        return pageLayout;
    }
}
