/*
 * On confirming the edit notice, opens TextEditActivity for the chosen row's position and text,
 * plus the primary-key note, with request code 3, which LogDetailFragment.onActivityResult saves.
 */
package com.selnovel.sdk.devops.log.display.detail;

import com.selnovel.sdk.devops.log.http.mock.TextEditActivity;

import tools.DialogUtil;

class EditConfirmListener implements DialogUtil.DialogCallback {
    final ItemMenuListener menuListener;
    final String original;

    EditConfirmListener(ItemMenuListener menuListener, String original) {
        this.menuListener = menuListener;
        this.original = original;
    }

    @Override
    public void onConfirm() {
        TextEditActivity.editText(menuListener.adapter.fragment, menuListener.position, menuListener.text, original, 3);
    }
}
