/*
 * Pairs an AreaRoomBean with an int index; both are set once in the constructor and only read
 * through getters.
 */
package area;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

public class AreaRoomHolder {
    private int index = 0;
    private AreaRoomBean areaRoom;

    public AreaRoomHolder(AreaRoomBean item, int i) {
        this.areaRoom = item;
        this.index = i;
    }

    public int getIndex() {
        return this.index;
    }

    public AreaRoomBean getAreaRoom() {
        return this.areaRoom;
    }
}
