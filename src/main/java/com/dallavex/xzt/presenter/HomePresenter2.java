/*
 * Registers a pull-to-refresh listener that requests index/index with this presenter as callback.
 * On success it runs the base handling, then puts the returned friends into the adapter.
 */
package com.dallavex.xzt.presenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.HomeBean;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

/** The home tab: "index/index" gives my friends, the alarm count, my user info, share texts and links. */
public class HomePresenter2 extends BasePresenter<IBaseView, HomeBean> {

    public HomePresenter2(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, refreshLayout, recyclerView, adapter);
    }

    @Override
    public void fetch() {
        // fetch only sets the listener; no request goes out until a refresh fires.
        setRefresh(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                GetUserInfo();
            }
        });
    }

    public void GetUserInfo() {
        mOkGoUtils.index(mContext, this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(HomeBean bean, String tag, String msg) {
        super.onSuccess(bean, tag, msg);
        // Replaces the whole list with bean.getList().
        mAdapter.setNewData(bean.getList());
    }
}
