/*
 * Second step of a job-requirement form. It collects a title, an introduction with a live counter,
 * and a chain of three dependent choices: tv_hangye, then tv_qiye, then tv_zhiye. For type 1 it
 * also collects a fixed or flexible time choice. The first two choices load their options through
 * the presenter on first use, cache them in list1 and list2, and show them in a wheel picker;
 * picking an earlier level clears every later one. setType must run before the fragment is
 * unhidden, because initView reads type only in onHiddenChanged. The host activity reads the
 * collected values through the getters and is handed control through nextFragment once
 * enableBtnNextStep passes.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.contrarywind.view.WheelView;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CompanyType;
import com.ralretec.employer.bean.EmployeeConfig;
import com.ralretec.employer.bean.Lable;
import com.ralretec.employer.presenter.OrderFastPresenter;
import com.ralretec.employer.ui.activity.MyJobRequirementActivity;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyJobRequirementSecondFragment extends BaseFragment<OrderFastPresenter> {


    public static MyJobRequirementSecondFragment getInstance() {
        return new MyJobRequirementSecondFragment();
    }

    @BindView(R.id.et_company_job_title)
    EditText et_company_job_title;
    @BindView(R.id.tv_company_job_type)
    TextView tv_company_job_type;
    @BindView(R.id.et_company_job_introduce)
    EditText et_company_job_introduce;
    @Nullable
    @BindView(R.id.tv_company_job_introduce_length)
    TextView tv_company_job_introduce_length;
    @BindView(R.id.cb_regular)
    CheckBox cb_regular;
    @BindView(R.id.cb_irregular)
    CheckBox cb_irregular;
    @BindView(R.id.tv_casual_laborer)
    TextView tv_casual_laborer;
    @BindView(R.id.et_job_describe)
    EditText et_job_describe;

    @BindView(R.id.tv_describe_length)
    TextView tv_describe_length;
    @BindView(R.id.group_edit)
    Group group_edit;
    @BindView(R.id.btn_next_step)
    TextView btn_next_step;
    @BindView(R.id.tv_hangye)
    TextView tv_hangye;
    @BindView(R.id.tv_qiye)
    TextView tv_qiye;
    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;

    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * 1 means fixed time, set by setRegular, and 2 means flexible time, set by setIrregular; it
     * starts at 1.
     */
    private int timeType =1;
    /**
     * Id of the label picked for tv_hangye. 0 means nothing is picked yet, and that blocks the
     * tv_qiye picker in onClick.
     */
    private int i_id = 0;
    /**
     * Id of the label picked for tv_qiye. 0 means nothing is picked yet, and that blocks opening
     * the tv_zhiye chooser.
     */
    private int ct_id = 0;
    /**
     * Set by setZhiYeName and passed back to intentToCheckZhiye2Activity; it is reset to empty
     * whenever an earlier choice changes.
     */
    private String jt_ids = "";
    /**
     * In initView, 1 shows the time choice and 2 reveals group_edit; any other value changes
     * nothing.
     */
    private int type;
    /**
     * Labels from the industry_label request; null until the first successful response, after
     * which taps reuse the cache.
     */
    private List<Lable> list1;
    /**
     * Company-type labels for the current i_id; set back to null when i_id changes, so the next
     * tap fetches them again for the new parent.
     */
    private List<Lable> list2;

    private EmployeeConfig config;
    private MyJobRequirementActivity mActivity;
    /**
     * Mirrors et_company_job_introduce through the text watcher; stays null until the field is
     * first edited.
     */
    private String introduce;
    /**
     * 1 with fixed time and 0 with flexible time; it stays 0 until setRegular or setIrregular
     * runs.
     */
    private int need_insurance;
    private int workType;

    public int getType() {
        return type;
    }

    public EmployeeConfig getConfig() {
        return config;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getNeed_insurance() {
        return need_insurance;
    }

    public int getWorkType() {
        return workType;
    }

    /**
     * Reads et_company_job_introduce, the same field enableBtnNextStep checks, not
     * et_job_describe.
     */
    public String getDescribe(){
        return et_company_job_introduce.getText().toString();
    }

    public String getTitle(){
        return et_company_job_title.getText().toString();
    }

    public String getHangye(){
        return tv_hangye.getText().toString();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_job_requirement_second;
    }

    @Override
    protected void initFragmentView(View v, @Nullable Bundle savedInstanceState) {
        // Assumes the host is MyJobRequirementActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = (MyJobRequirementActivity) getActivity();
        // Let the multi-line field scroll instead of its scrolling parent
        et_company_job_introduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false still lets the EditText handle the event itself (cursor, focus,
                // scrolling).
                return false;
            }
        });
        et_company_job_introduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                introduce = s.toString();
                int length = s.length();
                // For example, 37 characters shows "37/150字" in grey; the text switches to the
                // highlight color only at exactly 150.
                tv_company_job_introduce_length.setText(length+"/150字");
                tv_company_job_introduce_length.setTextColor(ResourceUtil.getColor(length == 150 ? R.color.common_color_fd5745 : R.color.text_color_999999));
            }
        });
    }



    /**
     * Runs each time the fragment is unhidden. For type 1 it reapplies the stored timeType so the
     * checkboxes and the notice match the last choice.
     */
    private void initView(){
        switch (type){
            case 1:
                tv_company_job_type.setText("要招"+"  "+ResourceUtil.getString(R.string.home_ui_casual_laborer));
                switch (timeType){
                    case 1:
                        setRegular();
                        break;
                    case 2:
                        setIrregular();
                        break;
                }
                break;

            case 2:
                group_edit.setVisibility(View.VISIBLE);
                tv_company_job_type.setText("要招"+"  "+ResourceUtil.getString(R.string.home_ui_long_term));
                break;

        }
    }

    /**
     * Returning true consumes every touch, so the CheckBox never toggles itself. Tapping an
     * already checked box leaves it checked, which makes the pair behave like radio buttons.
     */
    @OnTouch(R.id.cb_irregular)
    boolean onIrregularTouch(View v, MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            setIrregular();
        }
        return true;
    }

    /**
     * Mirror of onIrregularTouch. State changes only on ACTION_DOWN; later events of the gesture
     * are swallowed.
     */
    @OnTouch(R.id.cb_regular)
    boolean onRegularTouch(View v, MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            setRegular();
        }
        return true;
    }

    private void setIrregular(){
        cb_irregular.setChecked(true);
        cb_regular.setChecked(false);
        timeType = 2;
        need_insurance = 0;
        tv_casual_laborer.setText("不固定时间：在设置的时间段内可随时打上下班卡，工资按半小时计算");

    }

    private void setRegular(){
        cb_irregular.setChecked(false);
        cb_regular.setChecked(true);
        timeType = 1;
        need_insurance = 1;
        // Builds styled text for the notice: the explanation, a label in a darker color, then,
        // after two line breaks, a clickable line that opens the insurance terms in a web view.
        SpanUtils.with(tv_casual_laborer)
                .append("固定时间：必须按照设置的时间段上下班打卡，选择此选项将会为员\u2f2f\u2f83动投保")
                .append("【示例团体意外保障】")
                .setForegroundColor(ResourceUtil.getColor(R.color.text_color_222222))
                .append("，该保险由中国平安承保。").appendLine().appendLine()
                .append("点击查看保险内容及投保须知")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The page opens only when DoubleClickUtil.enableClick returns true.
                        if(DoubleClickUtil.getInstance().enableClick()){
                            IntentManager.intentToWebView("保障须知",ResourceUtil.getString(R.string.insurance_agreement));
                        }
                    }
                })
                .create();
    }

    @OnTextChanged(R.id.et_company_job_title)
    void afterTitleChanged(Editable s){
    }

    @OnTextChanged(R.id.et_job_describe)
    void afterDescribeChanged(Editable s){
        // Fills the format resource with the current character count of et_job_describe.
        tv_describe_length.setText(String.format(getString(R.string.my_job_requirement_ui_job_info_describe_length),s.length()));
    }

    /**
     * Checks tv_hangye, then tv_zhiye, then the introduction. The first empty one shows a toast
     * and returns false. The title and tv_qiye are not checked here.
     */
    public boolean enableBtnNextStep(){
        String title = et_company_job_title.getText().toString().trim();
        String describe = et_company_job_introduce.getText().toString().trim();
        String trim = tv_hangye.getText().toString().trim();
        String zhiye = tv_zhiye.getText().toString().trim();


        if (TextUtils.isEmpty(trim)){
            ToastUtil.show("请输入行业名称");
            return false;
        }

        if (TextUtils.isEmpty(zhiye)){
            ToastUtil.show("请选择职业");
            return false;
        }

        if (TextUtils.isEmpty(describe)){
            ToastUtil.show("请输入工作描述");
            return false;
        }
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when becoming visible, so the fragment relies on show/hide switching
        // rather than being recreated.
        if(!hidden){
            initView();
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setConfig(EmployeeConfig config) {
        this.config = config;
    }

    @OnClick({R.id.tv_hangye,R.id.tv_qiye,R.id.tv_zhiye,R.id.btn_next_step})
    void onClick(View v){
        if(v.getId() == R.id.tv_zhiye){
            // Choices depend on the tv_qiye choice, so the chooser stays closed until ct_id is
            // set.
            if (ct_id == 0) {
                ToastUtil.show("请先选择企业类型");
                return;
            }
            IntentManager.intentToCheckZhiye2Activity(getActivity(),i_id,ct_id,0,jt_ids);
        }else if(v.getId() == R.id.tv_hangye){
            // With a cached list the picker opens at once. Otherwise the request goes out and
            // onSuccess opens the picker when the data arrives.
            if(list1 != null){
                selectXingzhi("企业性质",list1,1);
            }else {
                getPresenter().industry_label();
            }
        }else if(v.getId() == R.id.tv_qiye){
            // Company types are requested per i_id, so a tv_hangye choice must come first.
            if(i_id == 0){
                ToastUtil.show("请先选择企业性质");
                return;
            }
            if (list2 != null){
                selectXingzhi("企业类型",list2,2);
            }else {
                getPresenter().company_type(i_id);
            }
        }else {
            // Validation failures stop here, having already shown their toast.
            if(!enableBtnNextStep()){
                return;
            }
            mActivity.nextFragment(this);
        }
    }

    /**
     * Maps labels to display names and opens a wheel picker. The chosen index options1 indexes
     * back into the same list, so list order must not change while the picker is open. type
     * selects which level is written: 1 for tv_hangye, 2 for tv_qiye.
     */
    private void selectXingzhi(String title,List<Lable> list,int type){
        if (list == null) return;
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            lists.add(list.get(i).getName());
        }
        OptionsPickerView builder = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            Lable lable = list.get(options1);
            String pickerViewText = lable.getName();
            switch (type){
                case 1:
                    i_id = lable.getId();
                    tv_hangye.setText(pickerViewText);
                    // A new tv_hangye choice invalidates everything below it: ct_id, the cached
                    // list2, tv_qiye, jt_ids and tv_zhiye are cleared.
                    ct_id = 0;
                    list2 = null;
                    tv_qiye.setText("");
                    jt_ids = "";
                    tv_zhiye.setText("");
                    break;
                case 2:
                    // A new tv_qiye choice keeps i_id but clears the tv_zhiye choice that depended
                    // on the old ct_id.
                    ct_id = lable.getId();
                    tv_qiye.setText(pickerViewText);
                    jt_ids = "";
                    tv_zhiye.setText("");
                    break;
            }
            // Revalidates after every pick and may toast the first empty field. For example, right
            // after a tv_hangye pick, tv_zhiye has just been cleared, so the zhiye prompt appears.
            enableBtnNextStep();
        })
                .setDividerType(WheelView.DividerType.WRAP)
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(8)
                .build();
        builder.setTitleText(title);
        builder.setPicker(lists);
        builder.show();
    }

    @Override
    public void onSuccess(String method, Object object) {
        // Method names match the presenter calls in onClick; each response is cached and then
        // opens the matching picker.
        if(method.equals("industry_label")){
            list1 = (List<Lable>) object;
            selectXingzhi("企业性质",list1,1);
        }else if(method.equals("company_type")){
            CompanyType json = (CompanyType) object;
            list2 = json.getList();
            selectXingzhi("企业类型",list2,2);
        }
    }

    @Override
    public void onFailure(String method, int code, String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Receives the tv_zhiye result. The view may already be unbound when this runs, hence the null
     * check; jt_ids is stored either way.
     */
    public void setZhiYeName(String ids,String zhiyeName){
        jt_ids = ids;
        if(tv_zhiye != null){
            tv_zhiye.setText(zhiyeName);
        }
    }


}
