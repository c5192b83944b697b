/*
 * Lets a user type a phone number, check whether that number can be followed, and then open its
 * track, invite it, or share a download link to WeChat or QQ. setUpData wires every handler.
 * Typing an 11-digit number starts a server lookup, and the reply fills is_friend, friendid and
 * baidu_sid. The btn_chakan handler later branches on those three fields. Login is checked before
 * the lookup and before sharing, and membership is checked before inviting or sharing; a
 * non-member is handed the unlock dialog instead. QQ share results come back through
 * onActivityResult to the listener that shareToQQ last created.
 */
package com.dallavex.xzt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dallavex.frame.mylibrary.base.BaseFragment;
import com.dallavex.frame.mylibrary.base.MobileConstants;
import com.dallavex.frame.mylibrary.bean.InviteUserBean;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.frame.mylibrary.listener.SimpleTextWatcher;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.frame.mylibrary.utils.UmengShareUtils;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.frame.mylibrary.view.MyTextView;
import com.dallavex.frame.mylibrary.wicket.HintDialog;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.mine.HisLocationPresenter;
import com.dallavex.xzt.ui.buy.UnlockFunctionActivity;
import com.dallavex.xzt.ui.track.TrackActivity;
import com.dallavex.xzt.utils.LoginUtils;
import com.dallavex.xzt.wicket.UnLockDialog;

