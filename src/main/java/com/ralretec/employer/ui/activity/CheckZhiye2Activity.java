/*
 * Lets the user pick one job type (jump_type 0) or up to ten (jump_type 1) from a list loaded by
 * the presenter, and returns the chosen ids and names to the caller. The job_type response is
 * split into custom tags shown in fl_custom and source-1 tags shown in fl_keyword. Both flow
 * layouts and the bottom strip share select_list, so every tap, delete or add must keep
 * select_list, the tags' check flags and the bottom strip in step through updateBottomUI.
 * Preselection comes from the jt_ids extra, which is rebuilt from select_list before each search.
 * Load, add and delete requests all answer through onSuccess, keyed by tag.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.CompanyType;
import com.ralretec.employer.bean.Lable;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.presenter.CompanyAuthenticationPresenter;
import com.ralretec.employer.ui.adapter.CheckZhiyeBottomItemAdapter;
import com.ralretec.employer.ui.view.FlowLayout2;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomBottomDialog;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义职业名称
 */
@Route(path = "/app/zhiye2")
public class CheckZhiye2Activity extends BaseYsbActivity<CompanyAuthenticationPresenter> implements View.OnClickListener {
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_unUesed)
    TextView tv_unUesed;
    /**
     * Custom tags (top_list); switches into an edit mode with delete controls from the title bar.
     */
    @BindView(R.id.fl_custom)
    FlowLayout2 fl_custom;
    @BindView(R.id.fl_keyword)
    FlowLayout2 fl_keyword;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.recyclerview_bottom)
    RecyclerView recyclerview_bottom;
    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * True while a non-empty search term is active; onSuccess then keeps select_list instead of
     * rebuilding it from jt_ids_arr, so choices made before the search survive the reload.
     */
    private boolean is_search;
    /**
     * Search term sent with job_type; it is empty on the first load and after a search with blank
     * text.
     */
    private String jt_name = "";

    /**
     * Current selection in tap order; that order becomes the order of the returned ids and names,
     * and the same list is handed to the bottom adapter.
     */
    List<TagBean> select_list = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        // The extras are read once; jt_ids must be present because it is split right away, and it
        // holds ids separated by commas with no spaces, since hasId compares them as exact
        // strings.
        i_id = getIntent().getIntExtra("i_id", 0);
        ct_id = getIntent().getIntExtra("ct_id", 0);
        type = getIntent().getIntExtra("jump_type", 0);
        jt_ids = getIntent().getStringExtra("jt_ids");

        tv_title.setText(type == 0 ? "职位工种" : "招聘工种（意向）");
        tv_tip.setText(type == 0 ? "请选择招聘的工种，只能选择一个" : "请选择招聘工种（意向）");
        jt_ids_arr = Arrays.asList(jt_ids.split(","));
        mTitleBar.setRightButtonText("自定义工种");
        mTitleBar.setRightButtonText2("管理");
        // Opens the add-custom-type sheet; the request itself goes out from onClick when the
        // sheet's OK button is tapped.
        mTitleBar.setOnRightButtonClickListener(() -> {
            showAddOptionDialog();
        });
        // Toggles fl_custom's edit mode. While editing, the keyword list, the all label, the
        // confirm button and, for multi-select, the selection bar are hidden so only custom tags
        // with delete controls remain; leaving edit mode redraws the bottom strip because
        // deletions may have changed select_list.
        mTitleBar.setOnRightButton2ClickListener(() -> {
            boolean is_edit = !fl_custom.isIs_edit();
            mTitleBar.setRightButtonText2(is_edit ? "保存" : "管理");
            mTitleBar.setRightButtonText2Color(is_edit ? R.color.color_0069ff : R.color.text_color_666666);
            fl_custom.setIs_edit(is_edit);
            // setViews is called again so fl_custom redraws its tags in the new mode.
            fl_custom.setViews(top_list, fl_liststener);
            tv_unUesed.setVisibility(top_list.size() > 0 ? View.VISIBLE : View.GONE);
            tv_all.setVisibility(is_edit ? View.GONE : View.VISIBLE);
            fl_keyword.setVisibility(is_edit ? View.GONE : View.VISIBLE);
            if (type == 1)
                ll_select.setVisibility(is_edit ? View.GONE : View.VISIBLE);

            tv_creatNewWorkType.setVisibility(is_edit ? View.GONE : View.VISIBLE);
            if (!is_edit) updateBottomUI();
        });

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottom_adapter = new CheckZhiyeBottomItemAdapter();
        recyclerview_bottom.setLayoutManager(manager);
        recyclerview_bottom.setAdapter(bottom_adapter);
        // Delete on a bottom chip: position i indexes select_list directly because the adapter
        // shows that list. The tag is unchecked, removed, and redrawn in fl_custom if its id is
        // among the custom tags, otherwise in fl_keyword.
        bottom_adapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.img_dele: {
                    LogUtil.i("i ---------------- " + i);
                    TagBean content = select_list.get(i);
                    content.setCheck(false);
                    select_list.remove(i);
                    boolean has = false;
                    for (int w = 0; w < top_list.size(); w++) {
                        if (top_list.get(w).getId() == content.getId()) {
                            has = true;
                            fl_custom.updateTab(content);
                            break;
                        }
                    }
                    if (!has) fl_keyword.updateTab(content);
                    updateBottomUI();
                }
                break;
            }
        });

        // On the keyboard search action, the ids of the current selection replace jt_ids so the
        // reload marks them checked again; for example a selection with ids 3 and 7 gives jt_ids
        // "3,7" before job_type is requested with the new term.
        et_search.setOnEditorActionListener((tv, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                jt_name = tv.getText().toString().trim();
                is_search = jt_name.length() > 0;
                List list = new ArrayList();
                for (int i = 0; i < select_list.size(); i++) {
                    list.add(select_list.get(i).getId() + "");
                }
                jt_ids = String.join(",", list);
                jt_ids_arr = Arrays.asList(jt_ids.split(","));
                getPresenter().job_type(i_id, ct_id, jt_name);
                return true;
            }
            return false;
        });
        // First load: no search term, so onSuccess rebuilds select_list from the jt_ids extra.
        is_search = false;
        getPresenter().job_type(i_id, ct_id, jt_name);
    }

    /**
     *  添加自定义工种
     */
    private CustomBottomDialog dialog;

    /**
     * The sheet is inflated once and reused, so ed_content keeps leftover text unless tv_clear or
     * a successful add empties it. ed_content is only assigned here, so the job_add branch of
     * onSuccess depends on this method having run first.
     */
    private void showAddOptionDialog() {
        if (dialog == null) {
            View view = View.inflate(context, R.layout.dialog_add_zhiye, null);
            dialog = new CustomBottomDialog(context, view);
            view.findViewById(R.id.tv_clear).setOnClickListener(this);
            view.findViewById(R.id.tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.tv_ok).setOnClickListener(this);
            ed_content = view.findViewById(R.id.ed_content);
        }
        dialog.show();
    }

    /**
     * Handles the sheet's buttons, which use this activity as their listener, and the confirm
     * button bound by ButterKnife.
     */
    @Override
    @OnClick(R.id.tv_creatNewWorkType)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dialog.dismiss();
                break;

            case R.id.tv_clear:
                ed_content.setText("");
                break;

            // Confirm: returns result code 1100 with ids and names joined by commas in select_list
            // order, e.g. selections 3 "A" and 7 "B" give jt_ids "3,7" and jt_names "A,B". With
            // nothing selected, only a toast is shown and the activity stays open.
            case R.id.tv_creatNewWorkType:
                if (select_list.size() > 0) {
                    List list = new ArrayList();
                    List list2 = new ArrayList();
                    for (int i = 0; i < select_list.size(); i++) {
                        list.add(select_list.get(i).getId() + "");
                        list2.add(select_list.get(i).getName());
                    }
                    Intent intent = new Intent();
                    intent.putExtra("jt_ids", String.join(",", list));
                    intent.putExtra("jt_names", String.join(",", list2));
                    setResult(1100, intent);
                    finish();
                } else {
                    ToastUtil.showCenter("请先选择工种");
                }
                break;

            // Blank input after trimming stops here; otherwise the sheet closes at once and the
            // result arrives later in onSuccess under job_add.
            case R.id.tv_ok: {
                String content = ed_content.getText().toString().trim();
                if (content.equals("")) {
                    ToastUtil.show("请先输入内容");
                    return;
                }
                getPresenter().job_add(i_id, ct_id, content);
                dialog.dismiss();
            }
            break;
        }
    }

    /**
     * Tap and delete handling for the custom tags in fl_custom.
     */
    private FlowLayout2.OnItemClickListener fl_liststener = new FlowLayout2.OnItemClickListener() {

        @Override
        public void onItemClick(TagBean item) {
            // && binds tighter than ||, so this reads as single-select with one chosen or
            // multi-select with ten chosen. When the tapped tag arrives checked at the limit,
            // multi-select refuses and unchecks it, while single-select unchecks the previous
            // choice, redraws it in the layout that holds it, and empties select_list so the new
            // tag replaces it.
            if (type == 0 && select_list.size() >= 1 || type == 1 && select_list.size() >= 10) {
                if (item.isCheck()) {
                    if (type == 1) {
                        ToastUtil.showCenter("您最多可选" + (type == 0 ? 1 : 10) + "个工种");
                        item.setCheck(false);

                    } else if (select_list.size() > 0) {
                        TagBean bean = select_list.get(0);
                        bean.setCheck(false);

                        //1.判断这个标签在不在top_list 2.如果在则更新fl_custom,否则update fl_keyword
                        int has = topListHas(bean);
                        if (top_list.size() > 0 && has != -1) fl_custom.updateTab(bean);
                        else fl_keyword.updateTab(bean);
                        select_list.clear();
                    }
                }
                fl_custom.updateTab(item);
            }

            // Syncs select_list with the tag's final check state: unchecked removes the first
            // entry with the same id, checked appends the tag. Example in single-select: with A
            // chosen, tapping B clears A above and leaves [B].
            if (!item.isCheck()) {
                for (int i = 0; i < select_list.size(); i++) {
                    if (select_list.get(i).getId() == item.getId()) {
                        select_list.remove(i);
                        break;
                    }
                }
            } else select_list.add(item);
            updateBottomUI();
        }

        @Override
        public void onItemDelete(TagBean content) {
            // Removal waits for confirmation; del_content is stored before the request because the
            // job_type_del branch of onSuccess reads it to name, drop and unselect the tag.
            CustomCommonDialog dialog = new CustomCommonDialog(context);
            dialog.setContent("删除【" + content.getName() + "】自定义工种").setCancle("取消").setSure("移除")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            del_content = content;
                            getPresenter().job_type_del(content.getId());
                        }

                        @Override
                        public void onCancle() {

                        }
                    }).show();
        }
    };

    /**
     * Same selection rules as fl_liststener, applied to fl_keyword tags; deletion does nothing for
     * these tags.
     */
    private FlowLayout2.OnItemClickListener fl_keyword_listener = new FlowLayout2.OnItemClickListener() {
        @Override
        public void onItemClick(TagBean item) {
            if (type == 0 && select_list.size() >= 1 || type == 1 && select_list.size() >= 10) {
                if (item.isCheck()) {
                    if (type == 1) {
                        ToastUtil.showCenter("您最多可选" + (type == 0 ? 1 : 10) + "个工种");
                        item.setCheck(false);

                    } else if (select_list.size() > 0) {
                        TagBean bean = select_list.get(0);
                        bean.setCheck(false);
                        //1.判断这个标签在不在top_list 2.如果在则更新fl_custom,否则update fl_keyword
                        int has = topListHas(bean);
                        if (top_list.size() > 0 && has != -1) fl_custom.updateTab(bean);
                        else fl_keyword.updateTab(bean);
                        select_list.clear();
                    }
                }
                fl_keyword.updateTab(item);
            }

            if (!item.isCheck()) {
                for (int i = 0; i < select_list.size(); i++) {
                    if (select_list.get(i).getId() == item.getId()) {
                        select_list.remove(i);
                        break;
                    }
                }
            } else select_list.add(item);

            updateBottomUI();
        }

        @Override
        public void onItemDelete(TagBean content) {

        }
    };

    /**
     * @param item bean
     * @return index
     */
    private int topListHas(TagBean item) {
        // Gives the index of the first custom tag with the same id, or -1 when none matches or
        // top_list is empty.
        for (int i = 0; i < top_list.size(); i++) {
            if (top_list.get(i).getId() == item.getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_checkzhiye2;
    }

    /**
     * 0 for single selection, 1 for up to ten; set from the jump_type extra and read by every
     * limit check.
     */
    private int type;
    /**
     * jt_ids split on commas; hasId matches tags against it to decide which ones start checked.
     */
    private List<String> jt_ids_arr;
    private CheckZhiyeBottomItemAdapter bottom_adapter;
    /**
     * Custom tag awaiting the server's answer to its delete request.
     */
    private TagBean del_content;

    @Override
    public void onSuccess(String tag, Object response) {
        // Rebuilds both tag lists from scratch: a Lable with source 1 goes to fl_keyword, any
        // other source goes to fl_custom.
        if (tag.equals("job_type")) {
            CompanyType type = (CompanyType) response;
            List<Lable> list = type.getList();
            this.list.clear();
            top_list.clear();
            for (int i = 0; i < list.size(); i++) {
                Lable item = list.get(i);
                TagBean bean = new TagBean();
                bean.setId(item.getId());
                bean.setName(item.getName());
                if (item.getSource() == 1) this.list.add(bean);
                else top_list.add(bean);
            }
            // Without a search, select_list is rebuilt from the ids in jt_ids_arr; during a search
            // it is left as is and matching tags are only marked checked.
            if (!is_search) select_list.clear();
            for (int i = 0; i < top_list.size(); i++) {
                TagBean tagBean = top_list.get(i);
                if (hasId(tagBean.getId())) {
                    tagBean.setCheck(true);
                    if (!is_search) select_list.add(tagBean);
                    top_list.set(i, tagBean);
                } else tagBean.setCheck(false);
                top_list.set(i, tagBean);
            }
            for (int i = 0; i < this.list.size(); i++) {
                TagBean tagBean = this.list.get(i);
                if (hasId(tagBean.getId())) {
                    tagBean.setCheck(true);
                    if (!is_search) select_list.add(tagBean);
                    this.list.set(i, tagBean);
                } else tagBean.setCheck(false);
                this.list.set(i, tagBean);
            }

            // The custom section and its label are hidden when there are no custom tags.
            tv_unUesed.setVisibility(top_list.size() > 0 ? View.VISIBLE : View.GONE);
            fl_custom.setVisibility(top_list.size() > 0 ? View.VISIBLE : View.GONE);
            fl_custom.setViews(top_list, fl_liststener);
            fl_keyword.setViews(this.list, fl_keyword_listener);
            updateBottomUI();

        } else if (tag.equals("job_type_del")) {
            ToastUtil.showCenter("已为你删除【" + del_content.getName() + "】");
            top_list.remove(del_content);
            fl_custom.setViews(top_list, fl_liststener);
            tv_unUesed.setVisibility(top_list.size() > 0 ? View.VISIBLE : View.GONE);
            fl_custom.setVisibility(top_list.size() > 0 ? View.VISIBLE : View.GONE);

            for (int i = 0; i < select_list.size(); i++) {
                if (select_list.get(i).getId() == del_content.getId()) {
                    select_list.remove(i);
                    break;
                }
            }
            updateBottomUI();

        } else if (tag.equals("job_add")) {
            ed_content.setText("");
            Lable lable = (Lable) response;
            TagBean item = new TagBean();
            item.setId(lable.getId());
            item.setName(lable.getName());
            // Mode 1 is handled as a type that is already listed, as its toast says: it is checked
            // in whichever layout holds its id and appended to select_list unless that id is
            // already selected.
            if (lable.getMode() == 1) {
                if (type == 0 && select_list.size() >= 1 || type == 1 && select_list.size() >= 10) {
                    ToastUtil.showCenter("该工种已存在");

                } else {
                    ToastUtil.showCenter("该工种已存在，已为您自动选择");
                    item.setCheck(true);
                    selectTag(item);
                    boolean selected = false;
                    for (int i = 0; i < select_list.size(); i++) {
                        if (select_list.get(i).getId() == item.getId()) {
                            selected = true;
                            break;
                        }
                    }
                    if (!selected) select_list.add(item);
                    updateBottomUI();
                }
            } else {
                if (type == 0 && select_list.size() >= 1 || type == 1 && select_list.size() >= 10)
                    ToastUtil.showCenter("自定义工种创建成功");

                else {
                    ToastUtil.showCenter("自定义工种创建成功，已为您自动选择");
                    item.setCheck(true);
                    top_list.add(item);
                    fl_custom.setViews(top_list, fl_liststener);
                    tv_unUesed.setVisibility(top_list.size() > 0 ? View.VISIBLE : View.GONE);
                    fl_custom.setVisibility(top_list.size() > 0 ? View.VISIBLE : View.GONE);

                    select_list.add(item);
                    updateBottomUI();
                }
            }
        }
    }

    /**
     * Redraws the tag in fl_custom when its id is among the custom tags, otherwise in fl_keyword.
     */
    private void selectTag(TagBean bean) {
        boolean has = false;
        for (int w = 0; w < top_list.size(); w++) {
            if (top_list.get(w).getId() == bean.getId()) {
                has = true;
                fl_custom.updateTab(bean);
                break;
            }
        }
        if (!has) fl_keyword.updateTab(bean);
    }

    /**
     * Refreshes the bottom strip from select_list. Multi-select shows the strip only when
     * something is chosen and puts the count on the confirm button, e.g. three chosen gives 确认(3);
     * the button is enabled only with at least one choice.
     */
    private void updateBottomUI() {
        bottom_adapter.setNewData(select_list);
        if (type == 1) {
            ll_select.setVisibility(select_list.size() > 0 ? View.VISIBLE : View.GONE);
            tv_creatNewWorkType.setText("确认(" + select_list.size() + ")");

        } else tv_creatNewWorkType.setText("确认");

        tv_creatNewWorkType.setEnabled(select_list.size() > 0);
        if (select_list.size() == 0) tv_creatNewWorkType.setText("确认");
    }

    /**
     * Compares the id as a string, so "12" in jt_ids matches id 12 but " 12" does not.
     */
    private boolean hasId(int id) {
        for (int i = 0; i < jt_ids_arr.size(); i++) {
            if (jt_ids_arr.get(i).equals(id + "")) return true;
        }
        return false;
    }

    /**
     * Source-1 tags shown in fl_keyword.
     */
    List<TagBean> list = new ArrayList<>();
    /**
     * Tags with any other source, shown in fl_custom.
     */
    List<TagBean> top_list = new ArrayList<>();
    private int i_id = 0;
    private int ct_id = 0;
    private String jt_ids;

    /**
     * A failing request only shows the server message; lists and selection stay unchanged.
     */
    @Override
    public void onFailure(String tag, int code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected String initTitleContent() {
        return "";
    }

    /**
     * Input field of the add sheet; assigned in showAddOptionDialog rather than by ButterKnife.
     */
    EditText ed_content;
    @BindView(R.id.tv_creatNewWorkType)
    TextView tv_creatNewWorkType;
}
