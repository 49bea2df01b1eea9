/*
 * Renders the date strip and status panel of an order detail screen. initData stores the order and
 * reads the selected date's oid from choose_date. It then branches on type: type 1 gets a
 * horizontal date list plus a panel picked by refreshView from the extra status, and any other
 * type gets a long-term panel from refreshViewLong. Tapping a different date asks the presenter
 * for that date's detail, and onSuccess moves the highlight and re-renders the panel. Countdown
 * panels are driven by a self-rescheduling runnable and a handler that takes one minute off per
 * tick.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.OrderDetailBean;
import com.ralretec.employer.bean.OrderDetailDateBean;
import com.ralretec.employer.bean.OrderDetailExtra;
import com.ralretec.employer.presenter.OrderDetailPresenter;
import com.ralretec.employer.ui.activity.OrderDetailActivity;
import com.ralretec.employer.ui.adapter.OrderDetailAdapter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ShowDialogTipUtil;
import com.ralretec.employer.util.TimeUtil;
import com.ralretec.employer.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * onSuccess and onFailure are overrides, so presenter results arrive there keyed by a tag string,
 * while getPresenter and layout inflation come from BaseFragment.
 */
public class OrderDetailDateFragment extends BaseFragment<OrderDetailPresenter> {
    /**
     * Order id passed on to the order info screen, the long-term list and the per-date detail
     * request.
     */
    int mid;
    /**
     * Value 1 selects the dated flow in initData; any other value selects the long-term flow.
     */
    int type;
    int oid;
    /**
     * Oid of the selected date, used by the invitation feedback and invitable people screens; it
     * starts as choose_date and changes on each tap on a different date.
     */
    int childoid;
    OrderDetailBean bean;
    /**
     * Oid of the highlighted date, passed to the employee list screens and to the adapter as its
     * chosen date.
     */
    public int currentOid;
    /**
     * Index into dates of the last tapped item, read back in onSuccess to find the oid to
     * highlight.
     */
    public int clickPosition;
    /**
     * Backing list handed to mAdapter in initFragmentView; showDate clears and refills this same
     * instance so the adapter sees the new rows after notifyDataSetChanged.
     */
    List<OrderDetailDateBean> dates=new ArrayList<>();
    private OrderDetailAdapter mAdapter;
    @BindView(R.id.recycler_date)      RecyclerView recycler_date;
//约满状态
    @BindView(R.id.ll_state1)          LinearLayout ll_state1;
    @BindView(R.id.tv_state1_content2) TextView tv_state1_content2;
    @BindView(R.id.tv_state1_content3) TextView tv_state1_content3;

//已约未满状态
    @BindView(R.id.ll_state2)          LinearLayout ll_state2;
    @BindView(R.id.tv_state2_content2) TextView tv_state2_content2;

//待支付状态
    @BindView(R.id.ll_state3)          LinearLayout ll_state3;
    @BindView(R.id.tv_state3_content1) TextView tv_state3_content1;

//待匹配状态
    @BindView(R.id.ll_state4)          LinearLayout ll_state4;
    @BindView(R.id.tv_state4_content2) TextView tv_state4_content2;

    @BindView(R.id.tv_state4_content3) TextView tv_state4_content3;
    @BindView(R.id.tv_state4_content4) TextView tv_state4_content4;
//匹配中状态
    @BindView(R.id.ll_state5)          LinearLayout ll_state5;
    @BindView(R.id.tv_state5_content2) TextView tv_state5_content2;
    @BindView(R.id.tv_state5_content3) TextView tv_state5_content3;

 //匹配完成状态
    @BindView(R.id.con_state6)         ConstraintLayout con_state6;
    @BindView(R.id.tv_state6_content2) TextView tv_state6_content2;
    @BindView(R.id.tv_state6_content4) TextView tv_state6_content4;
    @BindView(R.id.tv_state6_content5) TextView tv_state6_content5;

    //结算中状态
    @BindView(R.id.ll_state7)          LinearLayout ll_state7;
    @BindView(R.id.tv_state7_content2) TextView tv_state7_content2;
    @BindView(R.id.tv_state7_content3) TextView tv_state7_content3;

