/*
 * Presenter contract over IBasePresenter with an initData entry point and a callback that receives
 * a list of FaceDBInfo.
 */
package app.contract;

import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface FaceDbPresenter extends IBasePresenter {

   void initData();

   void onFaceDbLoaded(List<FaceDBInfo> faceDbs);
}
