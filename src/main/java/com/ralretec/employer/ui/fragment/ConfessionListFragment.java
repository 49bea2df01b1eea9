/*
 * Shows a paged list of postings that can be filtered by a city id and a sort option picked in a
 * bottom dialog. Each loadData asks the presenter for one page of the list, using the current
 * city_id, sort_type and page, and also for the address list. onSuccess tells the two replies
 * apart by funName: list pages go to the base paging, and addresses become the dialog's choices in
 * addr_list. The dialog and every view in it are built on the first tap of tv_select_more, and
 * choices made there take effect only when commit calls onRefresh.
 */
package com.ralretec.employer.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AddrItemBean;
import com.ralretec.employer.bean.ConfessionBean;
import com.ralretec.employer.bean.SelectItemBean;
import com.ralretec.employer.presenter.ConfessionPresenter;
import com.ralretec.employer.ui.adapter.SelectItemAdapter;
import com.ralretec.employer.ui.view.FixGridLayout;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class ConfessionListFragment extends BaseYsbListFragment<ConfessionPresenter, ConfessionBean> implements View.OnClickListener {

    /**
     * City filter sent with every list request; it starts at 0, the clear button puts it back to
     * 0, and tapping an address sets it to that entry's id.
     */
    private int city_id = 0;
    /**
     * Values 1 to 6 match the six option views in the dialog; 0 means none of them is selected.
     */
    private int sort_type = 0;//排序条件
    private List<SelectItemBean> addr_list = new ArrayList<>();
    /**
     * These views, sadapter, recyclerview and the dialog stay null until showSelectDialog first
     * runs, so only code reached from the dialog may use them.
     */
    private TextView tv_item_1;
    private TextView tv_item_2;
    private TextView tv_item_3;
    private TextView tv_item_4;
    private TextView tv_item_5;
    private TextView tv_item_6;
    private SelectItemAdapter sadapter;
    private RecyclerView recyclerview;
    private CustomBottomDialog selectMoreDialog;

    public static ConfessionListFragment getInstance() {
        return new ConfessionListFragment();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_confession_list;
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_confession_list;
    }

    /**
     * Rows are recycled, so the label container is emptied before the four labels are added;
     * without it a reused row would keep the previous item's labels. For wages 30 the first label
     * reads 30 followed by the per-hour suffix.
     */
    @Override
    protected void convertData(BaseViewHolder helper, ConfessionBean item) {
        super.convertData(helper, item);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_addr, "出人地区：" + item.getProvince() + "-" + item.getCity());
        FixGridLayout view = helper.getView(R.id.ll_lable);
        view.removeAllViews();
        addView(view, item.getWages() + "元/小时起");
        addView(view, "供" + item.getPerson_count() + "人");
        addView(view, item.getConfession_date() + "出");
        addView(view, item.getAvailable_period() + "个月");
    }

    @Override
    protected boolean getEventBusEnable() {
        return true;
    }

    @Override
    public void onEventMainThread(EventBusParams params) {
        // The list reloads on this key only for a logged-in user; otherwise the event is ignored.
        if (params.key.equals("home_tab_2_click")) {
            if (UserUtil.getInstance().isLogin())
                onRefresh();
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both requests go out on every load, so addresses are fetched again with each page;
        // onSuccess clears addr_list before refilling it so entries are not duplicated.
        getPresenter().confession_list(city_id, sort_type, page);
        getPresenter().medium_addr_list();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        IntentManager.intentToConfessionDetailActivity(getListData().get(position).getId());
    }

    /**
     * One dispatcher serves the tv_select_more binding and the listeners that showSelectDialog
     * sets on the dialog's views, so the dialog cases can only fire after that method has run.
     */
    @OnClick(R.id.tv_select_more)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.d_tv_clear: {
                reSetSelect();
                break;
            }
            case R.id.d_tv_commit: {
                commit();
                break;
            }
            case R.id.img_close: {
                selectMoreDialog.dismiss();
                break;
            }
            case R.id.tv_select_more: {
                showSelectDialog();
                break;
            }
            case R.id.tv_item_1: {
                selectType(1);
                break;
            }
            case R.id.tv_item_2: {
                selectType(2);
                break;
            }
            case R.id.tv_item_3: {
                selectType(3);
                break;
            }
            case R.id.tv_item_4: {
                selectType(4);
                break;
            }
            case R.id.tv_item_5: {
                selectType(5);
                break;
            }
            case R.id.tv_item_6: {
                selectType(6);
                break;
            }
        }
    }

    /**
     * Refresh first so the list reloads with the city_id and sort_type already chosen, then close
     * the dialog.
     */
    private void commit() {
        onRefresh();
        selectMoreDialog.dismiss();
    }

    /**
     * Positions in addr_list that the dialog adapter highlights; a tap leaves exactly one, and
     * reset empties it.
     */
    private List<Integer> selectids = new ArrayList<>();

    /**
     * Reached only from the dialog's clear button, so sadapter and the option views exist. Nothing
     * reloads here; that waits for commit.
     */
    private void reSetSelect() {
        selectType(0);
        city_id = 0;
        selectids.clear();
        sadapter.setHas_select(selectids);
    }

    /**
     * selectType(3) sets sort_type to 3 and marks only tv_item_3 selected, while 0 deselects all
     * six.
     */
    private void selectType(int type) {
        sort_type = type;
        tv_item_1.setSelected(type == 1);
        tv_item_2.setSelected(type == 2);
        tv_item_3.setSelected(type == 3);
        tv_item_4.setSelected(type == 4);
        tv_item_5.setSelected(type == 5);
        tv_item_6.setSelected(type == 6);
    }

    private void showSelectDialog() {
        // The null check makes setup run once; later calls show the same dialog, so earlier
        // choices stay visible.
        if (selectMoreDialog == null) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tab3_select_more, null);
            selectMoreDialog = new CustomBottomDialog(getContext(), v);
            recyclerview = v.findViewById(R.id.recyclerview);
            sadapter = new SelectItemAdapter();
            recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerview.setAdapter(sadapter);

            tv_item_1 = v.findViewById(R.id.tv_item_1);
            tv_item_2 = v.findViewById(R.id.tv_item_2);
            tv_item_3 = v.findViewById(R.id.tv_item_3);
            tv_item_4 = v.findViewById(R.id.tv_item_4);
            tv_item_5 = v.findViewById(R.id.tv_item_5);
            tv_item_6 = v.findViewById(R.id.tv_item_6);

            v.findViewById(R.id.img_close).setOnClickListener(this);
            v.findViewById(R.id.d_tv_clear).setOnClickListener(this);
            v.findViewById(R.id.d_tv_commit).setOnClickListener(this);
            tv_item_1.setOnClickListener(this);
            tv_item_2.setOnClickListener(this);
            tv_item_3.setOnClickListener(this);
            tv_item_4.setOnClickListener(this);
            tv_item_5.setOnClickListener(this);
            tv_item_6.setOnClickListener(this);

            sadapter.setNewData(addr_list);
            sadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Changes only the filter and the highlight; the list reloads on commit.
                    city_id = addr_list.get(position).getId();
                    selectids.clear();
                    selectids.add(position);
                    sadapter.setHas_select(selectids);
                }
            });
        }
        selectMoreDialog.show();
    }

    private void addView(FixGridLayout layout, String txt) {
        View vv = LayoutInflater.from(getContext()).inflate(R.layout.item_tv_lable, null);
        TextView vt = vv.findViewById(R.id.tv_lable);
        vt.setText(txt);
        layout.addView(vv);
    }

    @Override
    public void onFailure(String funName, int code, String message) {
        super.onFailure(funName, code, message);
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(String funName, Object data) {
        super.onSuccess(funName, data);
        switch (funName) {
            case "confession_list":
                List<ConfessionBean> courseBeans = (List<ConfessionBean>) data;
                validPageAndSetData(courseBeans, "还没有相关机构发布供人信息哦", "");
                break;
            case "medium_addr_list":
                addr_list.clear();
                List<AddrItemBean> items = (List<AddrItemBean>) data;
                for (int i = 0; i < items.size(); i++) {
                    SelectItemBean sitem = new SelectItemBean();
                    sitem.setId(items.get(i).getId());
                    sitem.setName(items.get(i).getProvince() + "-" + items.get(i).getCity());
                    addr_list.add(sitem);
                }
                // sadapter is null until the dialog is first built, when addr_list is handed to it
                // through setNewData.
                if (sadapter != null) {
                    sadapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
