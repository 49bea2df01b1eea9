/*
 * Serializable configuration holding a list of benefit strings and a list of payment type entries,
 * each an EmployeeTypeConfig with an int id, a name and a remark.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

public class EmployeeConfig implements Serializable {

    private List<String> benefit;
    /**
     * Both lists are stored by reference, and their List implementations must also be serializable
     * for this object to be written.
     */
    private List<EmployeeTypeConfig> payment_type;

    public List<String> getBenefit() {
        return benefit;
    }

    public void setBenefit(List<String> benefit) {
        this.benefit = benefit;
    }

    public List<EmployeeTypeConfig> getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(List<EmployeeTypeConfig> payment_type) {
        this.payment_type = payment_type;
    }

    /**
     * The nested type is itself Serializable, which Java serialization of the outer list requires;
     * a non-serializable element would fail at write time.
     */
    public static class EmployeeTypeConfig implements Serializable {

        private int id;
        private String name;
        private String remark;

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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
