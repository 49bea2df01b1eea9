/*
 * Lets an employer create a new recruitment post or edit an existing one. The form covers title,
 * position tag, description, salary, welfare, interview address and time, candidate requirements
 * and photos, and the result goes to the presenter. Form values live in plain String and int
 * fields that each picker, panel or dialog writes when confirmed; the ViewSelect rows on the page
 * only show a summary of those fields. Presenter results return through onSuccess, keyed by a tag
 * string, and these results drive the flow. Both tag lists must arrive before an edited post is
 * loaded into the form. Submitting first uploads photos and builds the request in commit only
 * after "UPLOAD_PIC" succeeds. Location search and payment outcomes arrive as EventBus events, and
 * buying extra interview quota runs through the BuyServerUtil callbacks.
 */
package com.ralretec.employer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.ralretec.employer.bean.IeftoverBean;
import com.ralretec.employer.bean.ImageBean;
import com.ralretec.employer.bean.LocationBean;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.bean.ServiceBean;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.bean.WelfareBean;
import com.ralretec.employer.presenter.ReleasePositionPresenter;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;
import com.ralretec.employer.ui.view.ViewInput;
import com.ralretec.employer.ui.view.ViewSelect;
import com.ralretec.employer.util.BuyServerUtil;
import com.ralretec.employer.util.CommonUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.PayUtil.AlipayLocgic;
import com.ralretec.employer.util.PayUtil.WxPayLocgic;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomDialog;
import com.ralretec.employer.widget.CustomSelectFuliDialog;
import com.ralretec.employer.widget.panel.ActionSheetPanel;
import com.ralretec.employer.widget.panel.TakePhotoPanel;
import com.ralretec.employer.widget.picker.AgePickerDialog;
import com.ralretec.employer.widget.picker.DatePickerDialog;
import com.ralretec.employer.widget.picker.TimeChooseBean;
import com.ralretec.employer.widget.picker.TimePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Opened through the router path. An optional "position_bean" extra switches the screen to edit
 * mode once both tag lists have loaded.
 */
@Route(path = "/app/release_position")
public class ReleasePositionActivity extends BaseYsbActivity<ReleasePositionPresenter> implements View.OnClickListener, TextWatcher, BuyServerUtil.IonCommitBuyListener {
  private Context context;
  /**
   * Never reassigned here, so it only puts empty content into the salary row in initView.
   */
  private String data = "";
  /**
   * Tag groups from the presenter: welfare_list feeds the welfare picker and position_list feeds
   * the position picker. Each is replaced, not appended, on every result.
   */
  private List<WelfareBean> welfare_list = new ArrayList<>();
  private List<WelfareBean> position_list = new ArrayList<>();
  private CustomSelectFuliDialog selectfuli;
  private CustomSelectFuliDialog selectzhiwei;
  /**
   * The tags currently chosen in each picker. They are handed back to the picker so it reopens
   * with the same tags checked, and setData fills them from an edited post.
   */
  private List<TagBean> select_list = new ArrayList<>();
  private List<TagBean> zhiwei_list = new ArrayList<>();
  /**
   * The post being edited, or null when a new post is created.
   */
  private PositionDetailBean bean;

  private CustomDialog select_addr;
  private CustomDialog payMoneyDialog;
  private CustomDialog describeDialog;

  private ViewInput i_title;
  private ViewInput i_other;
  private ViewSelect s_zhiwei;
  private ViewSelect s_zhiwei_dec;

  /**
   * Passed to the adapter as its image limit. onAddPic subtracts the current image count from it
   * to cap how many more photos the panel may add.
   */
  public static final int MAX_IMAGE = 5;
  @BindView(R.id.recy_pics)
  RecyclerView recy_pics;
  @BindView(R.id.tv_last_num)
  TextView tv_last_num;
  private ImageGridAdapter adapter;
  private TakePhotoPanel mPannel;

  private ViewInput d_detail;
  private ViewInput d_phone;
  private ViewInput d_name;
  private ViewSelect d_time;
  private TextView btn_commit;
  private Button btn_commit_d;
  private LinearLayout ll_addr;
  private TextView d_tv_addr;
  private TextView d_tv_addr_tip;
  private TextView d_tv_area;
  /**
   * The last result of the location search. It stays null until the user picks a place, and
   * select_commit refuses a new post without it.
   */
  private LocationBean locationBean;
  private String province = "";
  private String city = "";
  private String area = "";
  private String detail = "";
  private String lon = "";
  private String lat = "";
  private String address = "";
  private String address_info = "";
  /**
   * Stays null until a date is picked or loaded from the edited post. It is passed as the argument
   * of every quota lookup.
   */
  private String meet_date;
  private String meet_time = "";
  private String receiver = "";
  private String receiver_phone = "";
  private String welfare = "";

  private ViewSelect s_fuli;
  private ViewSelect s_time;
  private ViewSelect s_name;
  private ViewSelect s_xinchou;
  private ViewSelect s_addr;

  private EditText ed_max_money;
  private ViewInput i_money;
  private ViewInput i_low_money;
  private ViewInput i_time_h;
  private ViewInput i_time_w;
  private ViewInput i_time_a;
  private ViewInput i_max_person_num;
  private TextView btn_commit_p;

  private String min_expect_salary = "";
  private String max_expect_salary = "";
  private String base_salary = "";
  /**
   * Overtime rates are kept as strings, where "0" means none. showPayMoneyDialog shows "0" as
   * blank, pay_commit turns blank back into "0", and only values above zero appear in the summary
   * and the request.
   */
  private String hourly_salary = "0";
  private String weekend_hourly_salary = "0";
  private String holiday_hourly_salary = "0";
  private String max_person_num;

  private TextView btn_commit_info;

  private EditText et_content;
  private TextView tv_inputLen;

  private ViewSelect s_sex;
  private ViewSelect s_age;
  private ViewSelect s_xueli;
  private String info = "";
  /**
   * A min_age of 0 means no age was chosen, and uploadImg rejects the form while it is 0 or below.
   */
  private int min_age = 0;
  private int max_age = 0;
  private String education;
  private String gender;

