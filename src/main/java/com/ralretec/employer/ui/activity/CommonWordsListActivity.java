/*
 * Lists the user's common communication phrases and lets the user add, edit or delete them through
 * the presenter. One bottom dialog, built the first time it is needed, serves both adding and
 * editing. The fields type and id record the dialog's mode and which phrase is being edited, and
 * commit reads them. Each presenter request reports back through onSuccess under a request name,
 * where the list is reset, or a toast is shown and the list reloaded.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.bean.CommonWordsBean;
import com.ralretec.employer.presenter.CommunicatePresenter;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.List;

@Route(path = "/app/CommonWordsList")
public class CommonWordsListActivity extends BaseYsbListActivity<CommunicatePresenter, CommonWordsBean> implements View.OnClickListener {

    private CustomBottomDialog addDialog;
    private EditText et_content;

    /**
     * 0 means the dialog adds a new phrase; 1 means it edits the phrase whose id is stored in id.
     */
    private int type = 0;
    private int id;

    @Override
    protected String initTitleContent() {
        return "沟通常用语";
    }

    @Override
    public int layoutId() {
        return R.layout.activity_commonwords_list;
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().getCommonTermsList();
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        super.initView(savedInstanceState, contentView);
        // Load-more is turned off, so each refresh fetches the whole list in one request.
        enableLoadMore(false);
        onRefresh();
    }


    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_commonwords_list;
    }

    @Override
    protected void convertData(BaseViewHolder helper, CommonWordsBean item) {
        super.convertData(helper, item);
        helper.setText(R.id.tv_content, item.getContent());
        // Listeners are set again on every bind because rows are recycled for other items; each
        // listener captures its own item.
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEdit(item);
            }
        });
        helper.getView(R.id.tv_dele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDele(item);
            }
        });
    }

    private void onEdit(CommonWordsBean item) {
        type = 1;
        id = item.getId();
        // showAddDialog must run first, because it creates et_content on the first open; setting
        // the text before it would hit a null field.
        showAddDialog();
        et_content.setText(item.getContent());
    }

    private void onDele(CommonWordsBean item) {
        new CustomCommonDialog(this)
                .setTitle("温馨提示")
                .setContent("你确认要删除该常用语吗？")
                .setCancle("取消")
                .setSure("删除")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        // The list is refreshed only after the server confirms, through the
                        // common_terms_dele case in onSuccess.
                        getPresenter().deleCommonTerms(item.getId());
                    }

                    @Override
                    public void onCancle() {

                    }
                }).show();
    }

    @OnClick({
            R.id.ll_add
    })
    @Override
    public void onClick(View v) {
        // Handles the bound add row and also the dialog's cancel and sure buttons, which register
        // this activity as their listener.
        switch (v.getId()){
            case R.id.ll_add:
                type = 0;
                showAddDialog();
                break;
            case R.id.d_tv_sure:
                commit();
                break;
            case R.id.d_tv_cancle:
                addDialog.dismiss();
                break;
        }
    }

    private void commit() {
        String content = et_content.getText().toString().trim();
        // The content is trimmed first, so input made only of spaces is rejected and the dialog
        // stays open.
        if(content.equals("")){
            ToastUtil.show("内容不能为空");
            return;
        }
        if(type == 0){
            getPresenter().addCommonTerms(content);
        }else{
            getPresenter().editCommonTerms(id,content);
        }
        // The dialog closes as soon as the request is sent; the result arrives later in onSuccess
        // or onFailure.
        addDialog.dismiss();
    }

    private void showAddDialog(){
        // The dialog and its views are created once and reused; later calls only show it again,
        // with whatever text it still holds.
        if(addDialog == null){
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancle_reason, null);
            addDialog = new CustomBottomDialog(context, view);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("常用语编辑");
            et_content = view.findViewById(R.id.et_content);
            et_content.setHint("请输入常用语");
            view.findViewById(R.id.d_tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.d_tv_sure).setOnClickListener(this);
        }
        addDialog.show();
    }

    @Override
    public void onFailure(String URL, int code, String message) {
        super.onFailure(URL, code, message);
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(String URL, Object object) {
        super.onSuccess(URL, object);

        switch (URL) {
            case "common_terms_list"://常用语列表
                // Unchecked cast: the list request is expected to deliver a List of
                // CommonWordsBean.
                List<CommonWordsBean> list = (List) object;
                validPageAndResetData(list,"暂无数据","");
                break;
            case "common_terms_add"://添加
                ToastUtil.show("添加成功");
                onRefreshUI();
                break;
            case "common_terms_edit"://编辑
                ToastUtil.show("编辑成功");
                onRefreshUI();
                break;
            case "common_terms_dele"://删除
                ToastUtil.show("删除成功");
                // Uses onRefresh rather than onRefreshUI, because et_content is still null if the
                // dialog was never opened before the delete.
                onRefresh();
                break;
        }
    }

    private void onRefreshUI(){
        // Clearing the field stops the saved text from showing again the next time the dialog
        // opens.
        et_content.setText("");
        onRefresh();
    }
}
