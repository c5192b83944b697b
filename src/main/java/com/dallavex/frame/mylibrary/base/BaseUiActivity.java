/*
 * Base class for activities. Inside onCreate it builds a vertical root, adds an optional top bar
 * with a back label and the title, inflates the subclass layout below it, binds the views, creates
 * and attaches the presenter, subscribes to the RxBus, and finally calls setUpData. Each instance
 * registers with AppManager on create and unregisters on destroy, so it can be finished by class
 * from elsewhere. A loading dialog appears only when isShowLoading is overridden to return true.
 */
package com.dallavex.frame.mylibrary.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallavex.frame.mylibrary.commonality.AppManager;
import com.dallavex.frame.mylibrary.rx.RxBusHelper;
import com.dallavex.frame.mylibrary.rx.SuccessBean;
import com.dallavex.frame.mylibrary.utils.DialogUtils;

import butterknife.ButterKnife;
import io.reactivex.disposables.Disposable;

/**
 * A screen: an optional top bar (back and title) above its layout, bound views, its presenter, RxBus events.
 */
public abstract class BaseUiActivity<P extends BasePresenter> extends FragmentActivity implements IBaseView {
    protected Context mContext;
    protected P mPresenter;
    /**
     * Stays null when isHideTopView returns true, and then onViewClicked never matches it.
     */
    private TextView mTopBack;
    private Disposable mBus;
    private ProgressDialog mLoading;

    protected abstract int setLayoutResourceID();

    /** A screen without requests of its own keeps the plain presenter. */
    @SuppressWarnings("unchecked")
    protected P createPresenter() {
        // The result is a plain BasePresenter, so any subclass whose P is a more specific
        // presenter type must override this method.
        return (P) new BasePresenter<>(this);
    }

    protected abstract void setUpData();

    protected String setTitle() {
        return "";
    }

    protected boolean isHideTopView() {
        return false;
    }

    protected boolean isShowLoading() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Adding here and removing in onDestroy keep AppManager's list limited to activities that
        // have not been destroyed.
        AppManager.getInstance().addActivity(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The top bar is built in code, so no layout resource is needed for it.
        if (!isHideTopView()) {
            LinearLayout top = new LinearLayout(this);
            top.setGravity(Gravity.CENTER_VERTICAL);
            top.setBackgroundColor(Color.WHITE);
            mTopBack = new TextView(this);
            mTopBack.setText("< 返回");
            mTopBack.setPadding(32, 32, 32, 32);
            // Taps on the back label go through onViewClicked, which finishes the activity when
            // the clicked view is this label.
            mTopBack.setOnClickListener(this::onViewClicked);
            TextView title = new TextView(this);
            title.setText(setTitle());
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            top.addView(mTopBack);
            top.addView(title);
            root.addView(top);
        }
        // attachToRoot is true, so the subclass layout becomes the last child of the root, below
        // the bar.
        getLayoutInflater().inflate(setLayoutResourceID(), root, true);
        setContentView(root);
        // Binding happens after setContentView, so ButterKnife finds views anywhere in the
        // finished tree.
        ButterKnife.bind(this);
        // The presenter is created after binding, so createPresenter can hand it bound views.
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        mBus = RxBusHelper.toMainThread().subscribe(this::doOnMainThread);
        setUpData();
    }

    public void onViewClicked(View view) {
        if (view == mTopBack) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus subscription is disposed on destroy, so events stop reaching a finished
        // activity.
        mBus.dispose();
        AppManager.getInstance().removeActivity(this);
    }

    protected void doOnMainThread(SuccessBean bean) {
    }

    @Override
    public <T> void onCompleteSuccess(T data, String tag, String msg) {
    }

    @Override
    public void showLoading() {
        if (isShowLoading()) mLoading = DialogUtils.showLoading(mContext, mLoading);
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) mLoading.dismiss();
    }
}
