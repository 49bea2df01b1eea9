/*
 * Hosts a web page: it reads the URL, title and opener from the intent, adds a web fragment and,
 * on the first resume, registers itself as that fragment's callback and starts the load. The page
 * reports back to it with titles, network errors and intercepted links. It turns those links into
 * clipboard copies or a share dialog. Back presses first walk back through the page history and
 * finish only once none is left. When the page was opened from the action dialog, the stay time
 * and a close event are reported before finishing.
 */
package com.ralretec.employer.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.web.WebCallback;
import com.ralretec.employer.base.web.WebNetType;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomActionDialog;
import com.ralretec.employer.widget.CustomShapeDialog;
import com.ralretec.employer.widget.TitleBar;

@Route(path = "/web/comm/h5")
public class BaseWebActivity extends BaseActivity implements TitleBar.OnBackButtonClickListener, WebCallback {

    /**
     * Simple class name of the opener. Only a match with CustomActionDialog's simple name turns on
     * the stay-time and close reporting.
     */
    String fromClassName;   //来自哪个
    /**
     * Milliseconds at entry, set only when the page was opened from the action dialog. Otherwise
     * it stays 0.
     */
    private double startTime;
    private boolean isFirstLoad =false;  //解决里面只能执行一次的问题。

    private BaseWebFragment fragment;
    protected String mTitle;
    private String mUrl;
    /**
     * Id sent with each statistics report. It is 0 when the intent carries none.
     */
    private int actionId;
    @Override
    protected int layoutId() {
        return R.layout.base_activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        // Extras are read first so the title bar shows the passed title at once and mUrl is ready
        // for onResume.
        getIntentData();
        isFirstLoad = false;
        mTitleBar.setOnBackButtonClickListener(this);
        fragment = BaseWebFragment.getInstance();
        // The commit is deferred, so the fragment's web view is not bound yet here. Handing over
        // the URL waits for onResume.
        getSupportFragmentManager().beginTransaction().add(R.id.root_layout, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because initView resets the flag and this branch sets it, the callback and URL reach the
        // fragment once per creation, not on every return to the screen.
        if(!isFirstLoad){
            isFirstLoad = true;
            // The callback is set before setUrl so that events from the first load reach this
            // activity.
            fragment.setWebCallback(this);
            fragment.setUrl(mUrl);
        }
    }

    /**
     * 获取Intent数据
     */
    private void getIntentData(){
        mUrl = getIntent().getStringExtra("Web_Url");
        mTitle = getIntent().getStringExtra("Web_Title");
        mTitleBar.setTitle(mTitle);

        fromClassName = getIntent().getStringExtra("fromClassName");
        actionId = getIntent().getIntExtra("actionId",0);

        if(!TextUtils.isEmpty(fromClassName) && fromClassName.equals(CustomActionDialog.class.getSimpleName())){
            //如果来自弹窗，则记录进入页面的时间。
            startTime = TimeUtils.getNowMills();
        }
    }

    @Override
    protected String initTitleContent() {
        return null;
    }

    @Override
    public void onBackButtonClick() {
        // canFinish has a side effect: when the page has history it steps back and returns false,
        // so this press goes no further. A null fragment always allows finishing.
        boolean finish = fragment == null || fragment.canFinish();
        if(finish && !TextUtils.isEmpty(fromClassName) && fromClassName.equals(CustomActionDialog.class.getSimpleName())) {
            //如果来自弹窗，则上报停留时长和关闭。
            double stopTime = TimeUtils.getNowMills();
            // The duration is the difference of two millisecond readings. For example, entering at
            // 1000 and leaving at 6500 sends 5500 with type 4, then type 2 with a time of 0.
            activitynoticestatistics(actionId,4,stopTime-startTime);
            activitynoticestatistics(actionId,2,0);
        }

        if (finish)
            super.onBackButtonClick();
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same path as the title bar button, so it also steps through
        // the page history and reports first.
        onBackButtonClick();
    }

    /**
     * 加载webview网页标题
     */
    @Override
    public void receiveTitle(String title) {
        LogUtil.d(title);
        // A title passed in the intent wins. The page's own title is used only when none was
        // given.
        if (TextUtils.isEmpty(mTitle))
            mTitleBar.setTitle(title);
    }

    /**
     * 网络异常等异常时调用
     * @param state
     */
    @Override
    public void connectiveState(int state) {
        // Other states are ignored and leave the page as it is.
        switch (state){
            case WebNetType.NET_ERROR: // 网络连接错误
                fragment.showNetWorkError();
                break;
            case WebNetType.CONNECTION_ERROR:
            case WebNetType.TIMEOUT:
                fragment.showConnectionError();
                break;
        }
    }

    /**
     * 处理拦截的URL
     * @param url
     */
    @Override
    public void onShouldOverrideUrlLoading(String url) {
        LogUtil.d(url);
        //拦截复制
        if(String.valueOf(url).contains(ResourceUtil.getString(R.string.invite_copy))){
            // Copies the text after the last '='. For example, a link ending in 'code=AB12' copies
            // 'AB12'. With no '=', lastIndexOf gives -1, so the whole URL is copied.
            copy(url.substring(url.lastIndexOf("=")+1));
        }else if(String.valueOf(url).contains(ResourceUtil.getString(R.string.invite_share))){
            // A URL containing the share marker opens the share dialog with that full URL. A URL
            // matching neither marker is only logged.
            shapeText(url);
        }
    }

    /* 复制链接
     * param content 被复制的内容
    **/
    private void copy(String content) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(content);
        ToastUtil.show("已复制到剪切板");
    }

