/*
 * Creates a named reminder with one style picked from a grid of four columns. Two presenters work
 * here: RemindStylePresenter loads the styles into the grid, and AddRemindPresenter submits the
 * name together with the adapter's selected style.
 */
package com.dallavex.xzt.ui.remind;

import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.xzt.R;
import com.dallavex.xzt.adapter.RemindStyleAdapter;
import com.dallavex.xzt.presenter.remind.AddRemindPresenter;
import com.dallavex.xzt.presenter.remind.RemindStylePresenter;

import butterknife.BindView;
import butterknife.OnClick;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class AddRemindActivity extends BaseUiActivity<AddRemindPresenter> {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.mRefreshLayout)
    MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * This one adapter serves both the grid and submit, which reads its selected field.
     */
    private final RemindStyleAdapter mStyleAdapter = new RemindStyleAdapter();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_add_remind;
    }

    @Override
    protected AddRemindPresenter createPresenter() {
        return new AddRemindPresenter(this);
    }

    @Override
    protected String setTitle() {
        return "新增提醒";
    }

    @Override
    protected void setUpData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mStyleAdapter);
        // The style presenter gets the refresh layout, the list and the shared adapter, and only
        // its fetch and autoRefresh are called here.
        RemindStylePresenter style = new RemindStylePresenter(this, mRefreshLayout, mRecyclerView, mStyleAdapter);
        style.fetch();
        style.autoRefresh();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // The name is trimmed, and the style selected at the moment of the click is sent; any
        // checking is left to the presenter.
        mPresenter.adduserRemind(etName.getText().toString().trim(), mStyleAdapter.selected);
    }
}
