/*
 * Base of the message list pages: a pull-to-refresh list of one kind of message with an empty
 * view. Pulling down asks the page for the newest data (loadNewestData), pulling up for older
 * data (loadOlderData); the page posts what it loaded to handleNewestData or handleOlderData,
 * which end the refresh and either fill the list through createAdapter/onDataLoaded or show the
 * empty or error view. The page names its layout, which holds the list (refresh_layout) and the
 * empty view (empty_message_lv with empty_iv and empty_tv).
 */
package com.mm.android.messagemodule.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.base.adapter.CommonSwipeAdapter;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import app.provider.MessageProvider;
import session.AppManager2;

public abstract class BaseMessageFragment<T> extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    protected CommonSwipeAdapter<T> adapter;
    protected PullToRefreshListView pullToRefreshView;
    protected View emptyLayout;
    protected ImageView emptyIconView;
    protected TextView emptyTextView;
    protected MessageProvider messageProvider = AppManager2.getMessageProvider();

    protected abstract int getLayoutId();

    protected abstract void loadNewestData();

    protected abstract void loadOlderData();

    protected abstract CommonSwipeAdapter<T> createAdapter(ArrayList<T> list);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        pullToRefreshView = (PullToRefreshListView) rootView.findViewById(ViewIds.refresh_layout);
        pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshView.setOnRefreshListener(this);
        emptyLayout = rootView.findViewById(ViewIds.empty_message_lv);
        emptyIconView = (ImageView) rootView.findViewById(ViewIds.empty_iv);
        emptyTextView = (TextView) rootView.findViewById(ViewIds.empty_tv);
        return rootView;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadNewestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadOlderData();
    }

    /** Starts a pull from the start, as if the user pulled the list down. */
    protected void refreshList() {
        pullToRefreshView.setRefreshing(true);
    }

    /** Ends any running refresh and brings the list back to its first row. */
    protected void resetListState() {
        pullToRefreshView.onRefreshComplete();
        pullToRefreshView.getRefreshableView().setSelection(0);
    }

    /** Brings the list back to its first row. */
    protected void scrollToTop() {
        pullToRefreshView.getRefreshableView().setSelection(0);
    }

    /** A load is on its way: the empty view goes away while the list refreshes. */
    protected void showLoadingView() {
        emptyLayout.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /** Data is shown: the empty view goes away. */
    protected void onLoadFinished() {
        emptyLayout.setVisibility(View.GONE);
    }

    protected void showLoadError(int errorMsg) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyTextView.setText(errorMsg);
    }

    /** Puts the loaded list (msg.obj) into the existing adapter. */
    protected void onDataLoaded(Message msg) {
        adapter.replaceData((List<T>) msg.obj);
        adapter.notifyDataSetChanged();
    }

    /**
     * Result of a newest-data load: what 1 carries the list to show; any other result keeps what
     * is shown, and with nothing shown it shows the empty view (no data, 4003) or the load error.
     */
    protected void handleNewestData(Message msg) {
        pullToRefreshView.onRefreshComplete();
        if (msg.what == 1) {
            showList(msg);
        } else if (adapter == null || adapter.getCount() == 0) {
            if (msg.arg1 == 4003) {
                showEmptyView();
            } else {
                showLoadError(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
            }
        } else if (msg.arg1 != 4003) {
            toast(UniBusinessErrorTip.getErrorTip(msg.arg1, mActivity));
        }
    }

    /** Result of an older-data load: what 1 carries the whole list to show. */
    protected void handleOlderData(Message msg) {
        pullToRefreshView.onRefreshComplete();
        if (msg.what == 1) {
            showList(msg);
        } else if (msg.arg1 != 4003) {
            toast(UniBusinessErrorTip.getErrorTip(msg.arg1, mActivity));
        }
    }

    private void showList(Message msg) {
        List<T> list = (List<T>) msg.obj;
        if (list == null || list.isEmpty()) {
            if (adapter == null || adapter.getCount() == 0) {
                showEmptyView();
            }
            return;
        }
        onLoadFinished();
        if (adapter == null) {
            adapter = createAdapter(new ArrayList<T>(list));
            pullToRefreshView.setAdapter(adapter);
        } else {
            onDataLoaded(msg);
        }
    }
}
