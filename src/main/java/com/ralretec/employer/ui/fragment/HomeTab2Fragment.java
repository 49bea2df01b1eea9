/*
 * Shows the employer's job postings as a paged list beneath a header that holds a banner and the
 * current package's usage counts, and drives the actions on each posting. initViews builds the
 * header and asks the presenter for the purchase detail, and loadData asks it for the current
 * page. Every presenter reply comes back through onSuccess, keyed by a type string, which updates
 * the header or the list, opens a dialog, or refreshes both. puBean must be loaded before
 * openOrder, showOnfreshTip or toBuyServer run, and item records the row last acted upon so that
 * later dialogs can show its title. A purchase moves from onBuyServer to the "pay_purchase" reply
 * to a PAY_SUCCEED or PAY_FAIL event, with paying set in between.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Joiner;
import com.ralretec.employer.Constants;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.BannerBean;
import com.ralretec.employer.bean.IeftoverBean;
import com.ralretec.employer.bean.PositionManagerBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.bean.ServiceBean;
import com.ralretec.employer.presenter.PositionManagerPresenter;
import com.ralretec.employer.util.BuyServerUtil;
import com.ralretec.employer.util.PayUtil.AlipayLocgic;
import com.ralretec.employer.util.PayUtil.WxPayLocgic;
import com.ralretec.employer.util.SharePreferenceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 企业职位管理列表
 */

public class HomeTab2Fragment extends BaseYsbListFragment<PositionManagerPresenter, PositionManagerBean> implements View.OnClickListener, BuyServerUtil.IonCommitBuyListener {
    /**
     * Latest purchase detail, stored by refreshHeadUI. It stays null until the first
     * "get_my_purchase_detail" reply, and openOrder, showOnfreshTip and toBuyServer all read it.
     */
    private PurchaseDetailBean puBean;
    /**
     * These header views are looked up by hand in initViews from the header layout, not bound by
     * ButterKnife, because they live in the list header rather than the fragment layout.
     */
    BGABanner banner;
    ImageView img_tip;
    TextView tv_jobs_num;
    TextView tv_avail_communicate_num;
    TextView tv_fresh_num;
    LinearLayout ll_date;
    TextView tv_date;
    /**
     * Set in onBuyServer. The "pay_purchase" reply starts WxPayLocgic for 3 and AlipayLocgic for
     * 4, and starts nothing for any other value.
     */
    private int pay_way;
    /**
     * Set just before payment logic starts and cleared by PAY_SUCCEED or PAY_FAIL. Pay events that
     * arrive while it is false are ignored.
     */
    private boolean paying = false;//是否在支付，以防收到支付成功广播

    /**
     * Sunday comes first so that a digit from meet_date indexes it directly: 0 gives 周日 and 3
     * gives 周三.
     */
    private String[] week = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static HomeTab2Fragment getInstance() {
        HomeTab2Fragment homeTab2Fragment = new HomeTab2Fragment();
        return homeTab2Fragment;
    }

    /**
     * Fills the header from one purchase detail and caches it in the field. For example,
     * open_recruit_count 2 and jobs_num 5 show "2/5". The date row is hidden when the start date
     * is empty, and type 1 shows the buy image while any other type shows the upgrade image.
     */
    private void refreshHeadUI(PurchaseDetailBean puBean) {
        this.puBean = puBean;
        tv_jobs_num.setText(puBean.getOpen_recruit_count() + "/" + puBean.getJobs_num());
        tv_avail_communicate_num.setText(puBean.getUsed_communicate_num() + "/" + puBean.getAvail_communicate_num());
        tv_fresh_num.setText(puBean.getFresh_num() + "");
        ll_date.setVisibility(puBean.getStart_date().equals("") ? View.GONE : View.VISIBLE);
        tv_date.setText(puBean.getStart_date() + "~" + puBean.getEnd_date());
        img_tip.setBackgroundResource(puBean.getType() == 1 ? R.mipmap.btn_buy : R.mipmap.btn_upgrade);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_home_tab_2;
    }

