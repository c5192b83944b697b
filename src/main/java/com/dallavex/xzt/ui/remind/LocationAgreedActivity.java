/*
 * Fills in a position reminder in LocationAgreedPresenter field by field, then asks it to create
 * the fence. The friend comes from a dialog over the home list, fetched on each tap. The place
 * comes back from FenceToChooseActivity as a result. The name and the arrive/leave mode are read
 * only at submit. The presenter therefore holds whatever was chosen last, and any field never
 * chosen keeps the value the presenter started with when creatRail runs.
 */
package com.dallavex.xzt.ui.remind;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.remind.LocationAgreedPresenter;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/** A position reminder: a friend, a fence name, arrive or leave, and a place. */
public class LocationAgreedActivity extends BaseUiActivity<LocationAgreedPresenter> {
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_leave)
    RadioButton rbLeave;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_location_agreed;
    }

    @Override
    protected LocationAgreedPresenter createPresenter() {
        return new LocationAgreedPresenter(this);
    }

    @Override
    protected String setTitle() {
        return "添加位置提醒";
    }

    @Override
    protected void setUpData() {
    }

    @OnClick({R.id.tv_person, R.id.tv_address, R.id.btn_submit})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_person:
                // The friend list is fetched anew on each tap, and the dialog opens only from the
                // success callback.
                OkGoUtils.getInstance().index(this, new NetSimpleCallBack<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean data, String tag, String msg) {
                        choose(data.getList());
                    }
                });
                break;
            case R.id.tv_address:
                // Request code 1; onActivityResult does not check it, because this is the only
                // activity started for a result here.
                startActivityForResult(new Intent(this, FenceToChooseActivity.class), 1);
                break;
            case R.id.btn_submit:
                mPresenter.fenceName = etName.getText().toString().trim();
                // Leave maps to mode "2", and anything else to "1" for arriving.
                mPresenter.mode = rbLeave.isChecked() ? "2" : "1";
                mPresenter.creatRail();
                break;
        }
    }

    private void choose(List<HomeBean.ListBean> friends) {
        // names keeps the same order as friends, so the index the dialog reports picks the
        // matching friend.
        String[] names = new String[friends.size()];
        for (int i = 0; i < names.length; i++) names[i] = friends.get(i).getName();
        new AlertDialog.Builder(this).setTitle("选择关心的人").setItems(names, (dialog, i) -> {
            HomeBean.ListBean friend = friends.get(i);
            mPresenter.monitoredPerson = friend.getTel();
            // The stored id string is parsed into a long for the presenter, so it has to be a
            // decimal number.
            mPresenter.serviceId = Long.parseLong(friend.getBaidu_sid());
            mPresenter.heart_uid = friend.getId();
            tvPerson.setText(names[i]);
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the earlier place and its text.
        if (resultCode != RESULT_OK) return;
        // The defaults of 0 apply only when an extra is missing; FenceToChooseActivity sets both
        // of them.
        mPresenter.center = new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
        mPresenter.address = data.getStringExtra("address");
        tvAddress.setText(mPresenter.address);
    }
}
