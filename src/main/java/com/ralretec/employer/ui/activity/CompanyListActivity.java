/*
 * Shows the employer's work locations as a list where a row can be picked, edited, swiped open and
 * deleted, or a new one added, up to 20 entries. loadData asks the presenter for the list, and
 * onSuccess with tag "COMPANY_LIST" passes it to the base list, which calls convertData for each
 * row. The picked location is kept in currentBean and posted under "EVENT_KEY_CHOOSE_COMPANY" when
 * the activity is destroyed. Deletion runs from the child click, which records currentPosition,
 * through a confirm dialog and the presenter to onSuccess with "COMPANY_DELETE", which reads that
 * position. Open swipe rows are tracked in mOpenedSil so that opening one row closes the others.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CompanyBaseBean;
import com.ralretec.employer.presenter.CompanyPresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/company_list")
public class CompanyListActivity extends BaseYsbListActivity<CompanyPresenter, CompanyBaseBean> {

    /**
     * Company id passed in as "COMPANY_ID", or 0 when absent. The row with this id is highlighted
     * and becomes the initial currentBean.
     */
    private int id;
    /**
     * Selection posted in onDestroy. It is set when the preselected row is bound or when a row is
     * tapped, and cleared when that company is deleted.
     */
    private CompanyBaseBean currentBean;
    /**
     * Adapter position of the last delete or edit click, -1 before any. The COMPANY_DELETE branch
     * of onSuccess uses it to find and remove the row.
     */
    private int currentPosition = -1;
    /**
     * Swipe layouts that are currently open. closeOpenedSwipeItemLayoutWithAnim closes all of them
     * and empties the list.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    @BindView(R.id.btn_add_company)
    DrawableCenterTextView btn_add_company;

    @Override
    public int layoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.company_list_ui_title);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {
        super.initView(savedInstanceState, container);

        id = getIntent().getIntExtra("COMPANY_ID", 0);

        // Load-more is turned off because getCompanyList takes no page argument, so a single
        // request returns the whole list.
        enableLoadMore(false);
        setFooterView(R.layout.layout_list_bottom_empty);
    }

    @Override
    public void onEventMainThread(EventBusParams params) {
        // Another screen posts this key to make the list reload.
        if ("EVENT_KEY_NEW_POSITION".equals(params.key)) {
            autoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows locations that were added or edited in the screen opened
        // through IntentManager.
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().getCompanyList();
    }

    @Override
    protected void convertData(BaseViewHolder holder, CompanyBaseBean data) {
        // Matching during binding captures the preselected company, so it is still reported if the
        // user leaves without tapping a row.
        if (id == data.getId()) {
            this.currentBean = data;
        }
        // The combined address decides whether the name needs a second line. For example, a
        // 20-character address on a default entry puts characters 0–15 on tv_company_name and the
        // remaining 4 on tv_company_name_2.
        String address = data.getLocation_address()+ "-" + data.getProvince()
                + data.getCity() + data.getArea() + data.getAddress();

        // In this library the boolean given to setGone means visible. When province is empty the
        // address view shows only getAddress(); otherwise it shows province, city, area,
        // location_address and address joined together.
        holder
                .addOnClickListener(R.id.btn_delete, R.id.btn_edit)
                .setGone(R.id.ll_name_2, address.length() >= 16)
                .setText(R.id.tv_company_connector, data.getLinkman() + "(" + data.getLinkman_position() + ")")
                .setText(R.id.tv_company_phone, data.getMobile())
                .setText(R.id.tv_company_address, TextUtils.isEmpty(data.getProvince()) ? data.getAddress() : new StringBuilder(data.getProvince()).append(data.getCity()).append(data.getArea()).append(data.getLocation_address()).append(data.getAddress()));

        // A default entry splits at 16 characters and a non-default entry at 17. On a long default
        // entry the second line and its tv_default_2 badge are shown and tv_default is hidden. On
        // a short default entry tv_default shows beside the single line.
        if (data.getIs_default() == 1) {
            if (address.length() >= 16) {
                holder
                        .setGone(R.id.ll_name_2, true)
                        .setGone(R.id.tv_default, false)
                        .setGone(R.id.tv_default_2, true)
                        .setText(R.id.tv_company_name, address.length() >= 16 ? address.substring(0, 16) : address)
                        .setText(R.id.tv_company_name_2, address.length() >= 16 ? address.substring(16, address.length()) : "");
            }else {
                holder
                        .setGone(R.id.ll_name_2, false)
                        .setGone(R.id.tv_default, true)
                        .setText(R.id.tv_company_name, address);
            }
        } else {
            // A non-default entry has no badge, so it keeps one more character on the first line.
            // A 17-character address still takes this branch, giving 17 characters on line one and
            // an empty second line.
            if (address.length() >= 17) {
                holder
                        .setGone(R.id.ll_name_2, true)
                        .setGone(R.id.tv_default, false)
                        .setGone(R.id.tv_default_2, false)
                        .setText(R.id.tv_company_name, address.length() >= 17 ? address.substring(0, 17) : address)
                        .setText(R.id.tv_company_name_2, address.length() >= 17 ? address.substring(17, address.length()) : "");
            }else {
                holder
                        .setGone(R.id.ll_name_2, false)
                        .setGone(R.id.tv_default, false)
                        .setText(R.id.tv_company_name, address);
            }
        }

        final TextView tv1 = (TextView) holder.getView(R.id.tv_company_name);
        final TextView tv2 = (TextView) holder.getView(R.id.tv_company_name_2);
        // The preselected company's text is blue (color_0069ff) and the other rows use the dark
        // text color.
        tv1.setTextColor(getResources().getColor(id == data.getId() ? R.color.color_0069ff : R.color.text_color_222222));
        tv2.setTextColor(getResources().getColor(id == data.getId() ? R.color.color_0069ff : R.color.text_color_222222));
        BGASwipeItemLayout sil = (BGASwipeItemLayout) holder.getView(R.id.sil_item_root);
        // The preselected row also gets the blue-outlined background.
        sil.setBackground(getResources().getDrawable(id == data.getId() ? R.drawable.rectangle_round5_01_0069ff : R.drawable.rectangle_round8_white));
        // The delegate is set again on every bind because row views are reused. Starting to open a
        // row closes any other open row. An opened row is recorded and a closed row is forgotten,
        // so only one row stays open.
        sil.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Stored here because the delete result arrives later in onSuccess and has no position of
        // its own.
        currentPosition = position;

        final CompanyBaseBean bean = (CompanyBaseBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_delete:
                new CustomCommonDialog(CompanyListActivity.this)
                        .setContent("确定要删除该地址吗?")
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                // The request is sent only after the user confirms, and the row is
                                // removed only when COMPANY_DELETE succeeds.
                                getPresenter().deleteCompany(bean.getId());
                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;

            case R.id.btn_edit:
                // Edit opens the same screen as add, passing the existing id; onClick passes 0 to
                // create a new one.
                IntentManager.intentToBuildNewOrderActivity(bean.getId());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Tapping a row selects it and closes the screen, and onDestroy then posts the choice.
        currentBean = (CompanyBaseBean) adapter.getItem(position);
        finish();
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_company;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, so listeners may receive null when nothing was picked and the
        // preselected id was not in the list.
        EventBusManager.post("EVENT_KEY_CHOOSE_COMPANY", currentBean);
    }

    @OnClick({R.id.btn_add_company})
    void onClick(View view) {
        // Fewer than 20 locations opens the create screen. At 20 or more a dialog explains the
        // limit and suggests editing or swipe-deleting an existing one.
        if (getListData().size() < 20) {
            IntentManager.intentToBuildNewOrderActivity(0);
        } else {
            new CustomCommonDialog(CompanyListActivity.this)
                    .setContent("用工地点创建已达上限，你可以编辑已有用工地点，或者选择一条用工地点左滑删除再创建")
                    .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                    .show();
        }
    }

    @Override
    public void showNotContentError(String ststus, String message) {
        super.showNotContentError(ststus, message);
        // The add button's label changes when the list comes back empty.
        btn_add_company.setText("点击添加用工地点");
    }

    @Override
    public void onBegin(String tag) {
        // Only the delete request reaches the base onBegin; list loads do not.
        if (tag.equals("COMPANY_DELETE")) {
            super.onBegin(tag);
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        switch (tag) {
            case "COMPANY_LIST":
                // When validPageAndSetData returns true, the add button gets the normal "add new"
                // label.
                if (validPageAndSetData((List<CompanyBaseBean>) data, "暂无用工地点", "")) {
                    btn_add_company.setText("新增用工地址");
                }
                break;

            case "COMPANY_DELETE":
                // The row is read before it is removed so that a deleted selection can be cleared
                // rather than posted on destroy.
                CompanyBaseBean bean = getListData().get(currentPosition);
                if (currentBean != null && currentBean.getId() == bean.getId()) {
                    currentBean = null;
                }
                mAdapter.remove(currentPosition);
                if (mOpenedSil.size() > currentPosition) {
                    mOpenedSil.remove(currentPosition);
                } else if (mOpenedSil.size() == 1) {
                    mOpenedSil.remove(0);
                }

                // Any row still open is closed after the removal.
                closeOpenedSwipeItemLayoutWithAnim();
                break;
        }
    }

    @Override
    public void onFailure(String tag, int reload_code, String message) {
        super.onFailure(tag, reload_code, message);
        // Every failed request shows the server message as a toast.
        ToastUtil.show(message);
    }

    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Closes each tracked row with animation, then empties the list.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}
