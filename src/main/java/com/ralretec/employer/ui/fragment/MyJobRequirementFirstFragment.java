package com.ralretec.employer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.bean.CompanyHomeBean;
import com.ralretec.employer.ui.activity.MyJobRequirementActivity;
import com.ralretec.employer.ui.adapter.ImageGridAdapter;

import java.util.ArrayList;

public class MyJobRequirementFirstFragment extends BaseFragment {

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_company_connector)
    TextView tv_company_connector;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;

    private MyJobRequirementActivity mActivity;
    private ImageGridAdapter mAdapter;
    private CompanyHomeBean mBean;

    public static MyJobRequirementFirstFragment getInstance(){
        return new MyJobRequirementFirstFragment();
    }
    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        mActivity = (MyJobRequirementActivity) getActivity();
        mAdapter = new ImageGridAdapter(getContext(), 2, 5,
                new ImageGridAdapter.OnItemClickListener() {
                    @Override
                    public void onAddPic() {

                    }

                    @Override
                    public void onPicClick(int position, String path) {
                        ArrayList<String> data = (ArrayList<String>) mAdapter.getData();
                        Intent intent = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                                .previewPhotos(data) // 当前预览的图片路径集合
                                .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
                                .currentPosition(position) // 当前预览图片的索引
                                .build();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onDelete(int position, String path) {

                    }
                });
        rv_photo.setLayoutManager(new GridLayoutManager(getContext(),5));
        rv_photo.setAdapter(mAdapter);
        initData();
    }

    public void setData(CompanyHomeBean bean){
        mBean = bean;
    }

    private void initData() {
        if(mBean ==null){
            return;
        }
        tv_company_name.setText(mBean.getName());
        tv_company_connector.setText(new StringBuilder(mBean.getLinkman()).append("    ").append(mBean.getMobile()));
        tv_company_address.setText(new StringBuilder(mBean.getProvince())
                .append(mBean.getCity()).append(mBean.getArea())
                .append(mBean.getLocation_address()).append(mBean.getAddress()));
        mAdapter.addImages(mBean.getImgs());
    }

    @OnClick({R.id.btn_next_step})
    void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next_step:
                mActivity.nextFragment(this);
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_job_requirement_first;
    }
}