  /**
   * piclist holds the local paths of added photos. imgs holds one ImageBean per grid photo in grid
   * order, mixing beans from the edited post with path-only beans that still need uploading.
   */
  List<String> piclist = new ArrayList<>();
  List<ImageBean> imgs = new ArrayList<>();
  private String other_salary = "0";
  private String other_demand;

  /**
   * Passed unchanged to uploadPic.
   */
  private int order = 1;
  private int orderId = 0;
  private String tag_id;
  private String title;

  /**
   * 0 while creating, otherwise the edited post's id. It chooses between the create and edit
   * requests, limits the quota check to new posts and locks the interview time in the address
   * dialog.
   */
  private int id = 0;
  private CustomDialog succees_dialog;
  private TextView tv_success_tip;
  private BuyServerUtil buyServer;
  /**
   * The payment method picked in the service purchase. onSuccess treats 3 as WeChat Pay and 4 as
   * Alipay, following its own comments.
   */
  private int pay_way;
  /**
   * Set once a payment order is handed to the payment logic. PAY_SUCCEED and PAY_FAIL events are
   * acted on only while it is true.
   */
  private boolean is_paying;
  private IeftoverBean ieftoverBean;
  /**
   * The time list handed to the time picker. It is cleared each time the picker opens.
   */
  private List<TimeChooseBean> times = new ArrayList<>();

  @Override
  protected boolean enableEventBus() {
    return true;
  }

  @Override
  protected String initTitleContent() {
    return "发布职位";
  }

  @Override
  public int layoutId() {
    return R.layout.activity_release_position;
  }

  @Override
  public void initView(Bundle savedInstanceState, FrameLayout flContent) {
    context = this;
    // Null when the screen is opened for a new post; otherwise the Serializable extra is cast to
    // the detail bean.
    bean = (PositionDetailBean) getIntent().getSerializableExtra("position_bean");
    s_zhiwei = (ViewSelect) findViewById(R.id.s_zhiwei);
    i_title = (ViewInput) findViewById(R.id.i_title);
    i_other = (ViewInput) findViewById(R.id.i_other);
    i_max_person_num = (ViewInput) findViewById(R.id.i_max_person_num);
    s_zhiwei_dec = (ViewSelect) findViewById(R.id.s_zhiwei_dec);

    s_addr = (ViewSelect) findViewById(R.id.s_addr);
    s_time = (ViewSelect) findViewById(R.id.s_time);
    s_name = (ViewSelect) findViewById(R.id.s_name);
    s_xinchou = (ViewSelect) findViewById(R.id.s_xinchou);
    s_fuli = (ViewSelect) findViewById(R.id.s_fuli);
    s_xinchou.setContent(data);

    s_sex = (ViewSelect) findViewById(R.id.s_sex);
    s_age = (ViewSelect) findViewById(R.id.s_age);
    s_xueli = (ViewSelect) findViewById(R.id.s_xueli);
    recy_pics = (RecyclerView) findViewById(R.id.recy_pics);
    btn_commit_info = (TextView) findViewById(R.id.btn_commit_info);

    // Both tag lists are requested here. setData runs from onSuccess only after both have arrived,
    // in either order.
    getPresenter().load_welfare_list();
    getPresenter().load_position_list();

    initSelectImg();
    i_title.getEditTextView().addTextChangedListener(this);
    i_max_person_num.getEditTextView().addTextChangedListener(this);
    i_other.getEditTextView().addTextChangedListener(this);
  }

  private void initSelectImg() {
    // The grid has five columns. The adapter callbacks below handle deleting, previewing and
    // adding photos.
    recy_pics.setLayoutManager(new GridLayoutManager(this, 5));
    adapter = new ImageGridAdapter(MainApplication.getInstance(), 1, MAX_IMAGE, new ImageGridAdapter.OnItemClickListener() {
      @Override
      public void onDelete(int position, String url) {
        // The photo is removed from the adapter first and then from imgs at the same position, so
        // the adapter and imgs must keep the same order.
        adapter.removeImage(position);
        updataImglist(position, url);
      }

      @Override
      public void onPicClick(int position, String url) {
        // Empty entries in the adapter data are skipped, so only real image paths go to the
        // preview.
        List<String> imgDatas = adapter.getData();
        List<String> imgs = new ArrayList<>();
        for (int j = 0; j < imgDatas.size(); j++) {
          String msg = imgDatas.get(j);
          if (!TextUtils.isEmpty(msg)) {
            imgs.add(msg);
          }
        }
        Intent intent = new BGAPhotoPreviewActivity.IntentBuilder(context) // 使用 Activity 初始化
            .previewPhotos((ArrayList<String>) imgs) // 当前页预览的图片
            .saveImgDir(null) // 保存图片的目录，改成你自己要保存图片的目录。如果不传递该参数的话就不显示右上角的保存按钮
            .currentPosition(position) // 当前预览图片的索引
            .build();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
      }

      @Override
      public void onAddPic() {

        // Taps within 2000 ms of the previous accepted tap are ignored, so one double tap cannot
        // open two panels.
        if (DoubleClickUtil.getInstance().enableClick(2000)) {
          // Example: with 2 photos and MAX_IMAGE of 5, the panel may add up to 3 more.
          int num = MAX_IMAGE - adapter.getImageCount();
          mPannel = new TakePhotoPanel(ReleasePositionActivity.this, ResourceUtil.getString(R.string.comm_take_photo),
              ResourceUtil.getString(R.string.comm_selete_photo), num);
          mPannel.showPanel();
        }
      }
    });

    recy_pics.setAdapter(adapter);
    adapter.init();
  }

  /**
   * Removes the first piclist entry with the same path and the imgs entry at the grid position. A
   * photo loaded from an edited post has no piclist entry, so only imgs changes for it.
   */
  private void updataImglist(int position, String url) {
    for (int j = 0; j < piclist.size(); j++) {
      String path = piclist.get(j);
      if (url.equals(path)) {
        piclist.remove(j);
        break;
      }
    }
    imgs.remove(position);
  }

