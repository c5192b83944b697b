/*
 * Base class for fragments. Inside onCreateView it inflates the subclass layout, binds it with
 * ButterKnife, creates and attaches the presenter, subscribes to the RxBus, and then calls
 * setUpData, in that order. setInitVisible runs on resume when the fragment is not hidden, and
 * again each time it is unhidden. The bus subscription and the view bindings last only as long as
 * the view and are released in onDestroyView.
 */
package com.dallavex.frame.mylibrary.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dallavex.frame.mylibrary.rx.RxBusHelper;
import com.dallavex.frame.mylibrary.rx.SuccessBean;
import com.dallavex.frame.mylibrary.utils.DialogUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.Disposable;

/**
 * A tab or hosted screen: binds its views, then creates its presenter, then sets up its data.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    protected P mPresenter;
    private Unbinder mUnbinder;
    private Disposable mBus;
    private ProgressDialog mLoading;

    protected abstract int setLayoutResourceID();

    protected abstract P createPresenter();

    protected abstract void setUpData(Bundle savedInstanceState);

    /**
     * The default of false makes showLoading do nothing. A subclass overrides this with true to
     * get a progress dialog.
     */
    protected boolean isShowLoading() {
        return false;
    }

    /** Runs each time the fragment is shown. */
    public void setInitVisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(setLayoutResourceID(), container, false);
        mUnbinder = ButterKnife.bind(this, root);
        // The presenter is created after binding, so createPresenter can hand bound views, such as
        // a refresh layout, a list and an adapter, to BasePresenter's four-argument constructor.
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        // Each bus event reaches doOnMainThread on the main thread, until onDestroyView disposes
        // the subscription.
        mBus = RxBusHelper.toMainThread().subscribe(this::doOnMainThread);
        // Runs last, so the views, the presenter and the bus are all ready when the subclass setup
        // starts.
        setUpData(savedInstanceState);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips this call; it gets setInitVisible from onHiddenChanged once it
        // is shown.
        if (!isHidden()) setInitVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) setInitVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the subscription before unbinding stops events from reaching a fragment whose
        // views are no longer bound.
        mBus.dispose();
        mUnbinder.unbind();
    }

    protected void doOnMainThread(SuccessBean bean) {
    }

    @Override
    public <T> void onCompleteSuccess(T data, String tag, String msg) {
    }

    @Override
    public void showLoading() {
        // The returned dialog is stored so that hideLoading can dismiss it.
        if (isShowLoading()) mLoading = DialogUtils.showLoading(mContext, mLoading);
    }

    @Override
    public void hideLoading() {
        // The field stays null until showLoading has run with isShowLoading returning true.
        if (mLoading != null) mLoading.dismiss();
    }
}
