/*
 * Shows a two-tab panel with company details and action buttons, inflated from a layout into this
 * vertical LinearLayout and wired with ButterKnife. A tab click updates the selection marks,
 * reports the tab index to the listener, and switches which section and button are visible. Every
 * other bound click is passed on to the listener. setData fills or clears the company block, and
 * setIeftoverBean decides whether the second tab shows the service section; the chosen tab is kept
 * in type for callers.
 */
package com.ralretec.employer.ui.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralretec.employer.R;
import com.ralretec.employer.bean.CompanyBaseBean;
import com.ralretec.employer.bean.IeftoverBean;
import com.ralretec.employer.widget.DrawableCenterTextView;

public class HomeMatchView extends LinearLayout {

    private CompanyBaseBean data;
    /**
     * Read only when tab two is clicked, so it must be set before that click to take effect.
     */
    private IeftoverBean ieftoverBean;

    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_employ_tip)
    TextView tv_employ_tip;
    @BindView(R.id.ll_release)
    LinearLayout ll_release;
    @BindView(R.id.ll_server_tip)
    LinearLayout ll_server_tip;
    @BindView(R.id.layout_company_info)
    LinearLayout layout_company_info;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.img_select_1)
    ImageView img_select_1;
    @BindView(R.id.img_select_2)
    ImageView img_select_2;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.layout_after_match)
    ConstraintLayout layout_after_match;
    @BindView(R.id.tv_match_info)
    TextView tv_match_info;
    @BindView(R.id.btn_employ)
    DrawableCenterTextView btn_employ;
    @BindView(R.id.btn_buy)
    Button btn_buy;

    /**
     * Index of the tab chosen by the last tab click. setImageSelect and setType leave it
     * unchanged.
     */
    private int type = 0;//0简历 1服务


    public void setIeftoverBean(IeftoverBean bean){
        this.ieftoverBean = bean;
    }




    public interface OnMatchViewClickListener {

        public void onMatchViewClick(View view);

        public void ontypeSwitchClick(int type);
    }

    private OnMatchViewClickListener onClickListener;

    /**
     * Kept for loading drawables in setData.
     */
    private final Context context;

    public HomeMatchView(Context context) {
        this(context, null);
    }

    public HomeMatchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Order matters: the layout must be inflated into this view before ButterKnife.bind, which
     * looks up its children. setImageSelect(0) runs while no listener is set, so the initial tab
     * is not reported.
     */
    private void init() {
        this.setBackgroundResource(R.mipmap.home_bg_bottom);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setOrientation(VERTICAL);
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_home_match, this);
        ButterKnife.bind(this);
        this.initView();
        setImageSelect(0);
    }

    /**
     * 0 shows the release block and the employ button; any other value shows the server tip and
     * the buy button. Only visibility changes; the type field is left alone.
     */
    private void setType(int type) {
        ll_release.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        ll_server_tip.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        btn_employ.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        btn_buy.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
    }

    public void setData(CompanyBaseBean data) {
        this.data = data;
        if (data != null) {
            tv_employ_tip.setText("");
            // Java string concatenation writes a null part as the text null.
            String str = data.getLocation_address() + "-" + data.getProvince() + data.getCity()
                    + data.getArea() + data.getAddress();
            tv_company_name.setText(str);
            btn_employ.setEnabled(true);
            layout_company_info.setVisibility(View.VISIBLE);
            ll_release.setBackground(context.getResources().getDrawable(R.drawable.rectangle_round5_color_f2f8ff));
            img_right.setVisibility(View.VISIBLE);
        } else {
            // With no company, the choose-company prompt shows and the details block is hidden.
            tv_employ_tip.setText(R.string.home_ui_choose_your_company);
            btn_employ.setEnabled(true);
            layout_company_info.setVisibility(View.GONE);
            ll_release.setBackground(context.getResources().getDrawable(R.drawable.rectangle_top_round20_white));
            img_right.setVisibility(View.GONE);
        }
    }


    public CompanyBaseBean getData() {
        return data;
    }

    private void setImageSelect(int postion) {
        tv_tab_1.setSelected(postion == 0);
        tv_tab_2.setSelected(postion == 1);
        img_select_1.setVisibility(postion == 0 ? View.VISIBLE : View.INVISIBLE);
        img_select_2.setVisibility(postion == 1 ? View.VISIBLE : View.INVISIBLE);
        // The listener hears the tab index before onClick updates type, so calling getType()
        // inside this callback still returns the previous tab.
        if (onClickListener != null) {
            onClickListener.ontypeSwitchClick(postion);
        }
    }
    @OnClick({R.id.tv_employ_tip, R.id.layout_company_info, R.id.btn_employ,
            R.id.btn_cancle_match, R.id.btn_buy, R.id.ll_tab_1, R.id.ll_tab_2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_1:
                setImageSelect(0);
                type =0;
                setType(0);
                break;
            case R.id.ll_tab_2:
                setImageSelect(1);
                type =1;
                // Tab two shows the service layout only when a bean is set and is_valid is not 1.
                // Otherwise it keeps the tab-one layout even though type is 1.
                if(ieftoverBean!=null){
                    if(ieftoverBean.getIs_valid()==1){
                        setType(0);
                    }else{
                        setType(1);
                    }
                }else{
                    setType(0);
                }
                break;
            default:
                // All non-tab ids bound in the annotation land here, and nothing happens if no
                // listener is set.
                if (onClickListener != null) {
                    onClickListener.onMatchViewClick(view);
                }
                break;

        }

    }

    /**
     * This overloads View.setOnClickListener with a different parameter type, so the view's own
     * click listener stays untouched.
     */
    public void setOnClickListener(OnMatchViewClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    private void initView() {


    }

    public int getType() {
        return type;
    }
}
