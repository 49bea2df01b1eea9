/*
 * Displays two fixed certificate images bundled with the app. initView loads each drawable into
 * its ImageView through Glide, using the same placeholder, error image and cache policy for both.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;

@Route(path = "/app/PapersInfoActivity")
public class PapersInfoActivity extends BaseYsbActivity {
    @BindView(R.id.img_content)
    ImageView img_content;
    @BindView(R.id.img_content_2)
    ImageView img_content_2;
    @Override
    protected String initTitleContent() {
        return "证件信息";
    }
    @Override
    protected int layoutId() {
        return R.layout.activity_papers_info;

    }
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        setImage(img_content, R.mipmap.ryz_yyzz_bg_new);
        setImage(img_content_2, R.mipmap.ryz_rlzy_bg_new);
    }

    /**
     * The parameter shadows the field of the same name, so the image goes to whichever view is
     * passed in. The default image shows while loading and again if loading fails, and
     * DiskCacheStrategy.ALL asks Glide to keep both source data and the decoded result on disk.
     */
    private void setImage(ImageView img_content, @DrawableRes int image_content) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.bg_actiondialog_defail)
                .error(R.mipmap.bg_actiondialog_defail)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(image_content).apply(options).into(img_content);
    }
}
