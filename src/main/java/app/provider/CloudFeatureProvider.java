/*
 * Reports through one boolean whether the cloud feature is enabled.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface CloudFeatureProvider extends IBaseProvider {
    boolean isCloudEnabled();
}
