/*
 * Lists the props the user owns, fetched with propownlist and no page number, and starts loading
 * as soon as its views are ready through autoRefresh. Each row shows the count and title with a
 * use button and a help icon, and taps on those two reach onItemChildClick.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.bean.DaoJuBean;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CustomCommonDialog;

/**
 * 道具记录
 */
public class DaoJuRecordFragment extends BaseYsbListFragment<SplashPresenter,DaoJuBean.ListBean> {

    public static DaoJuRecordFragment getInstance() {
        DaoJuRecordFragment daoJuRecordFragment = new DaoJuRecordFragment();
        Bundle bundle = new Bundle();
        daoJuRecordFragment.setArguments(bundle);
        return daoJuRecordFragment;
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        autoRefresh();
    }
    @Override
    public void loadData() {
        super.loadData();
        getPresenter().propownlist();
    }
    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_daoju;
    }

    @Override
    protected void convertData(BaseViewHolder helper, DaoJuBean.ListBean item) {
        super.convertData(helper, item);
        // The use button's visibility follows num being nonzero, so a prop with a count of 0 does
        // not offer it; both ids are registered as child clicks so the adapter reports them to
        // onItemChildClick.
        helper.setText(R.id.tv_number,"数量："+item.getNum())
                .setText(R.id.tv_quanName,"道具："+item.getTitle())
                .setGone(R.id.tv_toUserd,item.getNum()!=0)
                .addOnClickListener(R.id.tv_toUserd,R.id.iv_help);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        DaoJuBean.ListBean data = (DaoJuBean.ListBean) adapter.getData().get(position);
        switch (view.getId()){
            case R.id.tv_toUserd:
                // The event is posted before ActivityUtil changes the activity stack, with
                // MainActivity as its argument.
                EventBusManager.post("EVENT_KEY_ToHomeFragment");
                ActivityUtil.removeExceptByCurrentActivity(MainActivity.class);
                break;
            case R.id.iv_help:
                new CustomCommonDialog(getContext())
                        .setTitle("道具说明").setContent("一张摇人券可抵扣1人服务费，可叠加使用。")
                        .setSure("我知道了").setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {

                            }

                            @Override
                            public void onCancle() {

                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onSuccess(String funName, Object data) {
        super.onSuccess(funName, data);
        // funName is not checked because propownlist is the only request made here; a null list
        // shows the common empty text and returns before reaching the paging call.
        DaoJuBean daoJuBean = (DaoJuBean)data;
        String s = ResourceUtil.getString(R.string.comm_empty_view);
        if (daoJuBean.getList() == null){
            showNotContentError(s);
            return;
        }
        validPageAndSetData(daoJuBean.getList(), s, "");
    }

    @Override
    public void onFailure(String funName, int code, String message) {
        super.onFailure(funName, code, message);
        ToastUtil.show(message);
    }
}
