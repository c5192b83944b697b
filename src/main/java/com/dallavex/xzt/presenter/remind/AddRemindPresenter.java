/*
 * Creates a user reminder from a name and an icon. adduserRemind checks both inputs and shows a
 * prompt for the first one that is missing. Only when both are present does it send the request,
 * and on success the add-reminder activity is closed.
 */
package com.dallavex.xzt.presenter.remind;

import android.content.Context;
import android.text.TextUtils;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.commonality.AppManager;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.xzt.ui.remind.AddRemindActivity;

public class AddRemindPresenter extends BasePresenter<IBaseView, Void> {


    public AddRemindPresenter(Context context) {
        super(context);
    }

    /**
     * 新增提醒
     *
     * @param name
     * @param icon
     */
    public void adduserRemind(String name, String icon) {
        // The name is checked before the icon, so when both are empty only the name prompt
        // appears.
        if (TextUtils.isEmpty(name)) {
            DialogUtils.showShortToast(mContext, "请输入提醒名称");
            return;
        }
        if (TextUtils.isEmpty(icon)) {
            DialogUtils.showShortToast(mContext, "请选择提醒图标");
            return;
        }
        mOkGoUtils.adduserRemind(mContext, this, name, icon);

    }

    @Override
    public void onSuccess(Void bean, String ok, String msg) {
        super.onSuccess(bean, ok, msg);
        AppManager.getInstance().killActivity(AddRemindActivity.class);
    }
}
