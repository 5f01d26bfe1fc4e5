/*
 * Callbacks that show one AreaRoomBean and report its error, deleted, saved and cleared states.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：房间编辑View
 */
public interface RoomEditView extends IBaseView {
    void showRoomDetail(AreaRoomBean areaRoomBean);

    /**
     * Both Boolean setters here take boxed values, so a null argument compiles.
     */
    void setRoomEnabled(Boolean aBoolean);

    void showRoomError();

    void showRoomDeleted();

    void showRoomSaved();

    void setRoomVisible(Boolean aBoolean);

    void clearRoomForm();
}
