/*
 * Pages through a list of activity items one at a time, choosing one of three layouts by each
 * item's type, and sends view and dwell records to the server. The list must be set with
 * setActionBeans before show(), which moves currentIndex from -1 to the first item. The arrows,
 * the close area, the Back key and each layout's action button all send records through
 * activitynoticestatistics. They share startTime, the moment the current item came into view, so
 * each status-3 record carries the milliseconds spent on that item. The action button then opens
 * the item's link in a web page.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.ActionBean;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 *   介绍:  活动弹框
 *   1. 三种显示类型
 *      图文+文字+按钮;图文+按钮;文字+按钮
 *   2.  可左右切换
 *   3、点击跳转：点击弹框内按钮跳转至相对应的H5页面。
 */
public class CustomActionDialog extends Dialog implements View.OnClickListener {

    /**
     * Alternate layouts for the item types. showContent shows vg_type1_text for type 1,
     * vg_type2_pic for type 2 and vg_type1_picAndText for type 3, and hides all three for any
     * other type.
     */
    private ViewGroup vg_type1_picAndText, vg_type2_pic, vg_type1_text;
    private ViewGroup vg_cancle;
    private ImageView iv_toLeft, iv_toRight;
    private OnItemClickListener listener;
    /**
     * setActionBeans replaces this list whole. currentIndex starts at -1, so the first
     * showContent(1) lands on index 0 and sends no dwell record, since there is no earlier item.
     */
    List<ActionBean> actionBeanList = new ArrayList<>();
    int currentIndex = -1;

    public CustomActionDialog(@NonNull Context context) {
        this(context, R.style.MyDialog);
    }