public class TwoProFragment extends BaseFragment<HisLocationPresenter> {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.two_fragment;
    }

    @Override
    protected HisLocationPresenter createPresenter() {
        return new HisLocationPresenter(mContext);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The back arrow shows only when the arguments carry TYPE 1. If the arguments are missing,
        // or the TYPE key is absent (getInt then reads 0), the arrow is hidden.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("TYPE");
            if (type == 1) {
                ivBack.setVisibility(View.VISIBLE);
            } else {
                ivBack.setVisibility(View.GONE);
            }
        } else {
            ivBack.setVisibility(View.GONE);
        }
        // Both dialogs are built once here and reused by every click handler below. Confirming the
        // unlock dialog sends a logged-in user to UnlockFunctionActivity.
        mInviteDialog = new HintDialog(getActivity());
        mUnLockDialog = new UnLockDialog(getActivity());
        mUnLockDialog.setListener(new UnLockDialog.OnConfirmListener() {
            @Override
            public void OnComplet() {
                if (LoginUtils.isLoginToJump(getActivity())) {
                    UIController.toOtherActivity(getActivity(), UnlockFunctionActivity.class);
                }
            }
        });
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of 11 starts a lookup. Typing a 12th digit or deleting one
                // hides the result panel, so a result never stays on screen for a different
                // number.
                if (s.length() == 11) {
                    tvPhone.setText(s);
                    // 是否登录
                    if (LoginUtils.isLoginToJump(mContext)) {
                        // The number is captured now so the asynchronous reply can be compared
                        // with whatever the field holds when the reply arrives.
                        String phone = s.toString();
                        // 请求api判断是否可以添加
                        OkGoUtils.getInstance().getAppInviteUser(mContext, new NetSimpleCallBack<InviteUserBean>() {
                            @Override
                            public void onSuccess(InviteUserBean data, String code, String message) {
                                // Drops a stale reply. If the user edits the last digit before the
                                // first response returns, that response no longer matches the
                                // field and must not overwrite the state.
                                if (!phone.contentEquals(etPhone.getText())) return;
                                llPhone.setVisibility(View.VISIBLE);
                                friendid = data.getFriendid();
                                is_friend = data.getIs_friend();
                                baidu_sid = data.getBaidu_sid();
                                // Three cases set the label. An existing friend gets the view
                                // label. A registered non-friend (non-empty friendid) gets the add
                                // label. Anyone else also gets the view label, yet clicking then
                                // takes the invite path below.
                                if (is_friend > 0) {
                                    btn_chakan.setText("立即查看");
                                } else {
                                    if (!TextUtils.isEmpty(friendid)) {
                                        btn_chakan.setText("立即添加");
                                    } else {
                                        btn_chakan.setText("立即查看");
                                    }
                                }
                            }
                        }, phone);
                    } else {
                        // A user who is not logged in has the field cleared. This re-enters
                        // afterTextChanged with length 0, which hides the panel.
                        etPhone.setText("");
                    }
                } else {
                    llPhone.setVisibility(View.GONE);
                }
            }
        });
        tv_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIController.toWebViewActivity(mContext, "用户协议", HttpCode.URL_AGREEMENT);
            }
        });
        btn_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 是否好友关系
                if (is_friend > 0) {
                    // Friends go straight to the track screen with the typed number and the
                    // baidu_sid from the last accepted lookup.
                    UIController.toOtherActivity(mContext, TrackActivity.class, etPhone.getText().toString(), baidu_sid);
                } else {
                    // 是否VIP
                    if (!LoginUtils.isMember()) {
                        // Non-members are passed to LoginUtils.KT with the unlock dialog, and no
                        // invite is attempted.
                        LoginUtils.KT(mUnLockDialog, mContext);
                    } else {
                        //如果不为空，则邀请
                        if (!TextUtils.isEmpty(friendid)) {
                            // 邀请
                            OkGoUtils.getInstance().InviteFriend(mContext, new NetSimpleCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data, String code, String message) {
                                    DialogUtils.showShortToast(mContext, message);
                                    // Clearing the field after a successful invite resets the
                                    // panel through the text watcher.
                                    etPhone.setText("");
                                }
                            }, friendid);
                        } else {
                            //为空就去邀请
                            mInviteDialog.showPop("该账号未注册", "点击跳转到微信", "去邀请");
                        }
                        // The confirm action is re-registered on every member click. It re-checks
                        // membership before sharing the download link to WeChat.
                        mInviteDialog.setListener(new HintDialog.OnConfirmListener() {
                            @Override
                            public void OnComplet() {
                                if (!LoginUtils.isMember()) {
                                    LoginUtils.KT(mUnLockDialog, mContext);
                                } else {
                                    UmengShareUtils.ShareLink(getActivity(),
                                            MobileConstants.WX_SHARE_TITLE, MobileConstants.WX_SHARE_DISCRIBE,
                                            HttpCode.URL_SHARE_LINK_DOWN, SHARE_MEDIA.WEIXIN);
                                }
                            }
                        });
                    }
                }
            }
        });
        btn_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing first requires login through isLoginToJump and then membership; only
                // members reach the share call itself.
                if (LoginUtils.isLoginToJump(mContext)) {
                    if (!LoginUtils.isMember()) {
                        LoginUtils.KT(mUnLockDialog, mContext);
                    } else {
                        UmengShareUtils.ShareLink(getActivity(),
                                MobileConstants.WX_SHARE_TITLE, MobileConstants.WX_SHARE_DISCRIBE,
                                HttpCode.URL_SHARE_LINK_DOWN, SHARE_MEDIA.WEIXIN);
                    }
                }
            }
        });
        btn_qq_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLoginToJump(mContext)) {
                    if (!LoginUtils.isMember()) {
                        LoginUtils.KT(mUnLockDialog, mContext);
                    } else {
                        shareToQQ();
                    }
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mIUiListener is the listener from the most recent shareToQQ call, so the result is
        // reported to that share's listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        // QQ share request and its share result codes
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }

    /**
     * Created anew on each shareToQQ call rather than once in setup.
     */
    private Tencent mTencent;

    private void shareToQQ() {
        // A fresh client and listener are made for each share, so onActivityResult always reports
        // to the latest share's listener.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        mIUiListener = new MyShareListener();
        // The bundle describes the link card sent to QQ: its title, summary, target page and app
        // name.
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "寻找Ta");
        params.putString("summary", "您的朋友在寻找Ta邀请您为好友，在寻找Ta可以相互看到他/她的运动轨迹");
        params.putString("targetUrl", "http://share.example/web/share.html?sharecode=TwbudmDtes");
        params.putString("appName", "寻找Ta");
        mTencent.shareToQQ(getActivity(), params, mIUiListener);
    }

    private IUiListener mIUiListener;

    /**
     * Cancel and completion are ignored, so only errors reach the user.
     */
    private class MyShareListener implements IUiListener {
        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {
            // Concatenating with an empty string turns a null errorMessage into the text null
            // instead of throwing.
            Toast.makeText(getActivity(), "" + uiError.errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_guize)
    TextView tv_guize;
    @BindView(R.id.btn_chakan)
    MyTextView btn_chakan;
    @BindView(R.id.btn_weixin)
    MyButton btn_weixin;
    @BindView(R.id.btn_qq_list)
    MyButton btn_qq_list;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * These fields hold the latest lookup reply that matched the field. They start as 0 and null
     * and are not reset when the number changes, so they stay set until the next matching reply
     * overwrites them.
     */
    private int is_friend;
    private String friendid;
    private String baidu_sid;
    private HintDialog mInviteDialog;
    private UnLockDialog mUnLockDialog;
}
