/*
 * Provides the form for creating or editing a recruitment request for agents, covering work
 * location, title, job type, headcount, gender, age range, pay, settlement cycle, texts, end date
 * and up to five pictures. On start it loads the job-type list and, when a non-zero bidding_id
 * extra is given, the existing request, which refreshUI copies into fields and views. Submitting
 * validates the form in a fixed order, then uploads the pictures. The UPLOAD_PIC success callback
 * merges the returned image ids into imgs and only then calls releaseBidding, which sends either
 * an update or a create request. The location and contact come either from the edited request or
 * from a company chosen in another screen and delivered through an event.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Joiner;
import com.ralretec.employer.Constants;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.BiddingDetailBean;
import com.ralretec.employer.bean.CompanyBaseBean;
import com.ralretec.employer.bean.ImageBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.bean.SelectItemBean;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.presenter.BiddingPresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.ui.adapter.SelectItemAdapter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.SharePreferenceUtil;
import com.ralretec.employer.util.ShowDialogTipUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.panel.ActionSheetPanel;
import com.ralretec.employer.widget.panel.TakePhotoPanel;
import com.ralretec.employer.widget.picker.AgePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/BiddingAddActivity")

public class BiddingAddActivity extends BaseYsbActivity<BiddingPresenter> implements View.OnClickListener {
    @BindView(R.id.ed_num)
    EditText ed_num;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_positon)
    TextView tv_positon;
    @BindView(R.id.tv_sex)
    TextView tv_sex;//性别
    @BindView(R.id.tv_age)
    TextView tv_age;//年龄
    @BindView(R.id.tv_way)
    TextView tv_way;//结算周期
    @BindView(R.id.ed_info)
    EditText ed_info;//工厂条件
    @BindView(R.id.et_demand)
    EditText et_demand;//中介要求
    @BindView(R.id.ed_desc)
    EditText ed_desc;//工作描述
    @BindView(R.id.ed_title)
    EditText ed_title;//标题
    @BindView(R.id.ed_price)
    EditText ed_price;//工价
    @BindView(R.id.tv_date)
    TextView tv_date;//时间
    @BindView(R.id.tv_select_addr)
    TextView tv_select_addr;//点击选择地址
    @BindView(R.id.ll_addr_info)
    LinearLayout ll_addr_info;
    /**
     * Grid inside the job-type dialog; assigned only when selectPositionDialog first builds that
     * dialog.
     */
    private RecyclerView recyclerview;
    /**
     * Built lazily on the first selectPositionDialog call and then reused, so its selection state
     * survives between openings.
     */
    private CustomBottomDialog lableSelectDialog;
    private SelectItemAdapter sadapter;
    @BindView(R.id.recy_pics)
    RecyclerView recy_pics;
    /**
     * Visible picture grid; its order is expected to match imgs, because a delete removes the same
     * position from both.
     */
    private ImageGridAdapter adapter;
    /**
     * Kept in a field because onActivityResult hands it to the presenter to resolve the camera
     * photo path.
     */
    private TakePhotoPanel mPannel;
    /**
     * Parsed from preferences in initView; when present, its end date becomes the latest date the
     * picker allows.
     */
    private PurchaseDetailBean pbean;
    private String province = "";
    private String city = "";
    private String area = "";
    private String address_info = "";
    private String receiver = "";
    private String receiver_phone = "";
    private String lat = "";
    private String lon = "";
    /**
     * order and orderId are passed unchanged to uploadPic on every submit.
     */
    private int order = 1;
    private int orderId = 0;
    /**
     * 0 means a new request is being created; any other value is the request being edited, and it
     * also selects update_demand over create_demand.
     */
    private int id = 0;//表示编辑
    private ShowDialogTipUtil dialog_tip;
    public static final int MAX_IMAGE = 5;//最多图片数
    /**
     * Local file paths of pictures added in this session, from camera or gallery.
     */
    List<String> piclist = new ArrayList<>();
    /**
     * Pictures in grid order; server images carry their own id, and newly added ones are replaced
     * by the uploaded beans before the ids are joined into the file parameter.
     */
    List<ImageBean> imgs = new ArrayList<>();//替换后处理使用
    private String title;
    /**
     * -1 means no job type chosen yet; commit refuses to continue while it stays -1.
     */
    private int tag_id = -1;
    private String people_num;
    /**
     * Holds the selected sheet item id as a string, for example "1" for male, not the shown label.
     */
    private String gender = "";
    /**
     * Filled by the age picker or refreshUI; always stored with min_age not greater than max_age
     * when set from the picker.
     */
    private int min_age = 0;
    private int max_age = 0;
    private String factory_info;
    private String demand;
    private String salary;
    /**
     * Selected settlement item id as a string, "0" to "3".
     */
    private String pay_style = "";
    private String job_info;
    /**
     * Stays empty until a date is picked or an edited request is loaded, which blocks commit.
     */
    private String end_date = "";
    /**
     * Last company chosen through the event; its id is passed back when the company list is opened
     * again.
     */
    private CompanyBaseBean companyBaseBean;

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected String initTitleContent() {
        return "找中介";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_bidding_add;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl) {
        initSelectImg();
        getPresenter().get_position();
        // A missing extra gives 0, so the screen starts in create mode.
        id = getIntent().getIntExtra("bidding_id", 0);
        if (id != 0) {
            getPresenter().demand_show(id);
        }
        // An empty string means nothing was stored, and pbean then stays null so the date picker
        // uses its default upper bound.
        String str = SharePreferenceUtil.getString(context, Constants.PURCHASEDETAIL, "");
        if (!str.equals("")) {
            pbean = JSON.parseObject(str, PurchaseDetailBean.class);
        }
        dialog_tip = new ShowDialogTipUtil(activity);
        // Confirming the tip dialog, which is shown after a successful create, closes the screen.
        dialog_tip.setListener(new ShowDialogTipUtil.IOnDialogClickListener() {
            @Override
            public void onSure(int code) {
                finish();
            }
        });
    }

    private void initSelectImg() {
        // The column count equals MAX_IMAGE, so all five allowed pictures fit in one row.
        recy_pics.setLayoutManager(new GridLayoutManager(this, MAX_IMAGE));
        adapter = new ImageGridAdapter(MainApplication.getInstance(), 1, MAX_IMAGE, new ImageGridAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int position, String url) {
                adapter.removeImage(position);
                // The adapter item is removed first; the bookkeeping lists are then updated by URL
                // and by the same position.
                updataImglist(position, url);
            }

            @Override
            public void onPicClick(int position, String url) {
                // Empty entries in the adapter data are skipped so that only real image URLs are
                // passed to the preview screen.
                List<String> imgs = adapter.getData();
                ArrayList<String> imgslist = new ArrayList<String>();
                for (int i = 0; i < imgs.size(); i++) {
                    String imgurl = imgs.get(i);
                    if (!TextUtils.isEmpty(imgurl)) {
                        imgslist.add(imgurl);
                    }
                }
                Intent item = new BGAPhotoPreviewActivity.IntentBuilder(context)
                        .previewPhotos(imgslist)
                        .saveImgDir(null)
                        .currentPosition(position)
                        .build();
                item.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(item);
            }

            @Override
            public void onAddPic() {
                // Taps within 2000 ms of the last accepted one are ignored, so the panel is not
                // opened twice.
                if (DoubleClickUtil.getInstance().enableClick(2000)) {
                    // The panel may pick only the free slots, for example 5 minus 3 existing
                    // images allows 2 more.
                    int maxnum = MAX_IMAGE - adapter.getImageCount();
                    mPannel = new TakePhotoPanel(activity, ResourceUtil.getString(R.string.comm_take_photo), ResourceUtil.getString(R.string.comm_selete_photo), maxnum);
                    mPannel.showPanel();
                }
            }
        });
        recy_pics.setAdapter(adapter);
        adapter.init();
    }

    /**
     * piclist loses only the first entry equal to the URL, while imgs is trimmed by position, so
     * the two lists are matched by different keys.
     */
    private void updataImglist(int postion, String imgurl) {
        for (int i = 0; i < piclist.size(); i++) {
            if (imgurl.equals(piclist.get(i))) {
                piclist.remove(i);
                break;
            }
        }
        imgs.remove(postion);
    }

    @Override
    @OnClick({R.id.ll_positon, R.id.ll_sex, R.id.ll_age, R.id.ll_way, R.id.ll_date, R.id.tv_select_addr, R.id.ll_addr_info, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_positon:
                selectPositionDialog();
                break;
            case R.id.img_close:
            case R.id.d_tv_clear:
                lableSelectDialog.dismiss();
                break;
            case R.id.d_tv_commit:
                // Confirming with nothing selected keeps the dialog open and only shows a toast.
                if (selectids.size() == 0) {
                    ToastUtil.show("请先选择工种");
                    return;
                }
                // selectids holds at most one index into position_list, so its first element is
                // the chosen job type.
                SelectItemBean position = position_list.get(selectids.get(0));
                tag_id = position.getId();
                tv_positon.setText(position.getName());
                lableSelectDialog.dismiss();
                break;
            case R.id.ll_sex:
                showSelectSex();
                break;
            case R.id.ll_age:
                selectAge();
                break;
            case R.id.ll_way:
                showSelectWay();
                break;
            case R.id.ll_date:
                showSelectDate();
                break;
            case R.id.tv_select_addr:
            case R.id.ll_addr_info:
                // Opens the company list with the current company id, or 0 when none was chosen;
                // the choice returns through onEventMainThread.
                IntentManager.intentToCompanyListActivity(companyBaseBean != null ? companyBaseBean.getId() : 0);
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    /**
     * 上传之前先校验数据信息
     */
    private void commit() {
        // Each check shows its own toast and stops at the first failure, so only one message
        // appears per tap, starting with the location.
        if (checkEmpty(province, "请选择用工地点")) return;
        title = ed_title.getText().toString();
        if (checkEmpty(title, "招聘标题不能为空")) return;
        if (tag_id == -1) {
            ToastUtil.show("请选择工种");
            return;
        }
        people_num = ed_num.getText().toString();
        if (checkEmpty(people_num, "招聘人数不能为空")) return;
        // Gender, age and settlement are checked through the text shown in their views, which both
        // the pickers and refreshUI set.
        String moble = tv_sex.getText().toString();
        if (checkEmpty(moble, "请先选择性别")) return;
        String age = tv_age.getText().toString();
        if (checkEmpty(age, "请先选择年龄")) return;
        salary = ed_price.getText().toString();
        if (checkEmpty(salary, "工价不能为空")) return;
        String way = tv_way.getText().toString();
        if (checkEmpty(way, "请先选择结算方式")) return;

        factory_info = ed_info.getText().toString();
        if (checkEmpty(factory_info, "工厂条件不能为空")) return;

        demand = et_demand.getText().toString();
        if (checkEmpty(demand, "中介要求不能为空")) return;
        job_info = ed_desc.getText().toString();
        if (checkEmpty(job_info, "工作内容描述不能为空")) return;
        if (checkEmpty(end_date, "请先选择截止日期"))
            return;

        // Nothing is sent here; the request itself goes out from the UPLOAD_PIC success callback
        // through releaseBidding.
        getPresenter().uploadPic(imgs, order, orderId);
    }

    /**
     * Job types built from the get_position response; positions in this list are what the dialog
     * selection indexes refer to.
     */
    private List<SelectItemBean> position_list = new ArrayList<>();
    private List<Integer> selectids = new ArrayList<>();

    private void selectPositionDialog() {
        if (lableSelectDialog == null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_select_position, null);
            lableSelectDialog = new CustomBottomDialog(context, layout);
            recyclerview = layout.findViewById(R.id.recyclerview);
            sadapter = new SelectItemAdapter();
            recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerview.setAdapter(sadapter);
            layout.findViewById(R.id.img_close).setOnClickListener(this);
            layout.findViewById(R.id.d_tv_clear).setOnClickListener(this);
            layout.findViewById(R.id.d_tv_commit).setOnClickListener(this);
            // The adapter gets the same list object, so it reflects whatever get_position has
            // filled by the time the dialog is first opened.
            sadapter.setNewData(position_list);
            sadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clearing before adding keeps the selection to a single item.
                    selectids.clear();
                    selectids.add(position);
                    sadapter.setHas_select(selectids);
                }
            });
            //回显
            for (int i = 0; i < position_list.size(); i++) {
                if (tag_id == position_list.get(i).getId()) {
                    selectids.clear();
                    selectids.add(i);
                    sadapter.setHas_select(selectids);
                    break;
                }
            }
        }
        lableSelectDialog.show();
    }

    private void showSelectSex() {
        ActionSheetPanel actionSheetPanel = new ActionSheetPanel(this);
        actionSheetPanel.setTitleText("请选择员工性别要求");
        actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("0", "不限"));
        actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", "男"));
        actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", "女"));
        actionSheetPanel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
            @Override
            public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem item) {
                // The stored value is the item id, while the view shows its title.
                gender = item.getId();
                tv_sex.setText(item.getTitle());
            }
        });
        actionSheetPanel.showPanel();
    }

    private void showSelectWay() {
        ActionSheetPanel actionSheetPanel = new ActionSheetPanel(this);
        actionSheetPanel.setTitleText("请选择结算周期");
        actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("0", "面议"));
        actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", "周结"));
        actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", "月结"));
        actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("3", "日结"));
        actionSheetPanel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
            @Override
            public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem item) {
                pay_style = item.getId();
                tv_way.setText(item.getTitle());
            }
        });
        actionSheetPanel.showPanel();
    }

    private void selectAge() {
        new AgePickerDialog(BiddingAddActivity.this).setOnAgeChangedListener(new AgePickerDialog.OnAgeChangedListener() {
            @Override
            public void onAgeChanged(int minage, int maxage) {
                // The picker may return the bounds in either order; for example 45 and 18 become
                // min_age 18 and max_age 45, shown as "18~45".
                min_age = minage > maxage ? maxage : minage;
                max_age = minage > maxage ? minage : maxage;
                tv_age.setText(String.format("%d~%d", min_age, max_age));
            }
        }).builder().show();
    }

    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 选择截止时间
     */
    private void showSelectDate() {
        // Month 11 is December because Calendar months start at 0, so without pbean the upper
        // bound is the last day of 2050.
        int maxyear = 2050, maxmonth = 11, maxday = 31;
        if (pbean != null) {
            // The stored end date is split as year-month-day, with the month lowered by one for
            // Calendar.
            String[] enddates = pbean.getEnd_date().split("-");

            maxyear = Integer.valueOf(enddates[0]);
            maxmonth = Integer.valueOf(enddates[1]) - 1;
            maxday = Integer.valueOf(enddates[2]);
        }
        //当前日期的下一天
        Date newDate = new Date(System.currentTimeMillis() + 86400000);
        String strdate = formatter.format(newDate);

        // Formatting then splitting gives year, month and day numbers in local time, again
        // lowering the month by one for Calendar.
        String[] dates = strdate.split("-");
        int year = Integer.valueOf(dates[0]);
        int month = Integer.valueOf(dates[1]) - 1;
        int day = Integer.valueOf(dates[2]);
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month, day);
//设置结束日期
        Calendar endDate = Calendar.getInstance();
        endDate.set(maxyear, maxmonth, maxday);
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(newDate);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is stored in the same yyyy-MM-dd form that is sent as end_date.
                String dateval = formatter.format(date);
                end_date = dateval;
                tv_date.setText(dateval);
            }
        })
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .isCyclic(false)
                .build();
        pvTime.show();
    }

    @Override
    public void onFailure(String tag, int code, String message) {
        super.onFailure(tag, code, message);
        // Every failed request, whatever its tag, shows the server message to the user.
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(String tag, Object o) {
        super.onSuccess(tag, o);
        switch (tag) {
            case "demand_show"://编辑
                refreshUI((BiddingDetailBean) o);
                break;
            case "create_demand"://发布
                // A new request shows the tip dialog; its confirm button closes the screen.
                dialog_tip.showDialogTip(6);
                break;
            case "update_demand"://修改
                ToastUtil.show((String) o);
                // An edit shows the returned message and closes immediately.
                finish();
                break;
            case "UPLOAD_PIC":
                List<ImageBean> picli = (List<ImageBean>) o;
                //上传完需要放入处理后的本地图片列表中
                for (int i = 0; i < picli.size(); i++) {
                    for (int j = 0; j < imgs.size(); j++) {
                        if (imgs.get(j).getId() == 0) {
                            imgs.remove(j);
                            imgs.add(j, picli.get(i));
                            break;
                        }
                    }
                }
                // The form is submitted only after the picture ids are in place.
                releaseBidding();
                break;
            case "get_position":
                // Clearing first means a repeated response replaces the list instead of appending
                // to it.
                position_list.clear();
                List<TagBean> li = (List<TagBean>) o;
                for (int i = 0; i < li.size(); i++) {
                    SelectItemBean se = new SelectItemBean();
                    // This local variable shadows the field of the same name, so the chosen job
                    // type is not touched here.
                    TagBean tag_id = li.get(i);
                    se.setId(tag_id.getId());
                    se.setName(tag_id.getTitle());
                    position_list.add(se);
                }
                break;
        }
    }

    private void refreshUI(BiddingDetailBean bean) {
        // Edit mode shows the stored address block instead of the choose-address prompt.
        tv_select_addr.setVisibility(View.GONE);
        ll_addr_info.setVisibility(View.VISIBLE);
        province = bean.getProvince();
        city = bean.getCity();
        area = bean.getArea();
        lat = bean.getLat();
        lon = bean.getLon();
        address_info = bean.getAddress_info();
        receiver = bean.getReceiver();
        receiver_phone = bean.getReceiver_phone();
        tv_name.setText(address_info);
        tv_user_info.setText(receiver + "      " + receiver_phone);
        tv_addr.setText(province + city + area + address_info);

        title = bean.getTitle();
        ed_title.setText(title);
        tag_id = bean.getTag_id();
        tv_positon.setText(bean.getPosition().getTitle());
        // Numeric values from the bean are turned into strings so the same commit checks and
        // parameters apply as for typed input.
        people_num = bean.getPeople_num() + "";
        ed_num.setText(people_num);

        gender = bean.getGender() + "";
        tv_sex.setText(bean.getGender_text());
        min_age = bean.getMin_age();
        max_age = bean.getMax_age();
        // The loaded range is shown with a hyphen, while the picker shows a tilde.
        tv_age.setText(min_age + "-" + max_age);

        salary = bean.getSalary();
        ed_price.setText(salary);
        pay_style = bean.getPay_style() + "";
        tv_way.setText(bean.getPay_style_text());
        ed_info.setText(bean.getFactory_info());
        et_demand.setText(bean.getDemand());
        ed_desc.setText(bean.getJob_info());

        List<BiddingDetailBean.Images> list = bean.getImages();
        for (int i = 0; i < list.size(); i++) {
            BiddingDetailBean.Images images = list.get(i);
            // Server images keep their ids, which are sent back unchanged in the file parameter
            // when the request is updated.
            imgs.add(new ImageBean(images.getId(), images.getImg()));
            adapter.addImage(images.getImg());
        }
        end_date = bean.getEnd_date();
        tv_date.setText(end_date);
    }

    /**
     * 提交发帖请求
     */
    private void releaseBidding() {
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("tag_id", tag_id);
        params.put("factory_info", factory_info);
        params.put("people_num", people_num);
        params.put("gender", gender);
        params.put("min_age", min_age);
        params.put("max_age", max_age);
        params.put("pay_style", pay_style);
        params.put("salary", salary);
        params.put("job_info", job_info);
        params.put("demand", demand);
        params.put("address_info", address_info);
        params.put("end_date", end_date);
        params.put("receiver", receiver);
        params.put("receiver_phone", receiver_phone);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("lon", lon);
        params.put("lat", lat);
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            integers.add(imgs.get(i).getId());
        }
        // Picture ids are sent as one comma-separated string, for example "12,40,41".
        params.put("file", Joiner.on(",").join(integers));
        if (id != 0) {
            // Only edits carry demand_id, which identifies the request being changed.
            params.put("demand_id", id);
            getPresenter().update_demand(params);
        } else {
            getPresenter().create_demand(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TakePhotoPanel.PHOTO_CAMERA && resultCode == Activity.RESULT_OK) {
            //调用相机返回
            String photopath = getPresenter().getCameraPhotoPath(mPannel);
            adapter.addImage(photopath);
            piclist.add(photopath);
            imgs.add(new ImageBean(photopath));
        } else if (requestCode == TakePhotoPanel.REQUEST_CODE_GALLERY) {
            adapter.addImages(getPresenter().getGalleryPhotoPath(data));
            List<String> li = getPresenter().getGalleryPhotoPath(data);
            piclist.addAll(li);
            for (String imgurl : li) {
                imgs.add(new ImageBean(imgurl));
            }
        }
    }

    /**
     * Returns true and shows msg when the string is null or empty; any other text, even blanks,
     * counts as filled.
     */
    private boolean checkEmpty(String str, String msg) {
        boolean isempt = false;
        if (TextUtils.isEmpty(str)) {
            isempt = true;
            ToastUtil.show(msg);
        }
        return isempt;
    }


    /**
     * 获取位置信息
     */
    @Override
    public void onEventMainThread(EventBusParams params) {
        // Only the company-choice event is handled; other keys are ignored.
        if (params.key.equals("EVENT_KEY_CHOOSE_COMPANY")) {
            //公司列表回传
            tv_select_addr.setVisibility(View.GONE);
            ll_addr_info.setVisibility(View.VISIBLE);
            // The company replaces the whole location and contact, including any values loaded
            // from an edited request.
            companyBaseBean = (CompanyBaseBean) params.object;
            province = companyBaseBean.getProvince();
            city = companyBaseBean.getCity();
            area = companyBaseBean.getArea();
            lat = companyBaseBean.getLat();
            lon = companyBaseBean.getLon();
            address_info = companyBaseBean.getLocation_address();
            receiver = companyBaseBean.getLinkman();
            receiver_phone = companyBaseBean.getMobile();
            tv_name.setText(address_info);
            tv_user_info.setText(receiver + "      " + receiver_phone);
            tv_addr.setText(province + city + area + address_info);
        }
    }
}
