/*
 * Shows the people picked for an order's invitation, lets the user add or remove each one, and
 * submits the picked group with a group name and an invitation message. The selection lives in
 * id_psonBeanMap, keyed by person id. initView fills the map from the intent, and when it arrives
 * empty the full list is fetched from the server and the map is rebuilt from entries whose
 * check_status is 1. convertData draws each row's button from the map, onItemChildClick toggles
 * membership and broadcasts the map, and OnCLick turns the map into comma lists for the invite
 * request. Server replies come back through onSuccess and onFailure, keyed by request tag.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CanYaoQingPsonBean;
import com.ralretec.employer.bean.LabelListBean;
import com.ralretec.employer.bean.SerializableMap;
import com.ralretec.employer.presenter.OrderDetailPresenter;
import com.ralretec.employer.ui.view.ViewStar;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/WAITYAOQINGPSON")
public class WaitYaoQingPsonActivity extends BaseYsbListActivity<OrderDetailPresenter, CanYaoQingPsonBean.PersonnelBean> {
    @BindView(R.id.tv_showhaveCheck)
    TextView tv_showhaveCheck;
    @BindView(R.id.tv_search)
    EditText tv_search;
    @BindView(R.id.et_changyongyu)
    EditText et_changyongyu;

    /**
     * Current selection keyed by person id. Both submit and the row buttons read it, and this same
     * instance is posted on the event bus after each toggle.
     */
    public Map<Integer, CanYaoQingPsonBean.PersonnelBean> id_psonBeanMap = new HashMap<>();
    /**
     * True when no selection was passed in, which makes initDate load the full list from the
     * server instead of showing the passed map.
     */
    boolean isAllCheck = false;
    /**
     * Counts of selected non-boss and boss entries shown in tv_showhaveCheck; each toggle moves
     * them by one.
     */
    int rencai = 0;
    int laoban = 0;
    int all = 0;
    /**
     * Order id from the ORDER_ID extra, -1 when the extra is missing; it is sent with both server
     * requests.
     */
    int oid;

    @Override
    public void initView(Bundle bundle, FrameLayout viewStub) {
        super.initView(bundle, viewStub);
        // The CanYaoListDate extra must be present, because its map becomes the starting
        // selection.
        SerializableMap bean = (SerializableMap) getIntent().getSerializableExtra("CanYaoListDate");
        oid = getIntent().getIntExtra("ORDER_ID", -1);
        id_psonBeanMap = bean.getId_psonBeanMap();
        isAllCheck = id_psonBeanMap.isEmpty();
        initDate();
    }

    /**
     * Only these two ids reach this method; any other id does nothing.
     */
    @OnClick({R.id.tv_changyongyu, R.id.tv_sure})
    public void OnCLick(View view) {
        if (view.getId() == R.id.tv_changyongyu) {
            IntentManager.intentToChangYongYuActivity(this);
        } else if (view.getId() == R.id.tv_sure) {
            //提交
            if (tv_search.getText().toString().length() == 0) {
                ToastUtil.show("请输入分组名称");
                return;
            }
            if (et_changyongyu.getText().toString().length() == 0) {
                ToastUtil.show("请输入邀请语");
                return;
            }
            // Ids are split into a talent list and a boss list, each entry followed by a comma;
            // map entries with check_status 0 are skipped.
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer_laoban = new StringBuffer();
            for (CanYaoQingPsonBean.PersonnelBean psonBean : id_psonBeanMap.values()) {
                if (psonBean.getCheck_status() == 0) { //不可邀请
                    continue;
                }
                if (psonBean.isBoss()) {
                    stringBuffer_laoban.append(psonBean.getId());
                    stringBuffer_laoban.append(",");
                } else {
                    stringBuffer.append(psonBean.getId());
                    stringBuffer.append(",");
                }
            }
            // If nothing is left after skipping entries that cannot be invited, no request is
            // sent.
            if (stringBuffer.length() == 0 && stringBuffer_laoban.length() == 0) {
                ToastUtil.show("请选择至少一位邀请对象");
                return;
            }
            String person = "";
            String boss = "";

            // Drops the trailing comma: boss ids 12 and 30 build "12,30," and become "12,30". An
            // empty buffer leaves the string empty.
            if (stringBuffer_laoban.length() > 0)
                boss = stringBuffer_laoban.subSequence(0, stringBuffer_laoban.length() - 1).toString(); //邀请老板
            if (stringBuffer.length() > 0) {
                person = stringBuffer.subSequence(0, stringBuffer.length() - 1).toString(); //邀请人才
            }
            // The result arrives in onSuccess or onFailure under the tag order_invite.
            getPresenter().order_invite(oid, tv_search.getText().toString(), person, boss, et_changyongyu.getText().toString());


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent fills the message box from its "result" extra, whatever the request
        // or result code; a return with no intent leaves the text unchanged.
        if (data != null) {
            String result = data.getStringExtra("result");
            et_changyongyu.setText(result);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard opened from the group-name field when the screen leaves the
        // foreground.
        KeyboardUtils.hideSoftInput(tv_search);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Pull-to-refresh reruns initDate; only the server branch turns refresh on.
        initDate();
    }

    private void initDate() {
        // Load-more is off in both branches because the whole list arrives at once.
        if (isAllCheck) {
            enableLoadMore(false);
            enableRefresh(true);
            // The reply lands in onSuccess under en_invite_list.
            getPresenter().en_invite_list(oid + "", "3", "", 1, "all");
        } else {
            enableLoadMore(false);
            enableRefresh(false);
            // The list is a copy of the map's values, so removing someone later keeps their row on
            // screen with an add button instead of dropping it.
            List<CanYaoQingPsonBean.PersonnelBean> list = new ArrayList<>(id_psonBeanMap.values());
            all = list.size();
            // Counts the passed selection by isBoss for the summary line.
            for (CanYaoQingPsonBean.PersonnelBean bean : list) {
                if (bean.isBoss()) {
                    laoban++;
                } else {
                    rencai++;
                }
            }
            tv_showhaveCheck.setText("当前已选：" + (rencai + laoban) + "人（人才库：" + rencai + "人，设你为老板：" + laoban + "人)");
            // Shows the passed selection as the list, or the empty-view text when it holds
            // nothing.
            validPageAndResetData(list, ResourceUtil.getString(R.string.comm_empty_view), "");
        }
    }

    @Override
    public void onSuccess(String tag, Object o) {
        super.onSuccess(tag, o);
        switch (tag) {
            case "order_invite":
                ToastUtil.show("提交成功");
                // Closes the screen registered as CanYaoQingPsonActivity along with this one, so
                // the user does not go back into the finished selection flow.
                ActivityUtil.finishActivity(CanYaoQingPsonActivity.class);
                finish();
                break;
            case "en_invite_list":
                CanYaoQingPsonBean canYaoQingPsonBean = (CanYaoQingPsonBean) o;
                List<CanYaoQingPsonBean.PersonnelBean> personnel = canYaoQingPsonBean.getPersonnel();
                List<CanYaoQingPsonBean.PersonnelBean> my_boss = canYaoQingPsonBean.getMy_boss();
                // The total comes from the full list sizes, while the selected counts follow the
                // map below, which keeps only entries with check_status 1.
                all = personnel.size() + my_boss.size();
                laoban = 0;
                rencai = 0;
                // The server list replaces the passed selection, so only entries marked
                // check_status 1 start out selected.
                id_psonBeanMap.clear();
                for (CanYaoQingPsonBean.PersonnelBean bean : personnel) {
                    if (bean.getCheck_status() == 1) {
                        id_psonBeanMap.put(bean.getId(), bean);
                        rencai++;
                    }
                }
                for (CanYaoQingPsonBean.PersonnelBean boss : my_boss) {
                    if (boss.getCheck_status() == 1) {
                        id_psonBeanMap.put(boss.getId(), boss);
                        laoban++;
                    }
                }
                tv_showhaveCheck.setText("当前已选：" + (rencai + laoban) + "人（人才库：" + rencai + "人，设你为老板：" + laoban + "人)");
                // Bosses are appended after the talent entries in the same list object, and that
                // combined list becomes the adapter data.
                personnel.addAll(my_boss);
                validPageAndResetData(personnel, ResourceUtil.getString(R.string.comm_empty_view), "");
                break;

        }
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        super.onFailure(tag, code, msg);
        switch (tag) {
            case "order_invite":
                ToastUtil.show(msg);
                break;
            case "en_invite_list":
                // A failed list load resets the page with null data and the empty-view text; a
                // failed invite only shows the server message.
                validPageAndResetData(null, ResourceUtil.getString(R.string.comm_empty_view), "");
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_waityaoqingpson;
    }


    @Override
    protected String initTitleContent() {
        return "待邀请人员";
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_canyaoqingpson;
    }

    @Override
    protected void convertData(BaseViewHolder helper, CanYaoQingPsonBean.PersonnelBean psonBean) {
        super.convertData(helper, psonBean);
        // The star rating is display only, so it is disabled after the value is set.
        ViewStar view_star = helper.getView(R.id.mRatingStarView);
        view_star.setRating(psonBean.getRatingFloat());
        view_star.setEnabled(false);
        // Loads the avatar at 50 by 50 pixels, with the same default image used while loading and
        // on error.
        Glide.with(this).load(psonBean.getHead_img()).apply(new RequestOptions().placeholder(R.mipmap.img_user).error(R.mipmap.img_user).override(50, 50).dontAnimate()).into((CircleImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_xinyongNum, psonBean.getCredit_score() + "分");
        // A gender text equal to "女" picks the girl icon; any other value picks the boy icon.
        helper.setBackgroundRes(R.id.tv_employee_gender, psonBean.getGender_text().equals("女") ? R.mipmap.icon_girl : R.mipmap.icon_boy).setText(R.id.tv_employee_age, psonBean.getAge() + "岁");
        String label1 = "";
        String label2 = "";
        LabelListBean label_list = psonBean.getLabel_list();
        // Either label may be missing, and a missing label leaves its text empty.
        if (label_list.getLabel_special() != null) {
            label1 = label_list.getLabel_special().getLabel();
        }
        if (label_list.getLabel_ordinary() != null) {
            label2 = label_list.getLabel_ordinary().getLabel();
        }

        // setGone shows a tab when its flag is true and removes it from the layout when false, so
        // only labels that have text take up space.
        helper.setText(R.id.tv_tab1, TextUtils.isEmpty(label1) ? "" : label1)
                .setText(R.id.tv_tab2, TextUtils.isEmpty(label2) ? "" : label2)
                .setGone(R.id.tv_tab1, !TextUtils.isEmpty(label1))
                .setGone(R.id.tv_tab2, !TextUtils.isEmpty(label2));


        String name = psonBean.getReal_name();
        // Writes the name in bold at 14 dp, followed by "( id | gender | age )" in the default
        // style.
        SpanUtils.with((TextView) helper.getView(R.id.tv_employee_info))
                .append(name).setForegroundColor(ResourceUtil.getColor(R.color.text_color_222222)).setBold().setFontSize(14, true)
                .append("( ").append(psonBean.getId() + " | ").append(psonBean.getGender_text() + " | ").append(psonBean.getAge() + "").append(" )")
                .create();

        //条件匹配判断 移除是否可用
        TextView tv_remove = helper.getView(R.id.tv_moveOut);
        int age_status = psonBean.getAge_status(); //0 不符 1 匹配
        int sex_status = psonBean.getSex_status(); //0 不符 1 匹配
        String str_tiaojian = "";
        // The summary covers only age and sex; with age_status 0 and sex_status 1 the text ends in
        // "年龄不符  " alone.
        if (age_status == 1 && sex_status == 1) {
            str_tiaojian = "条件符合";
        } else {
            str_tiaojian = (age_status == 0 ? "年龄不符  " : "") + (sex_status == 0 ? "性别不符  " : "");
        }
        helper.setText(R.id.tv_instro, "订单年龄/性别条件：" + str_tiaojian);
        // The settag marker is shown only for non-boss entries whose boss_status is 1.
        helper.setVisible(R.id.tv_settag, !psonBean.isBoss() && psonBean.getBoss_status() == 1);

        // The button is reset to enabled and the gray style on every bind, because a recycled row
        // keeps the previous person's state.
        tv_remove.setEnabled(true);
        helper.setBackgroundRes(R.id.tv_moveOut, R.drawable.shape_gray_round_100_rectangle);
        helper.setTextColor(R.id.tv_moveOut, getResources().getColor(R.color.text_color_999999));
        // check_status 0 takes priority over membership, so an entry that cannot be invited shows
        // a disabled button even if it is in the map.
        if (psonBean.getCheck_status() == 0) { //不可邀请
            tv_remove.setEnabled(false);
            tv_remove.setText("不可邀请");
        } else if (id_psonBeanMap.containsKey(psonBean.getId())) {
            tv_remove.setText("移出");
            helper.setBackgroundRes(R.id.tv_moveOut, R.drawable.shape_blue_round_100_rectangle);
            helper.setTextColor(R.id.tv_moveOut, getResources().getColor(R.color.white));

        } else {
            tv_remove.setText("+邀请");
            helper.setBackgroundRes(R.id.tv_moveOut, R.drawable.shape_ff880_r);
            helper.setTextColor(R.id.tv_moveOut, getResources().getColor(R.color.white));
        }
        // Registers the button so taps reach onItemChildClick.
        helper.addOnClickListener(R.id.tv_moveOut);

        // Only the values 0 and 1 change the today badge.
        int todayStatus = psonBean.getToday_status();//今日 0 空闲 1 已接单
        if (todayStatus == 0) {
            helper.setText(R.id.tv_totayStatus, "空闲中");
            helper.setBackgroundRes(R.id.tv_totayStatus, R.drawable.green_11e195_100);
            helper.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.white));
        } else if (todayStatus == 1) {
            helper.setText(R.id.tv_totayStatus, "已接单");
            helper.setBackgroundRes(R.id.tv_totayStatus, R.drawable.orgin_ff8800_100);
            helper.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.white));
        }
        int nextStatus = psonBean.getTomorrow_status();
        if (nextStatus == 0) {
            helper.setText(R.id.tv_toMoryStatus, "空闲中");
            helper.setBackgroundRes(R.id.tv_toMoryStatus, R.drawable.green_11e195_100);
            helper.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.white));
        } else if (nextStatus == 1) {
            helper.setText(R.id.tv_toMoryStatus, "已接单");
            helper.setBackgroundRes(R.id.tv_toMoryStatus, R.drawable.orgin_ff8800_100);
            helper.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.white));
        }


        String status_info = "";
        int status = 0;
        int bg_color = 0;
        int status_backcolor = 0;
        // Picks one of three banners from age, sex and skill. With age 1, skill 0 and sex 1 the
        // mixed branch builds "年龄匹配,职位不符,性别匹配" and uses the orange set.
        if (psonBean.getAge_status() == 1 && psonBean.getSex_status() == 1 && psonBean.getSkill_status() == 1) {
            status_info = "全部条件匹配";
            status = R.mipmap.icon_green_status;
            bg_color = R.color.color_EBFFF7;
            status_backcolor = R.color.color_11e195;
        } else if (psonBean.getAge_status() == 0 && psonBean.getSex_status() == 0 && psonBean.getSkill_status() == 0) {
            status_info = "全部条件不匹配";
            status = R.mipmap.icon_red_status;
            bg_color = R.color.common_color_FFEDEB;
            status_backcolor = R.color.common_color_ff5e4f;
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            if (psonBean.getAge_status() == 0) {
                stringBuffer.append("年龄不符,");
            } else {
                stringBuffer.append("年龄匹配,");
            }
            if (psonBean.getSkill_status() == 0) {
                stringBuffer.append("职位不符,");
            } else {
                stringBuffer.append("职位匹配,");
            }
            if (psonBean.getSex_status() == 0) {
                stringBuffer.append("性别不符");
            } else {
                stringBuffer.append("性别匹配");
            }
            status_info = stringBuffer.toString();
            status = R.mipmap.icon_organ_status;
            bg_color = R.color.common_color_ffe9cb;
            status_backcolor = R.color.ff8800;
        }
        helper.setBackgroundColor(R.id.vg_status, ResourceUtil.getColor(bg_color));
        helper.setImageResource(R.id.iv_state, status);
        helper.setText(R.id.tv_status, status_info);
        helper.setTextColor(R.id.tv_status, ResourceUtil.getColor(status_backcolor));
        // Lets the name-card button reach onItemChildClick as well.
        helper.addOnClickListener(R.id.tv_nameCard);


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The position indexes the adapter's current data, which holds the list passed to
        // validPageAndResetData.
        CanYaoQingPsonBean.PersonnelBean personnelBean = (CanYaoQingPsonBean.PersonnelBean) adapter.getData().get(position);
        if (view.getId() == R.id.tv_nameCard) {
            String pid = personnelBean.getId() + "";
            IntentManager.intentToNameCardActivity(pid);
        } else if (view.getId() == R.id.tv_moveOut) {
            // Toggles membership and moves the matching counter by one, so the summary always
            // follows the map.
            if (id_psonBeanMap.containsKey(personnelBean.getId())) {
                id_psonBeanMap.remove(personnelBean.getId());
                if (personnelBean.isBoss()) {
                    laoban = laoban - 1;
                } else {
                    rencai = rencai - 1;
                }
            } else {
                if (personnelBean.isBoss()) {
                    laoban = laoban + 1;
                } else {
                    rencai = rencai + 1;
                }
                id_psonBeanMap.put(personnelBean.getId(), personnelBean);
            }
            // Posts the live map, so a subscriber sees later toggles through the same reference.
            EventBusManager.post("EVENT_KEY_YaoQing", id_psonBeanMap);
            tv_showhaveCheck.setText("当前已选：" + (rencai + laoban) + "人（人才库：" + rencai + "人，设你为老板：" + laoban + "人)");
            // Redraws only the tapped row, which switches its button between add and remove.
            notifyAdapter(position);
        }
    }
}
