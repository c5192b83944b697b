/*
 * Binds each friend's name, phone and head picture into item_home.
 */
package com.dallavex.xzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.dallavex.xzt.R;

import java.util.List;

/** My friends; the row's 设置 opens the friend menu. */
public class HomeAdapter extends BaseQuickAdapter<HomeBean.ListBean, BaseViewHolder> {

    public HomeAdapter(List<HomeBean.ListBean> data) {
        super(R.layout.item_home, data);
        // Registers tv_set for child clicks, so a child-click listener set on the adapter receives
        // taps on it.
        addChildClickViewIds(R.id.tv_set);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.ListBean item) {
        holder.setText(R.id.tv_name, item.getName()).setText(R.id.tv_tel, item.getTel());
        // The head image goes through Glide, with the fallback picture shown when loading fails.
        GlideImgLoaderUtils.showHead(getContext(), holder.getView(R.id.iv_head), item.getImg());
    }
}
