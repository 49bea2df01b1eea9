/*
 * Gates an action behind an optional tip dialog driven by the app config. Given an index into
 * DIALOG_CODE or DIALOG_TAB_CODE, it finds the first config button or tab with that code and
 * status 1 and shows its title, content and button labels. When no such entry exists, the
 * registered listeners get onSure at once, so callers put their follow-up only in onSure and it
 * runs with or without a tip. One CustomCommonDialog is created lazily and reused for every call.
 */
package com.ralretec.employer.util;

import android.app.Activity;

import com.ralretec.employer.MainApplication;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.List;

public class ShowDialogTipUtil {

    /**
     * Indexed by showDialogTip. Listeners receive the position, not the code text, so reordering
     * changes what each caller's index means. Codes starting with EMPLOYER_CREATE_ (positions 2, 5
     * and 6) also report onSure when cancelled.
     */
    public String[] DIALOG_CODE = {
            "EMPLOYER_OPRER_OFFLINE_ORDER",
            "EMPLOYER_OPER_TEMPORARY_ORDER",
            "EMPLOYER_CREATE_OFFLINE_ORDER",
            "EMPLOYER_OFFLINE_ORDER_END",
            "EMPLOYER_TEMPORARY_ORDER_END",
            "EMPLOYER_CREATE_TEMPORARY_ORDER",
            "EMPLOYER_CREATE_DEMAND_ORDER",
            "EMPLOYER_OPER_DEMAND_ORDER"
    };

    /**
     * Indexed by showDialogTabTip, positions 0 to 3.
     */
    public String[] DIALOG_TAB_CODE = {
            "EMPLOYER_TEMPORARY_TAB",
            "EMPLOYER_LONG_WOKE_TAB",
            "EMPLOYER_CONFESSION_ORDER_TAB",
            "EMPLOYER_RECRUIT_ORDER_TAB"
    };

    private Activity context;
    private IOnDialogClickListener listener;
    /**
     * Either, both or neither listener may be set, and each callback checks for null.
     */
    private IOnDialogClickListener2 listener2;
    private CustomCommonDialog dialog;

    public ShowDialogTipUtil(Activity context) {
        this.context = context;
    }

    public void setListener(IOnDialogClickListener listener) {
        this.listener = listener;
    }

    public void setListener2(IOnDialogClickListener2 listener2) {
        this.listener2 = listener2;
    }

    /**
     * index must be within DIALOG_CODE, or the array access throws as soon as the config holds any
     * button.
     */
    public void showDialogTip(int index) {
        boolean showDialog = false;
        List<AppConfigBean.ButtonBean> list = MainApplication.getInstance().getConfig().getButton();
        for (int i = 0; i < list.size(); i++) {
            AppConfigBean.ButtonBean bean = list.get(i);
            if (bean.getCode().equals(DIALOG_CODE[index]) && bean.getStatus() == 1) {
                showDialog = true;
                if (dialog == null) {
                    dialog = new CustomCommonDialog(context);
                }
                // The shared dialog is hidden, refilled and shown again, so a new call replaces
                // the text and listener of any earlier tip.
                dialog.hide();
                dialog.setTitle(bean.getTitle())
                        .setTitle(bean.getTitle())
                        .setContent(bean.getContent())
                        .setCancle(bean.getCancel_tag())
                        .setSure(bean.getConfirm_tag())
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onCancle() {
                                // After a create the tip only reports the result, so closing it
                                // either way goes on as before (BiddingAddActivity finishes).
                                if (listener != null && DIALOG_CODE[index].startsWith("EMPLOYER_CREATE_"))
                                    listener.onSure(index);
                                // listener2 always hears the cancel, while listener hears it only
                                // for create codes.
                                if (listener2 != null)
                                    listener2.onCancle(index);
                            }

                            @Override
                            public void onSure() {
                                if (listener != null)
                                    listener.onSure(index);
                                if (listener2 != null)
                                    listener2.onSure(index);
                            }
                        }).show();
                // Only the first enabled match is shown.
                break;
            }
        }
        // No enabled entry was found, so the action is treated as confirmed.
        if (!showDialog) {
            if (listener != null)
                listener.onSure(index);
            if (listener2 != null)
                listener2.onSure(index);
        }
    }

    public void showDialogTabTip(int index) {
        boolean showDialog = false;
        List<AppConfigBean.TabBean> list = MainApplication.getInstance().getConfig().getTab();
        for (int i = 0; i < list.size(); i++) {
            AppConfigBean.TabBean bean = list.get(i);
            if (bean.getCode().equals(DIALOG_TAB_CODE[index]) && bean.getStatus() == 1) {
                showDialog = true;
                if (dialog == null) {
                    dialog = new CustomCommonDialog(context);
                }
                dialog.hide();
                dialog.setTitle(bean.getTitle())
                        .setContent(bean.getContent())
                        .setCancle(bean.getCancel_tag())
                        .setSure(bean.getConfirm_tag())
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            // Cancelling a tab tip notifies neither listener, unlike
                            // showDialogTip.
                            @Override
                            public void onCancle() {
                            }

                            @Override
                            public void onSure() {
                                if (listener != null)
                                    listener.onSure(index);
                                if (listener2 != null)
                                    listener2.onSure(index);
                            }
                        }).show();
                break;
            }
        }
        if (!showDialog) {
            if (listener != null)
                listener.onSure(index);
            if (listener2 != null)
                listener2.onSure(index);
        }
    }

    public interface IOnDialogClickListener {
        void onSure(int index);

    }

    public interface IOnDialogClickListener2 {
        /**
         * onCancle is only called from showDialogTip.
         */
        void onSure(int index);
        void onCancle(int index);

    }

}
