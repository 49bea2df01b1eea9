/*
 * Shows one face-to-face recruiting order at a time with a QR code built from its link, and lets
 * the employer switch orders, open the order's details, enter an order by hand, or share the QR
 * image. Each resume resets paging and asks the presenter for page 1. Results come back through
 * onSuccess, which rebuilds orderList and shows the first order through the private
 * initView(FaceToFaceOrder). That method renders the order's fields and keeps the encoded bitmap
 * in qrBitmap, which shareOrderQr later writes to a JPEG and passes to shareImage. The order
 * picker dialog shares page and orderList with the activity and drives further loads through its
 * listener callbacks.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.google.zxing.client.result.ParsedResultType;
import com.hjq.permissions.OnPermissionCallback;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.ralretec.employer.Constants;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.FaceToFaceOrder;
import com.ralretec.employer.presenter.FaceToFacePresenter;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.PermissionUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomOrderListDialog;
import com.ralretec.employer.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/FACE_TO_FACE_RECRUIT")
public class FaceToFaceRecruitActivity extends BaseYsbActivity<FaceToFacePresenter> {

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_tag)
    ImageView iv_tag;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.work_data)
    TextView work_data;
    @BindView(R.id.work_time)
    TextView work_time;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.order_info)
    ConstraintLayout order_info;
    @BindView(R.id.empty_order)
    ConstraintLayout empty_order;
    @BindView(R.id.order_code)
    TextView order_code;

    /**
     * Next page to request. It is reset to 1 on resume, on refresh and when the dialog is
     * dismissed, and it is raised only after a successful load, so load-more asks for the page
     * after the last one received.
     */
    protected int page = 1;

    CustomOrderListDialog orderListDialog;
    ArrayList<FaceToFaceOrder> orderList = new ArrayList<>();
    FaceToFaceOrder bean;
    /**
     * Last QR bitmap rendered; it stays null until an order has been shown, and until then sharing
     * does nothing.
     */
    Bitmap  qrBitmap;
    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.face_to_face_recruit);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout base_fragment_layout_elastic) {
        SpannableString msp = new SpannableString("当前招工的订单二维码 (请出示给雇员扫码)");
        // Colours from character index 10 to the end, which is the bracketed hint after the first
        // ten characters of the prompt.
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#fd5745")),10 , msp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_tip.setText(msp);
        mTitleBar.setRightButtonText("分享订单");
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                shareOrderQr();
            }
        });
    }

    public void shareOrderQr() {
        PermissionUtil.requestStoragePermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Sharing goes ahead only when every requested storage permission was granted; a
                // partial grant or a denial does nothing.
                if (!all) return;
                if(qrBitmap!=null){
                    String picPath = Constants.updateFilePath + "orderQr.jpeg";
                    File imgFile = new File(picPath);
                    // The old file at this fixed path is removed first, so the shared file holds
                    // the current order's code rather than a previous one.
                    if (imgFile.exists()) imgFile.delete();
                    ImageUtils.save(qrBitmap, picPath, Bitmap.CompressFormat.JPEG); //保存二维码
                    LogUtil.i("保存的二维码路径："+picPath);

                    String shareTitle = "这是标题";
                    String shareText = "这是副标题";
                    shareImage(shareTitle, shareText, picPath);
                }

            }
            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }
        });
    }

    public void shareImage(String shareTitle, String shareText, String filePath) {
        Intent shareIntent = new  Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        // The parsed plain path is only a starting value; every branch below replaces it with a
        // content or file URI.
        Uri uri = Uri.parse(filePath);
        try {
            // A content URI is used only when both the app's target SDK and the device are at API
            // 24 or higher; below that a plain file URI is still accepted.
            if(getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24){
                // The authority must match the provider declared in the manifest as
                // "<package>.fileprovider". If lookup throws, the catch falls back to a file
                // URI.
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            } else{
                uri = Uri.fromFile(new File(filePath));
            }
        } catch (Exception e) {
            uri = Uri.fromFile(new File(filePath));
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser lets the user pick which app receives the image and text.
        startActivity(Intent.createChooser(shareIntent, "Select box"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from the first page, so the shown order falls back to
        // the first order of the fresh list.
        page = 1;
        getPresenter().getOrderList(page);
    }

    @OnClick({R.id.user_order, R.id.order_click_view,R.id.order_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_order://手动录入
                IntentManager.intentToOrderFastActivity(0);
                break;
            case R.id.order_code:
                // A new dialog is built on each tap and bound to the current orderList; its
                // callbacks reuse page, so refresh and load-more share the activity's paging
                // state.
                orderListDialog = new CustomOrderListDialog(this, R.style.MyDialog).setListener(new CustomOrderListDialog.OnItemClickListener() {
                    @Override
                    public void onRefresh() { //下拉刷新
                        page = 1;
                        getPresenter().getOrderList(page);
                    }

                    @Override
                    public void onLoadMore() { //上拉加载
                        // No increment here: page already points at the next page because
                        // onSuccess advanced it after the last load.
                        getPresenter().getOrderList(page);
                    }

                    @Override
                    public void onDismiss() {
                        page = 1;
                    }

                    @Override
                    public void onItemClick(int position) { //点击订单
                        // The chosen order becomes bean, which the details link and the shown QR
                        // code then follow.
                        bean = orderList.get(position);
                        initView(bean);
                    }
                }).setData(orderList);
                orderListDialog.show();
                break;
            case R.id.order_click_view://任务详情
                // Does nothing until an order has been shown.
                if(bean!=null)IntentManager.intentToOrderDetailActivity(bean.getId(), -1);
                break;
        }
    }

    /**
     * Each successful load passes its result to an open dialog with the page it was requested
     * for, and then advances page. The first page replaces orderList and later pages are appended.
     * On the first page its first order becomes the displayed one, and an empty first page swaps
     * to the empty-order layout and hides the order switcher.
     */
    @Override
    public void onSuccess(String method, Object object) {
        super.onSuccess(method, object);
        switch (method) {
            case "FACE_TO_FACE":{
                // A null result leaves page unchanged, so the same page is requested again on the
                // next load.
                if (object == null) return;
                ArrayList<FaceToFaceOrder> result = (ArrayList<FaceToFaceOrder>) object;
                boolean firstPage = page == 1;
                if (firstPage) {
                    orderList = result;
                } else {
                    // A new list is built rather than appending in place, so the list object
                    // handed to the dialog through setData is not modified here.
                    orderList = new ArrayList<>(orderList);
                    orderList.addAll(result);
                }
                if(orderListDialog!=null&&orderListDialog.isShowing()) orderListDialog.notifyList(result, page);
                page ++;
                // Later pages only extend the list; the shown order stays as the user chose it.
                if (!firstPage) break;
                if (orderList!=null&&orderList.size()>0) {
                    bean = orderList.get(0);
                    initView(bean);
                } else {
                    order_info.setVisibility(View.GONE);
                    order_code.setVisibility(View.GONE);
                    empty_order.setVisibility(View.VISIBLE);
                }
                break;
            }
         }
    }

    /**
     * Switches from the empty layout to the order layout, then renders the given order's fields
     * and QR code.
     */
    private void initView(FaceToFaceOrder bean) {
        order_info.setVisibility(View.VISIBLE);
        empty_order.setVisibility(View.GONE);
        order_code.setVisibility(View.VISIBLE);
        // Time types 1 and 2 pick different label images; any other value leaves whatever image
        // the view already had.
        if (bean.getTime_type_int() == 1)
            iv_tag.setImageBitmap(ResourceUtil.getBitmap(R.mipmap.order_label_2));
        else if (bean.getTime_type_int() == 2)
            iv_tag.setImageBitmap(ResourceUtil.getBitmap(R.mipmap.order_label_3));
        tv_title.setText(bean.getTitle());
        // Shows the date followed by the day in parentheses, so date D and day W give "D (W)".
        work_data.setText(bean.getWork_date() + " (" + bean.getWork_day() + ")");
        work_time.setText(bean.getWork_time());
        progress.setText(bean.getMatch_speed());

        // Encodes the order's QR link as a URI-type code with no margin; the same bitmap is
        // displayed and kept for sharing.
        Bitmap map = new QREncode.Builder(this)
                .setParsedResultType(ParsedResultType.URI)
                .setContents(bean.getQrCodeHref())
                .setMargin(0)
                .build()
                .encodeAsBitmap();
        iv_code.setImageBitmap(map); //生成二维码
        qrBitmap = map;
    }


    @Override
    public void onFailure(String method, int code, String msg) {
        // Only the "ORDER_LIST" method tells the dialog that loading more failed; every failure
        // shows the message as a toast, and page is not advanced.
        super.onFailure(method, code, msg);
        switch (method) {
            case "ORDER_LIST":
                if (orderListDialog != null) orderListDialog.loadMoreFail();
                break;
        }
        ToastUtil.show(msg);
    }

    @Override
    public int layoutId() {
        return R.layout.face_to_face_layout;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity goes away so it does not outlive the
        // activity's window.
        if (orderListDialog != null) orderListDialog.dismiss();
        super.onDestroy();
    }

}
