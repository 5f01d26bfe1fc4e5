/*
 * View callbacks for a List of AreaRoomBean, plus detail, empty, error, loading, selection and
 * saved states.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Contract：防区View
 */
public interface AreaView extends IBaseView {
    void showAreaRooms(List<AreaRoomBean> listArea);

    void showAreaDetail();

    void showAreaEmpty();

    void showAreaError();

    void setAreaLoading(boolean createOrEdit);

    /**
     * createOrEdit is a boxed Boolean here, unlike the primitive boolean in setAreaLoading, and an
     * int enable follows it.
     */
    void showAreaSelection(Boolean createOrEdit,int enable);

    void showAreaSaved();
}
