/*
 * View of the door station's PIR area page (VTOMotionActivity) as MotionHelper drives it: the
 * loaded zone states and range, progress and toasts, and closing after a save. The range slider's
 * moves reach it through MotionHelper, which listens to the slider.
 */
package contract;

import android.util.SparseBooleanArray;
import android.widget.SeekBar;

public interface MotionView extends SeekBar.OnSeekBarChangeListener {

    /** The zones' on/off states by index and the detection range in percent; no states on failure. */
    void onSettingsLoaded(SparseBooleanArray states, int pirModuleValue);

    void onClose();

    void showProgressDialog();

    void hideProgressDialog();

    void showToast(int resId, int duration);

    void showToast(int resId);
}
