/*
 * Holds a screen's context, an optional refresh layout, list and adapter, and the current page. It
 * acts as the network callback for its own requests made through the shared OkGoUtils. A success
 * ends the refresh, hides the view's loading and passes the data to onCompleteSuccess. An error
 * ends the refresh, hides loading and lets the parent show the message as a toast. For paged
 * lists, setRefreshLoadAdatper links refresh and load-more to a request runnable, and initLoad
 * feeds each answer back into the adapter according to page.
 */
package com.dallavex.frame.mylibrary.base;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

/**
 * A screen's requests; it is itself the callback of the requests it sends and hands their answers to its view.
 */
public class BasePresenter<V extends IBaseView, T> extends NetSimpleCallBack<T> {
    protected Context mContext;
    protected OkGoUtils mOkGoUtils = OkGoUtils.getInstance();
    /**
     * Null after the one-argument constructor. autoRefresh, onSuccess and onError check for null,
     * but setRefresh, setRefreshLoadAdatper and initLoad need the four-argument constructor.
     */
    protected MaterialSmoothRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * The page the next or current request asks for. It starts at 1, refresh resets it to 1 and
     * load-more adds one.
     */
    protected int page = 1;
    /**
     * Set by attachView. Until then, onSuccess and onError leave the view alone.
     */
    protected V mView;

    public BasePresenter(Context context) {
        mContext = context;
    }

    public BasePresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this(context);
        mRefreshLayout = refreshLayout;
        mRecyclerView = recyclerView;
        mAdapter = adapter;
    }

    public void attachView(V view) {
        mView = view;
    }

    public void fetch() {
    }

    public void autoRefresh() {
        if (mRefreshLayout != null) mRefreshLayout.autoRefresh();
    }

    public void setRefresh(RefreshingListenerAdapter listener) {
        mRefreshLayout.setOnRefreshListener(listener);
    }

    /** Paged lists: a refresh asks for page 1, scrolling to the end for the next page. */
    public void setRefreshLoadAdatper(Runnable requestPage) {
        setRefresh(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                // page is set before requestPage runs because the request reads it.
                page = 1;
                requestPage.run();
            }

            @Override
            public void onLoadingMore() {
                page++;
                requestPage.run();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the list is scrolling down, and canScrollVertically(1)
                // returning false means the bottom has been reached. At that point the refresh
                // layout is asked to load more.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) mRefreshLayout.autoLoadMore();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void initLoad(List list, int lastpage) {
        // Page 1 replaces the adapter data, so a refresh drops the old rows. Later pages append,
        // and a null list on a later page adds nothing.
        if (page == 1) {
            mAdapter.setNewData(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }
        // Example: with lastpage 3, pages 1 and 2 leave load-more on and page 3 turns it off. A
        // lastpage of 0 turns it off even on page 1.
        mRefreshLayout.setDisableLoadMore(page >= lastpage);
    }

    public void setEmptyLayout(int imageRes) {
        // A plain ImageView that the adapter shows when it has no rows.
        ImageView empty = new ImageView(mContext);
        empty.setImageResource(imageRes);
        mAdapter.setEmptyView(empty);
    }

    @Override
    public void onSuccess(T data, String tag, String msg) {
        // The refresh is completed on both the success and the error path, so the spinner stops
        // either way.
        if (mRefreshLayout != null) mRefreshLayout.refreshComplete();
        if (mView != null) {
            mView.hideLoading();
            // tag is the request path that OkGoUtils passes in, so one view can tell apart the
            // answers to different requests.
            mView.onCompleteSuccess(data, tag, msg);
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (mRefreshLayout != null) mRefreshLayout.refreshComplete();
        if (mView != null) mView.hideLoading();
        // The parent shows msg as a toast, using the context stored on this callback by the last
        // post.
        super.onError(code, msg);
    }
}
