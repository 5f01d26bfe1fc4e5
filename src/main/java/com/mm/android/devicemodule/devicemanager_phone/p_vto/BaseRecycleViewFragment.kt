/*
 * Provides a paged list screen with pull-to-refresh, where subclasses supply only the adapter,
 * title and page loader. onViewCreated sets up a vertical list, attaches the adapter from
 * createAdapter and makes this fragment the click, refresh and load-more listener. lazyLoad then
 * asks for the current page. A refresh resets paging to page 1, and a load-more moves to the next
 * page, or asks again for a page whose load-more brought no rows; isRefreshing tells loadData
 * which of the two started the request, so a subclass knows whether to replace or append.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_vto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.devicemodule.databinding.FragmentBaseReccyleviewBinding
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.widget.recyclerview.base.BaseRecycleAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

abstract class BaseRecycleViewFragment<T> : BaseFragment(),
    BaseRecycleAdapter.RecycleViewItemClick<T>, OnRefreshListener, OnLoadMoreListener {
    protected lateinit var mAdapter: BaseRecycleAdapter<T>
    protected lateinit var binding: FragmentBaseReccyleviewBinding
    // true while reloading from the first page, false while appending further pages
    protected var isRefreshing = true
        private set
    /**
     * This is the page index passed to loadData. It starts at 1, is reset by onRefresh and goes up
     * by one on each onLoadMore whose previous page arrived, so two load-mores after a refresh
     * request page 3, while a load-more after a failed one asks for the failed page again.
     */
    private var pageNo = 1
    // rows the adapter held when the last load-more was asked for; no more rows means that page failed
    private var rowsBeforeLoadMore = 0

    override fun lazyLoad() {
        super.lazyLoad()
        loadData(pageNo)
    }

    abstract fun loadData(pageIndex: Int)

    override fun onItemClick(view: View, data: T, position: Int) {
    }

    @StringRes
    abstract fun getTitleResId(): Int

    abstract fun createAdapter(): BaseRecycleAdapter<T>

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        pageNo = 1
        // Load-more is turned back on here because a subclass may have switched it off after an
        // empty page.
        binding.refreshLayout.setEnableLoadMore(true)
        loadData(pageNo)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        // An empty page turns load-more off, so a load-more that added no rows failed.
        if (pageNo == 1 || mAdapter.itemCount > rowsBeforeLoadMore) {
            pageNo += 1
        }
        rowsBeforeLoadMore = mAdapter.itemCount
        loadData(pageNo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseReccyleviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // mAdapter is lateinit, so it must be created here before any load result reaches a
        // subclass callback.
        mAdapter = createAdapter()
        binding.recyclerView.adapter = mAdapter
        mAdapter.setItemClick(this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }
}
