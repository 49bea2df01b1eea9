/*
 * Dialog that shows tag options from welfare groups in a FlowLayout2 and reports the checked tags
 * on commit. setData flattens the groups into one tag list, pre-checks tags whose names match the
 * defaults and seeds select_list with them. Taps on the flow layout then add tags to or remove
 * them from select_list. Commit hands select_list to the listener and dismisses, while the close
 * icon dismisses without reporting.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.bean.WelfareBean;
import com.ralretec.employer.ui.view.FlowLayout2;

import java.util.ArrayList;
import java.util.List;

public class CustomSelectFuliDialog extends Dialog {
    private FlowLayout2 flowlayout;
    private TextView tv_title;
    private TextView tv_commit;
    private ImageView img_close;
    /**
     * The current selection; the listener receives this same list object.
     */
    private List<TagBean> select_list = new ArrayList<>();
    private IOnSelectCommitListener listener;

    public CustomSelectFuliDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public void setListener(IOnSelectCommitListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_fuli, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        getWindow();
        tv_title = view.findViewById(R.id.tv_title);
        flowlayout = view.findViewById(R.id.flowlayout);
        tv_commit = view.findViewById(R.id.tv_commit);
        img_close = view.findViewById(R.id.img_close);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, commit does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onSelectTagbeans(select_list);
                    dismiss();
                }

            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setSingleSelect() {
        flowlayout.setIs_select_one(true);
    }

    public void setTitle(String s) {
        tv_title.setText(s);
    }


    /**
     * Both lists must be non-null, and each default tag needs a non-null name. Matching is by name
     * and a tag is added once per matching default, so two defaults with the same name add that
     * tag twice to select_list.
     */
    public void setData(List<WelfareBean> data, List<TagBean> default_select_list) {
        List<TagBean> list = initData(data);
        select_list.clear();
        for (int i = 0; i < list.size(); i++) {
            TagBean bean = list.get(i);
            for (int k = 0; k < default_select_list.size(); k++) {
                if (default_select_list.get(k).getName().equals(bean.getName())) {
                    bean.setCheck(true);
                    list.set(i, bean);
                    select_list.add(bean);
                }
            }

        }
        // Reads the tag's check state after the tap: checked tags are appended, and unchecked ones
        // have one equal entry removed.
        flowlayout.setViews(list, new FlowLayout2.OnItemClickListener() {
            @Override
            public void onItemClick(TagBean tagBean) {
                if (tagBean.isCheck()) {
                    select_list.add(tagBean);
                } else {
                    select_list.remove(tagBean);
                }
            }

            @Override
            public void onItemDelete(TagBean tagBean) {

            }
        });
    }

    /**
     * The tags each welfare list holds, in order.
     */
    private List<TagBean> initData(List<WelfareBean> list) {
        // Each group's getList must be non-null; an empty group list gives an empty tag list.
        List<TagBean> bean_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            WelfareBean bean1 = list.get(i);
            bean_list.addAll(bean1.getList());
        }
        return bean_list;
    }

    public interface IOnSelectCommitListener {
        void onSelectTagbeans(List<TagBean> select_list);
    }
}