    public CustomActionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initview(context);
    }

    /**
     * Millisecond timestamp taken when the current item was shown. Each status-3 record sends now
     * minus this value: shown at 10000 and closed at 13500 gives 3500.
     */
    double startTime;

    private void initview(Context context) {

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_actions_layout, null);
        setContentView(v);
        //点击外部不消失
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        vg_type1_picAndText = v.findViewById(R.id.vg_type1_picAndText);
        vg_type2_pic = v.findViewById(R.id.vg_type2_pic);
        vg_type1_text = v.findViewById(R.id.vg_type1_text);

        iv_toLeft = v.findViewById(R.id.iv_toleft);
        iv_toRight = v.findViewById(R.id.iv_toRight);
        vg_cancle = v.findViewById(R.id.vg_cancle);
        vg_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first sends the current item's dwell time as status 3, then a status-1
                // record with zero duration, and only then dismisses.
                activitynoticestatistics(actionBeanList.get(currentIndex).getId(),3,TimeUtils.getNowMills()-startTime);
                activitynoticestatistics(actionBeanList.get(currentIndex).getId(),1,0);
                dismiss();

            }
        });

        // The last child of each layout is its action button, and each gets the same ClickTo
        // handler, so the button must stay the final child of every layout.
        vg_type1_picAndText.getChildAt(vg_type1_picAndText.getChildCount() - 1).setOnClickListener(new ClickTo(1));
        vg_type2_pic.getChildAt(vg_type2_pic.getChildCount() - 1).setOnClickListener(new ClickTo(1));
        vg_type1_text.getChildAt(vg_type1_text.getChildCount() - 1).setOnClickListener(new ClickTo(1));
        iv_toLeft.setOnClickListener(this);
        iv_toRight.setOnClickListener(this);

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // On Back release, sends the same two records as the close button. Returning false
                // lets the default key handling, such as Back cancelling the dialog, go on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    activitynoticestatistics(actionBeanList.get(currentIndex).getId(),3,TimeUtils.getNowMills()-startTime);
                    activitynoticestatistics(actionBeanList.get(currentIndex).getId(),1,0);
                }
                return false;//默认返回 false
            }
        });

    }

    public CustomActionDialog setActionBeans(List<ActionBean> actionBeans) {
        this.actionBeanList = actionBeans;
        return this;
    }

    /**
     * Logs and sends one record with the item id, status and duration. Every callback method is
     * empty, so success and failure are both ignored and nothing here waits for the request.
     */
    public void activitynoticestatistics(int actionid, int status, double duration) {
        LogUtil.i("===测试活动收集：类型："+status+"==时长："+duration);
        CommonApiRequest.activitynoticestatistics(actionid, status, duration, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String url) {

            }

            @Override
            public void onSuccess(String url, NetWordResult result) {
            }

            @Override
            public void onFail(String url, NetWordException e) {

            }

            @Override
            public void onEnd(String url) {

            }
        }));
    }

    @Override
    public void show() {
        // Moves from -1 to index 0 and starts its timer before the window is shown.
        showContent(1);
        super.show();
    }

    public CustomActionDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toleft:
                showContent(-1);
                break;
            case R.id.iv_toRight:
                showContent(1);
                break;
        }

    }

    // -1 = 上一张，1 = 下一张
    private void showContent(int direction) {
        // Any exception thrown below, such as an index outside the list's range, is caught and
        // dropped.
        try {

            if (currentIndex >= 0) {//统计上一张的停留时长

                activitynoticestatistics(actionBeanList.get(currentIndex).getId(),3,TimeUtils.getNowMills()-startTime);
            }
            // The timer restarts before the index moves, so the next dwell record measures only
            // the item about to be shown.
            startTime = TimeUtils.getNowMills();//开始时间戳

            // direction is -1 or 1. From index 2, a direction of -1 shows the item at index 1.
            currentIndex += direction;
            ActionBean bean = actionBeanList.get(currentIndex);

            // A null or empty link greys the action button and disables it, so ClickTo cannot fire
            // for that item.
            boolean hasLink = !TextUtils.isEmpty(actionBeanList.get(currentIndex).getLink());

            if (bean.getType() == 1) {
                vg_type1_picAndText.setVisibility(View.GONE);
                vg_type1_text.setVisibility(View.VISIBLE);
                vg_type2_pic.setVisibility(View.GONE);
                ((TextView) vg_type1_text.getChildAt(0)).setText(bean.getTitle());
                ((TextView) vg_type1_text.getChildAt(1)).setText(bean.getContent());
                ((TextView) vg_type1_text.getChildAt(2)).setBackgroundResource(hasLink ? R.drawable.shape_blue_8r_178afb : R.drawable.rectangle_round6_gray);
                ((TextView) vg_type1_text.getChildAt(2)).setEnabled(hasLink);

            } else if (bean.getType() == 2) {
                vg_type1_picAndText.setVisibility(View.GONE);
                vg_type1_text.setVisibility(View.GONE);
                vg_type2_pic.setVisibility(View.VISIBLE);
                ImageView view = (ImageView) vg_type2_pic.getChildAt(0);
                GlideManager.showRoundImage(getContext(), bean.getImg(), R.mipmap.bg_actiondialog_defail, ConvertUtils.dp2px(8), view);
                ((TextView) vg_type2_pic.getChildAt(1)).setBackgroundResource(hasLink ? R.drawable.shape_blue_8r_178afb : R.drawable.rectangle_round6_gray);
                ((TextView) vg_type2_pic.getChildAt(1)).setEnabled(hasLink);
            } else if (bean.getType() == 3) {
                vg_type1_picAndText.setVisibility(View.VISIBLE);
                vg_type1_text.setVisibility(View.GONE);
                vg_type2_pic.setVisibility(View.GONE);
                ImageView view = (ImageView) vg_type1_picAndText.getChildAt(0);
                GlideManager.showRoundImage(getContext(), bean.getImg(), R.mipmap.bg_actiondialog_defail, ConvertUtils.dp2px(8), view);
                ((TextView) vg_type1_picAndText.getChildAt(1)).setText(bean.getTitle());
                ((TextView) vg_type1_picAndText.getChildAt(2)).setText(bean.getContent());
                ((TextView) vg_type1_picAndText.getChildAt(3)).setBackgroundResource(hasLink ? R.drawable.shape_blue_8r_178afb : R.drawable.rectangle_round6_gray);
                ((TextView) vg_type1_picAndText.getChildAt(3)).setEnabled(hasLink);
            } else {
                vg_type1_picAndText.setVisibility(View.GONE);
                vg_type1_text.setVisibility(View.GONE);
                vg_type2_pic.setVisibility(View.GONE);
            }


            // Both arrows are reset to visible, then hidden at the ends. With 3 items, index 0
            // hides the left arrow and index 2 hides the right one. A single item hides both.
            // INVISIBLE keeps their space in the layout.
            iv_toLeft.setVisibility(View.VISIBLE);
            iv_toRight.setVisibility(View.VISIBLE);
            if (currentIndex <= 0) {
                iv_toLeft.setVisibility(View.INVISIBLE);
            }
            if (currentIndex >= actionBeanList.size() - 1) {
                iv_toRight.setVisibility(View.INVISIBLE);//最后一张，隐藏
            }

            // Each newly shown item is reported with status 1 and zero duration.
            activitynoticestatistics(actionBeanList.get(currentIndex).getId(),1,0);
        }catch (Exception e){
        }
    }

    public interface OnItemClickListener {
        void onSure();

        void onCancle();
    }

    // 跳转活动详情页
    class ClickTo implements View.OnClickListener {

        int type = 1;

        ClickTo(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Sends the current item's dwell time. It then opens the item's link with the item's
            // title and id, tagged with this class's simple name. The dialog stays open.
            activitynoticestatistics(actionBeanList.get(currentIndex).getId(),3,TimeUtils.getNowMills()-startTime);
            IntentManager.intentToWebSourceView(actionBeanList.get(currentIndex).getTitle(),actionBeanList.get(currentIndex).getLink(),actionBeanList.get(currentIndex).getId(),CustomActionDialog.class.getSimpleName());
        }

    }


}
