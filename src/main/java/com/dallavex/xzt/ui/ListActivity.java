/*
 * Subclasses pass in the adapter and an optional screen to open. setUpData wires the RecyclerView
 * and calls fetch once, while onResume calls autoRefresh every time. Results arrive in
 * onCompleteSuccess, which replaces the whole list.
 */
package com.dallavex.xzt.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.xzt.R;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/** A list reloaded whenever the screen comes to the front; "+ 添加" opens plus, if any, with this screen's extras. */
public abstract class ListActivity<P extends BasePresenter, A extends BaseQuickAdapter> extends BaseUiActivity<P> {
    @BindView(R.id.mRefreshLayout)
    protected MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.btn_plus)
    View btnPlus;
    protected final A mAdapter;
    private final Class<?> mPlus;

    protected ListActivity(A adapter, Class<?> plus) {
        mAdapter = adapter;
        mPlus = plus;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_list;
    }

    @Override
    protected void setUpData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // With no plus screen, the button keeps the visibility the layout gives it.
        if (mPlus != null) btnPlus.setVisibility(View.VISIBLE);
        mPresenter.fetch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.autoRefresh();
    }

    /** Presenters that also set the list themselves then set this same one, which the adapter ignores. */
    @SuppressWarnings("unchecked")
    @Override
    public <T> void onCompleteSuccess(T data, String tag, String msg) {
        // data must be a List, or the cast throws.
        mAdapter.setNewData((List) data);
    }

    @OnClick(R.id.btn_plus)
    void onPlus() {
        // Passes on this screen's EXTRAS array unchanged, or null if it had none.
        UIController.toOtherActivity(this, mPlus, getIntent().getStringArrayExtra(UIController.EXTRAS));
    }
}
