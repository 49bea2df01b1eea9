/*
 * Builds a dialog with four single-choice grids, a four-way order toggle and a min/max age range,
 * and reports the choices through IOnSelectMoreListener when commit is tapped. The constructor
 * inflates the layout once, ties each grid to its own SelectItemBean list and position list, and
 * sets the defaults. setList1 may later replace the first grid's options. Each selectids list
 * holds at most one position and is shared by its grid's click handler, resetData and commit, so
 * commit reads whatever the grids currently show. Choices persist across show calls until clear is
 * tapped.
 */
package com.ralretec.employer.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.FilterBean;
import com.ralretec.employer.bean.SelectItemBean;
import com.ralretec.employer.ui.adapter.SelectItemAdapter;
import com.ralretec.employer.widget.CustomBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectMoreUtil implements View.OnClickListener {
    private CustomBottomDialog selectDialog;
    private RecyclerView recyclerview1;
    private RecyclerView recyclerview2;
    private RecyclerView recyclerview3;
    private RecyclerView recyclerview4;
    private TextView tv_item_1, tv_item_2, tv_item_3, tv_item_4;
    private EditText ed_min_age;
    private EditText ed_max_age;

    private SelectItemAdapter adapter1;
    private SelectItemAdapter adapter2;
    private SelectItemAdapter adapter3;
    private SelectItemAdapter adapter4;

    private String arr1[] = {"包装工", "熟练操作工"};
    private String arr2[] = {"全部", "已建立沟通", "未建立沟通"};
    private String arr3[] = {"不限", "男", "女"};
    private String arr4[] = {"全部", "已报名", "已取消", "面试过", "已发录用通知", "只浏览未报名"};
    private List<SelectItemBean> list1 = new ArrayList<>();
    private List<SelectItemBean> list2 = new ArrayList<>();
    private List<SelectItemBean> list3 = new ArrayList<>();
    private List<SelectItemBean> list4 = new ArrayList<>();

    /**
     * Selected positions per grid. Every path that writes them clears first and adds one entry at
     * most, and commit reads only index 0.
     */
    private List<Integer> selectids1=new ArrayList<>();
    private List<Integer> selectids2=new ArrayList<>();
    private List<Integer> selectids3=new ArrayList<>();
    private List<Integer> selectids4=new ArrayList<>();

    private Context context;
    private final IOnSelectMoreListener listener;

    /**
     * Current order choice, 0 to 3, matching tv_item_1 to tv_item_4. It starts at 0 and goes back
     * to 0 on clear.
     */
    private int order_type = 0;//排序

    public interface IOnSelectMoreListener{
        /**
         * class_id is the id of the chosen first-grid item, or -1 when none is chosen. date, sex
         * and wooker_status are positions in arr2, arr3 and arr4. age is "min,max" or "".
         */
        void onSelect(int class_id, int order_type, int date, int sex, String age, int wooker_status);
    }

    public SelectMoreUtil(Context context, IOnSelectMoreListener listener) {
        this.context = context;
        this.listener = listener;
        init();
    }

    private void init() {
        // The field is still null when called from the constructor, so the view tree and adapters
        // are built once per instance.
        if (selectDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_more, null);
            selectDialog = new CustomBottomDialog(context, view);
            recyclerview1 = view.findViewById(R.id.recyclerview1);
            recyclerview2 = view.findViewById(R.id.recyclerview2);
            recyclerview3 = view.findViewById(R.id.recyclerview3);
            recyclerview4 = view.findViewById(R.id.recyclerview4);
            tv_item_1 = view.findViewById(R.id.tv_item_1);
            tv_item_2 = view.findViewById(R.id.tv_item_2);
            tv_item_3 = view.findViewById(R.id.tv_item_3);
            tv_item_4 = view.findViewById(R.id.tv_item_4);
            ed_min_age = view.findViewById(R.id.ed_min_age);
            ed_max_age = view.findViewById(R.id.ed_max_age);

            tv_item_1.setOnClickListener(this);
            tv_item_2.setOnClickListener(this);
            tv_item_3.setOnClickListener(this);
            tv_item_4.setOnClickListener(this);
            view.findViewById(R.id.img_close).setOnClickListener(this);
            view.findViewById(R.id.d_tv_clear).setOnClickListener(this);
            view.findViewById(R.id.d_tv_commit).setOnClickListener(this);

            // Adapters must exist before initAdapter and initData use them, and the text views
            // must be found before selectOrderType marks one.
            adapter1 = new SelectItemAdapter();
            adapter2 = new SelectItemAdapter();
            adapter3 = new SelectItemAdapter();
            adapter4 = new SelectItemAdapter();

            initAdapter(recyclerview1, adapter1);
            initAdapter(recyclerview2, adapter2);
            initAdapter(recyclerview3, adapter3);
            initAdapter(recyclerview4, adapter4);

            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single choice: clearing before adding leaves only the tapped position, so
                    // tapping position 2 yields [2], which setHas_select then marks. The other
                    // three handlers work the same way on their own lists.
                    selectids1.clear();
                    selectids1.add(position);
                    adapter1.setHas_select(selectids1);
                }
            });

            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    selectids2.clear();
                    selectids2.add(position);
                    adapter2.setHas_select(selectids2);
                }
            });

            adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectids3.clear();
                    selectids3.add(position);
                    adapter3.setHas_select(selectids3);
                }
            });

            adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectids4.clear();
                    selectids4.add(position);
                    adapter4.setHas_select(selectids4);
                }
            });

            // Runs after the adapters are attached so setNewData and setHas_select update visible
            // grids.
            initData();
            selectOrderType(order_type);
        }
    }

    /**
     * Replaces the first grid's options with the given beans, keeping each bean's own id. It
     * preselects the item whose id equals pos, not the item at index pos: ids [5, 8] with pos 8
     * select position 1. If no id matches, nothing is selected and commit reports -1. If several
     * match, the last one wins.
     */
    public void setList1(List<FilterBean> list, int pos) {
        list1.clear();
        selectids1.clear();
        for (int i = 0; i < list.size(); i++) {
            FilterBean bean = list.get(i);
            list1.add(new SelectItemBean(bean.getId(), bean.getTitle()));

            if (bean.getId() == pos) {
                selectids1.clear();
                selectids1.add(i);
            }
        }
        adapter1.setNewData(list1);
        adapter1.setHas_select(selectids1);
    }

    /**
     * The dialog is built once in the constructor, so each show reopens it with the selections
     * left from before.
     */
    public void show() {
        selectDialog.show();
    }

    private void commit() {
        // Maps the stored position back to that item's id, so after setList1 it is a FilterBean id
        // and before that it is the arr1 index. The other three values are plain positions, 0 when
        // nothing is selected.
        int class_id = selectids1.size()>0?list1.get(selectids1.get(0)).getId():-1;
        int date = selectids2.size()>0?selectids2.get(0):0;
        int sex = selectids3.size()>0?selectids3.get(0):0;
        String min_age = ed_min_age.getText().toString();
        String max_age = ed_max_age.getText().toString();
        String age = "";
        // Age is sent only when both fields are non-empty: "18" and "30" give "18,30", while a
        // blank in either field gives "".
        if(!min_age.equals("") && !max_age.equals("")) {
            age = min_age + "," + max_age;
        }
        int whooker_status = selectids4.size()>0?selectids4.get(0):0;
        if (listener!=null) listener.onSelect(class_id,order_type,date,sex,age,whooker_status);
        selectDialog.dismiss();
    }

    /**
     * Restores the defaults that initData sets: no first-grid choice, position 0 in the other
     * three grids, empty age fields and order 0. The dialog stays open.
     */
    private void resetData() {
        selectids1.clear();
        selectids2.clear();
        selectids2.add(0);
        selectids3.clear();
        selectids3.add(0);
        selectids4.clear();
        selectids4.add(0);
        adapter1.setHas_select(selectids1);
        adapter2.setHas_select(selectids2);
        adapter3.setHas_select(selectids3);
        adapter4.setHas_select(selectids4);
        ed_min_age.setText("");
        ed_max_age.setText("");
        order_type=0;
        selectOrderType(order_type);
    }

    /**
     * Fills the four option lists with ids equal to their array positions. Only grids 2 to 4 get a
     * default selection of position 0, so grid 1 starts empty until setList1 or a tap.
     */
    private void initData() {
        list1.clear();
        for (int i = 0; i < arr1.length; i++) {
            list1.add(new SelectItemBean(i, arr1[i]));
        }
        adapter1.setNewData(list1);

        list2.clear();
        for (int i = 0; i < arr2.length; i++) {
            list2.add(new SelectItemBean(i, arr2[i]));
        }
        adapter2.setNewData(list2);
        selectids2.add(0);
        adapter2.setHas_select(selectids2);

        list3.clear();
        for (int i = 0; i < arr3.length; i++) {
            list3.add(new SelectItemBean(i, arr3[i]));
        }
        adapter3.setNewData(list3);
        selectids3.add(0);
        adapter3.setHas_select(selectids3);

        list4.clear();
        for (int i = 0; i < arr4.length; i++) {
            list4.add(new SelectItemBean(i, arr4[i]));
        }
        adapter4.setNewData(list4);
        selectids4.add(0);
        adapter4.setHas_select(selectids4);
    }

    private void initAdapter(RecyclerView recyclerview, SelectItemAdapter adapter) {
        // Each grid lays its options out three per row.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview.setAdapter(adapter);
    }

    private int checkIndex(List<Integer> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == position) return i;
        }
        return -1;
    }

    /**
     * Stores the type and marks exactly one of the four text views as selected. A type outside 0
     * to 3 is still stored but marks none.
     */
    private void selectOrderType(int type) {
        order_type = type;
        tv_item_1.setSelected(type == 0);
        tv_item_2.setSelected(type == 1);
        tv_item_3.setSelected(type == 2);
        tv_item_4.setSelected(type == 3);
    }

    @Override
    public void onClick(View v) {
        // Clear only resets. Commit reports and dismisses. Close dismisses without reporting and
        // leaves the earlier choices in place for the next show.
        switch (v.getId()) {
            case R.id.img_close:
                selectDialog.dismiss();
                break;
            case R.id.d_tv_clear:
                resetData();
                break;
            case R.id.d_tv_commit:
                commit();
                break;
            case R.id.tv_item_1:
                selectOrderType(0);
                break;
            case R.id.tv_item_2:
                selectOrderType(1);
                break;
            case R.id.tv_item_3:
                selectOrderType(2);
                break;
            case R.id.tv_item_4:
                selectOrderType(3);
                break;
        }
    }


}
