/*
 * Shows a VIP purchase screen and runs the payment flow started from it. The presenter's fetch
 * result reaches onCompleteSuccess, which fills the price list, preselects its first entry, fills
 * up to three intro labels and initializes the pay dialog. Tapping a row makes it the only
 * selected item and shows its price and title. The buy button opens the pay dialog only while the
 * agreement flag IsImg is true. The dialog's callback sends the selected item's id to the network
 * layer and hands the reply to PayUtils or a web page. Later resumes may poll the order status,
 * driven by the shared fields isQuery, Fspay and aliPayInfoH5.
 */
package com.dallavex.xzt.ui.buy;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.dallavex.frame.mylibrary.aipay.PayUtils;
import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.frame.mylibrary.bean.PayBean;
import com.dallavex.frame.mylibrary.bean.PayInfoBean;
import com.dallavex.frame.mylibrary.commonality.AppManager;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.rx.SuccessBean;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.xzt.R;
import com.dallavex.xzt.adapter.BuyPriceAdapter;
import com.dallavex.xzt.presenter.buy.UnlockFunctionPresenter;
import com.dallavex.xzt.wicket.PayDialog;
import com.dallavex.xzt.wicket.UnLockDialog;

import java.util.ArrayList;

/**
 * Implements UnLockDialog.OnConfirmListener so the dialog shown on back can close this screen
 * through OnComplet.
 */