  @Override
  public void onFailure(String tag, int resultCode, String result) {
    super.onFailure(tag, resultCode, result);
    ToastUtil.show(result);
  }

  @Override
  public void onSuccess(String tag, Object result) {
    super.onSuccess(tag, result);
    switch (tag) {
      case "position_list":
        // The presenter returns a single WelfareBean. It is wrapped in a one-item list that
        // replaces the previous contents.
        List<WelfareBean> list = Collections.singletonList((WelfareBean) result);
        position_list.clear();
        position_list.addAll(list);
        // Whichever list arrives second triggers setData, so the form is filled only once both
        // lists are present.
        if (welfare_list.size() > 0) {
          setData();
        }
        break;
      case "welfare_list":
        List<WelfareBean> list1 = Collections.singletonList((WelfareBean) result);
        welfare_list.clear();
        welfare_list.addAll(list1);
        if (position_list.size() > 0) {
          setData();
        }
        break;
      case "UPLOAD_PIC":
        // Each returned bean, in order, replaces the first imgs entry whose id is still 0, so the
        // i-th returned bean takes the i-th unsent photo. Example: ids [12, 0, 0] with returned
        // ids 40 and 41 become [12, 40, 41], and commit then sends those ids.
        List<ImageBean> imgbeans = (List<ImageBean>) result;
        for (int i = 0; i < imgbeans.size(); i++) {
          for (int j = 0; j < imgs.size(); j++) {
            if (imgs.get(j).getId() == 0) {
              imgs.remove(j);
              imgs.add(j, imgbeans.get(i));
              break;
            }
          }
        }
        commit();//开始提交表单
        break;
      case "create_recruitment":
      case "modify_recruitment":
        // Create and modify share one success dialog showing the server message. Closing that
        // dialog through s_img_close also finishes the screen.
        showSuccessDialog((String) result);
        if (id != 0) {
          // Only an edit posts "refresh_position_detail", so subscribers can reload the changed
          // post.
          EventBusManager.post("refresh_position_detail");
        }
        break;
      case "leftover_equity":
        // Stores the remaining weekly interview quota. uploadImg checks the head count against it
        // for new posts.
        ieftoverBean = (IeftoverBean) result;
        tv_last_num.setText("此周剩余面试人数上限：" + ieftoverBean.getLeftover_equity() + "人");
        break;
      case "servieinfolist":
        List<ServiceBean> serveListdata = (List<ServiceBean>) result;
        // Sub-items for the purchase dialog, requested through onUpdataChildList.
        buyServer.updataChildList(serveListdata);
        break;
      case "service_list":
        List<ServiceBean> serveList = (List<ServiceBean>) result;
        // The answer to load_info, which a tap on tv_add_bug starts. It opens the service purchase
        // dialog.
        showAddServiceDialog(serveList);
        break;
      case "pay_purchase":
        // A null payment order starts nothing and leaves is_paying unchanged.
        if (result == null) {
          return;
        }
        // Set before the payment starts, so the payment events that follow are accepted in
        // onEventMainThread.
        is_paying = true;
        if (this.pay_way == 3) {
          //微信支付
          new WxPayLocgic(context, result);
        } else if (this.pay_way == 4) {
          //支付宝支付
          new AlipayLocgic(context, result);
        }
        break;
    }
  }

  @Override
  @OnClick({R.id.s_zhiwei, R.id.s_fuli, R.id.s_zhiwei_dec, R.id.s_xinchou,
      R.id.ll_select_addr, R.id.s_sex, R.id.s_age, R.id.s_xueli,
      R.id.btn_commit_info, R.id.tv_add_bug})
  public void onClick(View view) {
    // @OnClick covers the rows on the main layout. The other ids belong to views inside dialogs
    // that register this activity with setOnClickListener when first built, so every click goes
    // through this one switch.
    switch (view.getId()) {
      case R.id.s_zhiwei:
        showDialogZhiwei();
        break;
      case R.id.s_fuli:
        showDialogFuli();
        break;
      case R.id.d_tv_addr_tip:
      case R.id.ll_addr:
        // The picked place comes back as the EVENT_KEY_LOCATION_SEARCH event in onEventMainThread.
        IntentManager.intentToLocationSearchActivity();
        break;
      case R.id.tv_add_bug:
        getPresenter().load_info();
        break;
      case R.id.s_xueli:
        selectXueli();
        break;
      case R.id.s_sex:
        showSelectSex();
        break;
      case R.id.s_age:
        selectAge();
        break;
      case R.id.s_zhiwei_dec:
        showDescribeDialog();
        break;
      case R.id.btn_commit_info:
        uploadImg();
        break;
      case R.id.s_xinchou:
        showPayMoneyDialog();
        break;
      case R.id.btn_commit_p:
        pay_commit();
        break;
      case R.id.s_img_close:
        succees_dialog.dismiss();
        finish();
        break;
      // img_close exists in three dialogs, so each dialog that has been built is dismissed.
      case R.id.img_close:
        if (select_addr != null) {
          select_addr.dismiss();
        }
        if (payMoneyDialog != null) {
          payMoneyDialog.dismiss();
        }
        if (describeDialog != null) {
          describeDialog.dismiss();
        }
        break;
      case R.id.ll_select_addr:
        showSelectAddrDialog();
        break;
      case R.id.d_time:
        showStartDatePicker();
        break;
      case R.id.btn_commit:
        select_commit();
        break;
      case R.id.btn_commit_d:
        descri_commit();
        break;
    }
  }

  private void showAddServiceDialog(List<ServiceBean> serveList) {
    // Created once and reused. This activity is the listener, so it receives onBuyServer and
    // onUpdataChildList.
    if (buyServer == null) {
      buyServer = new BuyServerUtil(context);
      buyServer.setListener(this);
    }
    buyServer.showAddServiceDialog(serveList);
  }

  @Override
  public void onBuyServer(int id, int pay_way) {
    // Stored because the pay_purchase result arrives later, and onSuccess uses it to choose the
    // payment logic.
    this.pay_way = pay_way;
    getPresenter().payPurchase(id, pay_way);
  }

