/*
 * Lists message alarms in a refreshable RecyclerView and lets the user accept a friend invitation
 * from an item. fetch has to run first: it builds the confirm dialog, sets up paged loading of the
 * "normal" alarm list, and adds the item-child click that records the position and opens the
 * dialog. Confirming sends the acceptance for the recorded item, and list pages come back to
 * onSuccess.
 */
package com.dallavex.xzt.presenter.msg;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.base.BasePresenter;
import com.dallavex.frame.mylibrary.base.IBaseView;
import com.dallavex.frame.mylibrary.bean.MsgBean;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.rx.RxBusHelper;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.frame.mylibrary.wicket.HintDialog;
import com.dallavex.xzt.R;
import com.dallavex.xzt.adapter.MsgAdapter;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class MsgPresenter extends BasePresenter<IBaseView, MsgBean> {
    /**
     * Created in fetch and shared by every item click.
     */
    private HintDialog mArgmentDialog;
    /**
     * Position of the last clicked item; the dialog listener reads it when the user confirms, not
     * when the dialog is built.
     */
    int index;

    public MsgPresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter mAdapter) {
        super(context, refreshLayout, recyclerView, mAdapter);
    }

    @Override
    public void fetch() {
        mArgmentDialog = new HintDialog(mContext);
        mArgmentDialog.setListener(() -> OkGoUtils.getInstance().acceptInviteFriend(mContext, new NetSimpleCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean, String ok, String msg) {
                DialogUtils.showShortToast(mContext, msg);
                RxBusHelper.post("rx_refresh_home");
                ((MsgAdapter) mAdapter).getData().get(index).setState(9);
                mAdapter.notifyDataSetChanged();
            }

        }, ((MsgAdapter) mAdapter).getData().get(index).getId()));
        // The lambda reads page each time it runs, so refresh and load-more both ask for the
        // current page.
        setRefreshLoadAdatper(() -> mOkGoUtils.getAlarmList(mContext, this, "normal", page));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            index = position;
            mArgmentDialog.showPop("提示", "同意好友邀请将双方共享位置，您也可以随时解除关系！是否同意接受邀请？", "同意");


        });
    }

    @Override
    public void onSuccess(MsgBean bean, String ok, String msg) {
        super.onSuccess(bean, ok, msg);
        // Passes the page and its last-page flag to the base pager; a null or empty list then
        // shows the message empty picture.
        initLoad(bean.getList(), bean.getLastepage());
        if (bean.getList() == null || bean.getList().size() <= 0) {
            setEmptyLayout(R.mipmap.msg_pic);
        }
    }
}
