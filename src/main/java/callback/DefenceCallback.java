/*
 * Receives a device's arming (defence) state: defence while armed, unDefence while disarmed,
 * unKnown when the state could not be read.
 */
package callback;

import com.mm.android.mobilecommon.utils.AppConstant;

public interface DefenceCallback {
    void onDefenceResult(AppConstant.Defence defence);
}
