/*
 * Creates a location reminder in two network steps. creatRail validates the fields the caller set,
 * creates a circular fence around center, and on success stores the fence id and calls
 * addPointAppointment with it. That second request reports back to this presenter: success
 * broadcasts "refresh_remind", shows the message and closes the activity, while an error deletes
 * the stored fence. Callers must set the public fields before calling creatRail.
 */
package com.dallavex.xzt.presenter.remind;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.commonality.AppManager;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.rx.RxBusHelper;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.xzt.ui.remind.LocationAgreedActivity;

import java.util.ArrayList;

public class LocationAgreedPresenter extends BasePresenter<IBaseView, Void> {
    private ProgressDialog mProgressDialog;
    /**
     * Public inputs set by the screen: mode, address, fenceName and heart_uid go to the
     * appointment request, and monitoredPerson and fenceName go to the fence request.
     */
    public String mode, monitoredPerson, address, fenceName, heart_uid;
    public LatLng center;
    /**
     * Must be non-zero before creatRail sends anything.
     */
    public long serviceId;
    /**
     * Fence radius and denoise sent with the create request; the constructor fixes them at 500 and
     * 200.
     */
    double radius;
    int denoise;
    /**
     * Id of the fence created by the last creatRail call, used by onError to remove it.
     */
    private long mFenceId;


    public LocationAgreedPresenter(Context context) {
        super(context);
        radius = 500L;
        denoise = 200;
    }

    /**
     * 创建提醒
     *
     * @param pid 位置的id
     */
    public void addPointAppointment(long pid) {
        // Sends pid as the location id together with the fields the caller set; the result comes
        // back to this presenter's onSuccess or onError.
        mOkGoUtils.addPointAppointment(mContext, this, heart_uid, fenceName, mode, address,
                pid);

    }

    @Override
    public void onSuccess(Void bean, String ok, String msg) {
        super.onSuccess(bean, ok, msg);
        // 进度框在本类中从未创建
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        RxBusHelper.post("refresh_remind");
        DialogUtils.showShortToast(mContext, msg);
        AppManager.getInstance().killActivity(LocationAgreedActivity.class);

    }

    @Override
    public void onError(String error, String msg) {
        super.onError(error, msg);
        // Removes the fence made in the first step, so a failed appointment does not leave it
        // behind.
        deleteFence(mFenceId);
    }

    /**
     * 创建电子围栏
     */
    public void creatRail() {
        // The checks run in this order and stop at the first failure, each with its own prompt;
        // nothing is sent until all of them pass.
        if (TextUtils.isEmpty(monitoredPerson)) {
            DialogUtils.showShortToast(mContext, "请选择关心的人！");
            return;
        }
        if (serviceId == 0) {
            DialogUtils.showShortToast(mContext, "服务号不存在！");
            return;
        }

        if (TextUtils.isEmpty(fenceName)) {
            DialogUtils.showShortToast(mContext, "请输入围栏名称！");
            return;
        }
        if (center == null) {

            DialogUtils.showShortToast(mContext, "请选择地址！");
            return;
        }
        mOkGoUtils.createCircleFence(mContext, new NetSimpleCallBack<Long>() {
            @Override
            public void onSuccess(Long fenceId, String tag, String msg) {
                // The id is stored before the second request because that request's onError needs
                // it.
                mFenceId = fenceId;
                addPointAppointment(fenceId);
            }
        }, serviceId, monitoredPerson, fenceName, center.latitude, center.longitude, radius, denoise);
    }


    /**
     * 删除围栏
     *
     * @param fenceId
     */
    public void deleteFence(long fenceId) {
        // The single id is joined with commas, so a list holding 42 becomes "42", the form the
        // delete request takes.
        ArrayList<Long> fenceIds = new ArrayList<Long>();
        fenceIds.add(fenceId);
        // The delete callback does nothing on success.
        mOkGoUtils.deleteFence(mContext, new NetSimpleCallBack<Void>() {
            @Override
            public void onSuccess(Void data, String tag, String msg) {
            }
        }, serviceId, TextUtils.join(",", fenceIds));

    }
}
