/*
 * Stands in for HiPermission's PermissionCallback (me.weyye.hipermission): the outcome of a
 * permission request. onGuarantee and onDeny report one permission; onFinish and onClose end a
 * request.
 */
package me.weyye.hipermission;

public interface PermissionCallback {
    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
