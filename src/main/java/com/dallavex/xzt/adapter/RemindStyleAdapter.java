/*
 * Binds each icon and highlights the row whose icon equals selected.
 */
package com.dallavex.xzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.RemindLogoBean;
import com.dallavex.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.dallavex.xzt.R;

/** Reminder icons; a tap selects one, which is marked. */
public class RemindStyleAdapter extends BaseQuickAdapter<RemindLogoBean, BaseViewHolder> {
    /**
     * The chosen icon string, null until the first tap; it is public, so the owner can read or
     * preset it.
     */
    public String selected;

    public RemindStyleAdapter() {
        super(R.layout.item_remind);
        setOnItemClickListener((adapter, view, position) -> {
            selected = getItem(position).getIcon();
            // Redraws every row, so the old highlight clears and the new one shows.
            notifyDataSetChanged();
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, RemindLogoBean item) {
        GlideImgLoaderUtils.showHead(getContext(), holder.getView(R.id.iv_icon), item.getIcon());
        // A color of 0 is fully transparent, which clears the background on rows that are not
        // selected.
        holder.itemView.setBackgroundColor(item.getIcon().equals(selected) ? 0xFF90CAF9 : 0);
    }
}
