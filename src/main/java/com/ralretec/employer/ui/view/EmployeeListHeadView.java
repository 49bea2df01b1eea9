/*
 * Fills a header view with one work date and its matching and clock-in figures. The constructor
 * looks up the child views and can prefill the search box. A status code, given through setStatus,
 * decides whether the tab group shows, which label prefixes the match count and which status name
 * follows the date. setStatus has to be called before setData, because setData and setDate read
 * the stored status. setTab then highlights one of the two clock-in tabs.
 */
package com.ralretec.employer.ui.view;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.bean.EmployeeMatchBean;
import com.ralretec.employer.util.ResourceUtil;

public class EmployeeListHeadView {
    private View view;
    private TextView tv_date_and_status;
    private TextView tv_match_num;
    private TextView tv_exception_card;
    private TextView tv_normal_card;
    private Group group_tab;
    public EditText et_search;
    private int status;

    public EmployeeListHeadView(View view, String searchDate) {
        this.view = view;
        initView(searchDate);
    }

    private void initView(String searchDate) {
        tv_date_and_status = view.findViewById(R.id.tv_date_and_status);
        tv_match_num = view.findViewById(R.id.tv_match_num);
        tv_exception_card = view.findViewById(R.id.tv_exception_card);
        tv_normal_card = view.findViewById(R.id.tv_normal_card);
        group_tab = view.findViewById(R.id.group_tab);
        et_search = view.findViewById(R.id.et_search);
        // An empty or null date leaves the search box as the layout defines it.
        if (!TextUtils.isEmpty(searchDate)) {
            et_search.setText(searchDate);
        }
    }

    public void setTab(int status) {
        // 0 highlights the normal clock-in tab and 1 the abnormal one; any other value leaves both
        // tabs unchanged.
        switch (status) {
            case 0:
                setTextViewState(tv_normal_card, R.color.common_color_1e8dff, true);
                setTextViewState(tv_exception_card, R.color.text_color_999999, false);
                break;
            case 1:
                setTextViewState(tv_exception_card, R.color.common_color_1e8dff, true);
                setTextViewState(tv_normal_card, R.color.text_color_999999, false);
                break;
            default:
                break;
        }
    }

    private void setTextViewState(TextView view, @ColorRes int textColor, boolean selected) {
        view.setTextColor(ResourceUtil.getColor(textColor));
        view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Only the selected tab gets the triangle drawable under its text; the other tab's bottom
        // drawable is cleared by passing null.
        Drawable drawable = selected ? ResourceUtil.getDrawable(R.mipmap.ic_triangle_up_blue) : null;
        if (selected) {
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // set here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        view.setCompoundDrawables(null, null, null, drawable);
    }

    public void setStatus(int status) {
        this.status = status;
        // Statuses 4, 5 and 6 show the clock-in tabs; every other status hides them and frees
        // their space with GONE.
        switch (status) {
            case 4:
                //上班中
                group_tab.setVisibility(View.VISIBLE);
                break;
            case 5:
                //待结算
                group_tab.setVisibility(View.VISIBLE);
                break;
            case 6:
                group_tab.setVisibility(View.VISIBLE);
                break;
            default:
                group_tab.setVisibility(View.GONE);
                break;
        }
    }

    private void setDate(String date) {
        StringBuilder str = new StringBuilder(date);
        str.append("（");
        // An unknown status still adds the full-width brackets, so only the empty pair follows the
        // date.
        switch (status) {
            case 1:
                str.append("待匹配");
                break;
            case 2:
                str.append("匹配中");
                break;
            case 3:
                str.append("待开工");
                break;
            case 4:
                str.append("上班中");
                break;
            case 5:
                str.append("待结算");
                break;
            case 6:
                str.append("已完结");
                break;
            default:
                break;
        }
        str.append("）");
        tv_date_and_status.setText(str);
    }

    public void setData(@NonNull EmployeeMatchBean employeeMatchBean) {
        StringBuilder matchNumStr = new StringBuilder();
        // For statuses 3 and 4, the label depends on whether getMatching is 1. Unknown statuses
        // get no label, only the count.
        switch (status) {
            case 1:
                matchNumStr.append("人数");
                break;
            case 2:
                matchNumStr.append("已匹配人数");
                break;
            case 3:
                if (employeeMatchBean.getMatching() == 1) {
                    matchNumStr.append("持续匹配中");
                } else {
                    matchNumStr.append("已停止匹配");
                }
                break;
            case 4:
                if (employeeMatchBean.getMatching() == 1) {
                    matchNumStr.append("持续匹配中");
                } else {
                    matchNumStr.append("已匹配人数");
                }
                break;
            case 5:
                // For statuses 5 and 6 the count is hidden but its text is still set below; this
                // call never makes the view visible again.
                tv_match_num.setVisibility(View.INVISIBLE);
                break;
            case 6:
                tv_match_num.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        // The count always takes the form matched/required, for example 3/10.
        matchNumStr.append(employeeMatchBean.getMatch_num() + "/" + employeeMatchBean.getNumber());
        tv_match_num.setText(matchNumStr);
        tv_exception_card.setText("异常打卡(" + employeeMatchBean.getAbnormal_worker() + ")");
        tv_normal_card.setText("正常打卡(" + employeeMatchBean.getNormal_worker() + ")");

        setDate(employeeMatchBean.getWorking_date());
    }

    public String getSearchDate() {
        return et_search.getText().toString();
    }
}
