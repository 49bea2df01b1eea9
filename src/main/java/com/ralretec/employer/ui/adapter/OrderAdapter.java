/*
 * Renders order rows using eight layouts chosen by view type: types 1 to 4 are temporary orders
 * (awaiting payment, in progress, finished, cancelled), and types 5 to 8 are the matching
 * long-term ones. Each case first fills the fields shared by its family through
 * setTemporaryCommonData or setLongtermCommonData, then sets its own price, dates, progress and
 * buttons. Most buttons are registered as child clicks for the host screen. The per-date buttons
 * of in-progress temporary orders navigate directly through IntentManager instead. Views added
 * while binding, such as flexbox tags and date rows, are removed first because rows are recycled.
 */
package com.ralretec.employer.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.ralretec.employer.R;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.OrderBean;
import com.ralretec.employer.bean.OrderDateInfoBean;
import com.ralretec.employer.util.Arith;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.ResourceUtil;

import java.util.List;

public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder> {


    /**
     * Each bean's item type picks one of these layouts.
     */
    public OrderAdapter() {
        super(null);
        addItemType(1, R.layout.item_temporary_pay);
        addItemType(2, R.layout.item_temporary_ing);
        addItemType(3, R.layout.item_temporary_finish);
        addItemType(4, R.layout.item_temporary_cancle);
        addItemType(5, R.layout.item_longterm_pay);
        addItemType(6, R.layout.item_longterm_ing);
        addItemType(7, R.layout.item_longterm_finish);
        addItemType(8, R.layout.item_longterm_cancle);

    }


    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                setTemporaryCommonData(helper, item);
                // The price is a "￥" sign at 13dp followed by the amount. Only this case passes
                // the total through Arith.avoidNumberForE; the other price cases append the
                // value's plain string form.
                SpanUtils.with(helper.getView(R.id.tv_price)).append("￥")
                        .setFontSize(ConvertUtils.dp2px(13))
                        .append(Arith.avoidNumberForE(item.getPay_total())).create();
                helper.addOnClickListener(R.id.btn_pay, R.id.btn_cancel).setText(R.id.tv_status, "待支付");
                break;
            case 2:
                setTemporaryCommonData(helper, item);
                setDateInfo((LinearLayout) helper.getView(R.id.ll_order_progress), item.getDate_info(), item.getId());
                helper.setText(R.id.tv_status, "进行中");
                // The safety-fence link and its divider line show only when the enclosure status
                // is 1.
                helper.addOnClickListener(R.id.tv_saferangle).setGone(R.id.tv_saferangle, item.getEnclosure_status() == 1).setGone(R.id.view_line, item.getEnclosure_status() == 1);
                break;
            case 3:
                setTemporaryCommonData(helper, item);
                SpanUtils.with(helper.getView(R.id.tv_price)).append("￥")
                        .setFontSize(ConvertUtils.dp2px(13))
                        .append(item.getPay_total() + "").create();
                helper.setText(R.id.tv_work_end_time, "结束时间：" + item.getEnd_time())
                        .setText(R.id.tv_work_match_num, "共上班(天)：" + item.getTotal_days() + "       共匹配(人)：" + item.getMatch_number());
                helper.addOnClickListener(R.id.btn_shoucang, R.id.btn_one_more, R.id.btn_shoucang).setText(R.id.tv_status, "已完结");
                // The collect button shows only when is_collect_template is 0.
                helper.setGone(R.id.btn_shoucang, item.getIs_collect_template() == 0);
                break;
            case 4:
                setTemporaryCommonData(helper, item);
                helper.setText(R.id.tv_work_cancle_time, "取消时间：" + item.getEnd_time());
                SpanUtils.with(helper.getView(R.id.tv_price)).append("￥")
                        .setFontSize(ConvertUtils.dp2px(13))
                        .append(item.getPay_total() + "").create();
                helper.addOnClickListener(R.id.btn_shoucang, R.id.btn_one_more).setText(R.id.tv_status, "已取消");
                helper.setGone(R.id.btn_shoucang, item.getIs_collect_template() == 0);
                break;
            case 5:
                setLongtermCommonData(helper, item);
                SpanUtils.with(helper.getView(R.id.tv_price)).append("￥")
                        .setFontSize(ConvertUtils.dp2px(13))
                        .append(item.getPay_total() + "").create();
                helper.addOnClickListener(R.id.btn_pay, R.id.btn_cancel);
                break;
            case 6:
                setLongtermCommonData(helper, item);
                helper.setText(R.id.tv_match_num, item.getMatch_number() + "/" + item.getNumber());
                ProgressBar pb_match = helper.getView(R.id.pb_match);
                // The bar's maximum is the required headcount. When matching equals 1 the matched
                // count goes to primary progress; otherwise it goes to secondary progress. The
                // other track is set to 0 so a recycled bar keeps no old value.
                pb_match.setMax(item.getNumber());
                if (item.getMatching() == 1) {
                    pb_match.setProgress(item.getMatch_number());
                    pb_match.setSecondaryProgress(0);
                } else {
                    pb_match.setSecondaryProgress(item.getMatch_number());
                    pb_match.setProgress(0);
                }
                helper.addOnClickListener(R.id.btn_check);
                break;
            case 7:
                setLongtermCommonData(helper, item);
                helper.setText(R.id.tv_work_end_time, "结束时间：" + item.getEnd_time())
                        .setText(R.id.tv_employ_num, "共匹配(人)：" + item.getMatch_number())
                        .setText(R.id.tv_work_days, "共招聘(天)：" + item.getTotal_days());
                helper.addOnClickListener(R.id.btn_one_more);
                break;
            case 8:
                setLongtermCommonData(helper, item);
                helper.setText(R.id.tv_work_cancle_time, "取消时间：" + item.getEnd_time());
                helper.addOnClickListener(R.id.btn_one_more);
                break;

        }

    }

    private void setTemporaryCommonData(BaseViewHolder helper, OrderBean item) {
        // Temporary titles always carry label 1, then label 2 when the time type is 1 and label 3
        // otherwise.
        setTitle((TextView) helper.getView(R.id.tv_title), item.getTitle(), R.mipmap.order_label_1, item.getTime_type_int() == 1 ? R.mipmap.order_label_2 : R.mipmap.order_label_3);

        helper.setText(R.id.tv_work_date, "上班日期：" + item.getWork_date())
                .setText(R.id.tv_work_time, item.getWork_time());
    }

    private void setLongtermCommonData(BaseViewHolder helper, OrderBean item) {
        setTitle((TextView) helper.getView(R.id.tv_title), item.getTitle(), R.mipmap.order_label_4);
        helper.setText(R.id.tv_work_date, "招聘截止：" + item.getWork_date());
        FlexboxLayout fblayout = helper.getView(R.id.fl_order_info);
        // Tags are cleared before new ones are added, since a recycled row still holds the
        // previous order's tags.
        fblayout.removeAllViews();
        addFlexBox(fblayout, item.getPrice() + "元/" + item.getPayment_type());
        // Gender 0 means no limit, 1 means men only, and any other value means women only.
        String sex = item.getGender() == 0 ? "男女不限" : item.getGender() == 1 ? "只限男" : "只限女";
        addFlexBox(fblayout, sex);
        addFlexBox(fblayout, item.getAge_s() + "~" + item.getAge_e());

    }

    /**
     * Each tag is a newly inflated TextView with a 6dp right margin. It is inflated without a
     * parent, so the layout params passed to addView decide its size.
     */
    private void addFlexBox(FlexboxLayout fblayout, String txt) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, ConvertUtils.dp2px(6), 0);
        TextView canshu = (TextView) LayoutInflater.from(fblayout.getContext()).inflate(R.layout.layout_flow_order_longterm_list, null);
        canshu.setText(txt);
        fblayout.addView(canshu, lp);
    }

    /**
     * Each icon is appended followed by a space, then the title; two icons give icon, space, icon,
     * space, title.
     */
    private void setTitle(TextView tv_title, String title, @DrawableRes int... iconWhiteId) {
        SpanUtils spanUtils = SpanUtils.with(tv_title);
        for (int i = 0; i < iconWhiteId.length; i++) {
            spanUtils.appendImage(iconWhiteId[i], 2);
            spanUtils.append(" ");
        }
        spanUtils.append(title).create();

    }

    private void setDateInfo(LinearLayout ll_order_progress, List<OrderDateInfoBean> date_info, int orderId) {
        // The rows are cleared before the empty check, so a recycled row with no date info keeps
        // no rows from another order.
        ll_order_progress.removeAllViews();
        if (ListUtils.isEmpty(date_info)) return;

        for (int i = 0, length = date_info.size(); i < length; i++) {
            OrderDateInfoBean dateInfoBean = date_info.get(i);
            View view = LayoutInflater.from(ll_order_progress.getContext()).inflate(R.layout.layout_temporary_ing_date_info, null);
            TextView mtv_item_left = view.findViewById(R.id.tv_sub_title);
            TextView mtv_item_right =  view.findViewById(R.id.tv_button);
            mtv_item_left.setText(dateInfoBean.getMessage());
            mtv_item_right.setText(dateInfoBean.getButton());

            // Only the first date row is tinted blue with an arrow. setBounds is needed because
            // setCompoundDrawables draws a drawable only within the bounds it already has.
            if (i == 0) {
                mtv_item_left.setTextColor(ResourceUtil.getColor(R.color.common_color_1e8dff));
                mtv_item_right.setTextColor(ResourceUtil.getColor(R.color.common_color_1e8dff));
                Drawable drawable = ResourceUtil.getDrawable(R.mipmap.order_arrow_blue);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mtv_item_right.setCompoundDrawables(null, null, drawable, null);
            }
            //避免覆盖
            mtv_item_right.setTag(dateInfoBean);
            mtv_item_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDateInfoBean tag = (OrderDateInfoBean) v.getTag();
                    // Status 0 opens the order details for the enclosing order id; any other
                    // status opens the employee list for that date's oid and status.
                    if (tag.getStatus() == 0) {
                        IntentManager.intentToOrderInfoActivity(orderId, 1);
                    } else {
                        IntentManager.intentToEmployeeTemporaryListActivity(tag.getOid(), tag.getStatus());
                    }
                }
            });

            ll_order_progress.addView(view);

        }
    }
}
