package com.mm.android.devicemodule.devicemanager_base.entity;

/**
 * One row of a single-choice list: its title, its id (the value the choice stands for), whether
 * it is the chosen row, and whether it is shown at all.
 */
public class CommonSpinnerItem implements java.io.Serializable {

    public String title;
    public int id;
    public boolean isChecked;
    public boolean isVisible = true;

    public CommonSpinnerItem(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
