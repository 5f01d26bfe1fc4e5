/*
 * Portrait config panel of the play screens, shown below the play window in place of the other
 * bottom panels. Its buttons pick a color value to adjust (brightness, contrast, hue, saturation:
 * control types 4 to 7) and ask the screen, through ADD_PREVIEW_CHILD_CONTROL_ACTION, to open the
 * color child panel for it. reset clears the choice and drops color values loaded but not saved.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.action.ControlActionEvent;

import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter;
import com.mm.android.playmodule.mvp.presenter.BasePresenter2;

public class PlayBottomConfigView extends LinearLayout implements View.OnClickListener {

    private static final String[] COLOR_NAMES = {"\u2600", "\u25D1", "H", "S"};

    private BasePlayPresenter presenter;

    public PlayBottomConfigView(Context context) {
        this(context, null);
    }

    public PlayBottomConfigView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < COLOR_NAMES.length; i++) {
            TextView button = new TextView(context);
            button.setPadding(padding, padding, padding, padding);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.WHITE);
            button.setText(COLOR_NAMES[i]);
            button.setTag(4 + i);
            button.setOnClickListener(this);
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPresenter(BasePlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == view);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("integer_param", (Integer) view.getTag());
        PlayHelper.postEventWithBundle(ControlActionEvent.ADD_PREVIEW_CHILD_CONTROL_ACTION, bundle);
    }

    public void reset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        if (presenter instanceof BasePresenter2) {
            ((BasePresenter2) presenter).adjustColor(8, false);
        }
    }
}
