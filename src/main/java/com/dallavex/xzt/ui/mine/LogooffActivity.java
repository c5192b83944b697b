/*
 * Shows the account-deletion warning in its own layout and sends the deletion through
 * LogooffPresenter from a confirmation dialog.
 */
package com.dallavex.xzt.ui.mine;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.wicket.HintDialog;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.mine.LogooffPresenter;
import com.dallavex.xzt.ui.TextActivity;

import butterknife.OnClick;

public class LogooffActivity extends TextActivity {

    /**
     * A separate layout is used because the btn_logoff button bound below lives in it.
     */
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_logooff;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new LogooffPresenter(this);
    }

    @Override
    protected String setTitle() {
        return "注销账号";
    }

    @Override
    protected String text() {
        return "注销后，您的账号、好友关系、消息、提醒和位置记录将被永久删除，无法恢复。";
    }

    @OnClick(R.id.btn_logoff)
    void confirm() {
        HintDialog dialog = new HintDialog(this);
        // The delete request is wired to the dialog's listener rather than being sent on the
        // button click itself.
        dialog.setListener(mPresenter::fetch);
        dialog.showPop("确定注销账号吗？");
    }
}
