/*
 * One response shape is shared by several calls, and each call fills only some fields. Object
 * fields a call does not set stay null, so readers must check them. lists holds ListBean entries,
 * which extend InviteFirstBean with an int id.
 */
package com.ralretec.employer.bean;

import java.util.List;

/**
 * 邀请有礼：getInviteDetail 带邀请码和奖励合计，getInviteRQ 带邀请链接和二维码，
 * getInviteList / getInviteSecondList 带被邀请的人（二级列表另带该一级用户 user）
 */
public class InviteBean {

    private String invite_code;
    private String invite_url;
    private String qrcode;
    private FirstOrSecondInvite reward;
    private InviteFirstBean user;
    /**
     * The setter stores the list reference as given, and the getter returns it unchanged.
     */
    private List<ListBean> lists;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public FirstOrSecondInvite getReward() {
        return reward;
    }

    public void setReward(FirstOrSecondInvite reward) {
        this.reward = reward;
    }

    public InviteFirstBean getUser() {
        return user;
    }

    public void setUser(InviteFirstBean user) {
        this.user = user;
    }

    public List<ListBean> getLists() {
        return lists;
    }

    public void setLists(List<ListBean> lists) {
        this.lists = lists;
    }

    /**
     * 被邀请的人，id 用来查他的二级邀请
     */
    public static class ListBean extends InviteFirstBean {
        /**
         * Declared only on this subclass, so code holding an InviteFirstBean, such as the user
         * field, cannot read an id unless the object is a ListBean.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
