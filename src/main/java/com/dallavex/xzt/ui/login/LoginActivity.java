/*
 * Collects a phone number together with a code, a password or a one-click token, and hands each
 * login route to LoginPresenter. Every click first trims the phone field and then dispatches by
 * button id. Before each login call the presenter's phone field is set, so the presenter keeps the
 * number that is logging in.
 */
package com.dallavex.xzt.ui.login;

import android.view.View;
import android.widget.EditText;

import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.login.LoginPresenter;
import com.mobile.auth.OneClickAuth;

import butterknife.BindView;
import butterknife.OnClick;

/** Login with phone and code, phone and password, or the phone's own number (one-click). */
public class LoginActivity extends BaseUiActivity<LoginPresenter> {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_code)
    MyButton btnCode;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected String setTitle() {
        return "登录";
    }

    @Override
    protected void setUpData() {
    }

    @OnClick({R.id.btn_code, R.id.btn_login, R.id.btn_login_pass, R.id.btn_one_key})
    @Override
    public void onViewClicked(View view) {
        // Lets the base class see the click before a login route is chosen.
        super.onViewClicked(view);
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_code:
                // Only the phone is needed to request a code, and the button itself goes to the
                // presenter along with it.
                mPresenter.getVerifyCode(btnCode, phone);
                break;
            case R.id.btn_login:
                mPresenter.phone = phone;
                // The code is trimmed but the password below is not, so spaces in a password are
                // kept exactly as typed.
                mPresenter.login(phone, etCode.getText().toString().trim(), mPresenter.verify_list);
                break;
            case R.id.btn_login_pass:
                mPresenter.phone = phone;
                mPresenter.loginForPass(phone, etPassword.getText().toString());
                break;
            case R.id.btn_one_key:
                String token = OneClickAuth.getLoginToken(this);
                // A null token means no local number was found: the user is pointed to code login
                // and nothing is sent.
                if (token == null) {
                    DialogUtils.showShortToast(this, "未检测到本机号码，请使用验证码登录");
                    return;
                }
                // Here the phone number comes from the one-click service, not from the text field.
                mPresenter.phone = OneClickAuth.getPhoneNumber(this);
                mPresenter.loginAli(token);
                break;
        }
    }
}
