/*
 * Groups the current package, as MyPuchaseBean, with a list of offered packages, as
 * UngradeProductBean, behind plain getters and setters. Both nested classes are static, so each
 * can be created without an outer instance. UngradeProductBean implements the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface and reports item type 0 for every entry,
 * so all entries share one view type in a multi-type adapter. Prices are kept as text, and no
 * getter parses them.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class UpgradeServiceBean implements Serializable {

    /**
     * Null until setMyPuchase is called; getMyPuchase returns the stored object itself, so edits
     * to it change this bean's data.
     */
    private MyPuchaseBean myPuchase;
    /**
     * Also null until set; the getter returns the same list, not a copy.
     */
    private List<UngradeProductBean> ungradeProduct;



    public MyPuchaseBean getMyPuchase() {
        return myPuchase;
    }

    public void setMyPuchase(MyPuchaseBean myPuchase) {
        this.myPuchase = myPuchase;
    }

    public List<UngradeProductBean> getUngradeProduct() {
        return ungradeProduct;
    }

    public void setUngradeProduct(List<UngradeProductBean> ungradeProduct) {
        this.ungradeProduct = ungradeProduct;
    }

    /**
     * A static nested class, so it can be built with new UpgradeServiceBean.MyPuchaseBean()
     * without an UpgradeServiceBean instance; its fields are reached only through getters and
     * setters.
     */
    public static class MyPuchaseBean {
        /**
         * product_id：即当前用户的套餐id
         * communicate_num：当前用户的可沟通数
         * jobs_num：可发布岗位数
         * status：用户套餐状态
         */
        private int product_id;
        private String name;
        private int valid_days;
        private int cycle;
        private String start_date;
        private String end_date;
        /**
         * favorable_price, customary_price and day_price are text and are returned unparsed,
         * unlike conversion_price, which is already a double.
         */
        private String favorable_price;
        private String customary_price;
        private String day_price;
        /**
         * communicate_num, fresh_num and jobs_num are plain ints with no range checks, so negative
         * values are stored as given.
         */
        private int communicate_num;
        private int fresh_num;
        private int jobs_num;
        /**
         * used_days and no_use_days are stored separately from valid_days; nothing here keeps
         * their sum equal to it.
         */
        private int used_days;
        private int no_use_days;
        private int status;
        /**
         * Held as a double, so a value such as 12.5 is returned as is, with no text parsing.
         */
        private double conversion_price;//转换价
        private int offline_persons;//线下点工人数

        public int getOffline_persons() {
            return offline_persons;
        }
        public void setOffline_persons(int offline_persons) {
            this.offline_persons = offline_persons;
        }

        public int getProduct_id() {
            return product_id;
        }
        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }
        public int getStatus() {
            return status;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public int getCommunicate_num() {
            return communicate_num;
        }
        public void setCommunicate_num(int communicate_num) {
            this.communicate_num = communicate_num;
        }
        public int getJobs_num() {
            return jobs_num;
        }
        public void setJobs_num(int jobs_num) {
            this.jobs_num = jobs_num;
        }
        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public int getFresh_num() {
            return fresh_num;
        }

        public void setFresh_num(int fresh_num) {
            this.fresh_num = fresh_num;
        }

        public int getInvite_num() {
            return invite_num;
        }

        public void setInvite_num(int invite_num) {
            this.invite_num = invite_num;
        }

        /**
         * Declared after its own accessors, which Java allows because the order of fields in a
         * class does not matter to its methods.
         */
        private int invite_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public int getValid_days() {
            return valid_days;
        }

        public void setValid_days(int valid_days) {
            this.valid_days = valid_days;
        }

        public String getFavorable_price() {
            return favorable_price;
        }

        public void setFavorable_price(String favorable_price) {
            this.favorable_price = favorable_price;
        }

        public String getCustomary_price() {
            return customary_price;
        }

        public void setCustomary_price(String customary_price) {
            this.customary_price = customary_price;
        }


        public String getDay_price() {
            return day_price;
        }

        public void setDay_price(String day_price) {
            this.day_price = day_price;
        }

        public int getUsed_days() {
            return used_days;
        }

        public void setUsed_days(int used_days) {
            this.used_days = used_days;
        }

        public int getNo_use_days() {
            return no_use_days;
        }

        public void setNo_use_days(int no_use_days) {
            this.no_use_days = no_use_days;
        }

        public double getConversion_price() {
            return conversion_price;
        }
        public void setConversion_price(double conversion_price) {
            this.conversion_price = conversion_price;
        }

    }

    /**
     * Each instance describes one package on offer; implementing MultiItemEntity lets a
     * BaseRecyclerViewAdapterHelper multi-item adapter ask it for a view type.
     */
    public static class UngradeProductBean implements MultiItemEntity{
        private int id;
        private String name;
        private int jobs_num;
        /**
         * The counts match those of MyPuchaseBean by name, but this class does not convert between
         * the two.
         */
        private int communicate_num;
        private int fresh_num;
        private int invite_num;
        /**
         * Prices are text, so code that compares or adds them must parse them first, because no
         * getter here converts them.
         */
        private String favorable_price;
        private String customary_price;
        /**
         * valid_days and cycle are plain ints stored as given; nothing here derives one from the
         * other.
         */
        private int valid_days;
        private int cycle;
        private String mark;
        /**
         * status is stored without checks; its meaning comes from whoever sets it.
         */
        private int status;
        /**
         * Timestamps are kept as raw text and never parsed.
         */
        private String created_at;
        private String updated_at;
        /**
         * Declared last but handled like the other ints; it reads 0 until set.
         */
        private int offline_persons;

        public int getOffline_persons() {
            return offline_persons;
        }
        public void setOffline_persons(int offline_persons) {
            this.offline_persons = offline_persons;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getJobs_num() {
            return jobs_num;
        }

        public void setJobs_num(int jobs_num) {
            this.jobs_num = jobs_num;
        }

        public int getCommunicate_num() {
            return communicate_num;
        }

        public void setCommunicate_num(int communicate_num) {
            this.communicate_num = communicate_num;
        }

        public int getFresh_num() {
            return fresh_num;
        }

        public void setFresh_num(int fresh_num) {
            this.fresh_num = fresh_num;
        }

        public int getInvite_num() {
            return invite_num;
        }

        public void setInvite_num(int invite_num) {
            this.invite_num = invite_num;
        }

        public String getFavorable_price() {
            return favorable_price;
        }

        public void setFavorable_price(String favorable_price) {
            this.favorable_price = favorable_price;
        }

        public String getCustomary_price() {
            return customary_price;
        }

        public void setCustomary_price(String customary_price) {
            this.customary_price = customary_price;
        }

        public int getValid_days() {
            return valid_days;
        }

        public void setValid_days(int valid_days) {
            this.valid_days = valid_days;
        }
        public int getCycle() {
            return cycle;
        }
        public void setCycle(int cycle) {
            this.cycle = cycle;
        }
        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Returns 0 whatever the instance's data, so a multi-item adapter maps every package to
         * the same layout; returning other values would need matching layouts registered there.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
