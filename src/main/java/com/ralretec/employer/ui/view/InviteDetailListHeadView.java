/*
 * Binds an invite summary onto a header view that is already inflated. The constructor looks up
 * the child views once. Each setData call then rewrites the phone, money, points and invite-count
 * text, and rebuilds the row of role badges from the bean.
 */
package com.ralretec.employer.ui.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.InviteFirstBean;
import com.ralretec.employer.util.ResourceUtil;

public class InviteDetailListHeadView {
    private View view;
    private TextView tv_phone,tv_invite_count, tv_integral, tv_money;
    private LinearLayout ll_role;

    public InviteDetailListHeadView(View view) {
        this.view = view;
        initView();
    }

    private void initView() {
        tv_phone = view.findViewById(R.id.tv_phone);
        ll_role = view.findViewById(R.id.ll_role);
        tv_invite_count = view.findViewById(R.id.tv_invite_count);
        tv_integral = view.findViewById(R.id.tv_integral);
        tv_money = view.findViewById(R.id.tv_money);
    }

    public void setData(InviteFirstBean data) {
        // When data or its second_invite is null, nothing is touched, so the header keeps whatever
        // the previous call showed.
        if (data != null && data.getSecond_invite() != null) {
            tv_phone.setText(data.getMobile());
            // SpanUtils applies setFontSize and setBold to the segment appended just before them,
            // so only the number is 15 dp and bold; the unit suffix keeps the view's own style.
            SpanUtils.with(tv_money).append(String.valueOf(data.getSecond_invite().getMoney())).setFontSize(ConvertUtils.dp2px(15)).setBold().append(" 元").create();
            SpanUtils.with(tv_integral).append(String.valueOf(data.getSecond_invite().getIntegral())).setFontSize(ConvertUtils.dp2px(15)).setBold().append(" 积分").create();
            SpanUtils.with(tv_invite_count).append("共邀请").append(String.valueOf(data.getSecond_invite().getCount())).setFontSize(ConvertUtils.dp2px(15)).setBold().append("人").create();
            // Clearing first makes a repeated setData call replace the badges instead of adding a
            // second set.
            ll_role.removeAllViews();
            int count = 0;
            if (data.getHave_role() != null) {
                count = data.getHave_role().size();
            }
            // One params object is shared by every badge: each badge is 30 by 14 dp, with a 5 dp
            // gap on its right.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ConvertUtils.dp2px(30),
                    ConvertUtils.dp2px(14));
            lp.setMargins(0, 0, ConvertUtils.dp2px(5), 0);
            for (int i = 0; i < count; i++) {
                String str = data.getHave_role().get(i);
                TextView tv = new TextView(ll_role.getContext());
                tv.setGravity(Gravity.CENTER);
                // The size is given in pixels computed from dp, so badge text follows screen
                // density but not the user's font-scale setting.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.dp2px(10));
                tv.setText(str);
                // An exact string match picks the style: "一级" gets red text and border, "二级" gets
                // blue, and any other role gets yellow.
                if (str.equals("一级")) {
                    tv.setTextColor(ResourceUtil.getColor(R.color.common_color_fd5745));
                    tv.setBackgroundResource(R.drawable.rectangle_round5_red_border);
                } else if (str.equals("二级")) {
                    tv.setTextColor(ResourceUtil.getColor(R.color.common_color_1e8dff));
                    tv.setBackgroundResource(R.drawable.rectangle_round5_blue_border);
                } else {
                    tv.setTextColor(ResourceUtil.getColor(R.color.text_color_c79e68));
                    tv.setBackgroundResource(R.drawable.rectangle_round5_yellow_border);
                }
                ll_role.addView(tv, lp);
            }
        }
    }
}
