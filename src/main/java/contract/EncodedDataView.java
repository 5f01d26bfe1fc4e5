/*
 * The help page: shows the document the cloud sent, or the error view.
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface EncodedDataView extends IBaseView {

    void showContent(String url);

    void showErrorView();
}
