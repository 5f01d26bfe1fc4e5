/*
 * View contract for a card panel: the presenter shows one ArcCardBean, switches to a loading,
 * empty, error, cleared or hidden state, or asks for a refresh.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ArcCardView2 extends IBaseView {
    void clearArcCard();

    void hideArcCard();

    void refreshArcCard();

    void showArcCard(ArcCardBean arcCardBean);

    void showArcCardEmpty();

    void showArcCardError();

    void showArcCardLoading();
}
