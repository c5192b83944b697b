/*
 * Runs the home screen: a friend list in HomeAdapter that HomePresenter2 fills, item and child
 * clicks, a row of tab buttons, and a header shown only to non-members. setUpData builds the
 * dialogs and list listeners and then calls mPresenter.fetch(). Tapping a row's child view stores
 * its position in index and opens FriendSetDialog, which leads to the rename dialog or the delete
 * confirmation. Both of those read the shared adapter data at that index. Each successful response
 * passes through onCompleteSuccess, which toggles the header. An "index/index" response also
 * caches user data and fills static share and link fields that other code reads.
 */
package com.dallavex.xzt.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavex.frame.mylibrary.base.BaseFragment;
import com.dallavex.frame.mylibrary.base.MobileConstants;
import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.rx.SuccessBean;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.frame.mylibrary.utils.UserDataUtils;
import com.dallavex.frame.mylibrary.view.MyImageView;
import com.dallavex.frame.mylibrary.wicket.EditViewDialog;
import com.dallavex.frame.mylibrary.wicket.HintDialog;
import com.dallavex.xzt.R;
import com.dallavex.xzt.adapter.HomeAdapter;
import com.dallavex.xzt.presenter.HomePresenter2;
import com.dallavex.xzt.ui.buy.UnlockFunctionActivity;
import com.dallavex.xzt.ui.home.AKeyAlarmActivity;
import com.dallavex.xzt.ui.home.AddActivity;
import com.dallavex.xzt.ui.home.YsActivity;
import com.dallavex.xzt.ui.msg.MsgActivity;
import com.dallavex.xzt.ui.track.TrackActivity;
import com.dallavex.xzt.utils.LoginUtils;
import com.dallavex.xzt.wicket.FriendSetDialog;
import com.dallavex.xzt.wicket.SqDialog;
import com.dallavex.xzt.wicket.UnLockDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

