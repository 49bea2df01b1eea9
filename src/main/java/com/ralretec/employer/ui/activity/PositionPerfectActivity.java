/*
 * Fills in or edits a job posting's details before it is created or changed on the server. It
 * reads a PositionDetailBean from the launching intent. A nonzero id means an existing posting,
 * whose values refreshUI copies into the views and backing fields. Pickers, action sheets, a
 * bottom dialog and a label selector write their choices into fields, and the interview location
 * arrives through the event bus. On submit, commit validates the input and the presenter uploads
 * the pictures; the UPLOAD_PIC callback swaps in server image beans and then releasePosition sends
 * an edit or create request, whose result drives the follow-up dialogs in onSuccess.
 */
package com.ralretec.employer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.base.Joiner;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.ImageBean;
import com.ralretec.employer.bean.LocationBean;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.bean.ReleaseResult;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.bean.WelfareBean;
import com.ralretec.employer.presenter.ReleasePositionPresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.LableSelectView;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.panel.ActionSheetPanel;
import com.ralretec.employer.widget.panel.TakePhotoPanel;
import com.ralretec.employer.widget.picker.AgePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every server result comes back through onSuccess and onFailure keyed by API name, so the switch
 * in onSuccess is where each request's next step lives.
 */
@Route(path = "/app/PositionPerfect")
public class PositionPerfectActivity extends BaseYsbActivity<ReleasePositionPresenter> implements View.OnClickListener {
    /**
     * Upper bound on pictures per posting. It is the adapter's limit and also sets how many more
     * pictures the photo panel may pick.
     */
    public static final int MAX_IMAGE = 5;
    @BindView(R.id.ed_title)
    EditText ed_title;
    @BindView(R.id.ed_desc)
    EditText ed_desc;
    @BindView(R.id.ed_min_money)
    EditText ed_min_money;
    @BindView(R.id.ed_max_money)
    EditText ed_max_money;
    @BindView(R.id.ed_base_salary)
    EditText ed_base_salary;
    @BindView(R.id.tv_fuli)
    TextView tv_fuli;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.recy_pics)
    RecyclerView recy_pics;
    @BindView(R.id.ed_other)
    EditText ed_other;
    @BindView(R.id.ed_addr)
    EditText ed_addr;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    /**
     * Posting passed in under the "position_bean" extra. Besides seeding the form when editing, it
     * supplies tag_id and the meeting date fields, which releasePosition sends unchanged because
     * this screen has no inputs for them.
     */
    private PositionDetailBean bean;
    @BindView(R.id.tv_other_salary)
    TextView tv_other_salary;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.img_addr)
    ImageView img_addr;

    private ImageGridAdapter adapter;
    private TakePhotoPanel mPannel;
    private String title;
    private String info;
    private String min_money;
    private String max_money;
    private String base_salary;
    /**
     * Age range sent as min_age and max_age. It comes from the bean when editing, or from the age
     * picker, which stores the smaller end first.
     */
    private int min_age;
    private int max_age;
    private String gender;
    private String other_demand;
    /**
     * Passed unchanged to uploadPic along with the image list; nothing on this screen changes
     * them.
     */
    private int order = 1;
    private int orderId = 0;
    /**
     * Zero means a new posting. When nonzero, releasePosition sends a modify request with
     * recruitment_id, and the create callback stores the returned id here so submitting for review
     * can use it.
     */
    private int id = 0;//招聘信息id
    /**
     * Paths of pictures taken or picked on this screen; deleting a picture removes the first
     * matching path.
     */
    List<String> piclist = new ArrayList<>();
    /**
     * One ImageBean per picture in the grid, in the same order as the adapter, so a grid position
     * can index it directly. Entries whose id is 0 count as pending uploads; after upload all ids
     * are joined into the file parameter.
     */
    List<ImageBean> imgs = new ArrayList<>();

    /**
     * Comma-separated welfare tag ids sent as the welfare parameter, e.g. "3,7,12". It is built in
     * refreshUI, in the selector callback or in updatafuliIds.
     */
    private String welfare = "";
    private String education;
    /**
     * Welfare tags currently chosen, including new ones with id 0 that the server has not created
     * yet. commit only checks that it is non-empty, and the selector is pre-checked from its
     * titles.
     */
    private List<TagBean> select_tag = new ArrayList<>();
    /**
     * Optional overtime and other pay rates as typed text. Empty means not set, and only positive
     * values reach the request.
     */
    private String hourly_salary = "";
    private String weekend_hourly_salary = "";
    private String holiday_hourly_salary = "";
    private String other_salary = "";
    private LocationBean locationBean;
    /**
     * Interview location, filled from the bean when editing or from a location search event. addr
     * also serves as the check that a place was chosen.
     */
    private String lat;
    private String lon;
    private String province;
    private String city;
    private String area;
    private String addr;
    private String detail;
    private String name;
    private String phone;

    /**
     * Copies an existing posting into the form and the backing fields, so saving without changes
     * resends the same values. It must run after initSelectImg because it adds each stored image
     * to the adapter. Stored images enter imgs with their server ids, so the UPLOAD_PIC step
     * leaves them in place.
     */
    private void refreshUI() {
        ed_title.setText(bean.getTitle());
        ed_desc.setText(bean.getInfo());
        ed_min_money.setText(bean.getMin_expect_salary());
        ed_max_money.setText(bean.getMax_expect_salary());
        ed_base_salary.setText(bean.getBase_salary());

        hourly_salary = bean.getHourly_salary();
        weekend_hourly_salary = bean.getWeekend_hourly_salary();
        holiday_hourly_salary = bean.getHoliday_hourly_salary();
        other_salary = bean.getOther_salary();
        // Builds the same summary as otherSalaryCommit; e.g. hourly "20" and weekend "30" give
        // "工作期加班:20元/小时;周末加班:30元/小时。". When all four rates are empty, the label is not touched.
        List<String> list = new ArrayList<>();
        if (!hourly_salary.equals("")) {
            list.add("工作期加班:" + hourly_salary + "元/小时");
        }

        if (!weekend_hourly_salary.equals("")) {
            list.add("周末加班:" + weekend_hourly_salary + "元/小时");
        }

        if (!holiday_hourly_salary.equals("")) {
            list.add("法定假日加班:" + holiday_hourly_salary + "元/小时");
        }

        if (!other_salary.equals("")) {
            list.add("其它薪酬:" + other_salary + "元/小时");
        }

        if (list.size() > 0) {
            tv_other_salary.setText(Joiner.on(";").join(list) + "。");
        }
        // Each stored welfare becomes a selected TagBean with its id, so reopening the selector
        // shows it checked, and its ids form welfare, e.g. ids 3 and 7 give "3,7". fuliids is not
        // filled here; it is rebuilt only when the selector returns.
        List<String> nameList = new ArrayList<>();
        List<PositionDetailBean.WelfareBean> welfareBeanList = bean.getWelfare();
        List<Integer> tempids = new ArrayList<>();
        for (int i = 0; i < welfareBeanList.size(); i++) {
            PositionDetailBean.WelfareBean welfareBean = welfareBeanList.get(i);
            TagBean tagBean = new TagBean(welfareBean.getId(), welfareBean.getTitle());
            tagBean.setTitle(welfareBean.getTitle());
            select_tag.add(tagBean);
            nameList.add(welfareBean.getTitle());
            tempids.add(tagBean.getId());
        }
        welfare = Joiner.on(",").join(tempids);
        tv_fuli.setText(Joiner.on(",").join(nameList));

        // Education and gender are kept as their codes in string form, matching the ids the action
        // sheets write. The labels come from the separate text getters.
        education = "" + bean.getEducation();
        gender = "" + bean.getGender();
        min_age = bean.getMin_age();
        max_age = bean.getMax_age();
        tv_age.setText(min_age + "~" + max_age);
        ed_other.setText(bean.getOther_demand());
        tv_education.setText(bean.getEducation_text());
        tv_sex.setText(bean.getGender_text());
        lat = bean.getLat();
        lon = bean.getLon();
        province = bean.getProvince();
        city = bean.getCity();
        area = bean.getArea();
        addr = bean.getAddress();
        detail = bean.getAddress_info();
        img_addr.setVisibility(View.VISIBLE);
        tv_area.setText(addr);
        ed_addr.setText(detail);
        name = bean.getReceiver();
        phone = bean.getReceiver_phone();
        ed_name.setText(name);
        ed_phone.setText(phone);

        // Each image goes into imgs and into the adapter at the same index, which keeps positions
        // aligned for deletion.
        List<PositionDetailBean.Images> list1 = bean.getImages();
        for (int i = 0; i < list1.size(); i++) {
            PositionDetailBean.Images images = list1.get(i);
            imgs.add(new ImageBean(images.getId(), images.getImg()));
            adapter.addImage(images.getImg());
        }
        // The button shows the save label because this path is taken only for an existing posting.
        tv_commit.setText("保存");

    }

    /**
     * Built on first use and then reused, so each dialog keeps its listener and views across
     * openings.
     */
    private LableSelectView lableSelectDialog;
    private CustomBottomDialog otherSalaryDialog;
    /**
     * Views inside the other-salary dialog. They are set only once that dialog has been inflated,
     * and only its show and confirm handlers read them.
     */
    private EditText ed_hourly_salary;//工作期加班工资
    private EditText ed_weekend_hourly_salary;//周末加班工资
    private EditText ed_holiday_hourly_salary;//法定假日加班工资
    private EditText ed_other_salary;//其他薪酬

    @Override
    protected String initTitleContent() {
        return "完善职位信息";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_position_perfect;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Expects the "position_bean" extra to be present; its id picks between create mode (0) and
     * edit mode. initSelectImg runs first because refreshUI fills the adapter it creates.
     */
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {
        bean = (PositionDetailBean) getIntent().getSerializableExtra("position_bean");
        id = bean.getId();
        initSelectImg();
        if (id != 0){
            refreshUI();
        }
    }

    /**
     * Handles the ButterKnife-bound views listed here and also the dialog's tv_ok and tv_cancle
     * buttons. Those two ids are not in the annotation; showOtherSalaryDialog wires them to this
     * listener by hand.
     */
    @OnClick({R.id.tv_commit, R.id.ll_fuli, R.id.tv_education, R.id.tv_sex, R.id.tv_age,
            R.id.ll_other_salary, R.id.tv_other_salary, R.id.tv_area})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit://提交
                commit();
                break;
            case R.id.tv_age://年龄
                selectAge();
                break;
            case R.id.tv_education://学历
                selectXueli();
                break;
            case R.id.tv_sex://性别
                showSelectSex();
                break;
            case R.id.tv_ok:
                otherSalaryCommit();
                break;
            case R.id.tv_cancle:
                otherSalaryDialog.dismiss();
                break;
            case R.id.ll_other_salary:
            case R.id.tv_other_salary:
                showOtherSalaryDialog();
                break;
            case R.id.ll_fuli://福利列表
                // Welfare options are fetched on each tap, and the selector opens from the
                // welfare_list result in onSuccess.
                getPresenter().load_welfare_list();
                break;
            case R.id.tv_area://面试地点
                // The chosen place comes back as an EVENT_KEY_LOCATION_SEARCH event, handled in
                // onEventMainThread.
                IntentManager.intentToLocationSearchActivity();
                break;
            default:
                break;
        }
    }

    /**
     * 选择年龄
     */
    private void selectAge() {
        // The picker may report the ends in either order, so they are sorted and min_age never
        // exceeds max_age. E.g. start 40 and end 18 store 18 and 40 and show "18~40".
        new AgePickerDialog(this).setOnAgeChangedListener(new AgePickerDialog.OnAgeChangedListener() {
            @Override
            public void onAgeChanged(int start, int end) {
                min_age = start > end ? end : start;
                max_age = start < end ? end : start;
                tv_age.setText(String.format("%d~%d", min_age, max_age));
            }
        }).builder().show();
    }

    /**
     * 选择学历
     */
    private void selectXueli() {
        // Item ids are the education codes stored in education and sent to the server; the titles
        // are only shown. This local panel is separate from the TakePhotoPanel field of the same
        // name.
        ActionSheetPanel mPannel = new ActionSheetPanel(this);
        mPannel.setTitleText("学历要求");
        mPannel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", "不限"));
        mPannel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", "初中/中专"));
        mPannel.addSheetItem(new ActionSheetPanel.ActionSheetItem("3", "高中/职高"));
        mPannel.addSheetItem(new ActionSheetPanel.ActionSheetItem("4", "大专"));
        mPannel.addSheetItem(new ActionSheetPanel.ActionSheetItem("5", "本科"));
        mPannel.addSheetItem(new ActionSheetPanel.ActionSheetItem("6", "硕士"));
        mPannel.addSheetItem(new ActionSheetPanel.ActionSheetItem("7", "博士"));
        mPannel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
            @Override
            public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem item) {
                education = item.getId();
                tv_education.setText(item.getTitle());
            }
        });
        mPannel.showPanel();
    }

    /**
     * 选择性别
     */
    private void showSelectSex() {
        // Ids 0, 1 and 2 are the gender codes stored in gender and sent with the request.
        ActionSheetPanel mPannel = new ActionSheetPanel(this);
        mPannel.setTitleText("请选择员工性别要求");
        mPannel.addSheetItem(new ActionSheetPanel.ActionSheetItem("0", "不限"));
        mPannel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", "男"));
        mPannel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", "女"));
        mPannel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
            @Override
            public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem item) {
                gender = item.getId();
                tv_sex.setText(item.getTitle());
            }
        });
        mPannel.showPanel();
    }

    /**
     * 提交
     */
    private void commit() {
        // Fields are checked in screen order, and the first failure shows its message and stops,
        // so each tap gives at most one toast. Text is copied into the instance fields here
        // because releasePosition runs later, from the upload callback, and reads it from there.
        title = ed_title.getText().toString();
        if (checkEmpty(title, "招聘标题不能为空"))
            return;

        info = ed_desc.getText().toString();
        if (checkEmpty(info, "职位描述不能为空"))
            return;

        min_money = ed_min_money.getText().toString();
        if (checkEmpty(min_money, "最低薪酬不能为空"))
            return;

        max_money = ed_max_money.getText().toString();
        if (checkEmpty(max_money, "最高薪酬不能为空"))
            return;

        base_salary = ed_base_salary.getText().toString();
        if (checkEmpty(base_salary,"底薪不能为空"))
            return;

        if (select_tag.size() == 0) {
            ToastUtil.show("福利不能为空");
            return;
        }

        // Education, gender and age are checked by their label text, not by their stored codes.
        String educationStr = tv_education.getText().toString();
        if (checkEmpty(educationStr, "请先选择学历"))
            return;

        String genderStr = tv_sex.getText().toString();
        if (checkEmpty(genderStr, "请先选择性别"))
            return;

        String ageStr = tv_age.getText().toString();
        if (checkEmpty(ageStr, "请先选择年龄"))
            return;

        other_demand = ed_other.getText().toString();
        if (checkEmpty(other_demand, "面试需携带不能为空"))
            return;

        if (imgs.size() <= 0) {
            ToastUtil.show("请先上传图片");
            return;
        }

        // addr has no input view. Only refreshUI or the location search event set it, so it stays
        // null or empty until a place is chosen.
        if (checkEmpty(addr, "请先选择面试地点")) {
            return;
        }
        detail = ed_addr.getText().toString();
        if (checkEmpty(detail, "详细地址不能为空")) {
            return;
        }
        name = ed_name.getText().toString();
        if (checkEmpty(name, "联系人不能为空")) {
            return;
        }
        phone = ed_phone.getText().toString();
        if (checkEmpty(phone, "联系号码不能为空")) {
            return;
        }

        // Nothing is posted yet: the upload result arrives as UPLOAD_PIC in onSuccess, which then
        // calls releasePosition.
        getPresenter().uploadPic(imgs, order, orderId);
    }

    /**
     * Returns true and shows the message when the text is null or empty. Text made only of spaces
     * passes.
     */
    private boolean checkEmpty(String msg, String showmsg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.show(showmsg);
            return true;
        }
        return false;
    }

    /**
     * 其它薪酬
     */
    private void showOtherSalaryDialog() {
        // The dialog and its input fields are built once; later calls reuse them.
        if (otherSalaryDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_other_salary, null);
            otherSalaryDialog = new CustomBottomDialog(context, view);
            view.findViewById(R.id.tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.tv_ok).setOnClickListener(this);
            ed_hourly_salary = view.findViewById(R.id.ed_hourly_salary);
            ed_weekend_hourly_salary = view.findViewById(R.id.ed_weekend_hourly_salary);
            ed_holiday_hourly_salary = view.findViewById(R.id.ed_holiday_hourly_salary);
            ed_other_salary = view.findViewById(R.id.ed_other_salary);
        }

        // Refilled from the saved fields on every opening, so edits closed with cancel are dropped
        // and the dialog shows the last confirmed values.
        ed_hourly_salary.setText(hourly_salary);
        ed_weekend_hourly_salary.setText(weekend_hourly_salary);
        ed_holiday_hourly_salary.setText(holiday_hourly_salary);
        ed_other_salary.setText(other_salary);
        otherSalaryDialog.show();
    }

    /**
     * 提交其它薪酬
     */
    private void otherSalaryCommit() {
        // Saves the four rates as typed; they are not parsed until releasePosition.
        hourly_salary = ed_hourly_salary.getText().toString();
        weekend_hourly_salary = ed_weekend_hourly_salary.getText().toString();
        holiday_hourly_salary = ed_holiday_hourly_salary.getText().toString();
        other_salary = ed_other_salary.getText().toString();
        List<String> list = new ArrayList<>();
        if (!hourly_salary.equals("")) {
            list.add("工作期加班:" + hourly_salary + "元/小时");
        }

        if (!weekend_hourly_salary.equals("")) {
            list.add("周末加班:" + weekend_hourly_salary + "元/小时");
        }

        if (!holiday_hourly_salary.equals("")) {
            list.add("法定假日加班:" + holiday_hourly_salary + "元/小时");
        }

        if (!other_salary.equals("")) {
            list.add("其它薪酬:" + other_salary + "元/小时");
        }

        // Unlike refreshUI, this clears the label when every rate is empty, so removing all rates
        // also removes the summary.
        tv_other_salary.setText(list.size() > 0 ? Joiner.on(";").join(list) + "。" : "");

        otherSalaryDialog.dismiss();
    }

    /**
     * 选择福利的弹窗
     */
    private void selectFuliDialog(WelfareBean bean) {
        // The value 2 is the label type that onselect also passes to addTag for new welfare tags.
        if (lableSelectDialog == null) {
            lableSelectDialog = new LableSelectView();
            lableSelectDialog.selectDialog(context, 2, new LableSelectView.IonSelectLableListener() {
                @Override
                public void onselect(List<TagBean> list) {
                    // The whole selection replaces select_tag and fuliids. A tag with an id
                    // already exists, while id 0 marks a name the user typed. With only existing
                    // tags, welfare is built at once; otherwise the new names go to addTag and
                    // welfare is finished in updatafuliIds. E.g. ids 3 and 7 plus a new "包吃" leave
                    // fuliids as [3, 7] and send "包吃".
                    select_tag.clear();
                    select_tag.addAll(list);
                    fuliids.clear();
                    List<String> selectlist = new ArrayList<>();
                    List<String> selectNamelist = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        TagBean tagBean = list.get(i);
                        selectNamelist.add(tagBean.getTitle());

                        if (list.get(i).getId() != 0) {//已添加的标签
                            fuliids.add(tagBean.getId());
                        } else {
                            selectlist.add(list.get(i).getTitle());
                        }
                    }
                    tv_fuli.setText(Joiner.on(",").join(selectNamelist));
                    if (selectlist.size() == 0) {
                        welfare = Joiner.on(",").join(fuliids);
                    } else {
                        getPresenter().addTag("2", Joiner.on(",").join(selectlist));
                    }
                }

                @Override
                public void onAddTagbean(String str) {
                }
            });
        }
        // The selector gets the full option set plus the titles of the current selection, so it
        // opens with those items checked.
        List<String> tempList = new ArrayList<>();
        for (int i = 0; i < select_tag.size(); i++) {
            tempList.add(select_tag.get(i).getTitle());
        }
        lableSelectDialog.setSelectDat(bean, tempList);
        lableSelectDialog.show();
    }

    private List<Integer> fuliids = new ArrayList<>();

    /**
     * Appends the ids the server gave the new tags to the ids collected in onselect, then rebuilds
     * welfare. Continuing the example, a returned id 12 gives "3,7,12". Until add_tag returns,
     * welfare keeps its previous value.
     */
    private void updatafuliIds(List<TagBean> newlist) {
        for (int i = 0; i < newlist.size(); i++){
            fuliids.add(newlist.get(i).getId());
        }
        welfare = Joiner.on(",").join(fuliids);
    }

    @Override
    public void onEventMainThread(EventBusParams busParams) {
        // Only the location search key is handled. Coordinates are turned into strings so they
        // match the values refreshUI takes from the bean.
        if ("EVENT_KEY_LOCATION_SEARCH".equals(busParams.key)) {
            locationBean = (LocationBean) busParams.object;
            lat = "" + locationBean.getLat();
            lon = "" + locationBean.getLon();
            province = locationBean.getProvince();
            city = locationBean.getCity();
            area = locationBean.getArea();
            addr = locationBean.getLocation();
            tv_area.setText(addr);
            img_addr.setVisibility(View.VISIBLE);
        }
    }


    //初始化相册选择器
    private void initSelectImg() {
        // The grid has five columns, the same number as MAX_IMAGE.
        recy_pics.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new ImageGridAdapter(MainApplication.getInstance(), 1, MAX_IMAGE, new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int position, String rul) {
                // The adapter and imgs are trimmed at the same position, and piclist by matching
                // path.
                adapter.removeImage(position);
                updataImglist(position,rul);
            }

            @Override
            public void onPicClick(int position, String rul) {
                //预览图片 传入图片地址 跳入预览界面
                ArrayList<String> photoList=(ArrayList<String>) adapter.getData();
                //跳入预览图片界面 删除空地址
                ArrayList<String> data=new ArrayList<String>();
                for(int i = 0; i<photoList.size(); i++){
                    String photo= photoList.get(i);
                    if(!TextUtils.isEmpty(photo)){
                        data.add(photo);
                    }
                }
                Intent photoPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(context)
                        .previewPhotos(data) // 当前预览的图片路径集合
                        .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
                        .currentPosition(position) // 当前预览图片的索引
                        .build();
                photoPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(photoPreviewIntent);
            }

            @Override
            public void onAddPic() {
                // Taps within 2000 ms of the last accepted one are ignored. The panel's limit is
                // the room left, e.g. three pictures in the grid leave 2.
                if (DoubleClickUtil.getInstance().enableClick(2000)) {
                    int maxImage = MAX_IMAGE - adapter.getImageCount();
                    mPannel = new TakePhotoPanel(activity, ResourceUtil.getString(R.string.comm_take_photo), ResourceUtil.getString(R.string.comm_selete_photo), maxImage);
                    mPannel.showPanel();
                }
            }
        });
        recy_pics.setAdapter(adapter);
        adapter.init();
    }

    /**
     * Removes the first path in piclist equal to the deleted one, then drops the imgs entry at the
     * same position. This relies on imgs and the adapter having been filled in the same order.
     */
    private void updataImglist(int position, String rul) {
        for (int i = 0; i < piclist.size(); i++){
            if (rul.equals(piclist.get(i))){
                piclist.remove(i);
                break;
            }
        }
        imgs.remove(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is used only with RESULT_OK. Its path is read from the panel that
        // started the capture, which onAddPic kept in mPannel.
        if (requestCode == TakePhotoPanel.PHOTO_CAMERA && resultCode == Activity.RESULT_OK) { //拍照
            String path = getPresenter().getCameraPhotoPath(mPannel);
            adapter.addImage(path);
            piclist.add(path);
            imgs.add(new ImageBean(path));
        } else if (requestCode == TakePhotoPanel.REQUEST_CODE_GALLERY) { //相册
            // Picked paths are appended to the adapter, piclist and imgs in the same order, so
            // positions stay aligned.
            adapter.addImages(getPresenter().getGalleryPhotoPath(data));
            List<String> list = getPresenter().getGalleryPhotoPath(data);
            piclist.addAll(list);
            for (int i = 0; i < list.size(); i++){
                imgs.add(new ImageBean(list.get(i)));
            }

        }
    }

    @Override
    public void onFailure(String apiName, int code, String errMsg) {
        super.onFailure(apiName, code, errMsg);
        ToastUtil.show(errMsg);
    }

    @Override
    public void onSuccess(String apiName, Object object) {
        super.onSuccess(apiName, object);
        switch (apiName) {
            case "position_submit_release"://提交审核
                ToastUtil.show("提交成功");
                ActivityUtil.finishAllOtherMianActivity();
                break;
            case "welfare_list":
                WelfareBean welfareBean = (WelfareBean) object;
                selectFuliDialog(welfareBean);
                break;
            case "UPLOAD_PIC":
                // Each returned bean replaces the first remaining imgs entry whose id is 0 and
                // keeps its place, so the result is expected in the same order as the pending
                // pictures. E.g. ids [15, 0, 0] with results 21 and 22 become [15, 21, 22]. Only
                // then is the posting sent.
                List<ImageBean> newlist = (List<ImageBean>) object;
                for (int i = 0; i < newlist.size(); i++) {
                    for (int j = 0; j < imgs.size(); j++){
                        if (imgs.get(j).getId() == 0){
                            imgs.remove(j);
                            imgs.add(j, newlist.get(i));
                            break;
                        }
                    }
                }
                releasePosition();
                break;
            case "add_tag":
                // Completes the welfare id list with the ids of the tags created from onselect.
                updatafuliIds((List<TagBean>) object);
                break;
            case "create_recruitment":{
                ReleaseResult result = (ReleaseResult) object;
                // Status 0 closes the other main screens and opens the release page for the new
                // id. Any other status keeps the new id and asks whether to submit it for review;
                // that reply is handled under position_submit_release above.
                if (result.getStatus() == 0){
                    ActivityUtil.finishAllOtherMianActivity();
                    IntentManager.intentToPositionReleaseActivity(result.getRecruitment_id());
                } else {
                    id = result.getRecruitment_id();
                        new CustomCommonDialog(this)
                                .setTitle("提交成功")
                                .setContent("你已成功添加" + title + "，现在提交审核通过后即可上架？")
                                .setCancle("取消")
                                .setSure("提交审核")
                                .setListener(new CustomCommonDialog.OnItemClickListener() {
                                    @Override
                                    public void onCancle() {
                                        ActivityUtil.finishAllOtherMianActivity();
                                    }
                                    @Override
                                    public void onSure() {
                                        getPresenter().positionSubmitRelease(id);
                                    }
                                })
                                .show();
                    }
                // Posting lists are told to refresh whichever branch ran.
                EventBusManager.post("refresh_position_list");
                break;
            }
                // An edit only confirms, and the screens close on the sure button; the cancel
                // handler does nothing.
                case "modify_recruitment":
                new CustomCommonDialog(this)
                        .setTitle("修改成功")
                        .setContent("你已成功修改" + title + "，审核通过后即可上架")
                        .setSure("我知道了")
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                ActivityUtil.finishAllOtherMianActivity();
                            }
                            @Override
                            public void onCancle() {
                            }
                        }).show();
                EventBusManager.post("refresh_position_list");
                break;
        }
    }

    /**
     * 请求发布或修改招聘信息
     */
    private void releasePosition() {
        // Builds the request from the fields filled by commit, refreshUI, the pickers and the
        // location event, plus tag_id and meeting fields taken unchanged from the bean.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserUtil.getInstance().getUserId());
        map.put("title", title);
        map.put("tag_id", bean.getTag_id());
        map.put("info", info);
        map.put("education", education);
        map.put("gender", gender);
        map.put("min_age", min_age);
        map.put("max_age", max_age);
        // The salary range goes out as one string, e.g. min 3000 and max 5000 give "3000-5000".
        map.put("expect_salary", min_money + "-" + max_money);
        map.put("base_salary", base_salary);//底薪
        map.put("address", addr);
        map.put("address_info", detail);//详细地址
        map.put("meet_date_type", bean.getMeet_date_type());
        map.put("meet_date", bean.getMeet_date());
        map.put("meet_time", bean.getMeet_time());
        map.put("receiver", name);//联系人
        map.put("receiver_phone", phone);//联系人手机号
        map.put("welfare", welfare);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("other_demand", other_demand);//面试需携带
        // A rate is sent only when it is non-empty and greater than zero, so "0" is left out just
        // like an empty field. The empty check comes first, so an empty string is never parsed.
        if (!hourly_salary.equals("") && Double.valueOf(hourly_salary) > 0) {
            map.put("hourly_salary", hourly_salary);//工作期加班工资
        }
        if (!weekend_hourly_salary.equals("") && Double.valueOf(weekend_hourly_salary) > 0) {
            map.put("weekend_hourly_salary", weekend_hourly_salary);//周末加班工资
        }
        if (!holiday_hourly_salary.equals("") && Double.valueOf(holiday_hourly_salary) > 0) {
            map.put("holiday_hourly_salary", holiday_hourly_salary);//法定假日加班工资
        }
        if (!other_salary.equals("") && Double.valueOf(other_salary) > 0) {
            map.put("other_salary", other_salary);
        }
        // File ids of all pictures in grid order; by now UPLOAD_PIC has replaced each pending
        // entry that its result covered.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++){
            list.add(imgs.get(i).getId());
        }
        map.put("file", Joiner.on(",").join(list));//招聘图片

        // A nonzero id sends a modify request with recruitment_id; otherwise a new posting is
        // created.
        if (id != 0) {
            map.put("recruitment_id", id);
            getPresenter().editRecruitment(map);
        } else {
            getPresenter().create_recruitment(map);
        }
    }
}
