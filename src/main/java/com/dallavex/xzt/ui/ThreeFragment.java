/*
 * Drives the profile ("mine") tab: it asks its presenter for the user profile, and
 * onCompleteSuccess renders it as either the logged-out or the logged-in panel, and either the
 * member or the non-member card. Clicks from the generated binding arrive at onViewClicked, which
 * opens other screens or dialogs, most of them only after a login check. Dialog listeners set up
 * once in setUpData send nickname, head-picture and monthly-renewal changes to the server.
 * userInfoBean holds the last loaded profile, and the monthly-renewal paths read it, so they need
 * at least one successful load first.
 */
package com.dallavex.xzt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.dallavex.frame.mylibrary.base.BaseFragment;
import com.dallavex.frame.mylibrary.base.MobileConstants;
import com.dallavex.frame.mylibrary.bean.UserInfoBean;
import com.dallavex.frame.mylibrary.cache.CommonFunction;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.utils.Base64Utils;
import com.dallavex.frame.mylibrary.utils.DateUtils;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.dallavex.frame.mylibrary.utils.PhotoUtil;
import com.dallavex.frame.mylibrary.utils.SDCardUtils;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.frame.mylibrary.wicket.EditViewDialog;
import com.dallavex.frame.mylibrary.wicket.HintDialog;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.home.ThreePresenter;
import com.dallavex.xzt.ui.buy.UnlockFunctionActivity;
import com.dallavex.xzt.ui.mine.AboutWeActivity;
import com.dallavex.xzt.ui.mine.LianxiWeActivity;
import com.dallavex.xzt.ui.mine.LocationPermissionSettingsActivity;
import com.dallavex.xzt.ui.mine.SetActivity;
import com.dallavex.xzt.ui.mine.UseCourseActivity;
import com.dallavex.xzt.utils.LoginUtils;
import com.dallavex.xzt.wicket.ShareDialog;
import com.dallavex.xzt.wicket.UnLockDialog;

import java.io.File;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fragment bound to ThreePresenter; the base class supplies mContext, mPresenter and the loading
 * hooks used below.
 */
public class ThreeFragment extends BaseFragment<ThreePresenter> {


