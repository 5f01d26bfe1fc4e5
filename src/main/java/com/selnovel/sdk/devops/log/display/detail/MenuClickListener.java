/*
 * Maps the share dialog from onShareClick to actions: 0 shares the source's file and 1 shows it
 * through QcImageActivity.showImage. 2 and 3 do the same with a freshly written Postman JSON file,
 * and the dialog lists these only for HTTP items.
 */
package com.selnovel.sdk.devops.log.display.detail;

import android.content.DialogInterface;

import com.selnovel.sdk.devops.log.display.QcImageActivity;

import java.io.File;

class MenuClickListener implements DialogInterface.OnClickListener {
    final LogDetailFragment fragment;

    MenuClickListener(LogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            File tempFile = fragment.getLogSource().getFile();
            fragment.shareFile(tempFile);
        } else if (which == 1) {
            File tempFile = fragment.getLogSource().getFile();
            QcImageActivity.showImage(fragment.getActivity(), tempFile);
        } else if (which == 2) {
            File tempFile = fragment.createPostmanFile();
            fragment.shareFile(tempFile);
        } else if (which == 3) {
            File tempFile = fragment.createPostmanFile();
            QcImageActivity.showImage(fragment.getActivity(), tempFile);
        }
    }
}
