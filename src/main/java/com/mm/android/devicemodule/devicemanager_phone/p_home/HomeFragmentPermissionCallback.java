/*
 * A PermissionCallback whose close and finish callbacks do nothing; its constructor ignores the
 * request argument passed to it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home;

import me.weyye.hipermission.PermissionCallback;

class HomeFragmentPermissionCallback implements PermissionCallback {
    HomeFragmentPermissionCallback(HomeFragmentPermissionRequest request) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onFinish() {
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
