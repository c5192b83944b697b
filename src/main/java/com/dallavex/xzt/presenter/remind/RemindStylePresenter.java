/*
 * Loads the selectable reminder icons. Pull-to-refresh requests the icon list, and onSuccess swaps
 * the returned list into the adapter in one step.
 */
package com.dallavex.xzt.presenter.remind;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.RemindLogoBean;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

public class RemindStylePresenter extends BasePresenter<IBaseView, List<RemindLogoBean>> {


    public RemindStylePresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter mAdapter) {
        super(context, refreshLayout, recyclerView, mAdapter);
    }

    @Override
    public void fetch() {
        setRefresh(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                mOkGoUtils.userRemindicon(mContext, RemindStylePresenter.this);
            }
        });

    }

    @Override
    public void onSuccess(List<RemindLogoBean> bean, String ok, String msg) {
        super.onSuccess(bean, ok, msg);
        // The returned list replaces the old data on every refresh, so items are not duplicated
        // across refreshes.
        mAdapter.setNewData(bean);
    }
}
