/*
 * Hosts FireFeelFragment in the shared single-fragment layout under a localized title.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.FireFeelPresenter;
import com.ralretec.employer.ui.fragment.FireFeelFragment;
import com.ralretec.employer.util.ResourceUtil;

@Route(path = "/app/fireFeel")
public class FirmFeelActivity extends BaseYsbActivity<FireFeelPresenter> {
    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.firmFeel_title);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout base_fragment_layout_elastic) {

        // Added only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                .add(R.id.root_layout, FireFeelFragment.getInstance())
                .commit();

    }

    @Override
    protected int layoutId() {
        return R.layout.common_base_fragment_layout;
    }

}
