/*
 * Shows the point appointment list. fetch registers a pull-to-refresh listener that requests the
 * list with this presenter as the callback. onSuccess is not overridden here, so results are
 * handled by the base presenter.
 */
package com.dallavex.xzt.presenter.remind;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.PositionAppointBean;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

public class AddPositionPresenter extends BasePresenter<IBaseView, List<PositionAppointBean>> {

    public AddPositionPresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter mAdapter) {
        super(context, refreshLayout, recyclerView, mAdapter);
    }

    @Override
    public void fetch() {
        setRefresh(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {
                // The outer instance is passed because a plain this here would be the anonymous
                // refresh listener.
                mOkGoUtils.getPointappointmentlist(mContext, AddPositionPresenter.this);
            }
        });

    }
}
