/*
 * Edits the entry and exit delays (in seconds) of an external input of an alarm part. The native
 * part screens pass the current delays as integer_param and integer_param2 in the BUNDLE_KEY
 * bundle and get the edited ones back under the same keys with RESULT_OK. When the Flutter part
 * page opens it (external_flutter_setting), the delays come as external_sensor_enter_time and
 * external_sensor_exit_time and the edited ones go back to Flutter as external_delay_time_event.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.HashMap;
import java.util.Map;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import com.idlefish.flutterboost.FlutterBoost;

public class ArcDelayedTimeActivity extends BaseActivity implements View.OnClickListener {

    private EditText enterTimeText;
    private EditText exitTimeText;

    private boolean fromFlutter;
    private int enterTime;
    private int exitTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds2.activity_delayed_time);
        initTitle();
        initBundle();
        initView();
    }

    private void initTitle() {
        final ImageView mLeftImageView = findViewById(ViewIds.title_left_image);
        mLeftImageView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        mLeftImageView.setOnClickListener(this);
        TextView mTCenter = findViewById(ViewIds.title_center);
        mTCenter.setText(StringResourceIds.delayed_time);
        TextView mRightText = findViewById(ViewIds.title_right_text);
        mRightText.setText(StringResourceIds.common_save);
        mRightText.setOnClickListener(this);
    }

    protected void initBundle() {
        Bundle bundle = getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);
        if (bundle == null) {
            return;
        }
        fromFlutter = bundle.getBoolean("external_flutter_setting", false);
        if (fromFlutter) {
            enterTime = bundle.getInt("external_sensor_enter_time", 0);
            exitTime = bundle.getInt("external_sensor_exit_time", 0);
        } else {
            enterTime = bundle.getInt("integer_param", 0);
            exitTime = bundle.getInt("integer_param2", 0);
        }
    }

    private void initView() {
        enterTimeText = findViewById(ViewIds.tv_delay_one);
        exitTimeText = findViewById(ViewIds.tv_delay_two);
        enterTimeText.setText(String.valueOf(enterTime));
        exitTimeText.setText(String.valueOf(exitTime));
    }

    /** The whole seconds typed in the field, or fallback when it holds none. */
    private static int readSeconds(EditText field, int fallback) {
        String text = field.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return fallback;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void onClick(View view) {
        // The back image finishes without setting a result, so the caller keeps its delays.
        if (view.getId() == ViewIds.title_left_image) {
            finish();
        } else if (view.getId() == ViewIds.title_right_text) {
            enterTime = readSeconds(enterTimeText, enterTime);
            exitTime = readSeconds(exitTimeText, exitTime);
            if (fromFlutter) {
                Map<String, Object> params = new HashMap<>();
                params.put("external_sensor_enter_time", enterTime);
                params.put("external_sensor_exit_time", exitTime);
                FlutterBoost.getInstance().sendEventToFlutter("external_delay_time_event", params);
            }
            Intent intent = new Intent();
            intent.putExtra("integer_param", enterTime);
            intent.putExtra("integer_param2", exitTime);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
