/*
 * The answer to a single permission request made through Permissionser: granted (onGuarantee),
 * refused (onDeny), or the request's dialog closed (onClose) or finished (onFinish).
 */
package com.mm.android.mobilecommon.dmss.permission;

import me.weyye.hipermission.PermissionCallback;

public interface PermissionExCallback extends PermissionCallback {
}
