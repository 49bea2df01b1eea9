/*
 * Binds message rows that each sit in a swipe-to-reveal layout, with a delete button whose clicks
 * reach the host through the base adapter's child-click listener. The field currentOpen holds the
 * adapter position of the one row allowed to stay open. Every bind opens or closes its row to
 * match that field. The swipe callbacks update the field and redraw the whole list, so opening one
 * row closes any other.
 */
package com.ralretec.employer.ui.adapter;

import android.content.Context;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.MessageBean;

/**
 * 消息的Adapter
 */

public class MessageAdapter extends BaseMultiItemQuickAdapter<MessageBean, BaseViewHolder> {

    private Context context;
    /**
     * -1 means no row is open.
     */
    int currentOpen = -1;


    public MessageAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(3, R.layout.item_message);
    }

    /**
     * Sets no row as open, so the next redraw closes every swipe layout.
     */
    public void clearmOpenedSil(int pos) {
       currentOpen = -1;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MessageBean item) {
        final BGASwipeItemLayout sil_item_root = helper.getView(R.id.sil_item_root);
        // The delegate is detached before restoring the open state, so any callback fired by open
        // or close reaches no listener and cannot change currentOpen.
        sil_item_root.setDelegate(null);
        if (currentOpen == helper.getAdapterPosition()) {
            sil_item_root.open();
        } else {
            sil_item_root.close();
        }
        sil_item_root.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {

            }

            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                currentOpen = helper.getAdapterPosition();
                // 刷新以关闭其他已打开的条目
                notifyDataSetChanged();
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                currentOpen = -1;
                notifyDataSetChanged();
            }
        });

        //删除
        helper.addOnClickListener(R.id.btn_delete);

        //小红点标识
        helper.setGone(R.id.v_redPoint,item.getStatus() == 1);

        //标题
        helper.setText(R.id.tv_title,item.getTitle());

        //消息时间
        helper.setText(R.id.tv_msgTime,item.getCreated_at())
            //消息内容
             .setText(R.id.tv_msgContent,item.getContent())
            //详细信息
             .setText(R.id.tv_info,item.getExtra().getAction_title());



    }
}
