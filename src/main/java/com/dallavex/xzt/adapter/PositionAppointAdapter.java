/*
 * Binds each item's name and content into the item_remind layout.
 */
package com.dallavex.xzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.PositionAppointBean;
import com.dallavex.xzt.R;

/** Position reminders and low-battery alarms. */
public class PositionAppointAdapter extends BaseQuickAdapter<PositionAppointBean, BaseViewHolder> {

    /**
     * Starts with no data, so the list stays empty until items are set on the adapter.
     */
    public PositionAppointAdapter() {
        super(R.layout.item_remind);
    }

    @Override
    protected void convert(BaseViewHolder holder, PositionAppointBean item) {
        holder.setText(R.id.tv_name, item.getName()).setText(R.id.tv_content, item.getContent());
    }
}
