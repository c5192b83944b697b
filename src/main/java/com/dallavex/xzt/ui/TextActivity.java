/*
 * Puts the subclass's text() into the single text view of activity_text, once, in setUpData.
 */
package com.dallavex.xzt.ui;

import android.widget.TextView;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.xzt.R;

import butterknife.BindView;

/** A plain screen: its title above a text. */
public abstract class TextActivity extends BaseUiActivity<BasePresenter> {
    @BindView(R.id.tv_text)
    protected TextView tvText;

    protected abstract String text();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_text;
    }

    @Override
    protected void setUpData() {
        tvText.setText(text());
    }
}
