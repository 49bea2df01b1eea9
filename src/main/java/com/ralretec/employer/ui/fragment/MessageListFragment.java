package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.helper.NoticeHelper;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.FireFeelNumLiveDate;
import com.ralretec.employer.bean.LDateFireFeelNumsBean;
import com.ralretec.employer.bean.MessageBean;
import com.ralretec.employer.presenter.MessagePresenter;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.adapter.MessageAdapter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseYsbListFragment<MessagePresenter,MessageBean> {

    public MessageListFragment() {
    }

    public static MessageListFragment getInstance(){
        MessageListFragment instance = new MessageListFragment();
        Bundle bundle = new Bundle();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        onRefresh();
    }

    /**
     * 加载此页 的时候 检测是否需要更新
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!isHidden()&&!TextUtils.isEmpty(UserUtil.getInstance().getToken())){
            onRefresh();
        }
    }

    @Override
    protected boolean getEventBusEnable() {
        return true;
    }

    /**
     * 收到推送时刷新通知列表
     */
    @Override
    public void onEventMainThread(EventBusParams params) {
        if (params.key.equals("EVENT_KEY_PUSH_NOTICE")) {
            onRefresh();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_message;
    }

    int deletePosition = 0;
    private MessageBean readItem;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        deletePosition = position;
        MessageBean item = (MessageBean) adapter.getItem(position);
        int id = item.getId();
        getPresenter().getDeleteMsg(id);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MessageBean> data = adapter.getData();
        if(position >= data.size()){
            onRefresh();
            return;
        }
        MessageBean item = data.get(position);
        readItem = item;
        getPresenter().clearReadMsg(item.getId());
        int type = item.getExtra().getType();
        int id = item.getExtra().getId();
        if(type == 1){
            ((MainActivity)getActivity()).checkIndex(R.id.tab_change_home);
        }else if(type == 2){
            IntentManager.intentToEmployeeTemporaryListActivity(id, item.getExtra().getStatus());
        }else if(type == 3){
            int mid = item.getExtra().getMid();
            IntentManager.intentToOrderDetailActivity(mid > 0 ? mid : id,-1);
        }else if(type == 4){
            IntentManager.intentToReissueSalaryDetailActivity(id);
        }else if(type == 10){
            IntentManager.intentToXieYiStatusActivity();
        }else if(type == 101){
            IntentManager.intentToPositionDetailActivity(id,0);
        }else if(type == 102){
            IntentManager.intentToPositionDetailActivity(id,1);
        }else if(type == 103){
            IntentManager.intentToPositionDetailActivity(id,2);
        }else if(type == 107){
            IntentManager.intentToUpgradeServiceActivity();
        }else if(type == 155){
            IntentManager.intentToBiddingDetailActivity(id);
        }else if(type == 300){
            IntentManager.intentToOrderOffLineDetailActivity(item.getExtra().getMid(),item.getExtra().getOrder_id());
        }
    }





    @Override
    public void loadData() {
        super.loadData();
        if(UserUtil.getInstance().isLogin()){
            getPresenter().getMsgLists("user",page);
        }else{
            LDateFireFeelNumsBean value = FireFeelNumLiveDate.getInstance().getValue();
            value.setMessageUnReadNum(0);
            FireFeelNumLiveDate.getInstance().setValue(value);
            validPageAndResetData(null,ResourceUtil.getString(R.string.comm_empty_view),"");
            onEnd("GETMESSAGELIST");
        }

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MessageAdapter(getContext());
    }


    /**
     * 清空：删除全部通知；编辑：打开通知列表页逐条管理
     */
    void viewClick(View view) {
        if (view.getId() == R.id.clear_tv) {
            getPresenter().messagedelall();
        } else {
            NoticeHelper.openDefaultPage();
        }
    }

    public void clearAllMsg(){
        validPageAndResetData(null,ResourceUtil.getString(R.string.comm_empty_view),"");
        LDateFireFeelNumsBean value1 = FireFeelNumLiveDate.getInstance().getValue();
        value1.setMessageUnReadNum(0);
        FireFeelNumLiveDate.getInstance().setValue(value1);
    }


    @Override
    public void onSuccess(String tag, Object data) {
        switch (tag) {
            case "GETMESSAGELIST":
                LDateFireFeelNumsBean value = FireFeelNumLiveDate.getInstance().getValue();
                int messageUnReadNum = value.getMessageUnReadNum();
                if(page<=1){
                    messageUnReadNum = 0;
                }
                ArrayList<MessageBean> messageBeans = (ArrayList<MessageBean>) data;
                validPageAndSetData(messageBeans,ResourceUtil.getString(R.string.comm_empty_view),"");
                int unRead = 0;
                for(int i=0;i<messageBeans.size();i++){
                    if(messageBeans.get(i).getStatus()!=2){
                        unRead += 1;
                    }
                }
                value.setMessageUnReadNum(messageUnReadNum+unRead);
                FireFeelNumLiveDate.getInstance().setValue(value);
                break;
            case "GETMESSAGEREAD":
                int readPosition = mAdapter.getData().indexOf(readItem);
                if(readPosition >= 0 && readItem.getStatus()!=2){
                    LDateFireFeelNumsBean value2 = FireFeelNumLiveDate.getInstance().getValue();
                    value2.setMessageUnReadNum(value2.getMessageUnReadNum()-1);
                    FireFeelNumLiveDate.getInstance().setValue(value2);
                    readItem.setStatus("2");
                    mAdapter.notifyItemChanged(readPosition);
                }
                break;
            case "messagedelall":
                clearAllMsg();
                break;
            case "GETDELETEMSG":
                MessageBean delBean = (MessageBean) mAdapter.getData().get(deletePosition);
                if(delBean.getStatus()!=2){
                    LDateFireFeelNumsBean value3 = FireFeelNumLiveDate.getInstance().getValue();
                    value3.setMessageUnReadNum(value3.getMessageUnReadNum()-1);
                    FireFeelNumLiveDate.getInstance().setValue(value3);
                }
                mAdapter.getData().remove(deletePosition);
                ((MessageAdapter)mAdapter).clearmOpenedSil(deletePosition);
                if(mAdapter.getData().size()==0){
                    validPageAndResetData(null,ResourceUtil.getString(R.string.comm_empty_view),"");
                }else{
                    mAdapter.notifyItemRemoved(deletePosition);
                    notifyItemRangeChanged(deletePosition,mAdapter.getData().size()-deletePosition);
                }
                ToastUtil.show("删除成功");
                break;
        }
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        super.onFailure(tag, code, msg);
        ToastUtil.show(msg);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
