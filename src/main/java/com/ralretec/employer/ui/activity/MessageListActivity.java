/*
 * Shows the signed-in user's notification list and keeps a shared unread counter in step with it.
 * Pages come from the presenter and reach onSuccess under the GETMESSAGELIST flag. Row clicks ask
 * the presenter to mark the row read, and child clicks ask it to delete the row. The two position
 * fields remember which row a reply belongs to until the matching onSuccess flag arrives. Delete
 * and read replies also adjust the unread count held by FireFeelNumLiveDate.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.FireFeelNumLiveDate;
import com.ralretec.employer.bean.LDateFireFeelNumsBean;
import com.ralretec.employer.bean.MessageBean;
import com.ralretec.employer.presenter.MessagePresenter;
import com.ralretec.employer.ui.adapter.MessageAdapter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;

@Route(path = "/app/xiaoxi")
public class MessageListActivity extends BaseYsbListActivity<MessagePresenter, MessageBean> {

    /**
     * Row waiting for a delete reply; -1 makes the next GETDELETEMSG reply clear the whole list
     * instead of one row.
     */
    int deletePosition = -1;
    /**
     * Row last opened; it is never reset, so a later read reply updates this same row again.
     */
    int readPosition = -1;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout mContainer) {
        super.initView(savedInstanceState, mContainer);
        mTitleBar.setRightButtonText("全部删除");
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                // Resets any pending single-row delete so the reply is handled as clear-all.
                deletePosition = -1;
                getPresenter().clearUnRead();
            }
        });

        // Loads the first page as soon as the view is built.
        onRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Stored before the request so onSuccess knows which row to remove.
        deletePosition = position;
        MessageBean data = (MessageBean) adapter.getItem(position);
        getPresenter().getDeleteMsg(data.getId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        readPosition = position;
        // The read request is sent for every type, including types that lead nowhere.
        MessageBean data = (MessageBean) adapter.getData().get(position);
        getPresenter().clearReadMsg(data.getId());
        int type = data.getExtra().getType();
        if (type == 1) {
            this.finish();
        } else if (type == 2) {
            IntentManager.intentToEmployeeTemporaryListActivity(data.getExtra().getId(), data.getExtra().getStatus());
        } else if (type == 3) {
            int mid = data.getExtra().getMid();
            int id = data.getExtra().getId();
            /*订单详情*/
            IntentManager.intentToOrderDetailActivity(mid > 0 ? mid : id, -1);
        } else if (type == 4) {
            /*补发薪酬*/
            IntentManager.intentToReissueSalaryDetailActivity(data.getExtra().getId());
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Nothing is fetched when signed out, so the list keeps its current contents.
        if (UserUtil.getInstance().isLogin())
            getPresenter().getMsgLists("user", page);/*此处传user*/
    }

    @Override
    public void onBegin(String tag) {
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MessageAdapter(this);
    }


    /**
     * Ignores the message's what value and only switches the page to its empty view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            validPageAndSetData(null, ResourceUtil.getString(R.string.comm_empty_view), "");
        }
    };

    public void clearAllMessage() {
        if (mAdapter != null) {
            mAdapter.getData().clear();
            // The empty view is shown on a later pass of the main looper, after the data list has
            // been emptied.
            handler.sendEmptyMessage(100);
        }
    }

    @Override
    public void onSuccess(String flag, Object s) {
        // May be null; every counter update below checks for that first.
        LDateFireFeelNumsBean value = FireFeelNumLiveDate.getInstance().getValue();
        switch (flag) {
            case "GETDELETEMSG":/*全部清除未读消息*/
                // A single-row delete drops only that row. Otherwise every row is dropped and the
                // shared unread count is set to 0.
                if (deletePosition != -1) {
                    // The row is read before it is removed so its status can still decide whether
                    // the counter drops.
                    MessageBean deleted = (MessageBean) mAdapter.getData().get(deletePosition);
                    mAdapter.remove(deletePosition);
                    deletePosition = -1;
                    if (value != null && deleted.getStatus() != 2) {
                        value.setMessageUnReadNum(value.getMessageUnReadNum() - 1);
                        FireFeelNumLiveDate.getInstance().setValue(value);
                    }
                    break;
                }
                clearAllMessage();
                if (value != null) {
                    value.setMessageUnReadNum(0);
                    FireFeelNumLiveDate.getInstance().setValue(value);
                }
                break;
            case "GETMESSAGEREAD":/*清除未读消息*/
                boolean wasUnread = false;
                if (readPosition != -1) {
                    MessageBean read = (MessageBean) mAdapter.getData().get(readPosition);
                    // A status other than 2 counts as unread; marking a row that is already read
                    // leaves the counter unchanged.
                    wasUnread = read.getStatus() != 2;
                    read.setStatus("2");
                    mAdapter.notifyItemChanged(readPosition);
                }
                if (value != null && wasUnread) {
                    // A read reply for an unread row lowers the shared unread count by one and
                    // sets it back on the shared holder.
                    value.setMessageUnReadNum(value.getMessageUnReadNum() - 1);
                    FireFeelNumLiveDate.getInstance().setValue(value);
                }
                break;
            case "GETMESSAGELIST":
                ArrayList<MessageBean> bean = (ArrayList<MessageBean>) s;
                // Hands the page to the base class, which handles paging and the empty text.
                validPageAndSetData(bean, ResourceUtil.getString(R.string.comm_empty_view), "");
                break;

        }

    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        super.onFailure(tag, code, msg);
    }

    @Override
    protected String initTitleContent() {
        return "通知";
    }

}
