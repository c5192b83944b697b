/*
 * Binds each package's title, price and check icon into item_price.
 */
package com.dallavex.xzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.PayInfoBean;
import com.dallavex.xzt.R;

import java.util.List;

/** VIP packages; the selected one is marked. */
public class BuyPriceAdapter extends BaseQuickAdapter<PayInfoBean.ListBean, BaseViewHolder> {

    public BuyPriceAdapter(List<PayInfoBean.ListBean> data) {
        super(R.layout.item_price, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayInfoBean.ListBean item) {
        // The price gets a ￥ prefix, so 30 shows ￥30. A select of "1" lights the check, and any
        // other value, null included, greys it.
        holder.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_amount, "￥" + item.getPrice())
                .setImageResource(R.id.iv_check, "1".equals(item.getSelect()) ? R.mipmap.pay_check_light : R.mipmap.pay_check_gray);
    }
}
