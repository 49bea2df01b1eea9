/*
 * Groups app configuration into three parts: a list of button entries, a list of tab entries and
 * one transfer object of integer values. The nested types are static, so each can be built and
 * filled on its own without an outer instance. Every accessor stores or returns its field directly
 * and keeps the snake_case spelling in its name, such as getCancel_tag for cancel_tag. Nothing is
 * validated, so lists and strings stay null and ints stay 0 until set.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class AppConfigBean {

    /**
     * Null until setButton is called; no empty list is created by default.
     */
    private List<ButtonBean> button;
    private List<TabBean> tab;
    /**
     * Not the same as TransferBean's own int field named transfer, which the nested getTransfer
     * reads.
     */
    private TransferBean transfer;

    /**
     * Returns the held list itself, so any change a caller makes through it shows up in this bean.
     */
    public List<ButtonBean> getButton() {
        return button;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list are seen
     * here.
     */
    public void setButton(List<ButtonBean> button) {
        this.button = button;
    }

    public List<TabBean> getTab() {
        return tab;
    }

    public void setTab(List<TabBean> tab) {
        this.tab = tab;
    }

    public TransferBean getTransfer() {
        return transfer;
    }

    public void setTransfer(TransferBean transfer) {
        this.transfer = transfer;
    }

    /**
     * One configurable button entry: a code, a title and content, the two tag strings and an int
     * status.
     */
    public static class ButtonBean {

        private String cancel_tag;
        private String code;
        private String confirm_tag;
        private String content;
        /**
         * Defaults to 0 when never set.
         */
        private int status;
        private String title;

        public String getCancel_tag() {
            return cancel_tag;
        }

        public void setCancel_tag(String cancel_tag) {
            this.cancel_tag = cancel_tag;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getConfirm_tag() {
            return confirm_tag;
        }

        public void setConfirm_tag(String confirm_tag) {
            this.confirm_tag = confirm_tag;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Carries the same fields as ButtonBean plus label; the two share no common type, so code that
     * handles both must treat them separately.
     */
    public static class TabBean {

        private String cancel_tag;
        private String code;
        private String confirm_tag;
        private String content;
        private String label;
        private int status;
        private String title;

        public String getCancel_tag() {
            return cancel_tag;
        }

        public void setCancel_tag(String cancel_tag) {
            this.cancel_tag = cancel_tag;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getConfirm_tag() {
            return confirm_tag;
        }

        public void setConfirm_tag(String confirm_tag) {
            this.confirm_tag = confirm_tag;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Seven int fields, all defaulting to 0, with no strings or nested objects.
     */
    public static class TransferBean {

        private int boss_cert;
        private int boss_open;
        private int boss_order;
        private int boss_recharge;
        private int boss_reg;
        private int company_cert;
        private int transfer;

        public int getBoss_cert() {
            return boss_cert;
        }

        public void setBoss_cert(int boss_cert) {
            this.boss_cert = boss_cert;
        }

        public int getBoss_open() {
            return boss_open;
        }

        public void setBoss_open(int boss_open) {
            this.boss_open = boss_open;
        }

        public int getBoss_order() {
            return boss_order;
        }

        public void setBoss_order(int boss_order) {
            this.boss_order = boss_order;
        }

        public int getBoss_recharge() {
            return boss_recharge;
        }

        public void setBoss_recharge(int boss_recharge) {
            this.boss_recharge = boss_recharge;
        }

        public int getBoss_reg() {
            return boss_reg;
        }

        public void setBoss_reg(int boss_reg) {
            this.boss_reg = boss_reg;
        }

        public int getCompany_cert() {
            return company_cert;
        }

        public void setCompany_cert(int company_cert) {
            this.company_cert = company_cert;
        }

        /**
         * Returns this nested int, whereas AppConfigBean.getTransfer returns the whole
         * TransferBean.
         */
        public int getTransfer() {
            return transfer;
        }

        public void setTransfer(int transfer) {
            this.transfer = transfer;
        }
    }
}
