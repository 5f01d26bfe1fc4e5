/*
 * Asynchronous source of an installation ID and an auth token, each delivered as a Play services
 * Task.
 */
package app.installid;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationIdSource {
    @NonNull
    Task<String> getId();
    @NonNull
    Task<InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
