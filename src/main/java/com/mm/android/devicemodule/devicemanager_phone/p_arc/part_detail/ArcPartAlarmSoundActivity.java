/*
 * Offers three alarm sounds, marks the one passed in, and returns the tapped choice to the caller.
 * The choice travels as the strings Sound1, Sound2 and Sound3: it comes in through the intent
 * extra sound and goes out as sound_selected with RESULT_OK. The activity finishes as soon as a
 * choice is made.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseActivity;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

public class ArcPartAlarmSoundActivity extends BaseActivity implements View.OnClickListener {

    private ImageView sound1Icon;
    private ImageView sound2Icon;
    private ImageView sound3Icon;

    private String selectedSound;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds2.activity_alarm_sound);
        // initBundle must run before initView, because initView reads selectedSound to show the
        // current mark.
        initTitle();
        initBundle();
        initView();
    }

    private void initTitle() {
        final ImageView mLeftImageView = findViewById(ViewIds.title_left_image);
        mLeftImageView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        mLeftImageView.setOnClickListener(this);
        TextView mTCenter = findViewById(ViewIds.title_center);
        mTCenter.setText(StringResourceIds.voice_alarm);
    }

    private void initView() {
        findViewById(ViewIds.arc_rl_sound1).setOnClickListener(this);
        findViewById(ViewIds.arc_rl_sound2).setOnClickListener(this);
        findViewById(ViewIds.arc_rl_sound3).setOnClickListener(this);

        sound1Icon = findViewById(ViewIds.arc_rl_sound1_iv);
        sound2Icon = findViewById(ViewIds.arc_rl_sound2_iv);
        sound3Icon = findViewById(ViewIds.arc_rl_sound3_iv);

        // A null or unrecognised sound leaves all three icons hidden.
        if ("Sound1".equals(selectedSound)) {
            sound1Icon.setVisibility(View.VISIBLE);
        } else if ("Sound2".equals(selectedSound)) {
            sound2Icon.setVisibility(View.VISIBLE);
        } else if ("Sound3".equals(selectedSound)) {
            sound3Icon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides every check mark so that exactly one can then be shown.
     */
    public void hideAllSoundIcons() {
        sound1Icon.setVisibility(View.GONE);
        sound2Icon.setVisibility(View.GONE);
        sound3Icon.setVisibility(View.GONE);
    }

    protected void initBundle() {
        this.selectedSound = getIntent().getStringExtra("sound");
    }

    @Override
    public void onClick(View view) {
        // The back image finishes without setting a result.
        if (view.getId() == ViewIds.title_left_image) {
            finish();
        } else if (view.getId() == ViewIds.arc_rl_sound1) {
            // Every sound row returns its choice even if it was already selected. Moving the check
            // mark only changes the view until finish closes the screen.
            this.selectedSound = "Sound1";
            if (sound1Icon.getVisibility() != View.VISIBLE) {
                hideAllSoundIcons();
                sound1Icon.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra("sound_selected", this.selectedSound);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (view.getId() == ViewIds.arc_rl_sound2) {
            this.selectedSound = "Sound2";
            if (sound2Icon.getVisibility() != View.VISIBLE) {
                hideAllSoundIcons();
                sound2Icon.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.putExtra("sound_selected", this.selectedSound);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (view.getId() == ViewIds.arc_rl_sound3) {

            this.selectedSound = "Sound3";
            if (sound3Icon.getVisibility() != View.VISIBLE) {
                hideAllSoundIcons();
                sound3Icon.setVisibility(View.VISIBLE);
            }

            Intent intent = new Intent();
            intent.putExtra("sound_selected", this.selectedSound);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
