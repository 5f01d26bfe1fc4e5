/*
 * Finishes loading on the UI thread after loadInBackground posts it: swaps the progress bar for
 * the list and asks logSource to load. onDataLoaded then sets wrapping, attaches the adapter,
 * switches HTTP items with info to mode 4 with the edit button outside restricted mode, and
 * records foldMode. Example: 11 lines disables wrapping and enables horizontal scroll, while 10 or
 * fewer wrap.
 */
package com.selnovel.sdk.devops.log.display.detail;

import android.view.View;

import com.selnovel.sdk.devops.log.display.QcImageActivity;
import com.selnovel.sdk.devops.log.http.HttpLogItem;

class LoadDataRunnable implements Runnable {

    final LogDetailFragment fragment;

    LoadDataRunnable(LogDetailFragment fragment) {
        this.fragment = fragment;
    }

    private void onDataLoaded(Object data) {
        if (fragment.logSource.size() > 10) {
            fragment.wrapEnabled = false;
        } else {
            fragment.wrapEnabled = true;
        }
        fragment.scrollView.setScroll(!fragment.wrapEnabled);
        fragment.recyclerView.setAdapter(fragment.adapter);
        if (fragment.logSource.getLogItem() instanceof HttpLogItem && ((HttpLogItem) fragment.logSource.getLogItem()).getHttpInfo() != null && !QcImageActivity.restrictedMode) {
            fragment.viewMode = 4;
            fragment.editView.setVisibility(View.VISIBLE);
        }
        fragment.foldMode = fragment.logSource.isFolded(0);
        fragment.updateButtons();
    }

    @Override
    public void run() {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.logSource.loadData(data -> onDataLoaded(data));
    }
}
