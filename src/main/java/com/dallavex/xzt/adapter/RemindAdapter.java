/*
 * One adapter serves two lists on the item_remind layout, chosen by the constructor flag.
 */
package com.dallavex.xzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.RemindBean;
import com.dallavex.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.dallavex.xzt.R;

/** My reminders (icon, name), or one reminder's entries (arrive or leave, place, time). */
public class RemindAdapter extends BaseQuickAdapter<RemindBean, BaseViewHolder> {
    /**
     * True for one reminder's entries, false for the list of reminders.
     */
    private final boolean mEntries;

    public RemindAdapter(boolean entries) {
        super(R.layout.item_remind);
        mEntries = entries;
    }

    @Override
    protected void convert(BaseViewHolder holder, RemindBean item) {
        if (mEntries) {
            // Type 2 reads "离开提醒" and every other type "到达提醒"; the content joins place and time
            // with a space.
            holder.setText(R.id.tv_name, item.getType() == 2 ? "离开提醒" : "到达提醒")
                    .setText(R.id.tv_content, item.getWhere() + " " + item.getTime());
        } else {
            holder.setText(R.id.tv_name, item.getName());
            GlideImgLoaderUtils.showHead(getContext(), holder.getView(R.id.iv_icon), item.getIcon());
        }
    }
}
