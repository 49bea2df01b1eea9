/*
 * Searches job labels for CheckZhiYeActivity and shows the hits as clickable tags. The keyboard
 * action calls the presenter's labellists with the typed text. onSuccess merges the reply's
 * my_label_list and list arrays into one tag list for the FlowLayout. Picking a tag passes it to
 * the host's upUpDateTag and hides this fragment, and showing the fragment again focuses the
 * search box and opens the keyboard.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.ui.activity.CheckZhiYeActivity;
import com.ralretec.employer.ui.view.FlowLayout;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.ToastUtil;

import java.util.List;

public class SearchZhiYeFragment extends BaseFragment<SplashPresenter> {
    public static SearchZhiYeFragment getInstance() {
        return new SearchZhiYeFragment();
    }

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.vg_empty_no_data)
    ViewGroup vg_empty_no_data;

    /**
     * Clears the query and shows the empty view again; the visible hint is false during the reset,
     * and the search path checks that hint.
     */
    public void clearDate() {
        setUserVisibleHint(false);
        et_search.setText("");
        vg_empty_no_data.setVisibility(View.VISIBLE);
        setUserVisibleHint(true);
        KeyboardUtils.hideSoftInput(et_search);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_searchzhiye;
    }

    FlowLayout fl_tab_search;

    /**
     * Runs when a transaction shows or hides this fragment; the null check skips the focus call if
     * the views are not bound yet.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && et_search != null) {
            et_search.requestFocus();
            et_search.requestFocusFromTouch();
            KeyboardUtils.showSoftInput(et_search);
        }
    }

    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        // fl_tab_search is looked up by hand, outside the BindView fields.
        fl_tab_search = (FlowLayout) view.findViewById(R.id.fl_tab_search);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides instead of removing, so the fragment and its tag list stay alive for the
                // next time it is shown.
                activity.getSupportFragmentManager().beginTransaction().hide(SearchZhiYeFragment.this).commitAllowingStateLoss();
                clearDate();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // As with the typed-search rule elsewhere, only IME_ACTION_UNSPECIFIED triggers
                // labellists, with a fixed first argument of 0.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    KeyboardUtils.hideSoftInput(et_search);
                    if (getUserVisibleHint())
                        getPresenter().labellists(0, et_search.getText().toString());
                }
                return false;
            }
        });
        // Caches the host for the cancel and tag-click handlers; hosting in any other activity
        // throws ClassCastException here.
        activity=(CheckZhiYeActivity) getActivity();
    }
//进来的activity
    CheckZhiYeActivity activity;

    @Override
    public void onFailure(String successMsg, int code, String errorMsg) {
        super.onFailure(successMsg, code, errorMsg);
        ToastUtil.show(errorMsg);
    }

    @Override
    public void onSuccess(String successMsg, Object data) {
        super.onSuccess(successMsg, data);
        // Turns data into JSON text and parses it back, so the reply can be read as a JSONObject
        // whatever type the presenter delivered.
        JSONObject jb = JSON.parseObject(JSON.toJSONString(data));
        List list = GsonUtil.toList(jb.getJSONArray("list"), TagBean.class);
        List my_label_list = GsonUtil.toList(jb.getJSONArray("my_label_list"), TagBean.class);
        // The user's own labels come first, then the search hits; for example, 2 own and 3 found
        // gives 5 tags in that order. An empty merge only shows a toast and leaves the empty view
        // as it was.
        my_label_list.addAll(list);
        if (my_label_list.size() == 0) {
            ToastUtil.show("没搜索到您的职业工种");
            return;
        }
        vg_empty_no_data.setVisibility(View.GONE);
        fl_tab_search.setViews(my_label_list, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(TagBean bean) {
                ((CheckZhiYeActivity) getActivity()).upUpDateTag(bean);
                // Picking a tag hides the search without clearing the query, unlike cancel.
                activity.getSupportFragmentManager().beginTransaction().hide(SearchZhiYeFragment.this).commitAllowingStateLoss();
            }
        });
    }
}
