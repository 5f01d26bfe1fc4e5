/*
 * Shows a single checkbox that switches the stored "flurryEnable" flag in the "dss_config"
 * preferences. The flag is read once at start through ConfigPrefs and written by applyEnabled,
 * which also updates the checkbox and the in-memory field. Turning it on needs confirmation in a
 * dialog, while turning it off takes effect immediately.
 */
package com.mm.android.phone.more;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ralbera.ConfigPrefs;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.layoutids.AnimResources;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

public class UserExperienceActivity extends BaseActivity implements View.OnClickListener {

    private ImageView checkbox;
    /**
     * Mirrors the stored flag; it must be loaded before the checkbox is bound so the checkbox
     * starts in the right state.
     */
    private boolean enabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.user_experience_layout);
        // Runs before initCheckbox because initCheckbox reads enabled to set the initial
        // selection.
        initData();
        initTitle();
        initCheckbox();
    }

    private void initCheckbox() {
        checkbox = (ImageView) findViewById(ViewIds.user_experience_checkbox);
        checkbox.setOnClickListener(this);
        checkbox.setSelected(enabled);
    }

    /**
     * commit writes the preference synchronously, and the field is updated last so the next click
     * sees the new state.
     */
    private void applyEnabled(boolean flag) {
        SharedPreferences.Editor editor = getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit();
        editor.putBoolean("flurryEnable", flag);
        editor.commit();
        checkbox.setSelected(flag);
        enabled = flag;
    }

    private void initData() {
        enabled = ConfigPrefs.isFlurryEnabled(this);
    }

    private void initTitle() {
        ImageView backBtn = (ImageView) findViewById(ViewIds.title_left_image);
        backBtn.setBackgroundResource(DrawableRes2.title_btn_back);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        TextView centerTextView = (TextView) findViewById(ViewIds.title_center);
        centerTextView.setText(StringResourceIds.user_experience);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closePage() {
        finish();
        overridePendingTransition(AnimResources.activity_right_back, AnimResources.activity_left_back);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            closePage();
        } else if (id == ViewIds.user_experience_checkbox) {
            // When currently off, the change happens only on the positive button; cancel has no
            // listener and leaves the flag unchanged.
            if (!enabled) {
                // enabling asks for confirmation first
                new CommonAlertDialog.Builder(this).setMessage(StringResourceIds.user_experience_alert).setNegativeButton(StringResourceIds.common_cancel, null).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {

                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        // Reads enabled at the moment the button is pressed, which is false in
                        // this branch, so confirming turns the flag on.
                        applyEnabled(!enabled);
                    }
                }).show();
            } else {
                // Turning the flag off needs no confirmation.
                applyEnabled(!enabled);
            }
        }
    }

}