//首页
public class HomeFragment2 extends BaseFragment<HomePresenter2> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRefreshLayout)
    MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_msg)
    MyImageView img_msg;

    @BindView(R.id.tv_date)
    TextView tvTime;

    @BindView(R.id.tv_loa)
    TextView tvAddress;

    @BindView(R.id.yv_hp)
    CircleImageView img_mine;
    @BindView(R.id.tv_dian)
    TextView tvDian;
    @BindView(R.id.ll)
    RadioGroup radioGroup;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @Override
    protected HomePresenter2 createPresenter() {
        // Hands the presenter the refresh layout, list and the same adapter instance, so rows the
        // presenter loads are the rows the listeners below read by position.
        return new HomePresenter2(mContext, mRefreshLayout, mRecyclerView, mHomeAdapter);
    }

    /**
     * Starts empty; its data list is the only source the rename, delete and track actions read
     * from.
     */
    HomeAdapter mHomeAdapter = new HomeAdapter(new ArrayList<>());
    SqDialog   sqDialog;
    private HintDialog mHintDialog;//删除挚友提示框
    private UnLockDialog mUnLockDialog;
    private EditViewDialog mEditViewDialog;
    private FriendSetDialog mFriendSetDialog;

    /**
     * Position of the row whose child view was last tapped; written by the child-click listener
     * and read later by the rename and delete dialogs.
     */
    int index;
    /**
     * Inflates against the list's parent with attach false, so layout params resolve but the view
     * is attached only when the adapter adds it as a header.
     */
    public View getHeadView() {
        View view = getLayoutInflater().inflate(R.layout.header_home, (ViewGroup) mRecyclerView.getParent(), false);
        view.findViewById(R.id.ll_sy).setOnClickListener(v -> {
            UIController.toOtherActivity(mContext, YsActivity.class);
        });

        return view;
    }

    /**
     * Guards addHeaderView so repeated successful responses for a non-member add the header once;
     * reset when the user turns out to be a member.
     */
    private boolean isHead = false;//头部是否已经添加


    @Override
    protected void setUpData(Bundle savedInstanceState) {
        sqDialog = new SqDialog(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.setAdapter(mHomeAdapter);

        mUnLockDialog = new UnLockDialog(mContext);
        // Confirming the unlock dialog opens the purchase screen.
        mUnLockDialog.setListener(() -> {
            UIController.toOtherActivity(mContext, UnlockFunctionActivity.class);
        });
        mHintDialog = new HintDialog(mContext);
        mHintDialog.setListener(() -> {
            // Copies index at confirm time, so the success callback removes the row the user
            // confirmed even if another tap changes index while the request runs.
            int i = index;
            OkGoUtils.getInstance().deleteFriend(mContext, new NetSimpleCallBack<Void>() {
                @Override
                public void onSuccess(Void data, String tag, String msg) {
                    // The row leaves the list only after the server reports success.
                    mHomeAdapter.remove(i);
                }

            }, mHomeAdapter.getData().get(i).getId());
        });
        mEditViewDialog = new EditViewDialog(mContext);
        mEditViewDialog.setListener(name -> {
            // The bean is captured before the request, so on success the new name goes onto that
            // object, and the full list is then redrawn.
            HomeBean.ListBean mListBean = mHomeAdapter.getData().get(index);
            OkGoUtils.getInstance().setMyheartUserNickname(mContext, new NetSimpleCallBack<Void>() {
                @Override
                public void onSuccess(Void data, String tag, String msg) {
                    mListBean.setName(name);
                    mHomeAdapter.notifyDataSetChanged();
                }

            }, name, mListBean.getId());
        });
        mFriendSetDialog = new FriendSetDialog(mContext);
        // A choice of 1 opens the rename dialog prefilled with the current name; any other value
        // opens the removal confirmation.
        mFriendSetDialog.setListener(i -> {
            if (i == 1)
                mEditViewDialog.showPop("请编辑备注", mHomeAdapter.getData().get(index).getName());
            else
                mHintDialog.showPop("确认移除该好友？");
        });
        // The lambda's index parameter shadows the field, so this.index is needed to store it.
        mHomeAdapter.setOnItemChildClickListener((adapter, view, index) -> {
            this.index = index;
            mFriendSetDialog.showPop(index);
        });

        mHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row's tel, baidu_sid, name, img and tel again, in that order, as
                // extras for TrackActivity.
                UIController.toOtherActivity(mContext,
                        TrackActivity.class, mHomeAdapter.getData().get(position).getTel(), mHomeAdapter.getData().get(position).getBaidu_sid(),
                        mHomeAdapter.getData().get(position).getName(),
                        mHomeAdapter.getData().get(position).getImg(), mHomeAdapter.getData().get(position).getTel());
            }
        });
        // With an empty list the adapter shows no empty-state view.
        mHomeAdapter.setUseEmpty(false);
        // Called after the adapter and listeners are in place, so the first loaded data is already
        // clickable.
        mPresenter.fetch();
        // The listener is attached afterwards, so this initial check does not run the background
        // swap below.
        rb1.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button gets the white rounded-top drawable and the other two get a
                // transparent background.
                switch (i) {
                    case R.id.rb1:
                        rb1.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_16dp_ffffff_top));
                        rb2.setBackground(ContextCompat.getDrawable(getActivity(), R.color.transparent));
                        rb3.setBackground(ContextCompat.getDrawable(getActivity(), R.color.transparent));

                        break;
                    case R.id.rb2:
                        rb1.setBackground(ContextCompat.getDrawable(getActivity(), R.color.transparent));
                        rb2.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_16dp_ffffff_top));
                        rb3.setBackground(ContextCompat.getDrawable(getActivity(), R.color.transparent));

                        break;
                    case R.id.rb3:
                        rb1.setBackground(ContextCompat.getDrawable(getActivity(), R.color.transparent));
                        rb2.setBackground(ContextCompat.getDrawable(getActivity(), R.color.transparent));
                        rb3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_16dp_ffffff_top));

                        break;
                }
            }

        });
    }

    /**
     * The four ids here are the ones whose taps are routed to this method.
     */
    @OnClick({R.id.scv, R.id.img_msg, R.id.btn_jingbao, R.id.btn_add})
    public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.img_msg:
                    UIController.toOtherActivity(mContext, MsgActivity.class);
                    break;
                case R.id.scv:
                    UIController.toOtherActivity(mContext, TrackActivity.class);

                    break;
                case R.id.btn_jingbao:
                    // Acts only when isLoginToJump returns true; the else pairs with the inner if,
                    // so a logged-in non-member goes to LoginUtils.KT with the unlock dialog and a
                    // member opens the alarm screen.
                    if (LoginUtils.isLoginToJump(mContext))
                        if (!LoginUtils.isMember())
                            LoginUtils.KT(mUnLockDialog, mContext);
                        else
                            UIController.toOtherActivity(mContext, AKeyAlarmActivity.class);
                    break;
                case R.id.btn_add:
                    // URL_SHARE_LINK_DOWN is filled by the "index/index" response below; while it
                    // is empty the add screen is not opened and a toast asks the user to refresh.
                    if (TextUtils.isEmpty(HttpCode.URL_SHARE_LINK_DOWN)) {
                        DialogUtils.showShortToast(mContext, "信息获取失败，请刷新重新尝试");
                        return;
                    }

                    UIController.toOtherActivity(mContext, AddActivity.class);

                    break;

            }
    }

    @Override
    public <T> void onCompleteSuccess(T data, String tag, String msg) {
        // The header toggling below runs for every tag, not only the home data.
        super.onCompleteSuccess(data, tag, msg);

        if (LoginUtils.isMember()) {
            isHead = false;
            mHomeAdapter.removeAllHeaderView();

        } else {

            if (!isHead)
                mHomeAdapter.addHeaderView(getHeadView());
            isHead = true;

        }

        if ("index/index".equals(tag)) {
            // The cast depends on the "index/index" tag carrying a HomeBean.
            HomeBean mData = (HomeBean) data;

            // The badge shows only when the alarm count is above zero, so 0 or a negative value
            // hides it.
            if (mData.getAlarm() > 0) {
                tvDian.setVisibility(View.VISIBLE);
            } else {
                tvDian.setVisibility(View.GONE);
            }
            GlideImgLoaderUtils.showHead(mContext, img_mine,
                    mData.getUserinfo().getHeadpic());
            // Level, expiry time and avatar are kept in SPUtils for reading outside this response.
            SPUtils.getInstance().put("level", mData.getUserinfo().getLevel());
            SPUtils.getInstance().put("exptime", mData.getUserinfo().getExptime());
            SPUtils.getInstance().put("headpic", mData.getUserinfo().getHeadpic());
            // Static fields shared with other code; btn_add checks this one before opening
            // AddActivity.
            HttpCode.URL_SHARE_LINK_DOWN = mData.getShare().getUrl();//分享链接下载地址
            MobileConstants.WX_SHARE_TITLE = mData.getShare().getTitle();//分享标题
            MobileConstants.WX_SHARE_DISCRIBE = mData.getShare().getContent();//分享描述
            HttpCode.URL_FAQ = mData.getLink().getFaq();//FAQ
            HttpCode.URL_AGREEMENT = mData.getLink().getAgreement();//用户协议
            HttpCode.URL_PRIVACY = mData.getLink().getPrivacy();//隐私政策

        }
    }

    @Override
    protected void doOnMainThread(SuccessBean bean) {
        super.doOnMainThread(bean);
        // A location update refreshes the time and address labels from UserDataUtils.
        if (bean.getCommand().equals("rx_service_location_success")) {
            tvTime.setText(UserDataUtils.getUserLocTime());
            tvAddress.setText(UserDataUtils.getUserLocAddress());
        }
        // A login exception or a home-refresh command both trigger a presenter refresh.
        if (bean.getCommand().equals("rx_login_exaption") || bean.getCommand().equals("rx_refresh_home")) {
            mPresenter.autoRefresh();
        }
    }

    @Override
    public void setInitVisible() {
        // Requests user info each time the base class reports this fragment as visible.
        mPresenter.GetUserInfo();
    }

    @Override
    protected boolean isShowLoading() {
        // Turns off the base class loading indicator for this screen.
        return false;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_one;
    }

}
