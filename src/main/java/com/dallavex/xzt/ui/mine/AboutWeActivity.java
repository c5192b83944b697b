/*
 * Shows the about-us text loaded through AboutWePresenter instead of a fixed string: text()
 * returns empty, and the loaded content replaces it on success.
 */
package com.dallavex.xzt.ui.mine;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.bean.AboutUsBean;
import com.dallavex.xzt.presenter.mine.AboutWePresenter;
import com.dallavex.xzt.ui.TextActivity;

public class AboutWeActivity extends TextActivity {
    @Override
    protected BasePresenter createPresenter() {
        return new AboutWePresenter(this);
    }

    @Override
    protected String setTitle() {
        return "关于我们";
    }

    @Override
    protected String text() {
        return "";
    }

    @Override
    protected void setUpData() {
        // Starts the load, and the result arrives in onCompleteSuccess.
        mPresenter.autoRefresh();
    }

    @Override
    public <T> void onCompleteSuccess(T data, String tag, String msg) {
        // The cast relies on every success on this screen carrying an AboutUsBean.
        tvText.setText(((AboutUsBean) data).getContent());
    }
}
