/*
 * Binds each invitation's content and time, plus the agree button's label and enabled state.
 */
package com.dallavex.xzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.MsgBean;
import com.dallavex.xzt.R;

import java.util.List;

/** Invitations; a waiting one can be accepted with the row's button. */
public class MsgAdapter extends BaseQuickAdapter<MsgBean.ListBean, BaseViewHolder> {

    public MsgAdapter(List<MsgBean.ListBean> data) {
        super(R.layout.item_msg, data);
        // Registers btn_agree so its taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.btn_agree);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgBean.ListBean item) {
        // Only state 9 counts as accepted: the button then reads "已同意" and is disabled. Any other
        // state shows "同意" and stays clickable.
        boolean accepted = item.getState() == 9;
        holder.setText(R.id.tv_content, item.getContent()).setText(R.id.tv_time, item.getTime())
                .setText(R.id.btn_agree, accepted ? "已同意" : "同意");
        holder.getView(R.id.btn_agree).setEnabled(!accepted);
    }
}
