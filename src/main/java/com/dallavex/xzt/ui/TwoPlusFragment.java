package com.dallavex.xzt.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.dallavex.frame.mylibrary.base.BaseFragment;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.mine.HisLocationPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

/** A person's track on the map. */
public class TwoPlusFragment extends BaseFragment<HisLocationPresenter> {
    MapView map;
    TextView tvStart;
    TextView tvEnd;
    CircleImageView yvHp;
    TextView tvName;
    TextView tvTel;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_two_plus;
    }

    @Override
    protected HisLocationPresenter createPresenter() {
        return new HisLocationPresenter(mContext);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
    }
}
