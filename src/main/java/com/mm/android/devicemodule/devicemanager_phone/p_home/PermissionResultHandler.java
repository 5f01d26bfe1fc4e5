/*
 * Implements PermissionCallback with empty onFinish and onClose bodies; it declares a
 * PermissionOwner field and a constructor that takes an owner.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import me.weyye.hipermission.PermissionCallback;

class PermissionResultHandler implements PermissionCallback {
    PermissionOwner owner;

    PermissionResultHandler(PermissionOwner owner) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDeny(String permission, int position) {
        throw null;
    }

    @Override
    public void onGuarantee(String permission, int position) {
        throw null;
    }
}