public class UnlockFunctionActivity extends BaseUiActivity<UnlockFunctionPresenter> implements UnLockDialog.OnConfirmListener {

    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btn_wechat)
    TextView btn_wechat;
    @BindView(R.id.btn_alipay)
    TextView btn_alipay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tc_name)
    TextView tvTcName;
    @BindView(R.id.pic_gif)
    ImageView picGif;
    /**
     * Starts empty; onCompleteSuccess replaces its data with the fetched list.
     */
    private BuyPriceAdapter mAdapter = new BuyPriceAdapter(new ArrayList<>());
    private PayDialog mPayDialog;
    /**
     * Switched between "alipay" and "weixin" by the two pay buttons below.
     */
    private String payType = "alipay";
    private UnLockDialog mUnLockDialog;

    @Override
    protected UnlockFunctionPresenter createPresenter() {
        return new UnlockFunctionPresenter(mContext);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_unlock_function;
    }

    @Override
    protected String setTitle() {
        return "VIP";
    }

    @Override
    protected void setUpData() {

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        rvPrice.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        rvPrice.setAdapter(mAdapter);
        mUnLockDialog = new UnLockDialog(mContext);
        mUnLockDialog.setListener(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvPrice.setText(mAdapter.getData().get(position).getPrice());
                tvTcName.setText("套餐:" + mAdapter.getData().get(position).getTitle());

            }
        });




        // setCompoundDrawables draws with each drawable's current bounds, so they are set here to
        // the minimum size; without this the check marks would have empty bounds.
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.pay_check_light);
        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.pay_check_gray);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

        btn_wechat.setOnClickListener(view -> {
            // Index 0 keeps each button's existing left icon; only the right-hand check mark swaps
            // between the light and gray image.
            btn_wechat.setCompoundDrawables(btn_wechat.getCompoundDrawables()[0], null, drawable1, null);
            btn_alipay.setCompoundDrawables(btn_alipay.getCompoundDrawables()[0], null, drawable2, null);
            payType = "weixin";
        });

        btn_alipay.setOnClickListener(view -> {

            btn_alipay.setCompoundDrawables(btn_alipay.getCompoundDrawables()[0], null, drawable1, null);
            btn_wechat.setCompoundDrawables(btn_wechat.getCompoundDrawables()[0], null, drawable2, null);
            payType = "alipay";
        });


        // Every item is set to "0" before the tapped one is set to "1", so at most one item is
        // selected. initDatas later takes the first "1" it finds. notifyDataSetChanged redraws all
        // rows so the old highlight disappears.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setSelect("0");
            }
            tvPrice.setText(mAdapter.getData().get(position).getPrice());
            tvTcName.setText("套餐:" + mAdapter.getData().get(position).getTitle());
            mAdapter.getData().get(position).setSelect("1");
            mAdapter.notifyDataSetChanged();
        });


        mPayUtils = new PayUtils(mContext);

        mPayDialog = new PayDialog(mContext);

        initDatas();

        // Used by onResume while the order status is checked; the key listener returns true for
        // every key, so back cannot dismiss it, and outside taps are ignored too.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setOnKeyListener((dialog, keyCode, event) -> true);

        // onCompleteSuccess below casts whatever data it receives to PayInfoBean.
        mPresenter.fetch();

    }

    /**
     * Stays false until the end of the first onResume, so the launch resume never polls; a
     * "pay_pay" event resets it to false.
     */
    private boolean isQuery;
    /**
     * When non-null, WeChat payment opens the returned pay URL in a web view instead of the native
     * SDK, and onResume uses its order number for the status query.
     */
    PayBean.FspayBean Fspay;
    /**
     * Agreement checkbox state; starts true, so buying is allowed until the user unticks it.
     */
    private boolean IsImg = true;

    private void initDatas() {

        // This lambda's payType parameter shadows the field of the same name, and every payType
        // inside refers to the parameter. id stays "" when the list is empty or no item is marked
        // "1".
        mPayDialog.setListener(payType -> {
            String id = "";
            for (int i = 0; i < mAdapter.getData().size(); i++) {

                if (mAdapter.getData().get(i).getSelect().equals("1")) {
                    id = mAdapter.getData().get(i).getId();
                    break;
                }
            }

            if (payType.equals("weixin")) {

                // The "weixin" branch expects a PayBean reply; any other type calls getPaySkInfo2,
                // whose String reply is passed straight to the Alipay call.
                OkGoUtils.getInstance().getPaySkInfo(mContext, new NetSimpleCallBack<PayBean>() {
                    @Override
                    public void onSuccess(PayBean payBean, String code, String message) {

                        Log.e("dasdasdasda", new Gson().toJson(payBean));

                        if (payType.equals("weixin")) {

                            if (Fspay == null) {
                                mPayUtils.mWeChatPay(payBean.getWxPayInfo());
                            } else {
                                UIController.toWebViewActivity(mContext, "跳转中", payBean.getFspay().getPayUrl(), payBean.getFspay().getPayUrl());
                            }
                        } else {
                            if (TextUtils.isEmpty(aliPayInfoH5)) {
                                mPayUtils.mALipay(payBean.getAliPayInfo(), () -> {
                                    DialogUtils.showLongToast(mContext, "开通成功");
                                    // After a successful payment the level "1" is saved in SPUtils
                                    // and this activity is closed through AppManager.
                                    SPUtils.getInstance().put("level", "1");
                                    AppManager.getInstance().killActivity(UnlockFunctionActivity.class);
                                });

                            } else {
                                UIController.toWebViewActivity(mContext, "跳转中", payBean.getAliPayInfoH5(), payBean.getAliPayInfoH5());
                            }
                        }
                    }
                }, payType, id);

            } else {

                OkGoUtils.getInstance().getPaySkInfo2(mContext, new NetSimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String info, String code, String message) {
                        mPayUtils.mALipay(info, () -> {
                            DialogUtils.showLongToast(mContext, "开通成功");
                            SPUtils.getInstance().put("level", "1");
                            AppManager.getInstance().killActivity(UnlockFunctionActivity.class);
                        });
                    }
                }, payType, id);

            }


        });
    }

    @OnClick({R.id.iv_back, R.id.btn_zhengce, R.id.btn_xieyi, R.id.btn_buy, R.id.img})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_back:
                initBack();
                break;
            case R.id.btn_zhengce:
                UIController.toWebViewActivity(mContext, "隐私政策", HttpCode.URL_PRIVACY);
                break;
            case R.id.btn_xieyi:
                UIController.toWebViewActivity(mContext, "用户协议", HttpCode.URL_AGREEMENT);

                break;
            case R.id.img:

                // Each tap flips the flag and swaps the tick image between gray and light.
                if (IsImg) {
                    IsImg = false;
                    img.setBackgroundResource(R.mipmap.duihao_gray);
                } else {
                    IsImg = true;
                    img.setBackgroundResource(R.mipmap.duihao_light);

                }

                break;
            case R.id.btn_buy:
                // The pay dialog opens only while the agreement is ticked; otherwise a toast asks
                // the user to accept it.
                if (IsImg) {
                    mPayDialog.showDialog();
                } else {
                    DialogUtils.showLongToast(mContext, "请阅读并同意用户协议");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the confirmation dialog instead of reaching super.onKeyDown, so the screen
        // only closes through OnComplet.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按返回键时要执行的语句或方法
            initBack();
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void initBack() {
        mUnLockDialog.show();
    }

    @Override
    public <T> void onCompleteSuccess(T data, String code, String message) {
        super.onCompleteSuccess(data, code, message);

        // The cast throws ClassCastException if the presenter delivers any other type.
        PayInfoBean weChatBean = (PayInfoBean) data;
        // For an empty list nothing is preselected, and the price and plan labels keep their
        // previous text.
        if (weChatBean.getList().size() > 0) {
            weChatBean.getList().get(0).setSelect("1");
            tvPrice.setText(weChatBean.getList().get(0).getPrice());
            tvTcName.setText("套餐:" + weChatBean.getList().get(0).getTitle());
        }
        mAdapter.setNewData(weChatBean.getList());

        // Only the first three intro strings are shown. With five strings, tv_1 to tv_3 get
        // indexes 0 to 2 and the rest are dropped. With one string, tv_2 and tv_3 keep their old
        // text.
        for (int i = 0; i < weChatBean.getIntro().size(); i++) {
            if (i == 0){
                tv_1.setText(weChatBean.getIntro().get(i));
            }
            if(i == 1){
                tv_2.setText(weChatBean.getIntro().get(i));
            }
            if (i == 2){
                tv_3.setText(weChatBean.getIntro().get(i));
            }
        }

        // If info is null, mPayDialog.init is not called.
        if (weChatBean.getInfo() != null) {
            mPayDialog.init(weChatBean.getInfo());
        }

    }


    @Override
    protected boolean isHideTopView() {
        return true;
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }

    PayUtils mPayUtils;

    @Override
    protected void onResume() {
        super.onResume();


        // Runs only after a web-based payment path set Fspay or aliPayInfoH5, and only when
        // isQuery was left true by an earlier resume.
        if (Fspay != null || !TextUtils.isEmpty(aliPayInfoH5)) {
            if (isQuery) {
                mProgressDialog.show();


                // The query is delayed 3000 ms while the spinner dialog is showing.
                new Handler().postDelayed(() -> {

                    OkGoUtils.getInstance().getFsPayStatus(this, new NetSimpleCallBack<Void>() {
                        @Override
                        public void onSuccess(Void fsPayStatusBean, String code1, String msg1) {
                            mProgressDialog.dismiss();
                            DialogUtils.showLongToast(mContext, "开通成功");
                            SPUtils.getInstance().put("level", "1");
                            AppManager.getInstance().killActivity(UnlockFunctionActivity.class);
                        }

                        @Override
                        public void onError(String code1, String message1) {
                            super.onError(code1, message1);
                            // Clearing Fspay on error means later resumes skip the query unless
                            // aliPayInfoH5 is set.
                            Fspay = null;
                            mProgressDialog.dismiss();
                        }

                    }, Fspay.getOrderNo());

                }, 3000);
            }

        }


        // Set after the check, so this resume's value only affects the next one.
        isQuery = true;
    }

    ProgressDialog mProgressDialog;
    String msg = "正在查询中...";
    String aliPayInfoH5;

    @Override
    protected void doOnMainThread(SuccessBean successBean) {
        super.doOnMainThread(successBean);

        // A "pay_pay" event stops the next resume from polling the order status.
        if (successBean.getCommand().equals("pay_pay")) {
            isQuery = false;
        }
    }

    @Override
    public void OnComplet() {
        this.finish();
    }
}
