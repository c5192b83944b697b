/*
 * Loads the items of one reminder into the adapter. fetch registers a pull-to-refresh listener
 * that requests the list for remindid, and onSuccess replaces the adapter's data with the returned
 * list. Callers set the public remindid before a refresh fires.
 */
package com.dallavex.xzt.presenter.remind;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.RemindBean;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

public class RemindSinglePresenter extends BasePresenter<IBaseView, List<RemindBean>> {
    public String remindid;

    public RemindSinglePresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter mAdapter) {
        super(context, refreshLayout, recyclerView, mAdapter);
    }

    @Override
    public void fetch() {
        setRefresh(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                mOkGoUtils.getuserRemindList(mContext, RemindSinglePresenter.this, remindid);
            }
        });

    }

    @Override
    public void onSuccess(List<RemindBean> bean, String ok, String msg) {
        super.onSuccess(bean, ok, msg);
        // Replaces rather than appends, because the whole list arrives in one response with no
        // paging.
        mAdapter.setNewData(bean);
    }
}