    //结算完成状态
    @BindView(R.id.ll_state9)          LinearLayout ll_state9;
    @BindView(R.id.tv_state9_content2) TextView tv_state9_content2;
    @BindView(R.id.tv_state9_content3) TextView tv_state9_content3;

    //（和系统）解约状态
    @BindView(R.id.ll_state10)          LinearLayout ll_state10;

//退回状态
    @BindView(R.id.ll_state11)          LinearLayout ll_state11;
    @BindView(R.id.tv_state11_content2) TextView tv_state11_content2;
    @BindView(R.id.tv_state11_content3) TextView tv_state11_content3;




    /**
     * Long-term panel for status 2, carrying the match count and the progress bar.
     */
    @BindView(R.id.ll_long_state1)           LinearLayout ll_long_state1;
    //取消订单提示
    @BindView(R.id.ll_cancle_state2)           LinearLayout ll_cancle_state2;
    @BindView(R.id.tv_cancle_state2_content2)  TextView tv_cancle_state2_content2;

    @BindView(R.id.ll_long_state3)           LinearLayout ll_long_state3;
    @BindView(R.id.tv_long_state3_content2)  TextView tv_long_state3_content2;

    //查看邀请日历
    @BindView(R.id.vg_showRCKDynic)      ViewGroup vg_showRCKDynic;

    @BindView(R.id.tv_lookYaoQingFanKui)      TextView tv_lookYaoQingFanKui;
    @BindView(R.id.vg_rcgDt)      ViewGroup vg_rcgDt;
    @BindView(R.id.tv_psondNum1)      TextView tv_psondNum1;

    //可邀请人数
    @BindView(R.id.vg_rcgParent)      ViewGroup vg_rcgParent;
    @BindView(R.id.tv_canBeYaoQing)      TextView tv_canBeYaoQing;


    @BindView(R.id.tv_long_state4_content2)      TextView tv_long_state4_content2;
    @BindView(R.id.tv_long_state4_content3)      TextView tv_long_state4_content3;
    @BindView(R.id.tv_long_state4_content4)      TextView tv_long_state4_content4;


    @BindView(R.id.tv_howUserGoodPerson)      TextView tv_howUserGoodPerson;
    @BindView(R.id.tv_showPromite)            TextView tv_showPromite;
    @BindView(R.id.tv_psondNum2)      TextView tv_psondNum2;
    @BindView(R.id.tv_psondNum3)      TextView tv_psondNum3;
    @BindView(R.id.tv_psondNum4)      TextView tv_psondNum4;
    @Override
    protected int layoutId() {
        return R.layout.fragment_order_detail_date;
    }

    /**
     * Takes no arguments; the order data arrives later through initData.
     */
    public static OrderDetailDateFragment getInstance() {
        OrderDetailDateFragment sf = new OrderDetailDateFragment();
        return sf;
    }

    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        // refreshView and countDownTime dereference handler and countRunable, so initData must not
        // run before this method has.
        handler=new MyHandler();
        countRunable=new CountRunable();
          LinearLayoutManager manager = new LinearLayoutManager(getActivity());
          manager.setOrientation(LinearLayoutManager.HORIZONTAL);
          recycler_date.setLayoutManager(manager);
          mAdapter = new OrderDetailAdapter(dates);
          recycler_date.setAdapter(mAdapter);
          // Must follow the adapter creation, because setListener registers on mAdapter.
          setListener();
         SpannableString oSpannableString =new SpannableString(tv_howUserGoodPerson.getText());
        // The span covers the whole text, from index 0 to its length, so the entire label is
        // underlined.
        oSpannableString.setSpan(new UnderlineSpan(), 0, tv_howUserGoodPerson.getText().length(), 0);
        tv_howUserGoodPerson.setText(oSpannableString);

        SpannableString oSpannableString2 =new SpannableString(tv_lookYaoQingFanKui.getText());
        oSpannableString2.setSpan(new UnderlineSpan(), 0, tv_lookYaoQingFanKui.getText().length(), 0);
        tv_lookYaoQingFanKui.setText(oSpannableString2);

