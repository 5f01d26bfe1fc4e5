/*
 * View contract over IBaseView with one call taking an accepted flag and an ArrayList of strings.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

public interface SelectionView extends IBaseView {

    void showSelection(boolean accepted, ArrayList<String> expiries);
}
