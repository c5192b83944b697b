/*
 * Handles the login screen: sending an SMS verification code, three ways of logging in, and
 * storing the session once the server accepts a login. Each login method passes its arguments
 * straight to the network helper, with this presenter as the callback, so every successful login
 * arrives at onSuccess. onSuccess saves user fields to shared preferences, broadcasts
 * "rx_login_success" and closes the login activity. The phone kept by getVerifyCode is later
 * stored as "entityName", so that call should come before the login.
 */
package com.dallavex.xzt.presenter.login;

import android.content.Context;

import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.CodeBean;
import com.dallavex.frame.mylibrary.bean.UserBean;
import com.dallavex.frame.mylibrary.commonality.AppManager;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.rx.RxBusHelper;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.xzt.presenter.SendMsgPresenter;
import com.dallavex.xzt.ui.login.LoginActivity;

public class LoginPresenter extends SendMsgPresenter<IBaseView, UserBean> {
    /**
     * Set by getVerifyCode and written as "entityName" when login succeeds; it stays null if no
     * code was requested.
     */
    public String phone;
    /**
     * Holds the verify_list value that comes back with the verification code.
     */
    public String verify_list;
    public String psd;

    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public boolean getVerifyCode(MyButton button, String phone) {
        this.phone = phone;
        // The request goes out only when the superclass check passes and the context is a
        // LoginActivity, compared by simple class name; the button countdown starts only after the
        // server answers with success.
        if (super.getVerifyCode(button, phone)
                && mContext.getClass().getSimpleName().equals(LoginActivity.class.getSimpleName())) {
            mOkGoUtils.user_getverification(mContext, new NetSimpleCallBack<CodeBean>() {
                @Override
                public void onSuccess(CodeBean bean, String ok, String msg) {
                    verify_list = bean.getVerify_list();
                    startCountDown(button);
                }
            }, phone, "user_login");

        }
        // Returns false in every case, whether or not the code request was sent.
        return false;
    }

    /**
     * 登录
     *
     * @param objects
     * @param <T>
     */
    public <T> void login(T... objects) {
        mOkGoUtils.login(mContext, this, objects);
    }

    /**
     * 密码登录
     *
     * @param objects
     * @param <T>
     */
    public <T> void loginForPass(T... objects) {
        mOkGoUtils.loginForPass(mContext, this, objects);
    }

    /**
     * 一键登录
     *
     * @param objects
     * @param <T>
     */
    public <T> void loginAli(T... objects) {
        mOkGoUtils.loginAli(mContext, this, objects);
    }


    @Override
    public void onSuccess(UserBean bean, String ok, String msg) {
        super.onSuccess(bean, ok, msg);
        // Persists the session fields: uid, level, expiry time, and the server's baidu_sid under
        // the key serviceId.
        SPUtils.getInstance().put("uid", bean.getUid());
        SPUtils.getInstance().put("level", bean.getLevel());
        SPUtils.getInstance().put("exptime", bean.getExptime());
        SPUtils.getInstance().put("serviceId", bean.getBaidu_sid());
        SPUtils.getInstance().put("entityName", phone);
        DialogUtils.showShortToast(mContext, msg);
        RxBusHelper.post("rx_login_success");
        // Closes the login activity by class through the app's activity manager rather than by
        // finishing mContext.
        AppManager.getInstance().killActivity(LoginActivity.class);

    }
}
