/*
 * The two-wheel picker of the alarm hub settings (for example stream and image quality).
 */
package com.mm.android.mobilecommon.dialog;

import java.util.ArrayList;

public class ArcDoubleWheelPickerDialog extends DoubleWheelPickerDialog {

    public static ArcDoubleWheelPickerDialog getInstance(String title, String subTitle, ArrayList<String> wheel1, ArrayList<String> wheel2,
                                                                int wheel1Index, int wheel2Index) {
        ArcDoubleWheelPickerDialog dialog = new ArcDoubleWheelPickerDialog();
        dialog.initWheels(title, subTitle, wheel1, wheel2, wheel1Index, wheel2Index);
        return dialog;
    }
}
