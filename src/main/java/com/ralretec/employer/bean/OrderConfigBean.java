/*
 * Groups three parts of an order configuration: config with temporary and long-term EmployeeConfig
 * entries, a CompanyHomeBean address and an OrderModelBean mission. toString prints config and
 * address only, so mission never appears in that text.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class OrderConfigBean implements Serializable {


    private EmployeeConfigBean config;
    private CompanyHomeBean address;
    private OrderModelBean mission;

    public OrderModelBean getMission() {
        return mission;
    }

    public void setMission(OrderModelBean mission) {
        this.mission = mission;
    }

    public EmployeeConfigBean getConfig() {
        return config;
    }

    public void setConfig(EmployeeConfigBean config) {
        this.config = config;
    }

    public CompanyHomeBean getAddress() {
        return address;
    }

    public void setAddress(CompanyHomeBean address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "OrderConfigBean{" +
                "config=" + config +
                ", address=" + address +
                '}';
    }

    /**
     * An inner, non-static class: each instance keeps a reference to an enclosing OrderConfigBean.
     * It needs one to be created, and serializing it also serializes that outer object.
     */
    public class EmployeeConfigBean implements Serializable {
        private EmployeeConfig temporary;
        private EmployeeConfig longterm;

        public EmployeeConfig getTemporary() {
            return temporary;
        }

        public void setTemporary(EmployeeConfig temporary) {
            this.temporary = temporary;
        }

        public EmployeeConfig getLongterm() {
            return longterm;
        }

        public void setLongterm(EmployeeConfig longterm) {
            this.longterm = longterm;
        }
    }

}
