/*
 * View contract over IBaseView that receives an OUT_QueryRights result along with a name, an int
 * type and an int count, and can clear or hide what it shows.
 */
package app.contract;

import com.mm.android.mobilecommon.mm.params.OUT_QueryRights;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface AccessRightsView extends IBaseView {

    void showRights(OUT_QueryRights rights);

    void showRightsName(String name);

    void setRightsType(int type);

    void showRightsCount(int count);

    void clearRights();

    void hideRights();
}
