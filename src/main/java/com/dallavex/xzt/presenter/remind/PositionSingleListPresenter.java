/*
 * Sets up pull-to-refresh for a UserBean list screen. The registered listener does nothing when a
 * refresh fires, so no request is sent and no result reaches this presenter.
 */
package com.dallavex.xzt.presenter.remind;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.UserBean;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

public class PositionSingleListPresenter extends BasePresenter<IBaseView, UserBean> {

    public PositionSingleListPresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter mAdapter) {
        super(context, refreshLayout, recyclerView, mAdapter);
    }

    @Override
    public void fetch() {
        setRefresh(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
            }
        });

    }
}
