/*
 * View contract over IBaseView that receives a list of ArcCardBean and has no-argument clear,
 * empty-state and refresh calls.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcCardView extends IBaseView {

    void showCards(List<ArcCardBean> cards);

    void clearCards();

    void showCardEmpty();

    void refreshCards();
}
