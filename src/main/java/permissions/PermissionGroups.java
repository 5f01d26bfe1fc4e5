/*
 * The runtime permissions a page's media request needs, by kind.
 */
package permissions;

import android.Manifest;

public class PermissionGroups {

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
}
