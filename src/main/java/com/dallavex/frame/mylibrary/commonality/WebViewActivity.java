/*
 * A web page screen on the plain presenter. BaseUiActivity calls setTitle while building the top
 * bar during onCreate, and loads the page later in setUpData.
 */
package com.dallavex.frame.mylibrary.commonality;

import android.webkit.WebView;

import com.dallavex.frame.mylibrary.R;
import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.BaseUiActivity;

import butterknife.BindView;

/** Shows a page: extras are the title and the address. */
public class WebViewActivity extends BaseUiActivity<BasePresenter> {
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected String setTitle() {
        // If the intent carries no extras array, this throws during onCreate.
        return getIntent().getStringArrayExtra(UIController.EXTRAS)[0];
    }

    @Override
    protected void setUpData() {
        // Runs after ButterKnife binding, so mWebView is already set.
        mWebView.loadUrl(getIntent().getStringArrayExtra(UIController.EXTRAS)[1]);
    }
}
