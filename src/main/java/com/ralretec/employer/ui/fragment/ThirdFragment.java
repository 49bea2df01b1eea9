package com.ralretec.employer.ui.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.bean.FireFeelNumLiveDate;
import com.ralretec.employer.bean.LDateFireFeelNumsBean;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusKeys;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;

/**
 * 发现：通知、求职者消息、中介消息三个子页，切换时只改显示，各自保留状态
 */
public class ThirdFragment extends BaseFragment implements Observer<LDateFireFeelNumsBean> {
    private Fragment[] fragments;
    private TextView[] tabs;

    public static ThirdFragment getInstance() {
        return new ThirdFragment();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_third;
    }

    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        fragments = new Fragment[]{MessageListFragment.getInstance(), PositionMsgFragment.getInstance(), PositionMsg2Fragment.getInstance()};
        tabs = new TextView[]{view.findViewById(R.id.tv_tab_1), view.findViewById(R.id.tv_tab_2), view.findViewById(R.id.tv_tab_3)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
            getChildFragmentManager().beginTransaction().add(R.id.fl_fragment, fragments[i]).commit();
        }
        selectTab(0);
        FireFeelNumLiveDate.getInstance().observe(this, this);
    }

    /**
     * The tab's badge follows the unread notices and chats the child screens keep.
     */
    @Override
    public void onChanged(@Nullable LDateFireFeelNumsBean counts) {
        EventBusManager.post(EventBusKeys.EVENT_KEY_UNREAD_NOTICE, counts.getMessageUnReadNum() + counts.getChatUnReadNum());
    }

    private int seekerChatsUnread, agencyChatsUnread;

    @Override
    protected boolean getEventBusEnable() {
        return true;
    }

    /**
     * The job seekers' and agencies' chat lists report their unread totals; their sum is the shared count's chat part.
     */
    @Override
    public void onEventMainThread(EventBusParams params) {
        if (EventBusKeys.IM_CHAT_ALL_UN_READ_NUMBER.equals(params.key)) {
            seekerChatsUnread = (int) params.object;
        } else if (EventBusKeys.IM_MEDIUM_UN_READ_NUMBER.equals(params.key)) {
            agencyChatsUnread = (int) params.object;
        } else {
            return;
        }
        LDateFireFeelNumsBean counts = FireFeelNumLiveDate.getInstance().getValue();
        counts.setChatUnReadNum(seekerChatsUnread + agencyChatsUnread);
        FireFeelNumLiveDate.getInstance().setValue(counts);
    }

    /**
     * Showing the tab is passed on to the child page shown in it, which reloads as on its own show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) return;
        for (Fragment fragment : fragments) {
            if (!fragment.isHidden()) fragment.onHiddenChanged(false);
        }
    }

    /**
     * After a new log-in the notices, loaded before it, are loaded again for that account, as on a cold start.
     */
    @Override
    public void onStart() {
        super.onStart();
        String token = UserUtil.getInstance().getToken();
        if (loadedFor != null && !loadedFor.equals(token) && UserUtil.getInstance().isLogin()) {
            ((MessageListFragment) fragments[0]).onRefresh();
        }
        loadedFor = token;
    }

    private String loadedFor;

    private void selectTab(int index) {
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) transaction.show(fragments[i]); else transaction.hide(fragments[i]);
        }
        transaction.commit();
    }
}
