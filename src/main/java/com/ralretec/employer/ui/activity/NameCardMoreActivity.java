/*
 * Lists one employee's skill levels in a paged list built on BaseYsbListActivity. initView reads
 * employee_id, fills the level-to-icon map and starts a refresh. loadData requests the rows from
 * the presenter, and convertData binds each JiNengBean into an item with a level icon and the
 * label name. onSuccess chooses a grid or linear layout by whether rows arrived, then passes them
 * to validPageAndSetData with the empty-view text.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.bean.JiNengBean;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/nameCardMore")
public class NameCardMoreActivity extends BaseYsbListActivity<SplashPresenter, JiNengBean> {


    String employee_id;
    /**
     * Maps levels 0 to 10 to icons. 0 and 1 share the first icon and 8 to 10 share the eighth, so
     * every key in that range has an entry.
     */
    Map<Integer, Integer> level_drable = new HashMap<>();

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout flContent) {
        super.initView(savedInstanceState, flContent);
        employee_id = getIntent().getStringExtra("employee_id");
        level_drable.put(0, R.mipmap.icon_level1);
        level_drable.put(1, R.mipmap.icon_level1);
        level_drable.put(2, R.mipmap.icon_level2);
        level_drable.put(3, R.mipmap.icon_level3);
        level_drable.put(4, R.mipmap.icon_level4);
        level_drable.put(5, R.mipmap.icon_level5);
        level_drable.put(6, R.mipmap.icon_level6);
        level_drable.put(7, R.mipmap.icon_level7);
        level_drable.put(8, R.mipmap.icon_level8);
        level_drable.put(9, R.mipmap.icon_level8);
        level_drable.put(10, R.mipmap.icon_level8);
        // autoRefresh comes last because loading uses employee_id and binding uses the map.
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().employeelists(employee_id);
    }

    @Override
    protected void convertData(BaseViewHolder helper, JiNengBean item) {
        super.convertData(helper, item);

        int level = item.getLevel();
        // Levels outside 0 to 10 fall back to the entry for 10, so level 12 shows the level-8
        // icon. The range check keeps get from returning null, which would fail when unboxed.
        if (level >= 0 && level <= 10) {

            // tv_item1 is used as an image view here, since setImageResource is applied to it.
            helper.setImageResource(R.id.tv_item1, level_drable.get(level));
        } else {
            helper.setImageResource(R.id.tv_item1, level_drable.get(10));
        }

        helper.setText(R.id.tv_item2, item.getLabel_name());


    }

    @Override
    protected String initTitleContent() {
        return "职业等级";
    }

    @Override
    public void onSuccess(String url, Object res) {
        super.onSuccess(url, res);
        // Passed to validPageAndSetData as the empty-state description.
        String emptyDesc = ResourceUtil.getString(R.string.comm_empty_view);

        Pages pages = (Pages) res;
        // A non-empty page uses a four-column grid, set once. A null or empty first page switches
        // back to a vertical linear layout for the empty view; an empty further page keeps it.
        if (pages.getLists() != null && pages.getLists().size() != 0) {
            if (!(mRecyclerList.getLayoutManager() instanceof GridLayoutManager)) {
                mRecyclerList.setLayoutManager(new GridLayoutManager(NameCardMoreActivity.this, 4));
            }
        } else if (page == 1 && mRecyclerList.getLayoutManager() instanceof GridLayoutManager) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(NameCardMoreActivity.this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerList.setLayoutManager(mLayoutManager);
        }

        // Called for empty and non-empty pages alike, after the layout manager has been chosen.
        validPageAndSetData(pages.getLists(), emptyDesc, "");


    }

    @Override
    public void onFailure(String url, int code, String msg) {
        super.onFailure(url, code, msg);
        ToastUtil.show(msg);
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_jinenglevel;
    }
}
