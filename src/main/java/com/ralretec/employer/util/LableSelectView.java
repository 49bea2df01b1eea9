/*
 * Drives a bottom dialog in which the user picks tags, either job positions (type 1) or welfare
 * items (type 2), from two flow layouts of TagBean items and from custom tags typed into an input
 * box. selectDialog must run first, since it inflates the views and sets context. setSelectDat
 * then fills the two lists and marks preselected titles, and show displays the dialog. Checked
 * flow items collect in select_list and typed tags in ll_str. Pressing OK merges them, custom tags
 * first, into one list for the listener's onselect. In type 1 the selection is kept to a single
 * item, so choosing from one source clears the others.
 */
package com.ralretec.employer.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.bean.WelfareBean;
import com.ralretec.employer.ui.view.FixGridLayout;
import com.ralretec.employer.ui.view.FlowLayout3;
import com.ralretec.employer.widget.CustomBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class LableSelectView implements View.OnClickListener {
    /**
     * Built once, on the first selectDialog call; its non-null state is what stops later calls
     * from inflating the layout again.
     */
    private CustomBottomDialog lableDateDialog;

    /**
     * Items shown in flowlayout_1, copied from the data's history list by initData.
     */
    private List<TagBean> history_lists = new ArrayList<>();
    /**
     * Items shown in flowlayout_2, copied from the data's main list by initData.
     */
    private List<TagBean> new_lists = new ArrayList<>();
    /**
     * Beans checked in either flow layout; on OK they are sent after the custom tags.
     */
    private List<TagBean> select_list = new ArrayList<>();
    /**
     * Custom tags shown in ll_lable, in the same order as their views, which sit ahead of
     * input_view.
     */
    private List<TagBean> ll_str = new ArrayList<>();
    /**
     * Titles passed to setSelectDat that should start checked.
     */
    private List<String> has_select = new ArrayList<>();
    private Context context;
    private TextView tv_title;
    private TextView tv_history;
    private TextView tv_tip;
    private EditText ed_content;
    private IonSelectLableListener listener;
    /**
     * Last text read from ed_content with spaces removed; checkData compares against it, so it
     * must be set before checkData runs.
     */
    private String content = "";
    private FixGridLayout ll_lable;//自定义输入框布局
    private FlowLayout3 flowlayout_1, flowlayout_2;
    private View input_view;//添加标签的输入框布局
    /**
     * Read by the listeners and addTag: 1 gives single-choice behaviour, any other value takes the
     * multi-choice branch.
     */
    private int type;

    //type:1:职位，2：福利
    public void selectDialog(Context context, int type, IonSelectLableListener listener) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        // Views, hints and single/multi mode are set up only on the first call; later calls just
        // swap context, listener and type.
        if (lableDateDialog == null) {
            //输入框布局
            input_view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_select_input, null);
            //整个弹窗内容布局
            final View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_select_lable, null);
            lableDateDialog = new CustomBottomDialog(context, view);
            ll_lable = view.findViewById(R.id.ll_lable);
            ed_content = input_view.findViewById(R.id.ed_content);
            // input_view is added first, so it stays after every custom tag that addTag inserts in
            // ll_lable.
            ll_lable.addView(input_view);
            //将添加标签的输入框外层布局添加点击事件===为了点击空白地方弹出输入框
            ll_lable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSoftInput(ed_content);
                }
            });

            tv_title = view.findViewById(R.id.tv_title);
            tv_history = view.findViewById(R.id.tv_history);
            tv_tip = view.findViewById(R.id.tv_tip);
            flowlayout_1 = view.findViewById(R.id.flowlayout_1);
            flowlayout_2 = view.findViewById(R.id.flowlayout_2);
            view.findViewById(R.id.tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.tv_ok).setOnClickListener(this);
            ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // Only the Done action is handled. Returning true consumes it even when the
                    // text is empty or rejected.
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        // All spaces are removed, so " a b " becomes "ab". A blank entry becomes
                        // "" and adds nothing.
                        content = textView.getText().toString().replace(" ", "");
                        if (content.length() > 0) {
                            //限制规则
                            if (!checkData()) return true;
                            TagBean bean = new TagBean();
                            bean.setTitle(content);
                            addTag(bean);
                        }
                        return true;
                    }
                    return false;
                }
            });
            // Welfare allows several checked items per layout; every other type sets both layouts
            // to single choice.
            if (type == 2) {
                ed_content.setHint("请输入自定义福利");
                tv_title.setText("请选择企业福利");
                tv_tip.setText("福利（可多选）");
                flowlayout_1.setIs_select_one(false);
                flowlayout_2.setIs_select_one(false);
            } else {
                flowlayout_1.setIs_select_one(true);
                flowlayout_2.setIs_select_one(true);
            }
        }
    }


    public void show() {
        if (lableDateDialog != null)
            lableDateDialog.show();
    }

    /**
     * @param ed 弹出输入法
     */
    public void showSoftInput(EditText ed) {
        // Needs context from selectDialog. ed is made focusable and focused before
        // InputMethodManager is asked to show the keyboard for it.
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        ed.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(ed, 0);
    }

    /**
     * 初始化并添加标签
     *
     * @param tag_content
     */
    public void addTags(List<TagBean> tag_content) {
        // Each tag goes through addTag, so in type 1 every call clears the flow selections and
        // removes the input box.
        for (int i = 0; i < tag_content.size(); i++) {
            addTag(tag_content.get(i));
        }
    }

    /**
     * 添加标签
     *
     * @param tag_content
     */
    public void addTag(TagBean tag_content) {
        // Clears the input and content so the same text is not added again by OK or Done.
        ed_content.setText("");
        content = "";
        //加入newView
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_select_item, null);
        TextView tvLable = view.findViewById(R.id.tv_lable);
        //添加删除监听
        view.findViewById(R.id.img_dele).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View parentView = (View) view.getParent();
                //删除数据
                TextView tvLable = parentView.findViewById(R.id.tv_lable);
                String str = tvLable.getText().toString();
                int index = getTagBean(str);
                if (index != -1) {
                    ll_str.remove(index);
                    ll_lable.removeView(parentView);
                }
                // In type 1 addTag took the input box out, so it is put back to let the user type
                // a replacement.
                if (type == 1) {//重新添加自定义输入框
                    ll_lable.addView(input_view);
                }
            }
        });
        tvLable.setText(tag_content.getTitle());
        // Index ll_str.size() places the view after the existing custom tags and before
        // input_view; for example, with two tags the third lands at index 2.
        ll_lable.addView(view, ll_str.size());
        ll_str.add(tag_content);
        //如果是职位
        if (type == 1) {
            // Position mode keeps one choice: the input is hidden so no second tag can be typed,
            // and both flow layouts are unchecked.
            ll_lable.removeView(input_view);
            //将选中的其他职位清空
            select_list.clear();
            clearSelectData(flowlayout_1, history_lists, listener1);
            clearSelectData(flowlayout_2, new_lists, listener2);
        }
    }

    /**
     * Linear search by title; returns the index of the first match, or -1.
     */
    private int getTagBean(String str) {
        for (int i = 0; i < ll_str.size(); i++) {
            if (ll_str.get(i).getTitle().equals(str))
                return i;
        }
        return -1;
    }


    private WelfareBean lables_datas;

    /**
     * select_val holds the titles to mark as chosen. selectDialog must have run first, because
     * initData redraws its flow layouts.
     */
    public void setSelectDat(WelfareBean lables_data, List<String> select_val) {
        this.lables_datas = lables_data;
        has_select.clear();
        has_select.addAll(select_val);
        initData();
    }

    private void initData() {
        // All three lists are rebuilt from lables_datas, so a second call replaces the earlier
        // flow selections; custom tags in ll_str are kept.
        select_list.clear();
        new_lists.clear();
        history_lists.clear();
        //刷新新标签
        new_lists.addAll(lables_datas.getList());
        for (int i = 0; i < new_lists.size(); i++) {
            TagBean bean = new_lists.get(i);
            // Only sets the flag, so beans whose title is not in has_select keep whatever check
            // state they already carry.
            if (has_select.contains(bean.getTitle())) {
                bean.setCheck(true);
                select_list.add(bean);
            }
            new_lists.set(i, bean);
        }
        //刷新历史
        history_lists.addAll(lables_datas.getHistory());
        for (int i = 0; i < history_lists.size(); i++) {
            TagBean bean = history_lists.get(i);
            if (has_select.contains(bean.getTitle())) {
                bean.setCheck(true);
                select_list.add(bean);
            }
            history_lists.set(i, bean);
        }
        //刷新列表最后处理
        flowlayout_1.setViews(history_lists, listener1);
        flowlayout_2.setViews(new_lists, listener2);

        //控制标签是否显示
        tv_history.setVisibility(history_lists.size() > 0 ? View.VISIBLE : View.GONE);
        tv_tip.setVisibility(new_lists.size() > 0 ? View.VISIBLE : View.GONE);
    }

    //历史标签点击
    private FlowLayout3.OnItemClickListener listener1 = new FlowLayout3.OnItemClickListener() {
        @Override
        public void onItemClick(TagBean tagBean) {
            if (type == 1) {//职位
                //移除所有标签
                ll_str.clear();
                // removeAllViews also drops input_view, so it is added back right after.
                ll_lable.removeAllViews();
                //添加输入框
                ll_lable.addView(input_view);
                //将选中的标签清空
                select_list.clear();
                if (tagBean.isCheck())
                    select_list.add(tagBean);
                //将另外一个flowlayout清空
                clearSelectData(flowlayout_2, new_lists, listener2);
            } else {

                //添加历史
                if (tagBean.isCheck()) {
                    // The check runs before the add. With 15 entries the click goes through to 16;
                    // with 16 it is undone by unchecking the bean and redrawing flowlayout_1.
                    if (select_list.size() > 15) {
                        ToastUtil.show("已超过限制个数");
                        tagBean.setCheck(false);
                        flowlayout_1.setViews(history_lists, listener1);
                        return;
                    }
                    select_list.add(tagBean);
                } else {
                    select_list.remove(tagBean);
                }
            }
        }
    };


    //其他点击
    private FlowLayout3.OnItemClickListener listener2 = new FlowLayout3.OnItemClickListener() {
        @Override
        public void onItemClick(TagBean tagBean) {
            // Same single-choice reset as listener1, with the roles of the two layouts swapped.
            if (type == 1) {//职位
                //移除所有标签
                ll_str.clear();
                ll_lable.removeAllViews();
                //添加输入框
                ll_lable.addView(input_view);
                //将选中的标签清空
                select_list.clear();
                if (tagBean.isCheck())
                    select_list.add(tagBean);
                //将另外一个flowlayout清空
                clearSelectData(flowlayout_1, history_lists, listener1);
            } else {
                //添加或移除选中的标签
                if (tagBean.isCheck())
                    select_list.add(tagBean);
                else
                    select_list.remove(tagBean);
            }
        }
    };

    /**
     * Unchecks every bean in datas and redraws layout with listener so the views match the flags.
     */
    private void clearSelectData(FlowLayout3 layout, List<TagBean> datas, FlowLayout3.OnItemClickListener listener) {
        for (int i = 0; i < datas.size(); i++) {
            TagBean bean = datas.get(i);
            bean.setCheck(false);
            datas.set(i, bean);
        }
        layout.setViews(datas, listener);
    }

    /**
     * Custom tags come first, then flow selections. A new list is built, so the listener does not
     * get ll_str or select_list themselves.
     */
    private void getSelectDat() {
        List<TagBean> selected = new ArrayList<>();
        for (int i = 0; i < ll_str.size(); i++) {
            selected.add(ll_str.get(i));
        }
        for (int i = 0; i < select_list.size(); i++) {
            selected.add(select_list.get(i));
        }
        if (listener != null) {
            listener.onselect(selected);
        }
    }

    /**
     * 对话框的点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                lableDateDialog.dismiss();
                break;
            case R.id.tv_ok:
                // Text still in the input is treated as a new tag. It is added after checkData
                // passes and the dialog stays open, so OK must be pressed again to confirm.
                content = ed_content.getText().toString().replace(" ", "");
                if (content.equals("")) {
                    // If nothing is chosen from either source, a toast asks for a position or
                    // welfare item and the dialog stays open.
                    if (select_list.size() == 0 && ll_str.size() == 0) {
                        ToastUtil.show("请先选择" + (type == 1 ? "职位" : "福利"));
                        return;
                    }
                    getSelectDat();
                    lableDateDialog.dismiss();
                } else {
                    if (!checkData()) return;
                    //添加自定义标签
                    TagBean bean = new TagBean();
                    bean.setTitle(content);
                    addTag(bean);
                }
                break;

        }

    }

    /**
     * Rejects content when it equals a title in the history list, the main list or the custom
     * tags, showing a toast at the first match. The comparison is exact and case-sensitive.
     */
    private boolean checkData() {
        for (int i = 0; i < history_lists.size(); i++) {
            if (history_lists.get(i).getTitle().equals(content)) {
                ToastUtil.show(content + " 职位已存在");
                return false;
            }
        }
        for (int i = 0; i < new_lists.size(); i++) {
            if (new_lists.get(i).getTitle().equals(content)) {
                ToastUtil.show(content + " 职位已存在");
                return false;
            }
        }
        for (int i = 0; i < ll_str.size(); i++) {
            if (ll_str.get(i).getTitle().equals(content)) {
                ToastUtil.show(content + " 职位已存在");
                return false;
            }
        }
        return true;
    }


    /**
     * Callback given to selectDialog; onselect receives the merged list built when OK is pressed.
     */
    public interface IonSelectLableListener {
        /**
         * 回调选择的标签构成的列表
         *
         * @param lableList
         */
        void onselect(List<TagBean> lableList);

        //添加自定义内容
        void onAddTagbean(String content);
    }
}
