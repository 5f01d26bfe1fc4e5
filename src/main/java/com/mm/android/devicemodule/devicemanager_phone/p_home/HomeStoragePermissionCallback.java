/*
 * Implements the permission library's callback; the constructor ignores its owner, and the close
 * and finish notifications do nothing.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import me.weyye.hipermission.PermissionCallback;

class HomeStoragePermissionCallback implements PermissionCallback {

    HomeStoragePermissionCallback(HomePermissionHandler owner) {
    }

    @Override
    public void onDeny(String permission, int position) {
        throw null;
    }

    @Override
    public void onGuarantee(String permission, int position) {
        throw null;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onFinish() {
    }
}
