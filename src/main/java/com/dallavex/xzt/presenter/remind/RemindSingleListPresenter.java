/*
 * Loads the items of one reminder. fetch registers a pull-to-refresh listener that requests the
 * list for remindid. Results go to the base presenter, since onSuccess is not overridden here.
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

public class RemindSingleListPresenter extends BasePresenter<IBaseView, List<RemindBean>> {
    /**
     * Private and not assigned in this class; the request passes whatever value it currently
     * holds.
     */
    private String remindid;

    public RemindSingleListPresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter mAdapter) {
        super(context, refreshLayout, recyclerView, mAdapter);
    }

    @Override
    public void fetch() {
        setRefresh(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                mOkGoUtils.getuserRemindList(mContext, RemindSingleListPresenter.this, remindid);
            }
        });

    }
}