    @BindView(R.id.tv_hkj_title)
    TextView tvHkjTitle;
    @BindView(R.id.tv_hkj_hint)
    TextView tvHkjHint;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_head)
    CircleImageView mineHead;
    @BindView(R.id.btn_hkj)
    MyButton btn_hkj;
    @BindView(R.id.btn_renew)
    MyButton btn_renew;
    @BindView(R.id.btn_change)
    MyButton btn_change;
    @BindView(R.id.btn_faq)
    LinearLayout btn_faq;
    @BindView(R.id.cl_wdl)
    ConstraintLayout clWdl;
    @BindView(R.id.cl_ydl)
    ConstraintLayout clYdl;
    @BindView(R.id.iv_vip_pic)
    ImageView ivVipPic;
    @BindView(R.id.btn_login_out)
    MyButton btnLoginOut;

    /**
     * Logout confirmation; its listener clears the login and reloads the tab.
     */
    private HintDialog mHintDialog;
    private EditViewDialog mEditViewDialog;
    private PhotoUtil mPhotoUtil;
    private ShareDialog mShareDialog;

    private UnLockDialog mUnLockDialog;

    /**
     * Last profile passed to onCompleteSuccess; it stays null until the first successful load, and
     * both btn_change and mChangeDialog dereference it.
     */
    UserInfoBean userInfoBean;

    /**
     * Confirmation for switching monthly renewal on or off; its text and request argument both
     * come from userInfoBean.
     */
    private HintDialog mChangeDialog;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_three;
    }

    @Override
    protected ThreePresenter createPresenter() {
        return new ThreePresenter(mContext);
    }

    @Override
    protected boolean isShowLoading() {
        return true;
    }


    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Helpers and dialogs are created once per setUpData call, so their listeners capture this
        // fragment instance.
        mPhotoUtil = new PhotoUtil(mContext);
        mShareDialog = new ShareDialog(mContext);
        mEditViewDialog = new EditViewDialog(mContext);
        mUnLockDialog = new UnLockDialog(mContext);
        // Confirming the unlock dialog goes to the purchase screen, the same target as btn_hkj and
        // btn_renew.
        mUnLockDialog.setListener(() -> {
            UIController.toOtherActivity(mContext, UnlockFunctionActivity.class);
        });

        // The edited nickname is sent under the "nickname" key, with the other three values left
        // empty, and the label changes only in onSuccess, so a failed request leaves the old name
        // on screen.
        mEditViewDialog.setListener((result) -> OkGoUtils.getInstance().setUserInfo(mContext, new NetSimpleCallBack<Void>() {
            @Override
            public void onSuccess(Void content, String msg, String redirect) {
                tvName.setText(result);
            }
        }, "nickname", result, "", "", ""));

        mChangeDialog = new HintDialog(mContext);
        // The argument is worked out when the user confirms, not here: a current flag of "1" sends
        // "-1", and any other value sends "1".
        mChangeDialog.setListener(() -> OkGoUtils.getInstance().setMonthly(mContext, new NetSimpleCallBack<Void>() {
            @Override
            public void onSuccess(Void content, String msg, String redirect) {
                DialogUtils.showShortToast(mContext, redirect);

                // Flips the cached flag after success so the next dialog text and argument match:
                // "1" becomes "0", and anything else becomes "1".
                userInfoBean.getUserinfo().setMonthly(userInfoBean.getUserinfo().getMonthly().equals("1") ? "0" : "1");

            }
        }, userInfoBean.getUserinfo().getMonthly().equals("1") ? "-1" : "1"));

        mHintDialog = new HintDialog(mContext);
        // After the login is cleared, autoRefresh reloads the tab so it shows the logged-out
        // state.
        mHintDialog.setListener(() -> {
            CommonFunction.clearLogin();
            mPresenter.autoRefresh();
        });
    }

    @Override
    public void setInitVisible() {
        // Shows the loading indicator, then asks the presenter to refresh the profile each time
        // the tab is made visible.
        showLoading();
        mPresenter.autoRefresh();
    }


    @OnClick({R.id.tv_name, R.id.img_head, R.id.btn_hkj, R.id.btn_renew, R.id.btn_change, R.id.btn_faq, R.id.btn_login_out, R.id.btn_about_we, R.id.btn_set, R.id.btn_my_track, R.id.btn_use_course, R.id.btn_share, R.id.btn_location_jurisdiction, R.id.cl_wdl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                // isLoginToJump gates the edit; the dialog opens pre-filled with the name
                // currently shown.
                if (LoginUtils.isLoginToJump(mContext)) {
                    mEditViewDialog.showPop("请编辑昵称", tvName.getText().toString());
                }
                break;
            case R.id.img_head:
                if (LoginUtils.isLoginToJump(mContext)) {
                    mPhotoUtil.showImgPop(result -> {
                        // The picked image path is sent Base64-encoded under the "headpic" key;
                        // the avatar is redrawn from that local file only after the server accepts
                        // it.
                        OkGoUtils.getInstance().setUserInfo(mContext, new NetSimpleCallBack<Void>() {
                            @Override
                            public void onSuccess(Void content, String msg, String redirect) {

                                GlideImgLoaderUtils.showHead(mContext, mineHead, new File(result));
                            }
                        }, "headpic", "", Base64Utils.imageToBase64(result), "", "");
                    });
                }
                break;
            // Both cases fall through to the same purchase screen, but only for a logged-in user.
            case R.id.btn_hkj:
            case R.id.btn_renew:
                if (LoginUtils.isLoginToJump(mContext)) {
                    UIController.toOtherActivity(mContext, UnlockFunctionActivity.class);
                }
                break;
            case R.id.btn_change:
                String hintTitle;
                String hintText;
                // Chooses the confirmation wording from the cached flag; a "1" means renewal is
                // on, so the dialog offers to turn it off.
                if (userInfoBean.getUserinfo().getMonthly().equals("1")) {
                    hintTitle = "确认关闭连续包月？";
                    hintText = "目前：连续包月";
                } else {
                    hintTitle = "确认开启连续包月？";
                    hintText = "目前：非连续包月";
                }
                mChangeDialog.showPop(hintTitle, hintText);
                break;
            case R.id.btn_faq:
                // Opens whatever FAQ link onCompleteSuccess last stored in HttpCode.URL_FAQ.
                UIController.toWebViewActivity(mContext, "常见问题", HttpCode.URL_FAQ);
                break;
            case R.id.btn_login_out:
                if (LoginUtils.isLoginToJump(mContext)) {
                    mHintDialog.showPop("退出登录后您的好友将不能获取您的及时位置信息，确认退出登录么？");
                }
                break;
            case R.id.btn_about_we:
                UIController.toOtherActivity(mContext, AboutWeActivity.class);
                break;
            case R.id.btn_set:
                UIController.toOtherActivity(mContext, SetActivity.class);
                break;
            case R.id.btn_my_track:
                UIController.toOtherActivity(mContext, LianxiWeActivity.class);
                break;
            case R.id.btn_use_course:
                UIController.toOtherActivity(mContext, UseCourseActivity.class);
                break;
            case R.id.btn_share:
                if (LoginUtils.isLoginToJump(mContext)) {
                    // A logged-in non-member goes through LoginUtils.KT with the unlock dialog;
                    // only a member gets the share dialog.
                    if (!LoginUtils.isMember()) {
                        LoginUtils.KT(mUnLockDialog, mContext);
                    } else {
                        mShareDialog.showDialog();
                    }
                }
                break;
            case R.id.btn_location_jurisdiction:
                UIController.toOtherActivity(mContext, LocationPermissionSettingsActivity.class);
                break;
            case R.id.cl_wdl:
                // Opens the login screen when not logged in
                LoginUtils.isLoginToJump(mContext);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to both the photo picker and the share SDK, since either may have
        // started the activity that returned.
        mPhotoUtil.onActivityMyResult(requestCode, resultCode, data);
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The photo helper sees permission results before the base class does.
        mPhotoUtil.onRequestMyPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();
        mPhotoUtil.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the temporary picture directory when the fragment is destroyed.
        SDCardUtils.delDir(SDCardUtils.DIRS_CJTEMPPIC);
    }

    /**
     * Shows the loaded user info and caches the returned links and share texts.
     */
    @Override
    public <T> void onCompleteSuccess(T t, String msg, String redirect) {
        // Labels the bottom button from the login state; the member branch below sets the logout
        // label again.
        if (LoginUtils.isLogin()) {
            btnLoginOut.setText("退出登录");
        } else {
            btnLoginOut.setText("立即登录");
        }
        super.onCompleteSuccess(t, msg, redirect);
        // The cast assumes the presenter always delivers a UserInfoBean, and every later line
        // reads through it without null checks.
        userInfoBean = (UserInfoBean) t;
        GlideImgLoaderUtils.showHead(mContext, mineHead, userInfoBean.getUserinfo().getHeadpic());
        String username = userInfoBean.getUserinfo().getUsername();
        // An empty username is treated as logged out: the login panel is shown and the profile
        // panel is hidden.
        if (TextUtils.isEmpty(username)) {
            clWdl.setVisibility(View.VISIBLE);
            clYdl.setVisibility(View.GONE);
        } else {
            clWdl.setVisibility(View.GONE);
            clYdl.setVisibility(View.VISIBLE);
            tvName.setText(username);
        }
        // Any level other than empty or "0" counts as a member; for example, "2" shows the renew
        // card with the expiry date, while "0" shows the purchase card.
        if (!TextUtils.isEmpty(userInfoBean.getUserinfo().getLevel()) && !userInfoBean.getUserinfo().getLevel().equals("0")) {
            btn_hkj.setVisibility(View.GONE);
            btn_renew.setVisibility(View.VISIBLE);
            btn_change.setVisibility(View.GONE);
            // exptime is formatted as yyyy-MM-dd by DateUtils.
            tvHkjTitle.setText("有限期至：" + DateUtils.getDateToString(userInfoBean.getUserinfo().getExptime(), "yyyy-MM-dd"));
            tvHkjHint.setText("尊贵VIP用户");
            ivVipPic.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.vip_light));
            btnLoginOut.setText("退出登录");
        } else {
            btn_hkj.setVisibility(View.VISIBLE);
            btn_renew.setVisibility(View.GONE);
            btn_change.setVisibility(View.GONE);
            tvHkjTitle.setText("您当前暂未开通会员");
            tvHkjHint.setText("实时定位、历史轨迹等功能");
            ivVipPic.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.vip_gray));
        }
        // Level, expiry and head picture are saved to shared preferences for other screens to
        // read.
        SPUtils.getInstance().put("level", userInfoBean.getUserinfo().getLevel());
        SPUtils.getInstance().put("exptime", userInfoBean.getUserinfo().getExptime());
        SPUtils.getInstance().put("headpic", userInfoBean.getUserinfo().getHeadpic());
        // Overwrites shared static links and share texts, so any later use of them, such as the
        // FAQ click, uses the values from this load.
        HttpCode.URL_FAQ = userInfoBean.getLink().getFaq();
        HttpCode.URL_AGREEMENT = userInfoBean.getLink().getAgreement();
        HttpCode.URL_PRIVACY = userInfoBean.getLink().getPrivacy();
        HttpCode.URL_COURSE_IMG_1 = userInfoBean.getLink().getCourse_img_1();
        HttpCode.URL_COURSE_IMG_2 = userInfoBean.getLink().getCourse_img_2();
        HttpCode.URL_COURSE_IMG_3 = userInfoBean.getLink().getCourse_img_3();
        HttpCode.URL_SHARE_LINK_DOWN = userInfoBean.getShare().getUrl();
        MobileConstants.WX_SHARE_TITLE = userInfoBean.getShare().getTitle();
        MobileConstants.WX_SHARE_DISCRIBE = userInfoBean.getShare().getContent();
    }
}
