/*
 * Holds a nested tree of String values for an order, together with a list of OrderDetailDateBean
 * tabs and an int select_id. FeeBean references seven nested beans, each its own static class of
 * String fields, so the outer object, FeeBean and every leaf must each be set, and any unset
 * branch reads as null. Nothing is computed here; TotalBean's values are not derived from the
 * other beans.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class OrderFreeBean {

    /**
     * Null until setFee is called; code that reads fee.getTotal() or any other branch must check
     * for null at each level, because a missing fee or nested bean throws NullPointerException at
     * the next getter call.
     */
    private FeeBean fee;
    /**
     * As a primitive int, an unset select_id reads as 0, which can't be told apart from an
     * explicit 0.
     */
    private int select_id;
    /**
     * The list is stored and returned by reference and is null until set, so edits made through
     * getTab() change this bean's contents.
     */
    private List<OrderDetailDateBean> tab;

    public FeeBean getFee() {
        return fee;
    }

    public void setFee(FeeBean fee) {
        this.fee = fee;
    }

    public int getSelect_id() {
        return select_id;
    }

    public void setSelect_id(int select_id) {
        this.select_id = select_id;
    }

    public List<OrderDetailDateBean> getTab() {
        return tab;
    }

    public void setTab(List<OrderDetailDateBean> tab) {
        this.tab = tab;
    }

    /**
     * Each of the seven fields has its own class and they share no base type, so code that reads
     * the same back, pay or use value from all of them has to call each getter separately.
     */
    public static class FeeBean {

        private InsuranceFeeBean insurance_fee;
        private OtherFeeBean other_fee;
        private PropBean prop;
        private SalaryBean salary;
        private ServiceFeeBean service_fee;
        private TaxFeeBean tax_fee;
        private TotalBean total;

        public InsuranceFeeBean getInsurance_fee() {
            return insurance_fee;
        }

        public void setInsurance_fee(InsuranceFeeBean insurance_fee) {
            this.insurance_fee = insurance_fee;
        }

        public OtherFeeBean getOther_fee() {
            return other_fee;
        }

        public void setOther_fee(OtherFeeBean other_fee) {
            this.other_fee = other_fee;
        }

        public PropBean getProp() {
            return prop;
        }

        public void setProp(PropBean prop) {
            this.prop = prop;
        }

        public SalaryBean getSalary() {
            return salary;
        }

        public void setSalary(SalaryBean salary) {
            this.salary = salary;
        }

        public ServiceFeeBean getService_fee() {
            return service_fee;
        }

        public void setService_fee(ServiceFeeBean service_fee) {
            this.service_fee = service_fee;
        }

        public TaxFeeBean getTax_fee() {
            return tax_fee;
        }

        public void setTax_fee(TaxFeeBean tax_fee) {
            this.tax_fee = tax_fee;
        }

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        /**
         * InsuranceFeeBean, OtherFeeBean, SalaryBean, ServiceFeeBean and TaxFeeBean each declare
         * the same five String fields, but they are distinct classes, so an instance of one can't
         * be assigned where another is expected, and a field added to one appears in none of the
         * others.
         */
        public static class InsuranceFeeBean {

            private String back;
            private String pay;
            /**
             * pay_num and use_num are Strings too; a value such as "3" must be parsed before use
             * (Integer.parseInt("3") gives 3), and non-numeric text throws NumberFormatException.
             */
            private String pay_num;
            private String use;
            private String use_num;

            public String getBack() {
                return back;
            }

            public void setBack(String back) {
                this.back = back;
            }

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getPay_num() {
                return pay_num;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }

            public String getUse() {
                return use;
            }

            public void setUse(String use) {
                this.use = use;
            }

            public String getUse_num() {
                return use_num;
            }

            public void setUse_num(String use_num) {
                this.use_num = use_num;
            }
        }

        /**
         * OtherFeeBean mirrors InsuranceFeeBean field for field, but its values are held
         * separately, so changing one bean affects neither the other nor TotalBean.
         */
        public static class OtherFeeBean {

            private String back;
            private String pay;
            private String pay_num;
            private String use;
            private String use_num;

            public String getBack() {
                return back;
            }

            public void setBack(String back) {
                this.back = back;
            }

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getPay_num() {
                return pay_num;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }

            public String getUse() {
                return use;
            }

            public void setUse(String use) {
                this.use = use;
            }

            public String getUse_num() {
                return use_num;
            }

            public void setUse_num(String use_num) {
                this.use_num = use_num;
            }
        }

        /**
         * PropBean carries only back, pay and use, with no pay_num or use_num; this is the same
         * three-field shape as TotalBean.
         */
        public static class PropBean {

            private String back;
            private String pay;
            private String use;

            public String getBack() {
                return back;
            }

            public void setBack(String back) {
                this.back = back;
            }

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getUse() {
                return use;
            }

            public void setUse(String use) {
                this.use = use;
            }
        }

        /**
         * SalaryBean repeats the five-field shape; like the others, all of its values are nullable
         * Strings that stay null until their setters run.
         */
        public static class SalaryBean {

            private String back;
            private String pay;
            private String pay_num;
            private String use;
            private String use_num;

            public String getBack() {
                return back;
            }

            public void setBack(String back) {
                this.back = back;
            }

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getPay_num() {
                return pay_num;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }

            public String getUse() {
                return use;
            }

            public void setUse(String use) {
                this.use = use;
            }

            public String getUse_num() {
                return use_num;
            }

            public void setUse_num(String use_num) {
                this.use_num = use_num;
            }
        }

        /**
         * ServiceFeeBean's getters return exactly the String that was set, with no formatting,
         * trimming or rounding applied.
         */
        public static class ServiceFeeBean {

            private String back;
            private String pay;
            private String pay_num;
            private String use;
            private String use_num;

            public String getBack() {
                return back;
            }

            public void setBack(String back) {
                this.back = back;
            }

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getPay_num() {
                return pay_num;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }

            public String getUse() {
                return use;
            }

            public void setUse(String use) {
                this.use = use;
            }

            public String getUse_num() {
                return use_num;
            }

            public void setUse_num(String use_num) {
                this.use_num = use_num;
            }
        }

        /**
         * TaxFeeBean has the same five-field shape; as a static nested class it can be created
         * with new OrderFreeBean.FeeBean.TaxFeeBean() without any outer instance.
         */
        public static class TaxFeeBean {

            private String back;
            private String pay;
            private String pay_num;
            private String use;
            private String use_num;

            public String getBack() {
                return back;
            }

            public void setBack(String back) {
                this.back = back;
            }

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getPay_num() {
                return pay_num;
            }

            public void setPay_num(String pay_num) {
                this.pay_num = pay_num;
            }

            public String getUse() {
                return use;
            }

            public void setUse(String use) {
                this.use = use;
            }

            public String getUse_num() {
                return use_num;
            }

            public void setUse_num(String use_num) {
                this.use_num = use_num;
            }
        }

        /**
         * TotalBean stores its own back, pay and use Strings; no code here derives them from the
         * other six beans, so they change only through these setters.
         */
        public static class TotalBean {

            private String back;
            private String pay;
            private String use;

            public String getBack() {
                return back;
            }

            public void setBack(String back) {
                this.back = back;
            }

            public String getPay() {
                return pay;
            }

            public void setPay(String pay) {
                this.pay = pay;
            }

            public String getUse() {
                return use;
            }

            public void setUse(String use) {
                this.use = use;
            }
        }
    }
}
