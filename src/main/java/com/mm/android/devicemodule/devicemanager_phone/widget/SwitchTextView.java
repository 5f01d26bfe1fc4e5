/*
 * The area / sensor switch of the alarm-box home screen (activity_device_alarm_box_arc_home,
 * stv_switch): a tap flips it between the areas (selected) and the sensors, and tells the
 * listener which one is now chosen.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SwitchTextView extends AppCompatTextView {

    public interface OnSelectedStatusListener {
        void onSelectedStatus(boolean areaSelected);
    }

    private boolean areaSelected = true;
    private OnSelectedStatusListener listener;

    public SwitchTextView(Context context) {
        super(context);
        init();
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSelected(areaSelected);
        setOnClickListener(v -> {
            setAreaStatus(!areaSelected);
            if (listener != null) {
                listener.onSelectedStatus(areaSelected);
            }
        });
    }

    public void setOnSelectedStatusListener(OnSelectedStatusListener listener) {
        this.listener = listener;
    }

    public boolean isAreaSelected() {
        return areaSelected;
    }

    /** Shows the areas (true) or the sensors as chosen, without telling the listener. */
    public void setAreaStatus(boolean areaSelected) {
        this.areaSelected = areaSelected;
        setSelected(areaSelected);
    }
}
