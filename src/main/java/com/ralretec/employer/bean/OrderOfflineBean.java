/*
 * Holds the full detail of an offline order: scalar order fields, a nested AddressInfoBean with a
 * list of ImgsBean image entries, and an AnalysisBean whose ReasonBean holds further String
 * values. Some facts are kept twice, as a code and as text (gender with gender_text, order_status
 * with order_status_text), and each pair is set through separate setters, so nothing here keeps
 * the two in step. Accessors store and return values unchanged, nested objects and lists are
 * shared by reference, and none of these classes implements Serializable.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class OrderOfflineBean {

    /**
     * Null until setAddress_info runs, and its imgs list may also be null, so reading image URLs
     * takes two null checks before iterating.
     */
    private AddressInfoBean address_info;
    /**
     * Ages are ints here but Strings in OrderBean and OrderDetailInfoBean; an unset bound reads as
     * 0, so a range of age_s 0 to age_e 0 can't be told apart from one that was never filled in.
     */
    private int age_e;
    private int age_s;
    private AnalysisBean analysis;
    private String contents;
    private String created_at;
    private int gender;
    private String gender_text;
    private int industry_id;
    private String industry_name;
    private int is_use_punch;
    private int match_number;
    private int matching;
    /**
     * matching_time, rest_time, work_date, work_time and order_work_time are all unparsed Strings;
     * any ordering or duration arithmetic must parse them first, and this class does not check
     * their format.
     */
    private String matching_time;
    private int number;
    private String order_no;
    private int order_status;
    private String order_status_text;
    private String order_work_time;
    /**
     * price is kept as a String, so its text reaches callers exactly as set; parsing it with new
     * BigDecimal("12.10") keeps exactly 12.10, which a double can't represent.
     */
    private String price;
    private String rest_time;
    private int salary_method;
    private String salary_other_demand;
    private String share_link;
    private int skill_id;
    private String skill_label;
    private String title;
    private String work_date;
    private String work_time;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressInfoBean address_info) {
        this.address_info = address_info;
    }

    public int getAge_e() {
        return age_e;
    }

    public void setAge_e(int age_e) {
        this.age_e = age_e;
    }

    public int getAge_s() {
        return age_s;
    }

    public void setAge_s(int age_s) {
        this.age_s = age_s;
    }

    public AnalysisBean getAnalysis() {
        return analysis;
    }

    public void setAnalysis(AnalysisBean analysis) {
        this.analysis = analysis;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGender_text() {
        return gender_text;
    }

    public void setGender_text(String gender_text) {
        this.gender_text = gender_text;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public int getIs_use_punch() {
        return is_use_punch;
    }

    public void setIs_use_punch(int is_use_punch) {
        this.is_use_punch = is_use_punch;
    }

    public int getMatch_number() {
        return match_number;
    }

    public void setMatch_number(int match_number) {
        this.match_number = match_number;
    }

    public int getMatching() {
        return matching;
    }

    public void setMatching(int matching) {
        this.matching = matching;
    }

    public String getMatching_time() {
        return matching_time;
    }

    public void setMatching_time(String matching_time) {
        this.matching_time = matching_time;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getOrder_work_time() {
        return order_work_time;
    }

    public void setOrder_work_time(String order_work_time) {
        this.order_work_time = order_work_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRest_time() {
        return rest_time;
    }

    public void setRest_time(String rest_time) {
        this.rest_time = rest_time;
    }

    public int getSalary_method() {
        return salary_method;
    }

    public void setSalary_method(int salary_method) {
        this.salary_method = salary_method;
    }

    public String getSalary_other_demand() {
        return salary_other_demand;
    }

    public void setSalary_other_demand(String salary_other_demand) {
        this.salary_other_demand = salary_other_demand;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public int getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(int skill_id) {
        this.skill_id = skill_id;
    }

    public String getSkill_label() {
        return skill_label;
    }

    public void setSkill_label(String skill_label) {
        this.skill_label = skill_label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    /**
     * As a static nested class it holds no reference to an enclosing OrderOfflineBean, so one
     * address object can be set on several orders, and a change to it then shows in all of them.
     */
    public static class AddressInfoBean {

        private String address;
        private int id;
        /**
         * Images are ImgsBean objects wrapping a url String, whereas OrderDetailAddressBean keeps
         * imgs as plain Strings, so converting between the two means mapping each ImgsBean through
         * getUrl().
         */
        private List<ImgsBean> imgs;
        /**
         * An int rather than a boolean, so any value can be stored, not only 0 and 1; nothing here
         * restricts it.
         */
        private int is_deleted;
        private String linkman;
        private String mobile;
        private String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public int getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Wraps a single url String, which stays null until setUrl is called.
         */
        public static class ImgsBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * AnalysisBean and its ReasonBean are separate objects, so a null reason still leaves the
     * three _nums values readable.
     */
    public static class AnalysisBean {

        /**
         * The _nums values are Strings, so they must be parsed before arithmetic:
         * Integer.parseInt("7") + Integer.parseInt("3") gives 10, while concatenating the raw
         * Strings gives "73".
         */
        private String abandon_nums;
        private String push_nums;
        private ReasonBean reason;
        private String take_nums;

        public String getAbandon_nums() {
            return abandon_nums;
        }

        public void setAbandon_nums(String abandon_nums) {
            this.abandon_nums = abandon_nums;
        }

        public String getPush_nums() {
            return push_nums;
        }

        public void setPush_nums(String push_nums) {
            this.push_nums = push_nums;
        }

        public ReasonBean getReason() {
            return reason;
        }

        public void setReason(ReasonBean reason) {
            this.reason = reason;
        }

        public String getTake_nums() {
            return take_nums;
        }

        public void setTake_nums(String take_nums) {
            this.take_nums = take_nums;
        }

        /**
         * ReasonBean stores four named Strings, where OrderDetailPushBean holds its reasons as a
         * List<Integer>; neither class converts to the other, so mapping between them needs
         * explicit per-field code.
         */
        public static class ReasonBean {

            private String abandon;
            private String collect;
            private String less_money;
            private String unclear;

            public String getAbandon() {
                return abandon;
            }

            public void setAbandon(String abandon) {
                this.abandon = abandon;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

            public String getLess_money() {
                return less_money;
            }

            public void setLess_money(String less_money) {
                this.less_money = less_money;
            }

            public String getUnclear() {
                return unclear;
            }

            public void setUnclear(String unclear) {
                this.unclear = unclear;
            }
        }
    }
}