        dialog_tip=new ShowDialogTipUtil(getActivity());
        // onSure is empty, so confirming the dialog triggers nothing in this fragment.
        dialog_tip.setListener(new ShowDialogTipUtil.IOnDialogClickListener() {
            @Override
            public void onSure(int type) {
            }
        });
    }
    private ShowDialogTipUtil dialog_tip;


    /**
     * Returns the oid given to initData, not the oid of the currently selected date (currentOid).
     */
    public int getOid(){
        return oid;
    }
    //保存邀请相关的订单信息
    private void yqrck(OrderDetailExtra bean){
        yaoqingmOrderDetailExtra=bean;
    }
    OrderDetailExtra yaoqingmOrderDetailExtra;
    /**
     * Statuses come from bean.getInfo() here. In the type 1 flow, status -1 with cancel_type 3
     * still shows the dates, and status -1 with any other cancel type shows only the cancel
     * reason. Statuses 1, 2 and 3 show the dates, and any other status leaves the views as they
     * are.
     */
    public void initData(OrderDetailBean bean,int mid,int type,int oid){
        this.mid=mid;
        this.type=type;
        this.bean=bean;
        this.oid=oid;
        this.childoid=bean.getChoose_date();
        midState=bean.getInfo().getStatus();
        currentOid=bean.getChoose_date();
        yqrck(bean.getExtra());
       //普通日结状态
        if(type==1) {
            if(midState==-1) {
                //解约的时候展示的是第几天解约的数据
                if (bean.getInfo().getCancel_type() == 3) {
                    showDate();
                }
                else
                {
                    isCancleOrder();
                }
            }
            else
            {
                if(midState==1||midState==2||midState==3) {
                    showDate();
                }
            }
        }
        else {
            //长期上班状态
            refreshViewLong(bean.getExtra());
        }
    }

    /**
     * When there are dates, it highlights currentOid and renders the panel from the extra. An
     * empty list hides the strip and shows no status panel.
     */
    private void showDate() {
        dates.clear();
        dates.addAll(bean.getDates());
        if(dates.size()>0){
            recycler_date.setVisibility(View.VISIBLE);
            mAdapter.setChoose_date(currentOid);
            mAdapter.notifyDataSetChanged();
            refreshView(bean.getExtra());
        }
        else
        {
            recycler_date.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the date strip and shows only the cancel reason panel with the reason text from the
     * order info.
     */
    private void isCancleOrder(){
        recycler_date.setVisibility(View.GONE);
        setVisiBlility(ll_cancle_state2);
        tv_cancle_state2_content2.setText(bean.getInfo().getCancel_reason());
    }

    @OnClick({R.id.tv_state1_content4,
            R.id.tv_state2_content3,
            R.id.tv_state3_content4,
            R.id.tv_state4_content5,
            R.id.tv_state5_content4,
            R.id.tv_state6_content6,
            R.id.tv_state7_content4,
            R.id.tv_state9_content4,
            R.id.tv_long_state3_content3,
            R.id.tv_long_state4_content5,
            R.id.tv_lookYaoQingFanKui,
            R.id.tv_howUserGoodPerson,
            R.id.vg_yqjd,
    })
    void onClick(View v) {
        // Returns early on clicks rejected by DoubleClickUtil, so rapid taps do not open a screen
        // twice.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        // Each panel's link opens the employee list for the selected date. The second argument is
        // a list kind: 1 for the panels of status 1, 2 for status 2, 3 for status 3, 4 for status
        // 4, 5 for status 5 and 6 for status 6.
        switch (v.getId()) {
            case R.id.tv_state1_content4:
                IntentManager.intentToEmployeeTemporaryListActivity(currentOid, 1);
                break;
            case R.id.tv_state2_content3:
                IntentManager.intentToEmployeeTemporaryListActivity(currentOid, 1);
                break;
            case R.id.tv_state3_content4:
                IntentManager.intentToOrderInfoActivity(mid,type);
                break;
            case R.id.tv_state4_content5:
                IntentManager.intentToEmployeeTemporaryListActivity(currentOid, 2);
                break;
            case R.id.tv_state5_content4:
                IntentManager.intentToEmployeeTemporaryListActivity(currentOid, 3);
                break;
            case R.id.tv_state6_content6:
                IntentManager.intentToEmployeeTemporaryListActivity(currentOid, 4);
                break;
            case R.id.tv_state7_content4:
                IntentManager.intentToEmployeeTemporaryListActivity(currentOid, 5);
                break;
            case R.id.tv_state9_content4:
                IntentManager.intentToEmployeeTemporaryListActivity(currentOid, 6);
                break;
            case R.id.tv_long_state3_content3:
            // Both long-term links open the same long-term list for the order id.
            case R.id.tv_long_state4_content5:
                IntentManager.intentToEmployeeLongtermListActivity(mid);
                break;

            //查看邀请反馈
            case R.id.tv_lookYaoQingFanKui: {
                IntentManager.intentToYaoQingFanKuiListActivity(childoid);
            }
                break;
            //查看如何使用人才库
            case R.id.tv_howUserGoodPerson: {
                IntentManager.intentToWebView("如何使用人才库","http://www.talentpool.example/TalentPoolInstructions.html");
            }
            break;
            //可邀请的人员列表（人才库）
            case R.id.vg_yqjd:
                // A missing extra ignores the tap. A count of zero or below shows a toast instead
                // of navigating. Otherwise the remaining count is passed along with childoid.
                if(yaoqingmOrderDetailExtra==null)return;
                if(yaoqingmOrderDetailExtra.getTalent_en_invite_num()<=0){
                    ToastUtil.show("今天的邀请次数用完了");
                    return;
                }
                IntentManager.intentToCanYaoQingPsonActivity(childoid,yaoqingmOrderDetailExtra.getTalent_en_invite_num());
                break;
        }
    }



    /**
     * The date strip is always hidden here. A null extra returns before any panel changes.
     * midState -1 shows the cancel reason, 2 shows the progress panel, 3 shows the match count,
     * and any other status changes no panel.
     */
    private void refreshViewLong(OrderDetailExtra data) {
        recycler_date.setVisibility(View.GONE);
        if(data==null)return;
        switch (midState) {
            case -1: {
                setVisiBlility(ll_cancle_state2);
                tv_cancle_state2_content2.setText(bean.getInfo().getCancel_reason());
            }
            break;
            case 2: {
                setVisiBlility(ll_long_state1);
                tv_long_state4_content4.setText(data.getMatch_num()+"/"+data.getNumber());
                // The width is read inside a posted runnable rather than directly. The fill width
                // is match_num divided by number times the track width, so 3 of 10 on a 200 px
                // track gives 60 px.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = tv_long_state4_content2.getWidth();
                        double result = data.getMatch_num() / (double) data.getNumber() * width;
                        ViewGroup.LayoutParams lp = tv_long_state4_content3.getLayoutParams();
                        lp.width = (int) result;
                        tv_long_state4_content3.setLayoutParams(lp);
                    }
                });
            }
            break;

            case 3: {
                //匹配中
                setVisiBlility(ll_long_state3);
                tv_long_state3_content2.setText(data.getMatch_num() + "/" + data.getNumber());
            }
                break;


        }
    }

    CountRunable countRunable;
    /**
     * Each run sends one REFRESH_MSG and reposts itself after delayed ms. The loop ends only
     * through removeCallbacks in refreshView or onDestroy.
     */
    class CountRunable implements Runnable{
        @Override
        public void run() {
            handler.sendEmptyMessage(REFRESH_MSG);
            handler.postDelayed(countRunable,delayed);
        }
    }

    MyHandler handler;
    /**
     * Created in initFragmentView without a Looper argument, so messages run on that thread's
     * looper.
     */
    class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            // Each tick subtracts one minute, and the text changes only while time remains. For
            // example, 125 s becomes 125000 ms, then 65000 and 5000 are shown on later ticks; at
            // -55000 the text keeps its last value.
            if(msg.what==REFRESH_MSG){
                remainTime-=60000L;
                if(remainTime>0){
                    countView.setText(TimeUtil.getInstance().formatTime(remainTime));
                }
            }
         }
    }

    private void refreshView(OrderDetailExtra data) {
        // Cancels any running countdown first, so that switching dates leaves at most one loop
        // ticking.
        handler.removeCallbacks(countRunable);
        yqrck(data);
        if(data==null)return;
        state=data.getStatus();
        // Status 6 also pops dialog type 4 before the panel switch below shows the settled panel.
        if(state==6)
        {
          dialog_tip.showDialogTip(4);
        }
         //未满员且处于待匹配或匹配中时显示分享订单
        OrderDetailActivity orderDetailActivity= (OrderDetailActivity) getActivity();
        // Sharing shows only when the order is not full and the status is 2 or 3. For example, 3
        // of 5 at status 2 gives true, and 5 of 5 gives false.
        boolean isVis=(data.getNumber()!=data.getMatch_num()&&(state==2||state==3));
         orderDetailActivity.isShowSharedOrder(isVis);
        switch (state)
        {
            //解约
            case -2:
            {
                setVisiBlility(ll_state10);
            }
            break;

            //退回
            case -1:
            {
                setVisiBlility(ll_state11);
                tv_state11_content2.setText("￥"+data.getBack_total());
                tv_state11_content3.setText("扣除匹配"+data.getDeduct_num()+"人服务费");
            }
            break;

            case 0:
            {
                setVisiBlility(ll_state3);
                tv_state3_content1.setText(data.getWorking_date().substring(5)+ ResourceUtil.getString(R.string.order_fragment_ui_order_status_pay));
            }
            break;

            case 1:
            {   //如果选中的日期和超时代签（约满）的日期对应，该按钮的代签名单需要显示
                // Compares the first date row with working_date after its first five characters
                // are dropped. On a match it shows the full panel with a countdown; otherwise it
                // shows the partly booked panel.
                if(dates.get(0).getWork_date().equals(data.getWorking_date().substring(5))) {
                    setVisiBlility(ll_state1);
                    //倒计时只在被选中日期才显示
                     long timeDiff=(data.getDiff_time()-TimeUtils.getNowMills()/1000);
                    timeDiff=timeDiff<1 ? 0 : timeDiff;
                    tv_state1_content2.setText(TimeUtil.getInstance().formatTime(timeDiff * 1000));
                    tv_state1_content3.setText(data.getToast());
                    // The caller has already set the starting text, so the first countdown update
                    // comes one minute later.
                    countDownTime(tv_state1_content2,timeDiff);
                }
                else
                {
                    setVisiBlility(ll_state2);
                    tv_state2_content2.setText(data.getToast());
                }
            }
            break;


            case 2:
            {
                // Pending match panel: the same ratio as the long-term bar, drawn with the status
                // 2 views.
                setVisiBlility(ll_state4);
                tv_state4_content4.setText(data.getMatch_num()+"/"+data.getNumber());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                      int width= tv_state4_content2.getWidth();
                      double result=data.getMatch_num()/ (double) data.getNumber()*width;
                      ViewGroup.LayoutParams lp= tv_state4_content3.getLayoutParams();
                      lp.width= (int) result;
                    tv_state4_content3.setLayoutParams(lp);
                    }
                });
            }
            break;

            //匹配中
            case 3:
            {
                setVisiBlility(ll_state5);
               // Same deadline arithmetic and clamp as status 1, driving the matching countdown.
               long offtime= (data.getDiff_time()-TimeUtils.getNowMills()/1000);
               offtime=offtime<1?0:offtime;
                tv_state5_content2.setText(TimeUtil.getInstance().formatTime(offtime * 1000));
                // Comparing with the literal "1" first means a null matching value falls through
                // to an empty line.
                if("1".equals(data.getMatching()))
                tv_state5_content3.setText("持续匹配中"+data.getMatch_num()+"/"+data.getNumber());
                else
                tv_state5_content3.setText("");
                countDownTime(tv_state5_content2,offtime);
            }
            break;
            //匹配完成
            case 4:
            {
               setVisiBlility(con_state6);
                // Counts of normal and abnormal workers, shown as plain numbers.
                tv_state6_content2.setText(String.valueOf(data.getNormal_worker()));
               tv_state6_content4.setText(String.valueOf(data.getAbnormal_worker()));
                    if("1".equals(data.getMatching()))
                    tv_state6_content5.setText("持续匹配中"+data.getMatch_num()+"/"+data.getNumber());
                    else
                    tv_state6_content5.setText("");
            }
            break;

            //结算中
            case 5:
            {
                setVisiBlility(ll_state7);
                // Total payment with a currency sign, plus the number of people settled.
                tv_state7_content2.setText("￥"+data.getPay_total());
                tv_state7_content3.setText("结算人数"+data.getPay_number()+"人");
            }
            break;

            //结算完成
            case 6:
            {
                setVisiBlility(ll_state9);
                tv_state9_content2.setText("￥"+data.getPay_total());
                tv_state9_content3.setText("结算人数"+data.getPay_number()+"人");
            }
            break;

            // Unknown statuses leave whichever panel was visible before, although the share flag
            // above is still applied.
            default:
                break;
        }
    }
 /**
  * -9999 marks state as not yet set. state holds the extra's status, and midState holds the order
  * info status used by initData and refreshViewLong.
  */
 int state=-9999;
 int midState=-9999;

    TextView countView;
    long remainTime;
    /**
     * One minute in ms, matching the 60000 subtracted per tick in MyHandler.
     */
    int delayed=60000;
    int REFRESH_MSG=1001;
    /**
     * Stores the target view and converts the remaining seconds to ms, then starts the loop after
     * one delay.
     */
    private void countDownTime(TextView tv_content2,long remainTime){
        countView=tv_content2;
        this.remainTime=remainTime*1000L;
        handler.postDelayed(countRunable,delayed);
    }


    /**
     * Hides all thirteen panels and then shows the given one, so a single call leaves exactly one
     * of them visible; any new panel must be added to this list.
     */
    private void setVisiBlility(View view)
    {
        ll_state1.setVisibility(View.GONE);
        ll_state2.setVisibility(View.GONE);
        ll_state3.setVisibility(View.GONE);
        ll_state4.setVisibility(View.GONE);
        ll_state5.setVisibility(View.GONE);
        con_state6.setVisibility(View.GONE);
        ll_state7.setVisibility(View.GONE);
        ll_state9.setVisibility(View.GONE);
        ll_state10.setVisibility(View.GONE);
        ll_state11.setVisibility(View.GONE);
        ll_long_state1.setVisibility(View.GONE);
        ll_cancle_state2.setVisibility(View.GONE);
        ll_long_state3.setVisibility(View.GONE);

        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // handler is null if the view was never initialised; otherwise the pending countdown is
        // removed so it stops posting after destruction.
        if(handler!=null)
        handler.removeCallbacks(countRunable);
        super.onDestroy();
    }

    private void setListener() {
        // Taps on the already chosen date do nothing. A new date updates childoid, currentOid,
        // clickPosition and state before the request, and the highlight moves only once onSuccess
        // runs.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailDateBean orderDetailDateBean= (OrderDetailDateBean) adapter.getItem(position);
                    //如果点击的日期和现有的不同
                    if(orderDetailDateBean.getOid()!=mAdapter.getChoose_date()) {
                        childoid=orderDetailDateBean.getOid();
                        currentOid = orderDetailDateBean.getOid();
                        clickPosition = position;
                        state = orderDetailDateBean.getStatus();
                        getPresenter().getOrderDetailDate(mid, type, orderDetailDateBean.getOid());
                    }
            }
        });
    }

    @Override
    public void onSuccess(String tag, Object o) {

        // A null detail result is ignored. The highlight follows clickPosition, and only the new
        // extra is rendered; the bean field keeps the order from initData.
        if ("ORDER_DETAIL".equals(tag)&&o!=null) {
            currentOid=dates.get(clickPosition).getOid();
            mAdapter.setChoose_date(currentOid);
            mAdapter.notifyDataSetChanged();
            refreshView(((OrderDetailBean)o).getExtra());
        }
        else if("ORDER_CONFIG".equals(tag)){
            OrderConfigBean bean2= (OrderConfigBean) o;
            if(bean2!=null){
                IntentManager.intentToMyJobRequirementActivity(bean2,type);
            }
            getActivity().onBackPressed();
        }

    }
    @Override
    public void onFailure(String tag, int errorCode, String message) {
        // On failure the only action is showing the message in a toast.
        ToastUtil.show(message);
    }



}
