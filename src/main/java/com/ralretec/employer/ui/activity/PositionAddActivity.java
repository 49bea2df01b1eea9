/*
 * Hosts a PositionReleaseFragment for the position id passed in the position_id extra, under a
 * fixed create-position title.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.ui.fragment.PositionReleaseFragment;

@Route(path = "/app/PositionAdd")
public class PositionAddActivity extends BaseYsbActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_position_add;
    }

    @Override
    protected String initTitleContent() {
        return "创建职位";
    }

    /**
     * 0 when the position_id extra is missing; passed unchanged to
     * PositionReleaseFragment.getInstance.
     */
    private int id;

    private FragmentManager manager;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl_container) {
        Intent intent = getIntent();
        id = intent.getIntExtra("position_id", 0);

        PositionReleaseFragment fragment1 = PositionReleaseFragment.getInstance(id);

        manager = getSupportFragmentManager();

        // Adds a new fragment instance only on first creation; a restored one is kept.
        if (savedInstanceState == null) {
            manager.beginTransaction()
                    .add(R.id.fl_fragment, fragment1)
                    .show(fragment1)
                    .commit();
        }
    }
}
