/*
 * Shows a paged list of job seekers who browsed the employer's postings, narrowed by position and
 * by the filter dialog's criteria. From it the employer can open a chat with one person or send
 * one text to many. The filter listener stores the criteria and refreshes, and loadData passes the
 * stored criteria and the page to the presenter. Presenter results come back through onSuccess,
 * keyed by request tag. Batch mode, toggled by sendAll, shows check marks bound to select_list;
 * its next step loads common phrases and opens the send dialog, and sendMsg pushes each message
 * over the chat socket and appends it to a per-recipient history in shared preferences.
 */
package com.ralretec.employer.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Joiner;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbLis2tActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CommonWordsBean;
import com.ralretec.employer.bean.CommunicateBean;
import com.ralretec.employer.bean.FilterBean;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.bean.ImChatRoomMsgBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.network.ParserUtils;
import com.ralretec.employer.presenter.CommunicatePresenter;
import com.ralretec.employer.ui.adapter.CommonWordsAdapter;
import com.ralretec.employer.util.SelectMoreUtil;
import com.ralretec.employer.util.SharePreferenceUtil;
import com.ralretec.employer.util.TextColorUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 浏览列表
@Route(path = "/app/CommunicateList")
public class CommunicateListActivity extends BaseYsbLis2tActivity<CommunicatePresenter, CommunicateBean>
        implements View.OnClickListener {
    @BindView(R.id.tv_communicate)
    TextView tv_communicate;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.ll_select_all)
    LinearLayout ll_select_all;
    @BindView(R.id.img_select_all)
    ImageView img_select_all;
    @BindView(R.id.ll_content_1)
    LinearLayout ll_content_1;
    @BindView(R.id.ll_content_2)
    LinearLayout ll_content_2;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_communicate_num)
    TextView tv_communicate_num;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private CustomBottomDialog sendMsgDialog;
    private EditText et_content;
    private TextView tv_tip;
    /**
     * Number of rows currently loaded, set on each browse_list result; updataUI compares it with
     * the size of select_list to light the select-all icon.
     */
    private int count = 0;
    /**
     * True while batch mode is on; it controls the bottom bar layout, the button labels, the row
     * check marks and what tv_manage does.
     */
    private boolean show_selectImg;
    /**
     * Rows chosen for the batch send, matched by uid in checkSelect rather than by object
     * identity, so selections still match after a refresh rebuilds the beans.
     */
    private List<CommunicateBean> select_list = new ArrayList<>();
    private SelectMoreUtil selectMoreDialog;
    private List<FilterBean> filter_list;
    /**
     * Position filter sent with each list request; it starts from the position_id extra (0 when
     * absent) and is replaced by the position chosen in the filter dialog.
     */
    private int id;
    private String s_age = "";
    private int s_sort = 0;
    private int s_is_communication = 0;
    private int s_gender = 0;
    private int s_status = 0;
    /**
     * Receives the filter dialog's choices, stores them in the fields read by loadData, then
     * refreshes so the list restarts under the new criteria.
     */
    private SelectMoreUtil.IOnSelectMoreListener listener = new SelectMoreUtil.IOnSelectMoreListener() {
        @Override
        public void onSelect(int position,int sort,int is_communication,int gender,String age,int status) {
            id = position;
            s_sort = sort;
            s_is_communication = is_communication;
            s_gender = gender;
            s_status = status;
            s_age = age;
            onRefresh();
        }
    };

    @Override
    public int layoutId() {
        return R.layout.activity_communicate_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl_content) {
        super.initView(savedInstanceState, fl_content);
        id = getIntent().getIntExtra("position_id",0);
        mTitleBar.setRightButtonText("筛选");
        mTitleBar.setRightButtonTextColor(R.color.common_color_333333);
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                // The filter dialog is built on first use and reused; its options are filled only
                // once the recruitment_filter response has set filter_list, so an early tap shows
                // the dialog without them.
                if (selectMoreDialog == null) {
                    selectMoreDialog = new SelectMoreUtil(context,listener);
                }
                if (filter_list != null) {
                    selectMoreDialog.setList1(filter_list,id);
                }
                selectMoreDialog.show();
            }
        });
        // Filter options are fetched once here, and the socket is initialized before any batch
        // send calls sendChatMsg.
        getPresenter().getRecruitmentFilter();
        ChatImRoomSocket.getInstance().initSocket();
        enableRefresh(true);
        enableLoadMore(true);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The filter arguments come from the fields set by the filter listener, so a reload or the
        // next page keeps the current criteria.
        getPresenter().getBrowseList(page,id,s_sort,s_gender,s_age,s_is_communication,s_status);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the remaining contact count and the list rows,
        // such as unread counts after a chat, are fetched again.
        getPresenter().getPurchaseDetail();
        onRefresh();
    }

    @Override
    @OnClick({R.id.tv_communicate, R.id.tv_manage, R.id.ll_select_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_communicate://批量沟通
               sendAll();
                break;
            case R.id.tv_manage://管理常用沟通语
               // In batch mode this button is the next step: the common phrase list is fetched and
               // its success handler opens the send dialog. Otherwise it opens the phrase manager.
               if (show_selectImg) {
                   getPresenter().getCommonTermsList();
               }else {
                   IntentManager.intentToCommonWordsListActivity();
               }
                break;
            case R.id.ll_select_all://全选
                setSelectAll();
                break;
            // tv_ok and tv_cancle belong to the send dialog, which registers this activity as
            // their listener in showSendMsgDialog.
            case R.id.tv_ok:
                sendMsg();
                break;
            case R.id.tv_cancle:
                sendMsgDialog.dismiss();
                break;
        }
    }

    private void sendAll() {
        // Toggles batch mode, so a second call restores the normal bar and labels; notifyAdapter
        // redraws the rows so their check marks appear or hide.
        show_selectImg = !show_selectImg;
        ll_select_all.setVisibility(show_selectImg ? View.VISIBLE:View.GONE);
        ll_content_1.setVisibility(!show_selectImg ? View.VISIBLE:View.GONE);
        ll_content_2.setVisibility(!show_selectImg ? View.GONE:View.VISIBLE);
        tv_communicate.setText(show_selectImg ? "取消群发":"批量群发");
        tv_manage.setText(show_selectImg ? "下一步\n编辑发送内容":"管理\n常用沟通语");
        notifyAdapter();
    }

    private void sendMsg() {
        // Both checks return early and leave the dialog open, so the user can correct the input.
        String content = et_content.getText().toString();
        if (content.equals("")) {
            ToastUtil.show("请输入内容或者选择常用语");
            return;
        }
        if (select_list.size() == 0) {
            ToastUtil.show("请先选择需要群发的人员");
            return;
        }
        // Sends one socket message per selected person and saves each to that person's local
        // history; the success toast does not wait for any server reply.
        for (int i = 0;i < select_list.size();i++) {
            sendMsg(select_list.get(i).getUid(),content);
        }
        ToastUtil.show("发送成功");
        // Leaves batch mode and empties the selection so the next batch starts clean; the counter
        // and the rows are redrawn after the clear.
        if (show_selectImg) {
            sendAll();
            select_list.clear();
            updataUI();
            notifyAdapter();
        }
        sendMsgDialog.dismiss();
        //获取点数
        getPresenter().getPurchaseDetail();
    }

    private void showSendMsgDialog() {
        // The dialog and its views are built once and reused; on later calls only the phrase list
        // and the visibility of the tip and the list are refreshed.
        if (sendMsgDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_msg,null);
            sendMsgDialog = new CustomBottomDialog(context,view);
            view.findViewById(R.id.tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.tv_ok).setOnClickListener(this);
            et_content = view.findViewById(R.id.et_content);
            recyclerview = view.findViewById(R.id.recyclerview);
            tv_tip = view.findViewById(R.id.tv_tip);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            msgAdapter = new CommonWordsAdapter();
            recyclerview.setAdapter(msgAdapter);
            msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the selected phrase again unselects it and clears the text, while
                    // tapping another copies its content into the input, which can still be
                    // edited. Because select_index is a field, the choice carries over to the next
                    // time the dialog opens.
                    if (select_index == position) {
                        select_index = -1;
                        et_content.setText("");
                    }else {
                        select_index = position;
                        et_content.setText(msg_list.get(position).getContent());
                    }
                    msgAdapter.setIndex(select_index);
                }
            });
            tv_tip.setText(TextColorUtil.getColorSpannableString("暂无沟通常用语，可在浏览列表“管理常用沟通语”，方" +
                    " 便你下次群发时使用","管理常用沟通语", Color.parseColor("#1E8DFF")));
        }
        msgAdapter.setNewData(msg_list);
        sendMsgDialog.show();
        // Visibility is set after show; when there are no phrases, the hint is shown in place of
        // the empty list.
        tv_tip.setVisibility(msg_list.size() == 0 ? View.VISIBLE:View.GONE);
        recyclerview.setVisibility(msg_list.size() > 0 ? View.VISIBLE:View.GONE);
    }

    private void setSelectAll() {
        // Selects every loaded row without toggling, so a second tap keeps everything selected.
        select_list.clear();
        List<CommunicateBean> list = getListData();
        select_list.addAll(list);
        notifyAdapter();
        updataUI();
    }

    private int select_index = -1;
    private CommonWordsAdapter msgAdapter;
    private RecyclerView recyclerview;
    private List<CommonWordsBean> msg_list = new ArrayList<>();
    @Override
    public void onSuccess(String requestTag, Object data) {
        super.onSuccess(requestTag, data);
        switch (requestTag) {
            case "browse_list":
                validPageAndSetData((List<CommunicateBean>) data, "暂无数据", "");
                // count becomes the number of rows the list now holds, which updataUI uses.
                count = getListData().size();
                break;
            case "recruitment_filter":
                filter_list = (List<FilterBean>) data;
                break;
            case "get_my_purchase_detail":
                PurchaseDetailBean bean = (PurchaseDetailBean) data;
                // The available contact count is shown in two places; for example, 5 fills tv_num
                // with "5" and also fills the bracketed counter.
                int num = bean.getAvail_communicate_num();
                tv_num.setText(""+num);
                tv_communicate_num.setText("（可沟通"+num+"人）");
                break;
            case "common_terms_list":
                List<CommonWordsBean> list = (List<CommonWordsBean>) data;
                // The data is copied into msg_list, the list the dialog adapter receives, and then
                // the dialog opens.
                msg_list.clear();
                msg_list.addAll(list);
                showSendMsgDialog();
                break;
        }
    }

    @Override
    public void onFailure(String requestTag, int errCode, String msg) {
        super.onFailure(requestTag, errCode, msg);
        ToastUtil.show(msg);

    }

    @Override
    protected String initTitleContent() {
        return "浏览列表";
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_communicate_list;
    }

    @Override
    protected void convertData(BaseViewHolder helper, final CommunicateBean item) {
        super.convertData(helper, item);
        //头像
        ImageView img_head = helper.getView(R.id.iv_head);
        GlideManager.showImage(context,item.getHead_img(),img_head);
        helper.setText(R.id.tv_employee_name,item.getReal_name());
        helper.setText(R.id.tv_info,"("+item.getUid()+"|"+item.getGender()+")");
        helper.setText(R.id.tv_positons,"浏览岗位："+getPositions(item.getTag()));
        helper.setText(R.id.tv_time,"最近浏览："+item.getLookTime());
        //未读消息数
        int num = item.getUnRead();
        TextView textView = helper.getView(R.id.tv_num);
        textView.setVisibility(num > 0 ? View.VISIBLE:View.GONE);
        textView.setText(""+num);
        //聊天按钮
        int isCommunication = item.getIsCommunication();
        RelativeLayout rl_msg = helper.getView(R.id.rl_msg);
        rl_msg.setVisibility(isCommunication == 1 ? View.VISIBLE:View.GONE);
        helper.setGone(R.id.tv_send_msg,isCommunication == 2);
        helper.setGone(R.id.img_state,isCommunication == 2);
        helper.setGone(R.id.img_state,isCommunication == 2);
        ImageView imgCheck = helper.getView(R.id.img_check);
        imgCheck.setVisibility(show_selectImg ? View.VISIBLE:View.GONE);
        imgCheck.setSelected(checkSelect(item) != -1);
        // A new listener is set on each bind because rows are recycled, so each listener captures
        // the item now bound.
        imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this person in select_list by uid, then refreshes the counter and
                // redraws the rows.
                int selectIndex = checkSelect(item);
                if (selectIndex == -1) { //未选中
                    select_list.add(item);
                }else {
                    select_list.remove(selectIndex);
                }
                updataUI();
                notifyAdapter();
            }
        });
        helper.getView(R.id.tv_read_resume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//查看简历
                IntentManager.intentToUserResumeActivity(item.getUid());
            }
        });
        helper.getView(R.id.rl_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.intentToCharImActivity(new ImBean(item.getUid(),item.getReal_name(),item.getHead_img()));
            }
        });

        helper.getView(R.id.tv_send_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.intentToCharImActivity(new ImBean(item.getUid(),item.getReal_name(),item.getHead_img()));
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        CommunicateBean bean = getListData().get(position);
        IntentManager.intentToCharImActivity(new ImBean(bean.getUid(),bean.getReal_name(),bean.getHead_img()));
    }
    /**
     * Joins the tag titles with commas; for example, titles A and B give "A,B", and no tags give
     * an empty string.
     */
    private String getPositions(List<CommunicateBean.TagBean> tags) {
        List<String> list = new ArrayList<>();
        for (int i = 0;i < tags.size();i++) {
            list.add(tags.get(i).getTitle());
        }
        return Joiner.on(",").join(list);
    }
    /**
     * Returns the index in select_list of the entry with the same uid, or -1 when there is none.
     */
    private int checkSelect(CommunicateBean bean) {
        for (int i = 0;i < select_list.size();i++) {
            if (select_list.get(i).getUid() == bean.getUid()) {
                return i;
            }
        }
        return -1;
    }

    private void updataUI() {
        // The select-all icon is on only when every loaded row is selected, for example 10 of 10;
        // with no rows and no selection, 0 equals 0, so it is also on.
        img_select_all.setSelected(count == select_list.size());
        tv_count.setText(select_list.size()+"人");
    }
    /**
     * Suffix for the local history keys, fixed from the logged-in user's id when the activity is
     * created.
     */
    private String uid = "_" + UserUtil.getInstance().getUserId();
    /**
     * Here position is the recipient uid. A local copy is built with the time in seconds and a
     * status of 2 when the socket is connected, otherwise 0; then the text is sent and the copy is
     * saved.
     */
    private void sendMsg(int position,String msg) {
        ImChatRoomMsgBean bean = new ImChatRoomMsgBean();
        bean.setContent(msg);
        bean.setSign("employer");
        bean.setFrom_id(UserUtil.getInstance().getUser().getId());
        bean.setMsg_type("1");
        bean.setCreated_at(""+TimeUtils.getNowMills()/1000);
        bean.setSendStatus(ChatImRoomSocket.getInstance().isConnected() ? 2 : 0);
        ChatImRoomSocket.getInstance().sendChatMsg(position, msg, "text", "employer", 0);
        saveMsgList(position,bean);
    }

    private void saveMsgList(int position, ImChatRoomMsgBean bean) {
        List<ImChatRoomMsgBean> msgList;
        // The key is employer_, then the recipient uid, then the suffix; for example, recipient 42
        // and user 7 give employer_42_7.
        String msg_json = SharePreferenceUtil.getString(context, "employer_" + position+uid, "");//获取当前消息列表
        // An empty string means there is no history yet, so a new list is started.
        if (!msg_json.equals("")) {//如果不为空
            try {
                JSONObject jsonObject = new JSONObject(msg_json);
                //反序列化
                String[] keys = {"list"};
                msgList = ParserUtils.parseArray(jsonObject,ImChatRoomMsgBean.class,keys);
            } catch (JSONException e) {
                e.printStackTrace();
                msgList = null;
            }
        }else {
            msgList = new ArrayList<>();
        }
        msgList.add(bean);
        // The whole list is rewritten under the same key inside a list object, in the same shape
        // that is parsed above.
        String json = "{\"list\":" + JSON.toJSONString(msgList) + "}";//序列化
        SharePreferenceUtil.saveString(context, "employer_" + position+uid, json);//保存
    }
}
