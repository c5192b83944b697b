/*
 * Lists the user's messages in a pull-to-refresh RecyclerView. MsgPresenter owns the loading and
 * receives the refresh layout, the list and the adapter to fill.
 */
package com.dallavex.xzt.ui.msg;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.xzt.R;
import com.dallavex.xzt.adapter.MsgAdapter;
import com.dallavex.xzt.presenter.msg.MsgPresenter;

import java.util.ArrayList;

import butterknife.BindView;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class MsgActivity extends BaseUiActivity<MsgPresenter> {
    @BindView(R.id.mRefreshLayout)
    MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created together with the activity, so the same adapter object is both passed to
     * MsgPresenter and set on the list.
     */
    private final MsgAdapter mAdapter = new MsgAdapter(new ArrayList<>());

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_list;
    }

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this, mRefreshLayout, mRecyclerView, mAdapter);
    }

    @Override
    protected String setTitle() {
        return "消息";
    }

    @Override
    protected void setUpData() {
        // The layout manager and adapter go onto the list before the presenter loads, so the
        // results have a view to appear in.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.fetch();
        mPresenter.autoRefresh();
    }
}
