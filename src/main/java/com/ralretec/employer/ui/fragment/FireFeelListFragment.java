/*
 * Shows one tab of a paged list of talent-pool or blacklist entries and lets a row be removed
 * after a confirm dialog. Each instance is created through getInstance with a tab index. The field
 * source chooses between two request paths: TalentList for the temporary identity and
 * relation_lists for the offline one, and swtchTab changes it. Results arrive in onSuccess under a
 * string key. List keys tag each bean, fill the page and push the counts to every FireFeelFragment
 * held by the fragment manager, while removal keys trigger a refresh.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.FireFeelListBean;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.presenter.FireFeelPresenter;
import com.ralretec.employer.ui.adapter.FireFeelAdapter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.List;

public class FireFeelListFragment extends BaseYsbListFragment<FireFeelPresenter, FireFeelListBean> {

  /**
   * Chooses the request path in loadData and the removal path in onItemChildClick. Only the exact
   * string temporary selects the first path, and any other value selects the offline one.
   */
  private String source = "temporary";// 临时身份：temporary  离线身份：offline
  /**
   * Maps the tab index to the status code sent to relation_lists, so index 0 becomes 1 and index 3
   * becomes 4; there are entries only for indexes 0 to 3.
   */
  private Integer[] offline_status = {1,2,3,4};
  /**
   * Stays -1 until initViews reads the argument; swtchTab uses this sentinel to skip refreshing a
   * tab whose initViews has not yet run.
   */
  private int status = -1;

  /**
   * Stores the tab index under STATUS in the arguments, so it survives recreation and is read back
   * in initViews.
   */
  public static FireFeelListFragment getInstance(int index) {
    final Bundle args = new Bundle();
    FireFeelListFragment fragment = new FireFeelListFragment();
    args.putInt("STATUS", index);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initViews(View view) {
    super.initViews(view);
    // A missing argument falls back to 0, which makes this the tab that refreshes itself on
    // creation.
    status = getArguments().getInt("STATUS", 0);
    if (status == 0) {
      //只刷新第一个tab
      autoRefresh();
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    super.onItemChildClick(adapter, view, position);
    // The bean is taken from the adapter at the clicked position before the switch, so both cases
    // act on the same row.
    FireFeelListBean bean = (FireFeelListBean) adapter.getItem(position);
    switch (view.getId()) {
      case R.id.tv_nameCard:
        IntentManager.intentToNameCardActivity("" + bean.getUid());
        break;
      case R.id.iv_moveOut:
        //移出人才库
        if (source.equals("temporary")) {
          // For the temporary identity, tab 0 removes from the talent pool, and every other tab
          // removes from the blacklist.
          if (status == 0) {
            new CustomCommonDialog(getContext()).setTitle("\u79fb\u51fa\u4eba\u624d\u5e93")
                .setContent("\u4f60\u786e\u5b9a\u628a\u3010" + bean.getReal_name() + "\u3011\u79fb\u51fa\u4eba\u624d\u5e93\uff1f\u79fb\u51fa\u540e\u4f60\u53d1\u5355\u540e\u5c06\u4e0d\u5728\u63d0\u9192\u4ed6\u63a5\u5355\u3002")
                .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                  @Override
                  public void onSure() {
                    getPresenter().Talentdel(bean.getUid());
                    //去除人才库
                  }

                  @Override
                  public void onCancle() {

                  }
                }).show();
          } else {
            // 移除黑名单
            new CustomCommonDialog(getContext()).setTitle("\u53d6\u6d88\u62c9\u9ed1")
                .setContent("\u4f60\u786e\u5b9a\u628a\u3010" + bean.getReal_name() + "\u3011\u79fb\u51fa\u9ed1\u540d\u5355\uff0c\u79fb\u51fa\u540e\uff0c\u4ed6\u5c06\u80fd\u7ee7\u7eed\u5339\u914d\u63a5\u4f60\u7684\u8ba2\u5355.")
                .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                  @Override
                  public void onSure() {
                    getPresenter().BlacklistDel(bean.getUid());
                  }

                  @Override
                  public void onCancle() {
                  }
                }).show();
          }
        }else {
          //离线身份
          if(offline_status[status] == 1){
            //人才库
            new CustomCommonDialog(getContext()).setTitle("\u79fb\u51fa\u4eba\u624d\u5e93")
                .setContent("\u4f60\u786e\u5b9a\u628a\u3010" + bean.getUser_info() + "\u3011\u79fb\u51fa\u4eba\u624d\u5e93\uff1f\u79fb\u51fa\u540e\u4f60\u53d1\u5355\u540e\u5c06\u4e0d\u5728\u63d0\u9192\u4ed6\u63a5\u5355\u3002")
                .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                  @Override
                  public void onSure() {
                    // Offline removal sends the row id rather than the uid, with 1 for the talent
                    // pool and 2 for the blacklist.
                    getPresenter().relation_remove(bean.getId(),1);
                    //去除人才库
                  }

                  @Override
                  public void onCancle() {

                  }
                }).show();
          }else {
            // 移除黑名单
            new CustomCommonDialog(getContext()).setTitle("\u53d6\u6d88\u62c9\u9ed1")
                .setContent("\u4f60\u786e\u5b9a\u628a\u3010" + bean.getUser_info() + "\u3011\u79fb\u51fa\u9ed1\u540d\u5355\uff0c\u79fb\u51fa\u540e\uff0c\u4ed6\u5c06\u80fd\u7ee7\u7eed\u5339\u914d\u63a5\u4f60\u7684\u8ba2\u5355.")
                .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                  @Override
                  public void onSure() {
                    getPresenter().relation_remove(bean.getId(),2);
                  }

                  @Override
                  public void onCancle() {
                  }
                }).show();
          }
        }

        break;
    }
  }

  //切换身份
  public void swtchTab(int index) {
    // Index 0 selects the temporary identity and any other index the offline one; the next
    // loadData uses the new source.
    if (index == 0) {
      source = "temporary";
    } else {
      source = "offline";
    }
    // Only tabs whose initViews has run reload here; a tab still waiting for its view does its own
    // first load later.
    if (status != -1) {
      autoRefresh();
    }
  }

  @Override
  public void loadData() {
    // page comes from the base list fragment and is passed to whichever request runs.
    super.loadData();
    if (source.equals("temporary")) {
      getPresenter().TalentList(status, page);
    } else {
      // The offline request maps the tab index through offline_status; for example, tab 2 asks for
      // status 3.
      getPresenter().relation_lists(source, offline_status[status], page);
    }
  }

  @Override
  public BaseQuickAdapter getAdapter() {
    return new FireFeelAdapter(getContext());
  }

  @Override
  public void onSuccess(String key, Object data) {
    // Turns the response key into a small code so that the three removals share one refresh path;
    // an unknown key leaves -1, and nothing happens.
    int tag = -1;
    switch (key){
      case "GET_TALENT_LIST":
        tag = 4;
        break;
      case "TALENT_DEL":
        tag = 1;
        break;
      case "relation_lists":
        tag = 3;
        break;
      case "relation_remove":
        tag = 0;
        break;
      case "blacklist_del":
        tag = 2;
        break;
    }
    switch (tag) {
      // After any removal the list reloads through autoRefresh.
      case 0:
        autoRefresh();
        break;
      case 1:
        autoRefresh();
        break;
      case 2:
        autoRefresh();
        break;
      case 3:
        Pages pages = (Pages) data;
        List<FireFeelListBean> list = pages.getList();
        // Every bean is tagged with display status 4 and with the tab's offline status before
        // being handed to the list.
        for (FireFeelListBean bean : list) {
          bean.setmFireFeelStatus(4);
          bean.setStatus(offline_status[status]);
        }
        int total = 0;
        // The count chosen depends on the tab; for example, tab index 1 (status 2) uses the
        // blacklist count from the response.
        switch (offline_status[status]){
          case 1:
            total = pages.getTalent();
            break;
          case 2:
            total = pages.getBlacklist();
            break;
          case 3:
            total = pages.getBoss();
            break;
          case 4:
            total = pages.getBlack_boss();
            break;
        }
        if (offline_status[status] == 4 && total > 0) {
        } else {
          validPageAndSetData(list, ResourceUtil.getString(R.string.comm_empty_view), "");
        }

        // total_p is the talent ceiling from the same response and is sent together with total to
        // the parent's counter.
        int total_p = pages.getTalent_max();
        //更新数量
        FragmentManager mFragmentManager = getFragmentManager();
        // Every FireFeelFragment found in this fragment manager receives the new counts, so the
        // parent screen updates without this tab holding a reference to it.
        List<Fragment> fragments = mFragmentManager.getFragments();
        for (Fragment itemF : fragments) {
          if (itemF instanceof FireFeelFragment) {
            ((FireFeelFragment) itemF).updateFirstNum(total, total_p);
          }
        }
        break;
      case 4:
        Pages pages1 = (Pages) data;
        List<FireFeelListBean> lists = pages1.getList();
        for (FireFeelListBean bean : lists) {
          // In the temporary path the tab index itself serves as both the display status and the
          // status.
          bean.setmFireFeelStatus(status);
          bean.setStatus(status);
        }
        // Unlike the offline path, the total and max here come straight from the response,
        // whatever the tab.
        int totalCount = pages1.getTotal();
        int talentMaxCount = pages1.getMax();
        if (status == 3 && totalCount > 0) {
        } else {
          validPageAndSetData(lists, ResourceUtil.getString(R.string.comm_empty_view), "");
        }
        //更新数量
        FragmentManager mFragmentManager1 = getFragmentManager();
        List<Fragment> fragments1 = mFragmentManager1.getFragments();
        for (Fragment itemF : fragments1) {
          if (itemF instanceof FireFeelFragment) {
            ((FireFeelFragment) itemF).updateFirstNum(totalCount, talentMaxCount);
          }
        }
        break;
    }
  }

  @Override
  public void onFailure(String key, int code, String message) {
    // A failure from any request is only shown as a toast, and the list is left as it was.
    ToastUtil.show(message);
  }

  @Override
  public void onBegin(String key) {

  }
}