    @Override
    public int getListItemLayoutId() {
        return R.layout.item_position_manager;
    }


    @Override
    protected boolean getEventBusEnable() {
        return true;
    }

    @Override
    public void loadData() {
        // The page request below yields a "recruitment_list" reply in onSuccess.
        super.loadData();
        getPresenter().load_list(page);
    }

    @Override
    public void initViews(View mRoot) {
        super.initViews(mRoot);
        // The header is inflated into the list adapter, so its views must be found on the returned
        // header view.
        View header = addHeaderView(R.layout.fragment_home_tab2_head);
        banner = header.findViewById(R.id.banner);
        img_tip = header.findViewById(R.id.img_tip);
        tv_jobs_num = header.findViewById(R.id.tv_jobs_num);
        tv_avail_communicate_num = header.findViewById(R.id.tv_avail_communicate_num);
        tv_fresh_num = header.findViewById(R.id.tv_fresh_num);
        ll_date = header.findViewById(R.id.ll_date);
        tv_date = header.findViewById(R.id.tv_date);
        img_tip.setOnClickListener(this);
        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerBean model, int position) {
                Glide.with(getActivity()).load(model.getImg()).into(itemView);
            }
        });
        // redirect_type 1 opens redirect_to in a web view, and 2 treats it as an ARouter path. Any
        // other type does nothing on click.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                BannerBean item = (BannerBean) model;
                if (item.getRedirect_type() == 1) {
                    IntentManager.intentToWebView("", item.getRedirect_to());
                } else if (item.getRedirect_type() == 2) {
                    ARouter.getInstance().build(item.getRedirect_to()).navigation();
                }
            }
        });
        setFooterView(R.layout.layout_list_bottom_empty);
        // Hidden until the "recruitment_list" reply shows whether the first page has rows.
        tv_release.setVisibility(View.GONE);
        // This request fills puBean. It is made here, so the header is populated without waiting
        // for a tab event.
        getPresenter().getPurchaseDetail();
    }

    /**
     * Set by the edit, submit and switch clicks before they call the presenter. openOrder and
     * releasePosition read it later, after a dialog or a reply.
     */
    private PositionManagerBean item;

    @Override
    protected void convertData(BaseViewHolder helper, final PositionManagerBean bean) {
        super.convertData(helper, bean);
        helper.setText(R.id.tv_title, bean.getTitle());
        // Shows, for example, start 09:00 and end 18:00 as "09:00~18:00（每周一,周三）", with getDate
        // supplying the part in full-width brackets.
        helper.setText(R.id.tv_content, bean.getStart_time() + "~" + bean.getEnd_time() + "（" + getDate(bean) + "）");
        helper.setText(R.id.tv_num, bean.getInterview_count() + "人");
        helper.setText(R.id.tv_money, bean.getExpect_salary() + "元/月");
        LinearLayout ll_action = helper.getView(R.id.ll_action);
        TextView tv_action_1 = helper.getView(R.id.tv_action_1);
        TextView tv_action_2 = helper.getView(R.id.tv_action_2);
        ImageView img_swich = helper.getView(R.id.img_swich);
        img_swich.setBackgroundResource(bean.getIs_open() == 1 ? R.mipmap.icon_btn_on : R.mipmap.icon_btn_off);
        final int state = bean.getStatus();
        helper.setText(R.id.tv_state, getState(state));
        // Rows are recycled, so each bind first resets action 1 and the switch to hidden and the
        // action area to shown, then the status branch re-enables what applies.
        tv_action_1.setVisibility(View.GONE);
        img_swich.setVisibility(View.GONE);
        ll_action.setVisibility(View.VISIBLE);
        // Status -3 offers submitting, while 0, -2 and -1 offer editing. Statuses 1 and 2 show the
        // open switch and show the refresh action only while open, and every other status hides
        // the action area.
        if (state == -3) {
            tv_action_2.setText("提交审核");
        } else if (state == 0 || state == -2 || state == -1) {
            tv_action_2.setText("修改招聘信息");
        } else if (state == 1 || state == 2) {
            img_swich.setVisibility(View.VISIBLE);
            tv_action_1.setVisibility(bean.getIs_open() == 1 ? View.VISIBLE : View.GONE);
            // For status 2, the label depends on is_open and overrides getState: 报名中 when open,
            // 待上架 when closed.
            if (state == 2)
                helper.setText(R.id.tv_state, bean.getIs_open() == 1 ? "报名中" : "待上架");
        } else {
            ll_action.setVisibility(View.GONE);
        }
        // Listeners are reassigned on each bind so that they capture this bean and state, not
        // those of a row that previously used the view.
        tv_action_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOnfreshTip(bean);
            }
        });
        tv_action_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item = bean;
                // state is the value captured at bind time, so a -3 row submits and every other
                // row opens the edit screen with its id.
                if (state == -3) {
                    getPresenter().positionSubmitRelease(bean.getId());
                } else {
                    IntentManager.intentToPositionAddActivity(bean.getId());
                }
            }
        });
        img_swich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item = bean;
                // Opening goes through a confirmation dialog, while closing calls the presenter at
                // once with no prompt.
                if (bean.getIs_open() == 0) {
                    openOrder();
                } else {
                    getPresenter().positionCloseOrder(bean.getId());
                }
            }
        });
    }

    /**
     * Decides by the package's jobs_num. When it is positive, a confirm dialog calls
     * positionOpenOrder for item. Otherwise the dialog offers the upgrade screen.
     */
    private void openOrder() {
        if (puBean.getJobs_num() > 0) {
            new CustomCommonDialog(getContext()).setTitle("开启招聘确认")
                    .setContent("你确认要开启【" + item.getTitle() + "】的对外报名入口么， 开启后，雇员可对你的职位进行报名")
                    .setCancle("取消").setSure("我要开启")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            getPresenter().positionOpenOrder(item.getId());
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
        } else {
            new CustomCommonDialog(getContext()).setTitle("开启招聘确认")
                    .setContent("你可上架职位数已满，建议关闭其他上架职 位或者升级套餐获取更多上架数")
                    .setCancle("取消").setSure("升级")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            IntentManager.intentToUpgradeServiceActivity();
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
        }
    }

    /**
     * For meet_date_type 0, a value containing "-" or "周" is returned as it is. Any other value is
     * read as comma-separated weekday digits and rebuilt, so "1,3," becomes "每周一,周三". Every other
     * type returns meet_date unchanged.
     */
    private String getDate(PositionManagerBean bean) {
        if (bean.getMeet_date_type() == 0) {
            String meet_date = bean.getMeet_date();
            if (meet_date.contains("-") || meet_date.contains("周")) {
            } else {
                String[] split = meet_date.split(",");
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    // Skips empty pieces such as the one a trailing comma leaves.
                    if (s.equals(""))
                        continue;
                    // A piece that is not an integer makes Integer.valueOf throw
                    // NumberFormatException, and a number outside 0–6 throws
                    // ArrayIndexOutOfBoundsException.
                    stringList.add(week[Integer.valueOf(s)]);
                }
                meet_date = "每" + Joiner.on(",").join(stringList);
            }
            return meet_date;
        } else {
            return bean.getMeet_date();
        }
    }

    /**
     * With refreshes left, a confirm dialog shows the remaining count. With none left, a notice
     * dialog that does nothing is shown.
     */
    private void showOnfreshTip(PositionManagerBean bean) {
        if (puBean.getFresh_num() > 0) {
            new CustomCommonDialog(getContext()).setTitle("刷新招聘")
                    .setContent("刷新招聘信息可将你的招聘信息置顶，你当 前套餐今日剩余刷新次数：" + puBean.getFresh_num() + "次")
                    .setCancle("取消").setSure("确定刷新")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {
                            // The count is checked again on confirm, reading puBean as it is at
                            // that moment, since a newer reply may have replaced it while the
                            // dialog was open.
                            if (puBean.getFresh_num() > 0)
                                getPresenter().positionRefresh(bean.getId());
                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
        } else {
            new CustomCommonDialog(getContext()).setTitle("刷新失败")
                    .setContent("你今天的刷新次数已用完，建议明天再刷新 或者升级套餐")
                    .setSure("我知道了")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {

                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
        }
    }

    @Override
    public void onFailure(String key, int code, String message) {
        super.onFailure(key, code, message);
        // Failures are shown only as a toast of the server message, after the base class handles
        // them.
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(String type, Object data) {
        super.onSuccess(type, data);
        switch (type) {
            case "pay_purchase":
                // A null payload returns before paying is set, so no later pay event is acted
                // upon.
                if (null == data)
                    return;
                paying = true;
                if (pay_way == 3) {
                    new WxPayLocgic(getContext(), data);
                } else if (pay_way == 4) {
                    new AlipayLocgic(getContext(), data);
                }
                break;
            case "servieinfolist":
                List<ServiceBean.ChildServiceBean> cBean = (List<ServiceBean.ChildServiceBean>) data;
                // buyServer is created only in showAddServiceDialog, so this reply relies on a
                // "service_list" reply having been handled first.
                buyServer.updataChildList(cBean);
                break;
            case "service_list":
                List<ServiceBean> sbBean = (List<ServiceBean>) data;
                showAddServiceDialog(sbBean);
                break;
            case "leftover_equity":
                IeftoverBean ieBean = (IeftoverBean) data;
                break;
            case "get_my_purchase_detail":
                // This local variable shadows the field, and refreshHeadUI stores it into the
                // field. The detail is also saved as fastjson under Constants.PURCHASEDETAIL and
                // posted as "purchase_detail" for other subscribers.
                PurchaseDetailBean puBean = (PurchaseDetailBean) data;
                SharePreferenceUtil.saveString(getContext(), Constants.PURCHASEDETAIL, JSON.toJSONString(puBean));
                refreshHeadUI(puBean);
                EventBusManager.post("purchase_detail", puBean);
                break;
            case "recruitment_list":
                List<PositionManagerBean> list = (List<PositionManagerBean>) data;
                validPageAndSetData(list, "暂无发布职位", "");
                // b is true only when page 1 came back empty. It hides the release button and
                // shows the empty-state button instead, which opens the add screen with id -1, the
                // same id the release button uses.
                boolean b = page == 1 && list.size() == 0;
                tv_release.setVisibility(b ? View.GONE : View.VISIBLE);
                if (b) {
                    setEmptyBtnContent("发布职位");
                    setEmptyBtnVisible(b);
                    getTv_empty_btn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentManager.intentToPositionAddActivity(-1);
                        }
                    });
                }
                break;
            case "position_open_order":
                ToastUtil.show("已上架");
                // Opening, closing and refreshing change the header counts, so the purchase detail
                // is fetched again before the list reloads.
                getPresenter().getPurchaseDetail();
                onRefresh();
                break;
            case "position_close_order":
                ToastUtil.show("已下架");
                getPresenter().getPurchaseDetail();
                onRefresh();
                break;
            case "position_refresh":
                ToastUtil.show("刷新成功");
                getPresenter().getPurchaseDetail();
                onRefresh();
                break;
            case "position_submit_release":
                // The dialog uses item, which the submit click set before calling the presenter.
                // The purchase detail is not re-fetched here.
                releasePosition();
                onRefresh();
                break;
        }
    }

    private void releasePosition() {
        // A notice only: both callbacks are empty, so dismissing it has no effect.
        new CustomCommonDialog(getContext()).setTitle("提交成功")
                .setContent("你提交的【" + item.getTitle() + "】已经进入系统审核，审 核通过后即可上架")
                .setSure("我知道了")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {

                    }

                    @Override
                    public void onCancle() {
                    }
                }).show();
    }

    private BuyServerUtil buyServer;

    /**
     * Creates one BuyServerUtil on first use, registers this fragment as its listener, and reuses
     * it for later service lists.
     */
    private void showAddServiceDialog(List<ServiceBean> sbBean) {
        if (buyServer == null) {
            buyServer = new BuyServerUtil(getContext());
            buyServer.setListener(this);
        }
        buyServer.showAddServiceDialog(sbBean);
    }

    @Override
    public void onBuyServer(int service_id, int pay_way) {
        // pay_way is stored so that the later "pay_purchase" reply knows which payment logic to
        // start.
        this.pay_way = pay_way;
        getPresenter().payPurchase(service_id, pay_way);
    }

    @Override
    public void onUpdataChildList(int service_id) {
        // The reply arrives as "servieinfolist" and updates buyServer's child list.
        getPresenter().load_info_list(service_id);
    }

    /**
     * Appends midnight to a "yyyy-MM-dd" date and returns true only when that instant is strictly
     * later than now. A string that fails to parse returns false.
     */
    private boolean checkDateEffective(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endDate = formatter.parse(date + " 00:00:00");
            Date currentDate = new Date(System.currentTimeMillis());
            return endDate.getTime() > currentDate.getTime() ? true : false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    @BindView(R.id.tv_release)
    TextView tv_release;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        PositionManagerBean item = (PositionManagerBean) adapter.getData().get(position);
        // A row tap opens the detail screen with the row's id and 0.
        IntentManager.intentToPositionDetailActivity(item.getId(),0);
    }

    @Override
    @OnClick(R.id.tv_release)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_tip) {
            toBuyServer();
        } else if (id == R.id.tv_release) {
            IntentManager.intentToPositionAddActivity(-1);
        }
    }

    /**
     * Reads puBean, so it needs a purchase-detail reply to have arrived. Any type other than 1
     * opens the upgrade screen.
     */
    private void toBuyServer() {
        // Type 1 opens the release screen for the first loaded row, and does nothing while no row
        // is loaded.
        if (puBean.getType() == 1) {
            if (!getListData().isEmpty())
                IntentManager.intentToPositionReleaseActivity(getListData().get(0).getId());
        } else {
            IntentManager.intentToUpgradeServiceActivity();
        }
    }

    @Override
    public void onEventMainThread(EventBusParams event) {
        if (event.key.equals("banner_list")) {
            List<BannerBean> banners=(List<BannerBean>) event.object;
            // The banner receives the posted BannerBean list with null tips.
            banner.setData(banners, null);
        } else if ("home_tab_1_click".equals(event.key)) {
            // Switching to this tab reloads the list, the purchase detail and the leftover equity.
            onRefresh();
            getPresenter().getPurchaseDetail();
            getPresenter().getLeftoverequity("");
        }else if (event.key=="refresh_position_list"){
            onRefresh();
        } else if (event.key == "PAY_SUCCEED" && paying) {
            new CustomCommonDialog(getContext()).setTitle("提示")
                    .setContent("面试服务购买成功")
                    .setSure("我知道了")
                    .setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onSure() {

                        }

                        @Override
                        public void onCancle() {
                        }
                    }).show();
            // Clearing paying after the dialog means a repeated success event does not show it
            // again.
            getPresenter().getLeftoverequity("");
            paying = false;
        } else if (event.key == "PAY_FAIL" && paying) {
            // Failure only clears the flag, with no message shown.
            paying = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Maps status codes to labels. Any code not listed gives an empty string, which leaves
     * tv_state blank.
     */
    private String getState(int state) {
        if (state == 0) {
            return "待审核";
        } else if (state == 1) {
            return "已审核";
        } else if (state == 2) {
            return "报名中";
        } else if (state == 3) {
            return "面试中";
        } else if (state == 4) {
            return "待发录用通知";
        } else if (state == 5) {
            return "招聘完成";
        } else if (state == -1) {
            return "已取消";
        } else if (state == -2) {
            return "审核不通过";
        } else if (state == -3) {
            return "待提交";
        }
        return "";
    }

}
