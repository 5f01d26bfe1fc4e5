/*
 * View contract over IBaseView with one call taking an ArrayList of FaceDBInfo and a clear flag.
 */
package app.contract;

import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

public interface FaceDbView extends IBaseView {

    void showFaceDbs(ArrayList<FaceDBInfo> faceDbs, boolean clear);
}
