/*
 * The presenter of the help page: asks the cloud for a help document.
 */
package contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface EncodedDataContract extends IBasePresenter {

    void queryEncodedData(String type, String resource, String language);
}
