/*
 * Holds the interview-list response: evaluate_data carries three intention counters and list
 * carries the interview entries, as in the sample below. Both members are null until their setters
 * are called, so callers of getEvaluate_data or getList must handle null.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

//面试列表接口返回数据
public class InterviewsBean implements Serializable {


    /**
     * evaluate_data : {"no_intention":0,"have_intention":0,"need_consider":0}
     * list : [{"press_number":1,"oid":10380,"abnormal":0,"head_img":"","age":12,"interview_at":"2019-08-01 16:00:00","staff_oid":2235,"satisfaction_id":0,"staff":2181,"position":"打杂","status_display":"面试结束"}]
     */

    private EvaluateDataBean evaluate_data;
    /**
     * Each element is an InterviewsItemBean, returned as the same list object that was set.
     */
    private List<InterviewsItemBean> list;

    public EvaluateDataBean getEvaluate_data() {
        return evaluate_data;
    }

    public void setEvaluate_data(EvaluateDataBean evaluate_data) {
        this.evaluate_data = evaluate_data;
    }

    public List<InterviewsItemBean> getList() {
        return list;
    }

    public void setList(List<InterviewsItemBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it holds no reference to an outer InterviewsBean and can be created and
     * serialized on its own.
     */
    public static class EvaluateDataBean implements Serializable {
        /**
         * no_intention : 0
         * have_intention : 0
         * need_consider : 0
         */

        private int no_intention;
        /**
         * Each counter is an int and reads 0 when never set.
         */
        private int have_intention;
        private int need_consider;

        public int getNo_intention() {
            return no_intention;
        }

        public void setNo_intention(int no_intention) {
            this.no_intention = no_intention;
        }

        public int getHave_intention() {
            return have_intention;
        }

        public void setHave_intention(int have_intention) {
            this.have_intention = have_intention;
        }

        public int getNeed_consider() {
            return need_consider;
        }

        public void setNeed_consider(int need_consider) {
            this.need_consider = need_consider;
        }
    }
}
