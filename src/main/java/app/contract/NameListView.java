/*
 * The view has one call, which displays a list of names.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface NameListView extends IBaseView {
    void showNames(List<String> names);
}
