/*
 * Wraps a list of ListBean rows, each with a title, a description, an int count, an update value
 * string and a creation time string; the setter keeps the caller's list reference.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class DaoJuBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built without a DaoJuBean instance.
     */
    public static class ListBean {

        /**
         * created_at is an unparsed string.
         */
        private String created_at;
        private String desc;
        /**
         * num reads 0 when unset and has no range check.
         */
        private int num;
        private String title;
        /**
         * update_value is kept as a string with no format enforced.
         */
        private String update_value;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdate_value() {
            return update_value;
        }

        public void setUpdate_value(String update_value) {
            this.update_value = update_value;
        }
    }
}
