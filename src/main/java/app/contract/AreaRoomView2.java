/*
 * View contract for area rooms: the presenter shows a room list or an empty state, clears, hides
 * or refreshes it, and enables the control.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AreaRoomView2 extends IBaseView {
    void clearAreaRoom();

    void hideAreaRoom();

    void refreshAreaRoom();

    void showAreaRoomEmpty();

    void showAreaRoomList(List<AreaRoomBean> list);

    /**
     * Takes a boxed Boolean state, which can be null, together with a list position.
     */
    void setAreaRoomState(Boolean armingState,int position);

    void setAreaRoomEnabled(boolean enabled);
}
