/*
 * A location screen: show and save a location, read and set zoom, toggle location use, show a
 * location by index, and read the address and city.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface LocationPresenter extends IBasePresenter {
    void showLocation();

    void saveLocation(String location, String latitude);

    int getZoom();

    void setLocationEnabled(boolean isLocationEnabled);

    void setZoom(int zoom);

    void showLocationIndex(int locationIndex);

    void getLocation();

    String getAddress();

    String getCity();
}
