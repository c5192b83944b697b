// Stand-in for the SmoothRefreshLayout library (not served by any registry): a frame around the list that
// reports refresh and load-more requests to its listener and tracks whether one is running.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialSmoothRefreshLayout extends FrameLayout {
    private RefreshingListenerAdapter mListener;
    private boolean mRefreshing;
    private boolean mDisableLoadMore;

    public MaterialSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshingListenerAdapter listener) {
        mListener = listener;
    }

    public void autoRefresh() {
        if (mListener == null || mRefreshing) return;
        mRefreshing = true;
        mListener.onRefreshing();
    }

    public void autoLoadMore() {
        if (mListener == null || mRefreshing || mDisableLoadMore) return;
        mRefreshing = true;
        mListener.onLoadingMore();
    }

    public void setDisableLoadMore(boolean disable) {
        mDisableLoadMore = disable;
    }

    public void refreshComplete() {
        mRefreshing = false;
    }
}