  @Override
  public void onUpdataChildList(int id) {
    getPresenter().load_info_list(id);
  }

  /**
   * The submit entry point. It reads the text inputs, checks quota and required fields in a fixed
   * order and stops at the first gap with a toast. It then starts the photo upload; the form
   * itself is sent only from the UPLOAD_PIC result.
   */
  private void uploadImg() {
    other_demand = i_other.getContent();
    title = i_title.getContent();
    max_person_num = i_max_person_num.getContent();
    // Applies only to a new post, and only after the leftover quota has loaded. A blank count
    // becomes "0". Example: a count of 12 with 10 left shows the limit dialog and stops.
    if(id==0&&ieftoverBean!=null) {
      String person_num = max_person_num.equals("") ? "0" : max_person_num;
      if (Integer.parseInt(person_num) > ieftoverBean.getLeftover_equity()) {
        new CustomCommonDialog(context).setTitle("提示")
            .setContent("人数已上限，请重新确认面试日期和人数").setSure("确定").setListener(new CustomCommonDialog.OnItemClickListener() {
          @Override
          public void onCancle() {

          }

          @Override
          public void onSure() {

          }
        }).show();
        return;
      }
    }
    if (checkEmpty(title, "招聘标题不能为空")) {
      return;
    }
    if (checkEmpty(tag_id, "请先选择职位")) {
      return;
    }
    if (checkEmpty(info, "请完善职位描述")) {
      return;
    }
    if (checkEmpty(base_salary, "请完善综合薪酬")) {
      return;
    }
    if (checkEmpty(welfare, "请选择福利")) {
      return;
    }

    if (checkEmpty(address_info, "请完善面试地址")) {
      return;
    }
    if (checkEmpty(receiver, "请完善面接待人")) {
      return;
    }
    if (checkEmpty(max_person_num, "请输入人数")) {
      return;
    }
    if (checkEmpty(education, "请选择学历")) {
      return;
    }
    if (checkEmpty(gender, "请选择性别")) {
      return;
    }
    if (min_age <= 0) {
      ToastUtil.show("请选择年龄要求");
      return;
    }
    if (checkEmpty(other_demand, "请选输入面试携带")) {
      return;
    }
    // At least one photo is required. An edit that keeps only existing photos still goes through
    // uploadPic, whose result then calls commit.
    if (imgs.size() > 0) {
      getPresenter().uploadPic(imgs, order, orderId);
    } else {
      ToastUtil.show("请先上传图片");
    }
  }

  /**
   * Fills the form from the edited post. It needs both tag lists because welfare and position
   * names are looked up by id in them.
   */
  private void setData() {
    if (bean == null) {
      return;
    }
    //发布职位编辑使用
    id = bean.getId();
    i_title.setContent(bean.getTitle());
    max_person_num = bean.getMax_person_num() + "";
    i_max_person_num.setContent(max_person_num);
    // The head count cannot be changed when editing a post.
    i_max_person_num.setEdEnableInput(false);
    i_max_person_num.getEditTextView().setTextColor(getResources().getColor(R.color.text_color_999999));
    info = bean.getInfo();
    s_zhiwei_dec.setContent(info);

    // Education and gender are kept as strings of their numeric codes, the same ids used by
    // selectXueli and showSelectSex.
    education = bean.getEducation() + "";
    s_xueli.setContent(getEducation(bean.getEducation()));
    s_sex.setContent(getSex(bean.getGender()));
    gender = bean.getGender() + "";

    min_age = bean.getMin_age();
    max_age = bean.getMax_age();
    s_age.setContent(min_age + "-" + max_age);

    String salary = bean.getExpect_salary();
    // Expected salary is stored as "min-max". For example, "3000-5000" gives min "3000" and max
    // "5000".
    String[] strs = salary.split("-");
    min_expect_salary = strs[0];
    max_expect_salary = strs[1];
    base_salary = bean.getBase_salary() + "";
    // An empty overtime rate becomes "0" so the Double.valueOf checks here and in commit can parse
    // it.
    hourly_salary = TextUtils.isEmpty(bean.getHourly_salary()) ? "0" : bean.getHourly_salary() + "";
    weekend_hourly_salary = TextUtils.isEmpty(bean.getWeekend_hourly_salary()) ? "0" : bean.getWeekend_hourly_salary() + "";
    holiday_hourly_salary = TextUtils.isEmpty(bean.getHoliday_hourly_salary()) ? "0" : bean.getHoliday_hourly_salary() + "";
    String str = "";
    // Builds the salary summary. The monthly range and base pay always appear, and each overtime
    // line appears only when its rate is above zero. Example: hourly "25" with the other two at
    // "0" adds just the workday overtime line.
    str = "综合薪酬 " + bean.getExpect_salary() + "/" + "月" + "\n"
        + "底薪 " + base_salary + "/" + "月";
    if (Double.valueOf(hourly_salary) > 0) {
      str += "\n工作日加班 " + hourly_salary + "/" + "小时";
    }
    if (Double.valueOf(weekend_hourly_salary) > 0) {
      str += "\n周末加班 " + weekend_hourly_salary + "/" + "小时";
    }
    if (Double.valueOf(holiday_hourly_salary) > 0) {
      str += "\n法定假日加班 " + holiday_hourly_salary + "/" + "小时";
    }
    s_xinchou.setContent(str);

    lat = bean.getLat();
    lon = bean.getLon();
    province = bean.getProvince();
    city = bean.getCity();
    area = bean.getArea();
    address = bean.getAddress();
    address_info = bean.getAddress_info();
    meet_date = bean.getMeet_date();
    // Uses the same "start~end" form that showTimePicker writes.
    meet_time = bean.getStart_time() + "~" + bean.getEnd_time();
    receiver = bean.getReceiver();
    receiver_phone = bean.getReceiver_phone();
    s_addr.setContent(address + address_info);
    s_time.setContent(meet_date + " " + meet_time);
    s_name.setContent(receiver + " " + receiver_phone);
    other_salary = bean.getOther_salary();
    other_demand = bean.getOther_demand();
    i_other.setContent(other_demand);

    ///拿福利
    List<String> welfares = new ArrayList<>();
    List<String> welfares_id = new ArrayList<>();
    List<PositionDetailBean.WelfareBean> wel = bean.getWelfare();
    // For each welfare of the post, every tag with a matching id in every group is added. welfare
    // holds the ids joined with commas, while the row shows the names joined with "、".
    for (int i = 0; i < wel.size(); i++) {
      PositionDetailBean.WelfareBean b = wel.get(i);
      for (int j = 0; j < welfare_list.size(); j++) {
        for (TagBean t : welfare_list.get(j).getList()) {
          if (t.getId() == b.getId()) {
            welfares.add(t.getName());
            welfares_id.add(t.getId() + "");
            select_list.add(t);
          }
        }
      }
    }
    welfare = Joiner.on(",").join(welfares_id);
    Joiner joiner = Joiner.on("、");
    s_fuli.setContent(joiner.join(welfares));

    tag_id = "" + bean.getTag_id();
    ///拿职位
    for (int i = 0; i < position_list.size(); i++) {
      WelfareBean b = position_list.get(i);
      for (TagBean t : b.getList()) {
        if (tag_id.equals(t.getId() + "")) {
          zhiwei_list.add(t);
          s_zhiwei.setContent(t.getName());
        }
      }
    }

    //拿图片
    List<PositionDetailBean.Images> img = bean.getImages();
    // Existing photos are rebuilt with their server ids, and their URLs go into the adapter in the
    // same order, keeping imgs and the grid aligned.
    for (int i = 0; i < img.size(); i++) {
      PositionDetailBean.Images m = img.get(i);
      imgs.add(new ImageBean(m.getId(), m.getImg()));
      adapter.addImage(m.getImg());
    }

    btn_commit_info.setText("修改");
    // Loads the remaining quota for the post's interview date.
    getPresenter().getLeftoverequity(meet_date);
  }

