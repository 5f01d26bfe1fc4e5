/*
 * The single-wheel bottom picker used by the light settings (mode, duration, brightness); it
 * picks the same way as SingleWheelPickerDialog.
 */
package com.mm.android.mobilecommon.dialog;

import java.util.ArrayList;

public class SingleWheelPickerWithIconDialog extends SingleWheelPickerDialog {

    public static SingleWheelPickerWithIconDialog newInstance(String title, String subTitle, ArrayList<String> items, int selectIndex) {
        SingleWheelPickerWithIconDialog dialog = new SingleWheelPickerWithIconDialog();
        dialog.init(title, subTitle, items, selectIndex);
        return dialog;
    }
}
