package com.ralretec.employer.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbList2Fragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.bean.PositionMsgBean;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.presenter.PositionMsgPreseneter;
import com.ralretec.employer.util.TextColorUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.util.glide.GlideManager;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Chat list of "medium" contacts. Requests go out over ChatImRoomSocket and the answers come back
 * as EventBus events handled in onEventMainThread.
 */
public class PositionMsg2Fragment extends BaseYsbList2Fragment<PositionMsgPreseneter, PositionMsgBean> {
    /**
     * Start offset sent with the next request. It is 0 for a fresh list and equals the list size
     * after each reply.
     */
    private int num = 0;
    /**
     * True between onResume and onPause. Refresh events are acted on only while this is true.
     */
    private boolean now_position = true;
    private String real_name = "";
    /**
     * Blocks a second request while one is pending. It is cleared by a reply, a refresh or a
     * resume.
     */
    private boolean is_loadding = false;

    public static PositionMsg2Fragment getInstance() {
        PositionMsg2Fragment fragment = new PositionMsg2Fragment();
        return fragment;
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_positionmsg_list;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    @Override
    protected boolean getEventBusEnable() {
        return true;
    }

    @Override
    protected void convertData(BaseViewHolder helper, final PositionMsgBean item) {
        super.convertData(helper, item);
        ImageView iv_head = helper.getView(R.id.iv_head);
        GlideManager.showImage(getContext(), item.getHead_img(), iv_head);
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.intentToUserResumeActivity(item.getId());
            }
        });


        String user_info = item.getUser_info();
        helper.setText(R.id.tv_employee_name, TextColorUtil.getColorSpannableString(
                user_info, user_info.replace(item.getReal_name(), ""), Color.parseColor("#999999")));

        PositionMsgBean.LastReplyInfoBean last_reply_info = item.getLast_reply_info();
        helper.setText(R.id.tv_date, last_reply_info.getTime());
        helper.setText(R.id.tv_content, last_reply_info.getMsg());

        // In this list, ll_info is always hidden.
        helper.setGone(R.id.ll_info, false);

        // The badge is shown only for counts above zero. A count of 0 hides it.
        int un_read_number = item.getUn_read_number();
        TextView tv_unReadPosition = helper.getView(R.id.tv_unReadPosition);
        tv_unReadPosition.setText(un_read_number + "");
        tv_unReadPosition.setVisibility(un_read_number > 0 ? View.VISIBLE : View.GONE);

        page_size = 7;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        PositionMsgBean item = getListData().get(position);
        IntentManager.intentToCharIm2Activity(new ImBean(item.getId(), item.getNick_name(), item.getHead_img()));

    }

    @Override
    public void onResume() {
        super.onResume();

        onEnd("");

        // The socket is initialised on every resume, before the list is requested again from
        // offset 0.
        ChatImRoomSocket.getInstance().initSocket();
        now_position = true;
        num = 0;
        is_loadding = false;
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        now_position = false;
    }

    @Override
    public void loadData() {
        super.loadData();
        loadMsgList();
    }

    @Override
    public void onRefresh() {
        onEnd("");
        num = 0;
        is_loadding = false;
        super.onRefresh();
    }

    /**
     * Sends one chat_list request. The rows arrive later through onEventMainThread, not as a
     * return value.
     */
    private void loadMsgList() {
        if (is_loadding)
            return;
        is_loadding = true;
        // An offset of 0 restarts paging at page 1.
        if (num == 0)
            this.page = 1;

        String msg = "{\"msg_source\":\"medium\",\"sign\":\"employer\",\"to_sign\":\"medium\",\"msg_type\":\"chat_list\",\"content\":" +
                "{\"start\":" + num + ",\"real_name\":\"" + real_name + "\"}}";
        ChatImRoomSocket.getInstance().loadData(msg);

        // After 5 seconds onEnd runs whether or not a reply has arrived.
        final ScheduledExecutorService service = Executors.newScheduledThreadPool(5);
        //设置任务  5秒后执行
        service.schedule(new Runnable() {
            public void run() {
                onEnd("");
                is_loadding = false;
            }
        }, 5, TimeUnit.SECONDS);
        service.shutdown();
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        // validPageAndSetData fills the list from the reply. The offset then becomes the list
        // size; for example, 7 rows shown means the next request starts at 7.
        if (event.key == "im_chat_list_medium") {
            validPageAndSetData((List) event.object, "暂无可联系中介", "");
            onEnd("");
            num = getListData().size();
            is_loadding = false;
        } else if (now_position && (event.key == "im_medium_chat_list_refresh")) {
            onRefresh();
        }
    }
}
