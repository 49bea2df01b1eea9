/*
 * Lets the user pick one tag from two flow layouts, a recently used list and a general list, and
 * returns it to the caller. Both lists come from the presenter's labellists(0,"") call, which runs
 * in initView and again in onRestart; each onSuccess replaces both lists and rebuilds both
 * layouts. The two layouts share checkBean, and a click in one clears the selection in the other,
 * so only one tag shows as picked. The title bar's right button returns that tag under result code
 * 1100 with the extra "tagBean". A search fragment is added hidden, shown by the search button and
 * hidden again by the back key.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.ui.fragment.SearchZhiYeFragment;
import com.ralretec.employer.ui.view.FlowLayout;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/zhiye")
public class CheckZhiYeActivity extends BaseYsbActivity<SplashPresenter> {
    /**
     * The tag most recently clicked in either layout. It stays null until a click, and in that
     * case confirming finishes without setting a result.
     */
    TagBean checkBean;
    /**
     * Both lists are replaced wholesale in onSuccess, so these initial empty lists only matter
     * before the first response arrives.
     */
    List<TagBean> newLists=new ArrayList<>();
    List<TagBean> nearUsedLists=new ArrayList<>();
    FlowLayout flKeyword,fl_tab_nearUsed;
    TextView tv_unUesed;
    SearchZhiYeFragment mSearchCanPsonFragment;

    @Override
    public int layoutId() {
        return R.layout.activity_checkzhiye;
    }
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentContainer) {
        mSearchCanPsonFragment=new SearchZhiYeFragment();
        // The fragment is added once and hidden, and later show and hide calls only toggle its
        // visibility, so its state survives between searches. Committing with state loss allowed
        // keeps the transaction from throwing if the state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.root_parent, mSearchCanPsonFragment, SearchZhiYeFragment.class.getSimpleName()).hide(mSearchCanPsonFragment).commitAllowingStateLoss();

        tv_unUesed=(TextView) contentContainer.findViewById(R.id.tv_unUesed);
        flKeyword=(FlowLayout) contentContainer.findViewById(R.id.fl_keyword);
        fl_tab_nearUsed=(FlowLayout) contentContainer.findViewById(R.id.fl_tab_nearUsed);
        mTitleBar.setRightButtonText("确定");
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                // With no tag picked, no result is set and the caller receives the default result.
                if (checkBean!=null) {
                    Intent intent = new Intent();
                    intent.putExtra("tagBean", checkBean);
                    setResult(1100, intent);
                }
                finish();
            }
        });
        getPresenter().labellists(0,"");
    }
    /**
     * Marks the tag with a matching id as checked and clears the selection in the other layout.
     * The recently used list is searched first and the first match wins, so an id found in both
     * lists is marked only there. With no match nothing changes. checkBean is left as it was.
     */
    public void upUpDateTag( TagBean tagBean){
        for (int i = 0; i <nearUsedLists.size() ; i++) {
            TagBean tagBean1 = nearUsedLists.get(i);
            if (tagBean.getId()==tagBean1.getId()) {
                tagBean1.setCheck(true);
                fl_tab_nearUsed.updateTab(tagBean1);
                flKeyword.updateTab_clear();
                //刷新
                return ;
            }
        }
        for (int i = 0; i <newLists.size() ; i++) {
            TagBean tagBean1 = newLists.get(i);
            if (tagBean.getId()==tagBean1.getId()) {
                tagBean1.setCheck(true);
                flKeyword.updateTab(tagBean1);
                fl_tab_nearUsed.updateTab_clear();
                //刷新
                return ;
            }
        }

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity comes back to the front, so both lists are refreshed
        // after another screen, such as the new work type screen, returns.
        getPresenter().labellists(0,"");
    }

    @Override
    public void onSuccess(String url, Object o) {
        super.onSuccess(url, o);
        // The response object is serialized and parsed back into a JSONObject, so "list" and
        // "my_label_list" can be read whatever type o has.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(o));
        List<TagBean> list = GsonUtil.toList(jsonObject.getJSONArray("list"), TagBean.class);
        List<TagBean> beans = GsonUtil.toList(jsonObject.getJSONArray("my_label_list"), TagBean.class);
        newLists=list;
        nearUsedLists=beans;
        // The recently used layout is hidden when that list is empty.
        fl_tab_nearUsed.setVisibility(nearUsedLists.size()>0?View.VISIBLE:View.GONE);
        fl_tab_nearUsed.setViews(beans, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(TagBean tagBean) {
                checkBean=tagBean;
                flKeyword.updateTab_clear();
            }
        });
        flKeyword.setViews(list, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(TagBean tagBean) {
                checkBean=tagBean;
                fl_tab_nearUsed.updateTab_clear();
            }
        });

    }

    @Override
    public void onFailure(String url, int erroCode, String erroMsg) {
        super.onFailure(url, erroCode, erroMsg);
        ToastUtil.show(erroMsg);
    }

    @OnClick({R.id.tv_search, R.id.tv_creatNewWorkType,
    })
    public void onClick(View v) {
        // Taps that arrive too soon after the last accepted one are dropped.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_search:
                getSupportFragmentManager().beginTransaction().show(mSearchCanPsonFragment).commitAllowingStateLoss();
                break;
            case R.id.tv_creatNewWorkType:
                IntentManager.intentToCreateNewWorkTypeActivity(this);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result data is read as carrying a "tagBean" extra, whatever the requestCode
        // or resultCode.
        if (data != null) {
            TagBean tagBean = (TagBean) data.getSerializableExtra("tagBean");
            nearUsedLists.add(tagBean);
            flKeyword.addView(newLists, new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(TagBean tagBean) {
                    checkBean=tagBean;
                }
            });

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search fragment is visible, back hides it and clears its data instead of
        // leaving the activity. Only a later back press reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mSearchCanPsonFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(mSearchCanPsonFragment).commitAllowingStateLoss();
            mSearchCanPsonFragment.clearDate();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String initTitleContent() {
        return "请选择一个职业工种";
    }
}
