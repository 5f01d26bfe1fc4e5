/*
 * Asks for runtime permissions and reports the outcome to its callback. Permissions already held
 * report onGranted at once. Otherwise the tip, when given and when the system advises explaining,
 * is shown, and the system prompt is raised from a headless fragment on the activity; when all are
 * granted the callback gets onGranted, else onDenied (always is true when the system will not ask
 * again) followed by onRefused.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jsbridge.Utils;

public class PermissionRequester {

    public interface PermissionCallback2 {
        default void onGranted() {
        }

        default void onDenied(boolean always) {
        }

        default void onRefused() {
        }
    }

    private static final String FRAGMENT_TAG = "permission_requester";

    private final PermissionCallback2 callback;

    public PermissionRequester(PermissionCallback2 callback) {
        this.callback = callback;
    }

    public void requestPermissions(Activity activity, int requestCode, String[] permissions, String tip) {
        boolean allGranted = true;
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (allGranted) {
            callback.onGranted();
            return;
        }
        if (explain && !TextUtils.isEmpty(tip)) {
            Toast.makeText(activity, tip, Toast.LENGTH_LONG).show();
        }
        if (!(activity instanceof FragmentActivity)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.requester = this;
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        args.putInt("requestCode", requestCode & 0xFFFF);
        fragment.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * The same request under a fresh request code; the title, when given, heads the tip.
     */
    public void request(Activity activity, String title, String[] permissions, String tip) {
        String text = TextUtils.isEmpty(title) ? tip : title + "\n" + tip;
        requestPermissions(activity, Utils.getRequestCode(activity), permissions, text);
    }

    private void onResult(Activity activity, String[] permissions, int[] grantResults) {
        boolean allGranted = grantResults.length == permissions.length;
        boolean always = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                always |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (allGranted) {
            callback.onGranted();
        } else {
            callback.onDenied(always);
            callback.onRefused();
        }
    }

    /**
     * Raises the system prompt once it is attached and removes itself when the answer is in.
     */
    public static class RequestFragment extends Fragment {

        PermissionRequester requester;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (requester == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(requireArguments().getStringArray("permissions"), requireArguments().getInt("requestCode"));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            Activity activity = requireActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requester != null) {
                requester.onResult(activity, permissions, grantResults);
            }
        }
    }
}
