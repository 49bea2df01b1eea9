/*
 * Groups two configuration parts, each a static nested holder reached through the outer getters.
 * Either part is null until set, so callers must check before reading through it; for example,
 * getEnclosure_info().getStatus() throws NullPointerException on an instance whose enclosure_info
 * was never set.
 */
package com.ralretec.employer.bean;

public class SystemConfigBean {

    private EmployerOrderShareBean employer_order_share;
    private EnclosureInfoBean enclosure_info;

    public EmployerOrderShareBean getEmployer_order_share() {
        return employer_order_share;
    }

    public void setEmployer_order_share(EmployerOrderShareBean employer_order_share) {
        this.employer_order_share = employer_order_share;
    }

    public EnclosureInfoBean getEnclosure_info() {
        return enclosure_info;
    }

    public void setEnclosure_info(EnclosureInfoBean enclosure_info) {
        this.enclosure_info = enclosure_info;
    }

    public static class EmployerOrderShareBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class EnclosureInfoBean {

        /**
         * All four values are ints with no unit stated here; because they default to 0, a missing
         * start or end reads as 0, and any range check such as start_time <= server_time <=
         * end_time must account for that.
         */
        private int server_time;
        private int start_time;
        private int end_time;
        private int status;

        public int getServer_time() {
            return server_time;
        }

        public void setServer_time(int server_time) {
            this.server_time = server_time;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
