/*
 * The two-wheel picker for a duration (first wheel the larger unit, second the smaller).
 */
package com.mm.android.mobilecommon.dialog;

import java.util.ArrayList;

public class SelectTimeDoubleWheelPickerDialog extends DoubleWheelPickerDialog {

    public static SelectTimeDoubleWheelPickerDialog getInstance(String title, String subTitle, ArrayList<String> wheel1, ArrayList<String> wheel2,
                                                                int wheel1Index, int wheel2Index) {
        SelectTimeDoubleWheelPickerDialog dialog = new SelectTimeDoubleWheelPickerDialog();
        dialog.initWheels(title, subTitle, wheel1, wheel2, wheel1Index, wheel2Index);
        return dialog;
    }
}
