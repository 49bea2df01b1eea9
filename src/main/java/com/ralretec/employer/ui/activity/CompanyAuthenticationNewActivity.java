/*
 * Collects the company certification form (name, business licence image, industry i_id, company
 * type ct_id, main job types jt_ids and size) and submits it through the presenter. Fields start
 * from the cached company info. Each picker, returned activity result or presenter callback
 * updates the id fields and labels, then checkInputInfo decides whether submit is enabled. Choices
 * cascade: a new industry clears the type and job types, and a new type clears the job types, so a
 * child id never belongs to an old parent. When certification status is 4, name and licence are
 * hidden and company_perfect is sent instead of company.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.bean.CompanyType;
import com.ralretec.employer.bean.Lable;
import com.ralretec.employer.network.framwork.RxUtils;
import com.ralretec.employer.presenter.CompanyAuthenticationPresenter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.BitmapABase64;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.keyboard.utils.EmoticonsKeyboardUtils;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.panel.TakePhotoPanel;
import com.ralretec.employer.widget.picker.SimplePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业认证
 */
@Route(path = "/app/company_authentication_new")
public class CompanyAuthenticationNewActivity extends BaseYsbActivity<CompanyAuthenticationPresenter> implements View.OnClickListener {
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_gongzhong)
    TextView tv_gongzhong;
    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.tv_xingzhi)
    TextView tv_xingzhi;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;
    /**
     * Kept so that onActivityResult can ask the presenter for the camera photo path from the same
     * panel that started the capture.
     */
    private TakePhotoPanel mPannel;
    /**
     * Set only by setImage; holds either an http URL from the stored company info or a local file
     * path, and getBitmap branches on which it is.
     */
    private String path;
    private String jt_ids = "";
    private String company_size = "";
    /**
     * When true, the back key asks for confirmation instead of leaving; onFailure and the
     * COMPANY_AUTHENTICATION success reset it.
     */
    boolean isloading = false;
    /**
     * True once the licence view has an image, either stored or newly picked; required for submit
     * unless status is 4.
     */
    boolean uploadPic = false;
    /*行业性质和企业类型对应的id*/
    private int i_id = 0;
    /**
     * Zero means no company type chosen yet, which blocks the job type screen and the submit
     * button.
     */
    private int ct_id = 0;
    private CompanyInfo info;
    /**
     * Set when the user taps the type field before list2 is loaded, so the company_type result
     * opens the picker; loads triggered by an industry change leave it false and only refresh the
     * list.
     */
    private boolean is_click = false;
    @Override
    protected int layoutId() {
        return R.layout.activity_company_anthenticat;
    }

    @Override
    protected String initTitleContent() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout containerBody) {
        // If both the transfer and company_cert flags are 1, the screen redirects with argument 2
        // and finishes; the return keeps initData from running on a closing activity.
        AppConfigBean.TransferBean config = MainApplication.getInstance().getConfig().getTransfer();
        if(config.getTransfer()==1&&config.getCompany_cert()==1){
            IntentManager.intentToServiceUpdateActivity(2);
            finish();
            return;
        }
        setTitleBarVisible(false);
        ImmersionBar
                .with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .reset()
                .init();
        initData();
    }

    private void initData(){
        // Assigned before any setText below, because setting the name triggers afterTextChanged,
        // which calls checkInputInfo and reads info.
        info = UserUtil.getInstance().getCompanyInfo();
        // Status 4 means name and licence are already settled, so only industry, type, job types
        // and size stay editable.
        if(info.getCertification_c_status()==4){//可完善
            ll_img.setVisibility(View.GONE);
            ll_name.setVisibility(View.GONE);
        }
        et_company_name.setText(info.getName());
        tv_xingzhi.setText(info.getIndustry_name());
        tv_leixing.setText(info.getCompany_type_name());
        tv_gongzhong.setText(info.getJt_text());
        tv_num.setText(info.getCompany_size());
        // A stored licence URL counts as uploaded; setImage then puts that URL in path, so submit
        // passes without a new photo.
        uploadPic = !TextUtils.isEmpty(info.getBusiness_license());
        setImage(iv_pic,info.getBusiness_license());
        i_id = info.getI_id();
        ct_id = info.getCt_id();
        jt_ids = info.getJt_ids();
        company_size = info.getCompany_size();
        // Enabled here, then immediately recomputed from the loaded values by checkInputInfo.
        btn_submit.setEnabled(true);
        checkInputInfo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Runs after every change to the name field or the type label, including programmatic setText
     * calls from the pickers and onSuccess.
     */
    @OnTextChanged(value = {R.id.et_company_name,R.id.tv_leixing},callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s){
        checkInputInfo();
    }

    /**
     * Example: status 4 with i_id 3, ct_id 5, size "20-99" and jt_ids "1,2" enables submit even
     * with an empty name; any other status also needs a non-blank trimmed name and uploadPic true.
     */
    private void checkInputInfo(){
        if(info.getCertification_c_status()==4){//可完善
            if (i_id!=0 &&
                    ct_id!=0 &&
                    !TextUtils.isEmpty(company_size) &&
                    !TextUtils.isEmpty(jt_ids) ) {
                btn_submit.setEnabled(true);
            } else {
                btn_submit.setEnabled(false);
            }
        }else{//还需营业执照和企业名称
            if(!TextUtils.isEmpty(et_company_name.getText().toString().trim())&&
                    i_id!=0 &&
                    ct_id!=0 &&
                    !TextUtils.isEmpty(company_size) &&
                    !TextUtils.isEmpty(jt_ids)  &&
                    uploadPic
                    ){
                btn_submit.setEnabled(true);
            }else{
                btn_submit.setEnabled(false);
            }
        }
    }


    @Override
    @OnClick({R.id.img_back, R.id.tv_cancle,R.id.tv_xingzhi,R.id.tv_leixing,R.id.tv_num,R.id.tv_kefu,R.id.tv_gongzhong,R.id.iv_pic,R.id.btn_submit})
    public void onClick(View view) {
        // The soft keyboard is closed on every handled tap, including the dialog buttons.
        EmoticonsKeyboardUtils.closeSoftKeyboard(context);
        switch (view.getId()) {
            case R.id.img_back://返回
                ActivityUtil.finishActivity(this);
                break;
            case R.id.iv_pic://营业执照
                //选择图片
                selectPic();
                break;
            // Cancel, clear and OK also come from the custom-option dialog, whose views get this
            // activity as listener in showAddOptionDialog.
            case R.id.tv_cancle:
                dialog.dismiss();
                break;
            case R.id.tv_clear:
                ed_content.setText("");
                break;
            case R.id.tv_ok:
                dialog.dismiss();
                String add = ed_content.getText().toString().trim();
                // select_type picks the add call: 1 adds an industry, 2 adds a company type under
                // the current i_id; any other value sends nothing.
                switch (select_type){
                    case 1://行业性质
                        getPresenter().industry_add(add);
                        break;
                    case 2://企业类型
                        getPresenter().company_add(i_id, add);
                        break;
                }
                break;
            case R.id.tv_xingzhi://行业性质
                // Option lists load lazily: the first tap asks the presenter, and onSuccess opens
                // the picker when the list arrives.
                if(list1!=null){
                    selectXingzhi("企业性质",list1,1);
                }else{
                    getPresenter().industry_label();
                }
                break;
            case R.id.tv_gongzhong://职位类型/主营工种
                // Job types depend on both ids, so a type must be chosen first; the choice returns
                // through onActivityResult with request code 1201.
                if(ct_id==0){
                    ToastUtil.show("请先选择企业类型");
                    return;
                }
                IntentManager.intentToCheckZhiye2Activity(this,i_id,ct_id,1,jt_ids);//主营工种
                break;
            case R.id.tv_leixing://企业类型
                if(i_id==0){
                    ToastUtil.show("请先选择企业性质");
                    return;
                }
                if (list2!=null){
                    selectXingzhi("企业类型",list2,2);
                }else{
                    // Marks this load as started by the user so the company_type result opens the
                    // picker.
                    is_click = true;
                    getPresenter().company_type(i_id);
                }
                break;
            case R.id.tv_num://企业规模
                if(list3!=null){
                    selectXingzhi2("企业规模",list3,3);
                }else{
                    getPresenter().company_size();
                }
                break;
            case R.id.tv_kefu://客服
                new CustomCommonDialog(this)
                        .setContent(ResourceUtil.getString(R.string.comm_service_phone))
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                IntentManager.intentToCallPhone(context, ResourceUtil.getString(R.string.comm_service_phone));
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;
            case R.id.btn_submit:
                // A licence path is required for every submission, including status 4 where the
                // licence view is hidden.
                if(path==null||(path!=null&&path.isEmpty())){
                    ToastUtil.show("营业执照图片不能为空");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // Ids are sent as strings by concatenating with an empty string, e.g. 3 becomes
                // "3".
                map.put("i_id", i_id+"");
                map.put("ct_id", ct_id+"");
                map.put("jt_ids", jt_ids);
                map.put("company_size", company_size);
                if(UserUtil.getInstance().getCompanyInfo().getCertification_c_status()==4){//可完善
                    getPresenter().company_perfect(map);
                }else{
                    // For a new certification the licence goes as a nested map with type "jpg" and
                    // the base64 image content, plus the trimmed company name.
                    Map<String,String> imgMap = new HashMap<>();
                    imgMap.put("type","jpg");
                    imgMap.put("content",BitmapABase64.bitmapToBase64(getBitmap(iv_pic,path)));
                    map.put("business_license",imgMap);
                    map.put("company_name",et_company_name.getText().toString().trim());
                    getPresenter().company(map);
                }
                break;

        }
    }

    /**
     * For an http URL it reuses the bitmap Glide drew into the view, which requires the view to
     * hold a BitmapDrawable; a local file is decoded and passed through compressBitmap with 400L.
     */
    private Bitmap getBitmap(ImageView imageView,String img) {
        Bitmap bitmap=null;
        if(img.startsWith("http")){
            BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
            bitmap = bd.getBitmap();
        }else {
            bitmap = BitmapFactory.decodeFile(img);
            bitmap = BitmapABase64.compressBitmap(bitmap, 400L);
        }

        return bitmap;
    }


    /**
     * Shared with showAddOptionDialog for its title and with the dialog OK button to choose which
     * add request to send.
     */
    private int select_type;
    /**
     * Size picker over plain strings: a "自定义" entry opens the add dialog, any other entry becomes
     * company_size and its label.
     */
    private void selectXingzhi2(String title,List<String> list,int select_type){
        if(list==null)
            return;
        OptionsPickerView pvOptions;
        this.select_type = select_type;
        // options1 is the index of the chosen row in list, so list.get(options1) is the picked
        // entry.
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String name = list.get(options1);
            if(name.equals("自定义")){
                showAddOptionDialog();
            }else {
                company_size = name;
                tv_num.setText(name);
                checkInputInfo();
            }
        })
                .setDividerType(WheelView.DividerType.WRAP)
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(8)
                .build();
        pvOptions.setTitleText(title);
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    String[] strings;
    private void selectXingzhi(String title,List<Lable> list,int select_type){
        if(list==null)
            return;
        // The picker shows names only; the chosen index maps back to the Lable so its id can be
        // stored.
        List<String> stirngs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            stirngs.add(list.get(i).getName());
        }
        OptionsPickerView pvOptions;
        this.select_type = select_type;
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            Lable lable = list.get(options1);
            String name = lable.getName();
            if(name.equals("自定义")){
                showAddOptionDialog();
            }else {
                switch (select_type){
                    case 1:
                        // Reselecting the same industry does nothing; a new one resets type and
                        // job types and reloads types for it without opening a picker, since
                        // is_click stays false.
                        if(lable.getId()!=i_id){
                            i_id = lable.getId();
                            tv_xingzhi.setText(name);
                            ct_id = 0;
                            tv_leixing.setText("");
                            jt_ids = "";
                            tv_gongzhong.setText("");
                            getPresenter().company_type(i_id);
                        }
                        break;
                    case 2:
                        // A new type clears the job types, which were chosen under the previous
                        // type.
                        if(lable.getId()!=ct_id){
                            ct_id = lable.getId();
                            tv_leixing.setText(name);
                            jt_ids = "";
                            tv_gongzhong.setText("");
                        }
                        break;
                }
                // Runs even when the id did not change, so the button state is always recomputed
                // after a pick.
                checkInputInfo();
            }
        })
                .setDividerType(WheelView.DividerType.WRAP)
                .setLineSpacingMultiplier(2f)
                .setItemVisibleCount(8)
                .build();

        pvOptions.setTitleText(title);
        pvOptions.setPicker(stirngs);
        pvOptions.show();
    }

    private CustomBottomDialog dialog;
    EditText ed_content;
    TextView tv_title;
    TextView tv_ok;
    /**
     * list1 and list2 get a "自定义" label with id 0 appended when loaded, so that entry always sits
     * last in the picker.
     */
    private List<Lable> list1;//行业性质
    private List<Lable> list2;//企业类型
    private List<String> list3;//企业规模
    private void showAddOptionDialog(){
        // The dialog is built once and reused; its edit text and title are kept in fields for
        // onClick and onSuccess.
        if(dialog==null){
            View view = View.inflate(context, R.layout.dialog_add_zhiye, null);
            dialog = new CustomBottomDialog(context, view);
            view.findViewById(R.id.tv_clear).setOnClickListener(this);
            view.findViewById(R.id.tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.tv_ok).setOnClickListener(this);
            tv_title = view.findViewById(R.id.tv_title);
            ed_content = view.findViewById(R.id.ed_content);
            tv_ok = view.findViewById(R.id.tv_ok);
            tv_ok.setText("完成");
        }
       // Title depends on the last picker opened: 1 shows the industry title, every other value
       // shows the company type title.
       int  select_type2 = this.select_type;
        tv_title.setText(select_type2==1?"自定义行业性质":"自定义企业类型");
        dialog.show();
    }

    private void setDate(){
        new SimplePickerDialog(this,strings).setOnChangedListener(new SimplePickerDialog.OnChangedListener() {
            @Override
            public void onChanged(int index) {
                tv_leixing.setText(strings[index]);
            }
        }).builder().setTitle(ResourceUtil.getString(R.string.select_business_license_date)).show();
    }

    /**
     * A new panel is made on each tap; the camera or gallery result comes back through
     * onActivityResult.
     */
    private void selectPic(){
        mPannel = new TakePhotoPanel(this, ResourceUtil.getString(R.string.comm_take_photo),ResourceUtil.getString(R.string.comm_selete_photo),1);
        mPannel.showPanel();
    }

    /**
     * Dispatches on the action name of each presenter call; data is cast to the type that action
     * returns.
     */
    @Override
    public void onSuccess(String action, Object data) {
        if(action.equals("UPLOAD_PIC")){
            //无需处理
        }else if (action.equals("industry_add")){//添加行业性质
            // The dialog text is cleared so the next custom entry starts empty.
            ed_content.setText("");
            Lable l = (Lable) data;
            // Mode 1 means the industry already existed; only a new entry is prepended to list1,
            // and either way it becomes the selection.
            int is_exist = l.getMode();
            ToastUtil.showCenter(is_exist==1?"该行业已存在，已为您自动选择":"添加成功");
            if(is_exist!=1){
                list1.add(0,l);
            }
            i_id = l.getId();
            tv_xingzhi.setText(l.getName());
            // Types for the new industry reload silently, and the dependent type and job type
            // choices are cleared like a normal industry pick.
            getPresenter().company_type(i_id);
            ct_id = 0;
            tv_leixing.setText("");
            jt_ids = "";
            tv_gongzhong.setText("");
        }else if(action.equals("company_perfect")||action.equals("company")){//完善成功\新增成功
            //提交成功跳转
            IntentManager.intentToCommitSuccess2Activity();
            finish();
        }else if (action.equals("company_add")){//添加企业类型
            ed_content.setText("");
            Lable l = (Lable) data;
            int is_exist = l.getMode();
            ToastUtil.showCenter(is_exist==1?"该类型企业已存在，已为您自动选择":"添加成功");
            // As with industries, only a type that did not exist yet is added to the front of
            // list2; the job types are reset for the new type.
            if(is_exist!=1){
                list2.add(0,l);
            }
            ct_id = l.getId();
            tv_leixing.setText(l.getName());
            jt_ids = "";
            tv_gongzhong.setText("");
        }else if(action.equals("industry_label")){
            // This load only starts from a tap on the industry field, so the picker opens right
            // away with the custom entry appended.
            list1 = (List<Lable>) data;
            Lable lable = new Lable();
            lable.setId(0);
            lable.setName("自定义");
            list1.add(lable);
            selectXingzhi("企业性质",list1,1);
        }else if (action.equals("company_size")){
            list3 = (List<String>) data;
            selectXingzhi2("企业规模",list3,3);
        }else if(action.equals("company_type")){
            CompanyType temp = (CompanyType) data;
            // list2 is replaced on every company_type result, so the type picker never offers
            // types from a previous industry.
            list2 = temp.getList();
            Lable lable = new Lable();
            lable.setId(0);
            lable.setName("自定义");
            list2.add(lable);
            if(is_click){
                selectXingzhi("企业类型",list2,2);
                is_click = false;
            }
        }else if(action.equals("COMPANY_AUTHENTICATION")){
            isloading = false;
            EventBusManager.post("EVENT_KEY_COMPANY_AUTHENTICATION_SUCCEED");
            finish();
        }
    }

    @Override
    public void onFailure(String action, int code, String msg) {
        ToastUtil.showCenter(msg);
        isloading = false;
        // For upload failures, pending subscriptions are cleared as well as showing the server
        // message.
        if(action.contains("UPLOAD_PIC")){
            RxUtils.getInstance().clearSubscription();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Job type results are checked first; a 1201 result without data falls through to the
        // photo branch, where neither photo case matches.
        if (requestCode == 1201 && data!=null) {
            jt_ids =  data.getStringExtra("jt_ids");
            String names = data.getStringExtra("jt_names");
            tv_gongzhong.setText(names);
            checkInputInfo();
        } else {
            try {
                if (requestCode == TakePhotoPanel.PHOTO_CAMERA
                        && resultCode == RESULT_OK) {//拍照
                    String path = getPresenter().getCameraPhotoPath(mPannel);
                    setImage(iv_pic,path);
                    uploadPic = true;
                } else if (requestCode == TakePhotoPanel.REQUEST_CODE_GALLERY
                        && resultCode == RESULT_OK) {//相册
                    String path = getPresenter().getGalleryPhotoPath(data);
                    setImage(iv_pic,path);
                    uploadPic = true;
                }
                // Any exception while getting the path or loading the image shows a toast and
                // leaves the previous image and uploadPic unchanged.
                checkInputInfo();
            } catch (Exception e) {
                ToastUtil.show(ResourceUtil.getString(R.string.get_img_fail));
            }
        }
    }

    private void setImage(ImageView iv_pic,String path){
        // path is stored before the check so the submit rule sees the new image; Glide then shows
        // the upload placeholder while loading and on error.
        this.path = path;
        checkInputInfo();
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.upload_zz)
                .error(R.mipmap.upload_zz).
                        diskCacheStrategy(DiskCacheStrategy.ALL);//图片加载失败后，显示的图片
        Glide.with(this)
                .load(path)
                .apply(options)
                .into(iv_pic);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted only while isloading is true; otherwise normal back handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && isloading) {
            exitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming only finishes the activity; cancelling keeps the screen open.
     */
    private void exitDialog(){
        new CustomCommonDialog(this, R.style.MyDialog)
                .setContent(getResources().getString(R.string.uploading_are_you_sure_exit))
                .setCancle(getResources().getString(R.string.comm_dialog_cancle))
                .setSure(getResources().getString(R.string.sure))
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                }).show();
    }
}
