/*
 * One row of a pick list: the text shown, its position in the source list and whether it is
 * checked (the week-day picker builds one per day).
 */
package device.cache;

public class SceneItem {

    private String name;
    private int index;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