    private CustomShapeDialog shapeDailog;
    //分享
    private void shapeText(String url) {
        // The dialog is made once and reused across calls. If it is already on screen the call
        // returns, which leaves the current listener and URL in place.
        if(shapeDailog==null){
            shapeDailog = new CustomShapeDialog(this, R.style.MyDialog);
        }
        if(shapeDailog.isShowing()){
            return;
        }
        // The listener is replaced each time the dialog opens, so the buttons act on the URL of
        // the latest click.
        shapeDailog.setListener(new CustomShapeDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                switch (id) {
                    case R.id.ll_item1: //微信
                        // A failed share is only printed, and the dialog is still dismissed below.
                        try {
                            shapeDailog.wxShare("微信",url,
                                    "老板，你要的员工准备好了，点击招工随时上岗！",
                                    "加入快聘通，1分钟轻松招人，成为合伙人，别人打工你赚钱，一起来体验吧！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        shapeDailog.dismiss();
                        break;
                    case R.id.ll_item2: //朋友圈
                        try {
                            shapeDailog.wxShare("朋友圈",url,
                                    "老板，你要的员工准备好了，点击招工随时上岗！",
                                    "加入快聘通，1分钟轻松招人，成为合伙人，别人打工你赚钱，一起来体验吧！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        shapeDailog.dismiss();
                        break;
                    case R.id.ll_item3: //复制链接
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Unlike copy(), this puts the whole URL on the clipboard, as a URI clip.
                        cmb.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(url)));
                        ToastUtil.show("已复制链接");
                        shapeDailog.dismiss();
                        break;
                }
            }
        });
        shapeDailog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog left showing when its activity is destroyed would leak its window, so it is
        // dismissed and the reference dropped.
        if(shapeDailog!=null && shapeDailog.isShowing()){
            shapeDailog.dismiss();
        }
        shapeDailog=null;
    }

    //活动 状态收集 activitynoticestatistics
    public void activitynoticestatistics(int id,int type,double time){
        LogUtil.i("===测试活动收集：类型："+type+"==时长："+time);
        // Every step of the callback is empty, so neither success nor failure of the report
        // changes the screen.
        CommonApiRequest.activitynoticestatistics(id, type, time, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String serviceName) {

            }

            @Override
            public void onSuccess(String serviceName, NetWordResult result) {
            }

            @Override
            public void onFail(String serviceName, NetWordException e) {
            }

            @Override
            public void onEnd(String serviceName) {

            }
        }));

    }
}