  /**
   * Builds the request from the form fields. Overtime rates go in only when above zero, and photo
   * ids are comma-joined, so ids 12, 40 and 41 become "12,40,41". A non-zero id adds
   * recruitment_id and uses the edit call; otherwise the create call is used.
   */
  private void commit() {
    Map<String, Object> params = new HashMap<>();
    params.put("uid", UserUtil.getInstance().getUserId());
    params.put("title", title);//标题
    params.put("tag_id", tag_id);//职位id
    params.put("max_person_num", max_person_num);//招聘人数
    params.put("info", info);//职位详情
    params.put("education", education);//学历
    params.put("gender", gender);//性别（1-男，2-女，0-不限)
    params.put("min_age", min_age);//年龄
    params.put("max_age", max_age);//年龄
    params.put("expect_salary", min_expect_salary +"-"+max_expect_salary);//预期薪水
    params.put("base_salary", base_salary);//底薪
    params.put("address", address);//面试地址
    params.put("address_info", address_info);//详细地址
    params.put("meet_date", meet_date);//面接日期
    params.put("meet_time", meet_time);//面试时间
    params.put("receiver", receiver);//面接待人
    params.put("receiver_phone", receiver_phone);//联系电话
    params.put("other_salary", other_salary);//其它费用
    params.put("welfare", welfare);//福利
    params.put("province", province);//省
    params.put("city", city);//市
    params.put("area", area);//县
    params.put("lon", lon);//经度
    params.put("lat", lat);//纬度
    params.put("other_demand", other_demand);//面试携带材料
    if (Double.valueOf(hourly_salary) > 0) {
      params.put("hourly_salary", hourly_salary);
    }
    if (Double.valueOf(weekend_hourly_salary) > 0) {
      params.put("weekend_hourly_salary", weekend_hourly_salary);
    }
    if (Double.valueOf(holiday_hourly_salary) > 0) {
      params.put("holiday_hourly_salary", holiday_hourly_salary);
    }
    List<Integer> ids = new ArrayList<>();
    for (int i = 0; i < imgs.size(); i++) {
      int temp = imgs.get(i).getId();
      ids.add(temp);
    }
    Joiner joiner = Joiner.on(",");
    params.put("file", joiner.join(ids));//图片

    if (id != 0) {
      params.put("recruitment_id", id);
      getPresenter().editRecruitment(params);
    } else {
      //create_recruitment
      getPresenter().create_recruitment(params);
    }
  }

  /**
   * Returns true and shows msg when str is null or empty, so each caller can return at the first
   * failed check.
   */
  private boolean checkEmpty(String str, String msg) {
    boolean isEmpty = TextUtils.isEmpty(str);
    if (isEmpty) {
      ToastUtil.show(msg);
    }
    return isEmpty;
  }

  private void checkData2() {
    boolean flag = !TextUtils.isEmpty(title)
        && !TextUtils.isEmpty(tag_id)
        && !TextUtils.isEmpty(max_person_num)
        && !TextUtils.isEmpty(info)
        && !TextUtils.isEmpty(education)
        && !TextUtils.isEmpty(gender)
        && min_age > 0 && max_age > 0
        && !TextUtils.isEmpty(min_expect_salary)
        && !TextUtils.isEmpty(max_expect_salary)
        && !TextUtils.isEmpty(base_salary)
        && !TextUtils.isEmpty(hourly_salary)
        && !TextUtils.isEmpty(weekend_hourly_salary)
        && !TextUtils.isEmpty(holiday_hourly_salary)

        && !TextUtils.isEmpty(address_info)
        && !TextUtils.isEmpty(meet_date)
        && !TextUtils.isEmpty(meet_time)
        && !TextUtils.isEmpty(receiver)
        && !TextUtils.isEmpty(receiver_phone)
        && !TextUtils.isEmpty(welfare)
        && !TextUtils.isEmpty(other_demand)
        && !TextUtils.isEmpty(province)
        && imgs.size() > 0;
    btn_commit_info.setEnabled(flag);
  }

