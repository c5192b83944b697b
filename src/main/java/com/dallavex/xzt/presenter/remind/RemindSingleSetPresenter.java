/*
 * Adds one item to a reminder by passing the reminder id, type, place name and date-time to the
 * network helper; results go to the base presenter.
 */
package com.dallavex.xzt.presenter.remind;

import android.content.Context;

import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;

public class RemindSingleSetPresenter extends BasePresenter<IBaseView, Void> {


    public RemindSingleSetPresenter(Context context) {
        super(context);
    }


    /**
     * 添加提醒事项
     *
     * @param remindid
     * @param type
     * @param where    地点名称
     * @param time     日期+时分
     */
    public void adduserRemindList(String remindid, int type, String where, String time) {
        mOkGoUtils.adduserRemindList(mContext, this, remindid, type, where, time);
    }
}