  /**
   * The dialog is inflated once. Later calls only swap the message before showing it.
   */
  private void showSuccessDialog(String msg) {
    if (succees_dialog == null) {
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_release_success, null);
      succees_dialog = new CustomDialog(this, view);
      view.findViewById(R.id.s_img_close).setOnClickListener(this);
      tv_success_tip = (TextView) view.findViewById(R.id.tv_success_tip);
    }
    tv_success_tip.setText(msg);
    succees_dialog.show();
  }

  /**
   * Orders the two picked values whichever way they come back. For example, 35 and 18 give min 18
   * and max 35, shown as "18~35".
   */
  private void selectAge() {
    AgePickerDialog dialog = new AgePickerDialog(this);
    dialog.setOnAgeChangedListener(new AgePickerDialog.OnAgeChangedListener() {
      @Override
      public void onAgeChanged(int newValue1, int newValue2) {
        min_age = newValue1 <= newValue2 ? newValue1 : newValue2;
        max_age = newValue1 < newValue2 ? newValue2 : newValue1;
        s_age.setContent(String.format("%d~%d", min_age, max_age));

      }
    }).builder().show();

  }

  /**
   * Item ids "1" to "7" become the education code sent with the form; getEducation maps the same
   * codes back to labels.
   */
  private void selectXueli() {
    ActionSheetPanel panel = new ActionSheetPanel(this);
    panel.setTitleText("学历要求");
    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", "不限"));
    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", "初中/中专"));
    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("3", "高中/职高"));
    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("4", "大专"));
    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("5", "本科"));
    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("6", "硕士"));
    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("7", "博士"));

    panel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
      @Override
      public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem actionSheetItem) {
        education = actionSheetItem.getId();
        s_xueli.setContent(actionSheetItem.getTitle());
      }
    });
    panel.showPanel();
  }

  /**
   * Item ids "0", "1" and "2" become the gender code, matching the commit comment and getSex.
   */
  private void showSelectSex() {
    ActionSheetPanel panel = new ActionSheetPanel(this);
    panel.setTitleText("请选择员工性别要求");
    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("0", "不限"));
    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", "男"));
    panel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", "女"));
    panel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
      @Override
      public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem actionSheetItem) {
        gender = actionSheetItem.getId();
        s_sex.setContent(actionSheetItem.getTitle());
      }
    });
    panel.showPanel();
  }

  /**
   * Built once, so the text is prefilled from info only on first open. Later opens show whatever
   * was last typed, and the counter shows the length out of 500.
   */
  private void showDescribeDialog() {
    if (describeDialog == null) {
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_position_describe, null);
      describeDialog = new CustomDialog(this, view);
      et_content = (EditText) view.findViewById(R.id.et_content);
      tv_inputLen = (TextView) view.findViewById(R.id.tv_inputLen);
      btn_commit_d = (Button) view.findViewById(R.id.btn_commit_d);
      btn_commit_d.setOnClickListener(this);
      view.findViewById(R.id.img_close).setOnClickListener(this);
      et_content.setText(info);
      et_content.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
          tv_inputLen.setText(editable.length() + "/500");
        }
      });
    }
    describeDialog.show();
  }

  /**
   * An empty description is rejected and the dialog stays open. Otherwise the text becomes info
   * and appears in the row.
   */
  private void descri_commit() {
    info = et_content.getText().toString();
    if (TextUtils.isEmpty(info)) {
      ToastUtil.show("请输入职位详情");
      return;
    }
    s_zhiwei_dec.setContent(info);
    describeDialog.dismiss();
  }

  /**
   * The inputs are filled from the fields only when the dialog is first built and keep what was
   * typed after that. Any overtime rate equal to "0" is cleared to blank every time the dialog
   * opens.
   */
  private void showPayMoneyDialog() {
    if (payMoneyDialog == null) {
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_pay_money, null);
      payMoneyDialog = new CustomDialog(this, view);
      view.findViewById(R.id.img_close).setOnClickListener(this);
      ed_max_money = (EditText) view.findViewById(R.id.ed_max_money);
      i_money = (ViewInput) view.findViewById(R.id.i_money);
      i_low_money = (ViewInput) view.findViewById(R.id.i_low_money);
      i_time_h = (ViewInput) view.findViewById(R.id.i_time_h);
      i_time_w = (ViewInput) view.findViewById(R.id.i_time_w);
      i_time_a = (ViewInput) view.findViewById(R.id.i_time_a);
      btn_commit_p = (TextView) view.findViewById(R.id.btn_commit_p);
      btn_commit_p.setOnClickListener(this);

      i_money.setContent(min_expect_salary);
      ed_max_money.setText(max_expect_salary);
      i_low_money.setContent(base_salary);
      i_time_h.setContent(hourly_salary);
      i_time_w.setContent(weekend_hourly_salary);
      i_time_a.setContent(holiday_hourly_salary);
    }
    if (hourly_salary.equals("0")) {
      i_time_h.setContent("");
    }
    if (weekend_hourly_salary.equals("0")) {
      i_time_w.setContent("");
    }
    if (holiday_hourly_salary.equals("0")) {
      i_time_a.setContent("");
    }
    payMoneyDialog.show();
  }

  /**
   * All inputs are copied into the fields before validation, so a rejected entry still leaves its
   * typed values in the fields. Min and max are parsed as integers and must be above 0.
   */
  private void pay_commit() {
    max_expect_salary = ed_max_money.getText().toString().trim();
    min_expect_salary = i_money.getContent();
    base_salary = i_low_money.getContent();
    hourly_salary = i_time_h.getContent();
    weekend_hourly_salary = i_time_w.getContent();
    holiday_hourly_salary = i_time_a.getContent();
    if (TextUtils.isEmpty(min_expect_salary)) {
      ToastUtil.show("请输入最低薪酬");
      return;
    } else {
      if (Integer.parseInt(min_expect_salary) <= 0) {
        ToastUtil.show("最低薪酬不能低于0");
        return;
      }
    }
    if (max_expect_salary.equals("")) {
      ToastUtil.show("请输入最高薪酬");
      return;
    } else {
      if (Integer.parseInt(max_expect_salary) <= 0) {
        ToastUtil.show("最高薪酬不能低于0");
        return;
      }
    }

    if (TextUtils.isEmpty(base_salary)) {
      ToastUtil.show("请输入底薪");
      return;
    }
    // Blank overtime rates become "0". Example: min "4000", max "6000", base "3000", weekend "30",
    // others blank gives a summary with the range, the base pay and only the weekend line.
    if (hourly_salary.equals("")) {
      hourly_salary = "0";
    }
    if (weekend_hourly_salary.equals("")) {
      weekend_hourly_salary = "0";
    }
    if (holiday_hourly_salary.equals("")) {
      holiday_hourly_salary = "0";
    }
    String str = "";
    str = "综合薪酬 " + min_expect_salary + "-" + max_expect_salary + "/月" + "\n"
        + "底薪 " + base_salary + "/" + "月";
    if (Double.valueOf(hourly_salary) > 0) {
      str += "\n工作日加班 " + hourly_salary + "/" + "小时";
    }
    if (Double.valueOf(weekend_hourly_salary) > 0) {
      str += "\n周末加班 " + weekend_hourly_salary + "/" + "小时";
    }
    if (Double.valueOf(holiday_hourly_salary) > 0) {
      str += "\n法定假日加班 " + holiday_hourly_salary + "/" + "小时";
    }
    s_xinchou.setContent(str);
    payMoneyDialog.dismiss();
  }

  /**
   * Built once. When editing, the saved address, receiver and time are filled in and the time is
   * greyed with no picker attached, so the interview time cannot change. When creating, tapping
   * d_time opens the date picker and then the time picker.
   */
  private void showSelectAddrDialog() {
    if (select_addr == null) {
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_selectaddr, null);
      select_addr = new CustomDialog(context, view);
      d_detail = (ViewInput) view.findViewById(R.id.d_detail);
      d_time = (ViewSelect) view.findViewById(R.id.d_time);
      d_name = (ViewInput) view.findViewById(R.id.d_name);
      d_phone = (ViewInput) view.findViewById(R.id.d_phone);
      btn_commit = (TextView) view.findViewById(R.id.btn_commit);
      ll_addr = (LinearLayout) view.findViewById(R.id.ll_addr);
      d_tv_addr = (TextView) view.findViewById(R.id.d_tv_addr);
      d_tv_area = (TextView) view.findViewById(R.id.d_tv_area);
      d_tv_addr_tip = (TextView) view.findViewById(R.id.d_tv_addr_tip);

      view.findViewById(R.id.img_close).setOnClickListener(this);
      ll_addr.setOnClickListener(this);
      view.findViewById(R.id.d_tv_addr_tip).setOnClickListener(this);
      btn_commit.setOnClickListener(this);
      if (id != 0) {
        d_tv_addr_tip.setVisibility(View.GONE);
        ll_addr.setVisibility(View.VISIBLE);
        d_tv_addr.setText(address);
        d_tv_area.setText(province + "-" + city + "-" + area);
        d_detail.setContent(address_info);
        d_name.setContent(receiver);
        d_phone.setContent(receiver_phone);
        String str= meet_date + " " + meet_time;
        d_time.setContent(str);
        d_time.getEditText().setTextColor(getResources().getColor(R.color.text_color_999999));
      } else {
        d_time.setOnClickListener(this);
      }

    }
    select_addr.show();
  }

  /**
   * A new post needs a picked location; an edit may keep the stored one. A picked location
   * overwrites the province, city, area and coordinates. Detail, time, receiver and phone are then
   * checked in order, and on success the rows are updated and the quota for the chosen date is
   * reloaded.
   */
  private void select_commit() {
    if(id==0) {
      if (locationBean == null) {
        ToastUtil.show("请选择地址");
        return;
      }
    }
    if (locationBean != null) {
      province = locationBean.getProvince();
      city = locationBean.getCity();
      area = locationBean.getArea();
      lon = locationBean.getLon() + "";
      lat = locationBean.getLat() + "";
      detail = locationBean.getLocation();
    }
    address = detail;
    address_info = d_detail.getContent();
    receiver = d_name.getContent();
    receiver_phone = d_phone.getContent();

    if (TextUtils.isEmpty(address_info)) {
      ToastUtil.show("请输入详细地址地址");
      return;
    }
    if (TextUtils.isEmpty(meet_time)) {
      ToastUtil.show("请选择时间");
      return;
    }
    if (TextUtils.isEmpty(receiver)) {
      ToastUtil.show("请输入接待人");
      return;
    }
    if (TextUtils.isEmpty(receiver_phone)) {
      ToastUtil.show("请输入手机号");
      return;
    }
    if (!CommonUtil.checkMobilePhone(receiver_phone)) {
      onFailure("", -1, "请输入正确的手机号码");
      return;
    }
    select_addr.dismiss();
    s_addr.setContent(address + address_info);
    s_time.setContent(meet_date + " " + meet_time);
    s_name.setContent(receiver + " " + receiver_phone);
    // The leftover_equity result updates the quota text and the value checked by uploadImg.
    getPresenter().getLeftoverequity(meet_date);
  }

  @Override
  public void onEventMainThread(EventBusParams event) {
    // The search is started from inside the address dialog, so its views already exist here. The
    // bean is kept for select_commit.
    if ("EVENT_KEY_LOCATION_SEARCH".equals(event.key)) {
      locationBean = (LocationBean) event.object;
      String add = locationBean.getProvince()+"-"+locationBean.getCity()+ "-" + locationBean.getArea();
      d_tv_addr_tip.setVisibility(View.GONE);
      ll_addr.setVisibility(View.VISIBLE);
      d_tv_addr.setText(locationBean.getLocation());
      d_tv_area.setText(add);
    } else if (is_paying && event.key == "PAY_SUCCEED") {
      is_paying = false;
      new CustomCommonDialog(context).setTitle("提示")
          .setContent("面试服务购买成功").setSure("我知道了").setListener(new CustomCommonDialog.OnItemClickListener() {
        @Override
        public void onCancle() {

        }

        @Override
        public void onSure() {

        }
      }).show();
      getPresenter().getLeftoverequity(meet_date);
    } else if (is_paying && event.key == "PAY_FAIL") {
      is_paying = false;
    }
  }

  /**
   * Picking a date stores it zero-padded and opens the time picker at once. For example, month 3
   * and day 7 become "03" and "07".
   */
  public void showStartDatePicker() {
    DatePickerDialog dateDialog = new DatePickerDialog(this);
    DatePickerDialog dialog = dateDialog.setTitleText("选择面试时间").setCancleText("取消").setComfirmText("下一步").setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
      @Override
      public void onCancle() {
      }

      @Override
      public void onComfirm() {
      }

      @Override
      public void onDateChanged(int year, int month, int day) {
        meet_date = "" + year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
        showTimePicker();
      }
    }).builder();
    dialog.show();
  }

  /**
   * Clears the time list before each opening. The picked range is written to meet_time as
   * "start~end" and shown in the address dialog together with the date.
   */
  private void showTimePicker() {
    times.clear();
    TimePickerDialog dialog = new TimePickerDialog(this, 8, 19)
        .setTimes(times)
        .setTitleText("选择面试时间")
        .setOnTimeChangedListener(new TimePickerDialog.OnTimeChangedListener() {
          @Override
          public void onTimeChanged(TimeChooseBean time) {
            if (times.size() != 0) {
              int target = -1;
              for (int i = 0; i < times.size(); i++) {
                TimeChooseBean temp = times.get(i);
                if (temp.getMinTime() >= time.getMinTime()) {
                  target = i;
                  break;
                }
              }
              times.clear();
              times.add(target == -1 ? times.size() : target, time);
            } else {
              times.add(time);
            }
            String start = time.getMinClock() + ":" + time.getMinMinute();
            String end = time.getMaxClock() + ":" + time.getMaxMinute();
            meet_time=start+ "~" + end;
            d_time.setContent(meet_date + " " + meet_time);
          }
        }).builder();
    dialog.show();
  }

  /**
   * A single-select position picker. tag_id is the selected ids joined with "、", which for one
   * selection is just that id.
   */
  private void showDialogZhiwei() {
    if (selectzhiwei == null) {
      selectzhiwei = new CustomSelectFuliDialog(this, R.style.MyDialog);
      selectzhiwei.setListener(new CustomSelectFuliDialog.IOnSelectCommitListener() {
        @Override
        public void onSelectTagbeans(List<TagBean> list) {
          zhiwei_list.clear();
          zhiwei_list.addAll(list);
          List<String> list1 = new ArrayList<>();
          List<String> list2 = new ArrayList<>();
          for (int i = 0; i < list.size(); i++) {
            TagBean bean = list.get(i);
            list1.add(bean.getName());
            list2.add(bean.getId() + "");
          }
          tag_id = Joiner.on("、").join(list2);
          s_zhiwei.setContent(Joiner.on("、").join(list1));
        }
      });
      selectzhiwei.setSingleSelect();
      selectzhiwei.setTitle("职位(单选)");
    }
    // Data is set on every opening so the picker shows the latest lists and the current selection.
    selectzhiwei.setData(position_list, zhiwei_list);
    selectzhiwei.show();
  }

  /**
   * A multi-select welfare picker. The ids are joined with commas into welfare, and the names with
   * "、" into the row.
   */
  private void showDialogFuli() {
    if (selectfuli == null) {
      selectfuli = new CustomSelectFuliDialog(this, R.style.MyDialog);
      selectfuli.setListener(new CustomSelectFuliDialog.IOnSelectCommitListener() {
        @Override
        public void onSelectTagbeans(List<TagBean> list) {
          select_list.clear();
          select_list.addAll(list);
          List<String> list1 = new ArrayList<>();
          List<String> list2 = new ArrayList<>();
          for (int i = 0; i < list.size(); i++) {
            TagBean bean = list.get(i);
            list1.add(bean.getName());
            list2.add(bean.getId() + "");
          }
          welfare = Joiner.on(",").join(list2);
          s_fuli.setContent(Joiner.on("、").join(list1));
        }
      });
    }
    selectfuli.setData(welfare_list, select_list);
    selectfuli.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 1200 with a tagBean extra only updates the position row's text.
    if (requestCode == 1200 && data != null) {
      TagBean b = (TagBean) data.getSerializableExtra("tagBean");
      s_zhiwei.setContent(b.getName());
    } else if (requestCode == TakePhotoPanel.PHOTO_CAMERA && resultCode == RESULT_OK) {
      // 拍照返回
      String photo = getPresenter().getCameraPhotoPath(mPannel);
      adapter.addImage(photo);
      piclist.add(photo);
      imgs.add(new ImageBean(photo));
    } else if (requestCode == TakePhotoPanel.REQUEST_CODE_GALLERY) {
      // 相册选择返回
      adapter.addImages(getPresenter().getGalleryPhotoPath(data));
      ArrayList<String> temp = getPresenter().getGalleryPhotoPath(data);
      piclist.addAll(temp);
      for (String i : temp) {
        imgs.add(new ImageBean(i));
      }
    }
  }

  /**
   * Maps education codes 1 to 7 to labels; any other code gives an empty string.
   */
  private String getEducation(int level) {
    if (level == 1) {
      return "学历不限";
    } else if (level == 2) {
      return "初中/中专";
    } else if (level == 3) {
      return "高中/职高";
    } else if (level == 4) {
      return "大专";
    } else if (level == 5) {
      return "本科";
    } else if (level == 6) {
      return "硕士";
    } else if (level == 7) {
      return "博士";
    }
    return "";
  }

  /**
   * Codes 1 and 2 map to male and female; any other code, including 0, shows no preference.
   */
  private String getSex(int level) {
    if (level == 1) {
      return "男";
    } else if (level == 2) {
      return "女";
    }
    return "男女不限";
  }

  /**
   * Registered in initView on the title, head-count and other-demand inputs. The form reads those
   * inputs only at submit time in uploadImg.
   */
  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void afterTextChanged(Editable editable) {

  }
}
