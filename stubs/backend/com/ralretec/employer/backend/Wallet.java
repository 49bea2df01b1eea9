/* Part of the backend stand-in (see Backend): each company's wallet (balance, frozen funds, ledger), recharges,
 * withdrawals, bound withdrawal accounts and the credit account. */
package com.ralretec.employer.backend;

import static com.ralretec.employer.backend.Store.now;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Money only moves here through what a server would see: a withdrawal (pay password, bound account, balance),
 * a reviewed offline transfer, or a payment service's notification (paymentArrived). Online recharges stay
 * unpaid until that notification, which only test code sends.
 */
public final class Wallet {
    static void seed(Store s) {
        JSONObject w = new JSONObject(true);
        w.put("ali_recharge_fee", "0.006");
        w.put("wecaht_recharge_fee", "0.006");
        w.put("offline_recharge_fee", "0");
        w.put("withdraw_fee", "2.00");
        w.put("withdraw_min", "10");
        w.put("withdraw_max", "50000");
        w.put("credit_quota", "50000.00");
        w.put("account", JSON.parseArray("[\"收款户名：示例人力资源服务有限公司\",\"开户银行：示例银行股份有限公司营业部\",\"收款账号：6222 0000 1234 5678 901\"]"));
        s.settings.put("wallet", w);
    }

    static JSONObject conf() {
        return Store.get().settings.getJSONObject("wallet");
    }

    static BigDecimal money(Object v) {
        return new BigDecimal(v == null ? "0" : String.valueOf(v)).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal balance(Store.User u) {
        return money(u.get("balance"));
    }

    /** Adds a ledger line and moves the balance by the signed amount. */
    static void book(Store.User u, String title, BigDecimal signed) {
        u.put("balance", balance(u).add(signed).doubleValue());
        line(u, title, signed);
    }

    /** A ledger line (what 收支明细 lists) for money that has already moved. */
    static void line(Store.User u, String title, BigDecimal signed) {
        JSONObject row = new JSONObject(true);
        row.put("uid", u.id());
        row.put("type", title);
        row.put("flag", signed.signum() < 0 ? "-" : "+");
        row.put("money", signed.abs().setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.put("created_at", now());
        Store.get().insert("ledger", row);
    }

    /** Newest first, in the page shape whose rows the app reads from "data". */
    static JSONObject page(Backend.Call c, String table, Store.User u, java.util.function.Predicate<JSONObject> test) {
        List<JSONObject> rows = Store.get().where(table, r -> r.getIntValue("uid") == u.id() && test.test(r));
        Collections.reverse(rows);
        int page = c.integer("page_no", 1), size = 15;
        int from = Math.min(rows.size(), (page - 1) * size);
        JSONObject out = new JSONObject(true);
        out.put("total", rows.size());
        out.put("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return out;
    }

    /** 1 frozen funds can be activated, 2 activation under review, 3 nothing frozen (kept on the account, read by Accounts.myInfo). */
    static int frostStatus(Store.User u) {
        return u.getIntValue("balance_frost_status");
    }

    static JSONObject agreement(Store.User u) {
        List<JSONObject> rows = Store.get().where("agreements", r -> r.getIntValue("uid") == u.id());
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** Copies the credit agreement's state onto the account, where "我的" reads it. */
    static void showAgreement(Store.User u, JSONObject a) {
        u.put("ailipay_open", a.getIntValue("status") == 1 || a.getIntValue("status") == 5 ? 2 : u.getIntValue("ailipay_open"));
        u.put("credit_available", a.getDoubleValue("available_amount"));
        u.put("credit_frozen", a.getDoubleValue("forzen_amount"));
        u.put("credit_status_text", a.getString("status_text"));
    }

    static String masked(String card) {
        return card.length() <= 8 ? card : card.substring(0, 4) + " **** **** " + card.substring(card.length() - 4);
    }

    /** The payment service reports that this recharge order was paid: the amount after its fee reaches the balance. */
    public static void paymentArrived(String orderNo) {
        synchronized (Store.class) {
            List<JSONObject> found = Store.get().where("recharges", r -> orderNo.equals(r.getString("order_no")));
            if (found.isEmpty()) throw new IllegalArgumentException("no recharge " + orderNo);
            JSONObject r = found.get(0);
            if (r.getIntValue("state") != 0) return;
            credit(r);
        }
    }

    static void credit(JSONObject r) {
        r.put("state", 1);
        r.put("status", "已到账");
        book(Store.get().user(r.getIntValue("uid")), "充值", money(r.get("amount")));
    }

    /** The stand-in's review of an offline transfer receipt: approved receipts are credited, rejected ones are not. */
    public static void reviewOffline(int rechargeId, boolean approve) {
        synchronized (Store.class) {
            JSONObject r = Store.get().find("recharges", rechargeId);
            if (r.getIntValue("state") != 2) return;
            if (approve) {
                credit(r);
            } else {
                r.put("state", 3);
                r.put("status", "未通过");
            }
        }
    }

    /** The platform's risk control freezes part of the balance; the company may apply to activate it. */
    public static void freeze(Store.User u, String amount) {
        synchronized (Store.class) {
            BigDecimal frost = money(amount);
            if (frost.compareTo(balance(u)) > 0) throw new IllegalArgumentException("balance below " + amount);
            book(u, "资金冻结", frost.negate());
            u.put("balance_frost", money(u.get("balance_frost")).add(frost).doubleValue());
            u.put("balance_frost_status", 1);
        }
    }

    /** The stand-in's review of a frozen-funds activation: approved funds return to the balance. */
    public static void reviewFrost(Store.User u, boolean approve) {
        synchronized (Store.class) {
            if (frostStatus(u) != 2) return;
            u.put("balance_frost_status", 1);
            if (approve) {
                BigDecimal frost = money(u.get("balance_frost"));
                u.put("balance_frost", 0.0);
                u.put("balance_frost_status", 3);
                book(u, "冻结资金激活", frost);
            }
        }
    }

    /** The credit service reports the company signed its agreement at Alipay. */
    public static void agreementSigned(Store.User u) {
        synchronized (Store.class) {
            JSONObject a = agreement(u);
            if (a == null || a.getIntValue("status") != 0) throw new IllegalStateException("no agreement waiting for signature");
            a.put("status", 1);
            a.put("status_text", "已签约");
            a.put("sign_time", now());
            a.put("invalid_time", LocalDate.now().plusYears(1).format(ServicePlans.DAY));
            a.put("available_amount", money(conf().get("credit_quota")).doubleValue());
            showAgreement(u, a);
        }
    }

    static void register() {
        Backend.route("GET", "/v1/recharge/info", c -> {
            c.user();
            JSONObject w = conf();
            JSONObject out = new JSONObject(true);
            out.put("bank", 1);
            out.put("ali", 1);
            out.put("weachat", 1);
            out.put("ali_recharge_fee", w.getString("ali_recharge_fee"));
            out.put("wecaht_recharge_fee", w.getString("wecaht_recharge_fee"));
            out.put("offline_recharge_fee", w.getString("offline_recharge_fee"));
            out.put("account", w.getJSONArray("account"));
            return out;
        });
        Backend.route("POST", "/v1/recharge/pay", c -> {
            Store.User u = c.user();
            BigDecimal amount = money(c.str("money"));
            int payWay = c.integer("pay_way");
            if (amount.signum() <= 0) throw new Backend.Fail(422, "充值金额错误");
            String rate = conf().getString(payWay == 3 ? "wecaht_recharge_fee" : "ali_recharge_fee");
            BigDecimal fee = amount.multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP);
            JSONObject r = new JSONObject(true);
            r.put("order_no", ServicePlans.orderNo("CZ"));
            r.put("uid", u.id());
            r.put("pay_way", payWay);
            r.put("money", amount.toPlainString());
            r.put("fee", fee.toPlainString());
            r.put("amount", amount.subtract(fee).toPlainString());
            r.put("state", 0);
            r.put("status", "待支付");
            r.put("created_at", now());
            Object params = ServicePlans.payParams(r.getString("order_no"), amount, "余额充值", payWay);
            Store.get().insert("recharges", r);
            return params;
        });
        Backend.route("GET", "/v1/recharge/bank", c -> {
            c.user();
            JSONObject out = new JSONObject(true);
            out.put("account", conf().getJSONArray("account"));
            return out;
        });
        Backend.route("POST", "/v1/recharge/offline", c -> {
            Store.User u = c.user();
            BigDecimal amount = money(c.str("money"));
            if (amount.signum() <= 0) throw new Backend.Fail(422, "请输入充值金额");
            Object imgs = c.params.get("cert_imgs");
            if (!(imgs instanceof JSONArray) || ((JSONArray) imgs).isEmpty()) throw new Backend.Fail(422, "请上传转账凭证");
            BigDecimal fee = amount.multiply(new BigDecimal(conf().getString("offline_recharge_fee"))).setScale(2, RoundingMode.HALF_UP);
            JSONObject r = new JSONObject(true);
            r.put("order_no", ServicePlans.orderNo("XX"));
            r.put("uid", u.id());
            r.put("pay_way", c.integer("pay_way"));
            r.put("money", amount.toPlainString());
            r.put("fee", fee.toPlainString());
            r.put("amount", amount.subtract(fee).toPlainString());
            r.put("cert_imgs", imgs);
            r.put("state", 2);
            r.put("status", "审核中");
            r.put("created_at", now());
            Store.get().insert("recharges", r);
            c.say("凭证已提交，等待审核");
            return null;
        });
        Backend.route("GET", "/v1/account/recharge-logs", c -> page(c, "recharges", c.user(), r -> r.getIntValue("state") != 0));
        // type: 0 all, or one of 收支明细's tabs (充值 1, 支付 10, 工资 11, 保险费 12, 退款 13), the lines whose title names it
        Backend.route("GET", "/v1/account/logs", c -> {
            String kind = java.util.Map.of(1, "充值", 10, "支付", 11, "工资", 12, "保险", 13, "退").getOrDefault(c.integer("type", 0), "");
            return page(c, "ledger", c.user(), r -> r.getString("type").contains(kind));
        });
        Backend.route("GET", "/v1/account/withdraw-logs", c -> page(c, "withdrawals", c.user(), r -> true));

        Backend.route("GET", "/v1/withdraw/info", c -> {
            Store.User u = c.user();
            JSONObject w = conf();
            JSONObject out = new JSONObject(true);
            out.put("withdraw_fee", w.getString("withdraw_fee"));
            out.put("balance", balance(u).toPlainString());
            out.put("min", w.getString("withdraw_min"));
            out.put("max", w.getString("withdraw_max"));
            JSONObject types = new JSONObject(true);
            types.put("offline", "银行卡");
            types.put("wechat", "微信");
            types.put("ali", "支付宝");
            out.put("withdrawType", types);
            return out;
        });
        Backend.route("POST", "/v1/withdraw", c -> {
            Store.User u = c.user();
            if (u.getIntValue("has_certification_p") != 1) throw new Backend.Fail(422, "请先完成实名认证");
            Accounts.checkPayPassword(u, c.str("pay_password"));
            String type = c.str("type");
            String account;
            String title;
            switch (type) {
                case "5":
                    account = u.getString("bank_card");
                    title = "提现到银行卡";
                    break;
                case "3":
                    account = u.getString("wechat_openid");
                    title = "提现到微信";
                    break;
                case "4":
                    account = u.getString("alipay_openid");
                    title = "提现到支付宝";
                    break;
                default:
                    throw new Backend.Fail(422, "请选择提现方式");
            }
            if (account == null || account.isEmpty()) throw new Backend.Fail(422, "请先绑定提现账户");
            JSONObject w = conf();
            BigDecimal amount = money(c.str("money"));
            BigDecimal fee = money(w.get("withdraw_fee"));
            if (amount.compareTo(money(w.get("withdraw_min"))) < 0) throw new Backend.Fail(422, "提现金额不得少于" + w.getString("withdraw_min") + "元");
            if (amount.compareTo(money(w.get("withdraw_max"))) > 0) throw new Backend.Fail(422, "单笔提现不得超过" + w.getString("withdraw_max") + "元");
            if (amount.compareTo(balance(u)) > 0) throw new Backend.Fail(422, "可提现余额不足");
            // The fee comes out of the amount withdrawn.
            book(u, "提现", amount.subtract(fee).negate());
            book(u, "提现手续费", fee.negate());
            JSONObject row = new JSONObject(true);
            row.put("uid", u.id());
            row.put("type", title);
            row.put("account", account);
            row.put("total", amount.toPlainString());
            row.put("fee", fee.toPlainString());
            row.put("money", amount.subtract(fee).toPlainString());
            row.put("status", "0");
            row.put("status_text", "审核中");
            row.put("fail_info", "");
            row.put("created_at", now());
            Store.get().insert("withdrawals", row);
            c.say("提现申请已提交");
            return null;
        });

        Backend.route("POST", "/v1/user/bind", c -> {
            Store.User u = c.user();
            String type = c.str("type");
            if (!"5".equals(type)) {
                // The auth code would be exchanged with WeChat or Alipay for the account, which this stand-in cannot reach.
                throw new Backend.Fail(422, "3".equals(type) ? "微信授权服务不可用，绑定失败" : "支付宝授权服务不可用，绑定失败");
            }
            String mobile = c.str("mobile");
            String card = c.str("account").replace(" ", "");
            if (!card.matches("\\d{12,19}")) throw new Backend.Fail(422, "请输入正确的银行卡号");
            Accounts.checkCode(mobile, "bind", c.str("code"));
            u.put("card_no", card);
            u.put("bank_card", masked(card));
            u.put("bank_mobile", mobile);
            u.put("has_bind", 1);
            c.say("绑定成功");
            return null;
        });
        Backend.route("POST", "/v1/user/unbind", c -> {
            Store.User u = c.user();
            String type = c.str("type");
            String field = "5".equals(type) ? "bank_card" : "3".equals(type) ? "wechat_openid" : "4".equals(type) ? "alipay_openid" : null;
            if (field == null) throw new Backend.Fail(422, "解绑类型错误");
            String bound = u.getString(field);
            if (bound == null || bound.isEmpty()) throw new Backend.Fail(422, "未绑定该账户");
            Accounts.checkCode(u.getString("mobile"), "5".equals(type) ? "unBindBankCard" : "3".equals(type) ? "unBindWechat" : "unBindAli", c.str("code"));
            unbind(u, type);
            c.say("解绑成功");
            return null;
        });
        Backend.route("POST", "/v1/user/unbind-alipay", c -> {
            Store.User u = c.user();
            String bound = u.getString("alipay_openid");
            if (bound == null || bound.isEmpty() || !bound.equals(c.str("alipay_bind"))) throw new Backend.Fail(422, "未绑定该支付宝账户");
            unbind(u, "4");
            return null;
        });

        Backend.route("GET", "/v1/withdraw/frost", c -> {
            Store.User u = c.user();
            JSONObject out = new JSONObject(true);
            BigDecimal frost = money(u.get("balance_frost"));
            out.put("balance_frost", frost.toPlainString());
            out.put("frost_to_balance", frost.toPlainString());
            out.put("frost_to_out", "0.00");
            return out;
        });
        Backend.route("POST", "/v1/activity/apply", c -> {
            Store.User u = c.user();
            int status = frostStatus(u);
            if (status != 1 && status != 2) throw new Backend.Fail(422, "暂无需要激活的冻结资金");
            if (status == 2) throw new Backend.Fail(422, "您的资金激活申请正在审核中");
            u.put("balance_frost_status", 2);
            JSONObject row = new JSONObject(true);
            row.put("uid", u.id());
            row.put("activity_id", c.integer("id", 0));
            row.put("amount", money(u.get("balance_frost")).toPlainString());
            row.put("created_at", now());
            Store.get().insert("frost_applications", row);
            c.say("申请已提交，请等待审核");
            return null;
        });

        Backend.route("POST", "/employer/v1/agreement/sign", c -> {
            Store.User u = c.user();
            int open = u.getIntValue("ailipay_open");
            if (open == 0) throw new Backend.Fail(422, "未满足使用条件，请联系专属客服申请");
            if (open == 2) throw new Backend.Fail(422, "您已开通信用账户");
            JSONObject a = agreement(u);
            if (a == null || a.getIntValue("status") != 0) {
                a = new JSONObject(true);
                a.put("uid", u.id());
                a.put("agreement_no", ServicePlans.orderNo("XY"));
                a.put("name", "信用账户");
                a.put("status", 0);
                a.put("status_text", "待签约");
                a.put("relieve_status", 0);
                a.put("remark", "");
                a.put("sign_time", "");
                a.put("invalid_time", "");
                a.put("mobile", u.getString("mobile"));
                a.put("alipay_logon_id", u.getString("mobile"));
                a.put("account_book_id", "记账本" + u.getString("mobile").substring(7));
                a.put("available_amount", 0.0);
                a.put("forzen_amount", 0.0);
                Store.get().insert("agreements", a);
                showAgreement(u, a);
            }
            return "http://127.0.0.1:18080/h5/credit_sign.html?agreement_no=" + a.getString("agreement_no");
        });
        Backend.route("GET", "/employer/v1/agreement/info", c -> {
            JSONObject a = agreement(c.user());
            if (a == null) return null;   // never signed: no data (the pay dialog and 协议状态 take a null bean)
            JSONObject out = JSON.parseObject(a.toJSONString());
            out.remove("uid");
            return out;
        });
        Backend.route("POST", "/employer/v1/agreement/relieve", c -> {
            JSONObject a = agreement(c.user());
            if (a == null || a.getIntValue("status") != 1) throw new Backend.Fail(422, "当前协议状态不可解约");
            JSONObject out = new JSONObject(true);
            if (a.getDoubleValue("forzen_amount") > 0) {
                out.put("status", 2);
                out.put("msg", "您还有进行中的信用订单，暂不能解约");
                a.put("relieve_status", 1);
                a.put("remark", out.getString("msg"));
                return out;
            }
            a.put("status", 5);
            a.put("status_text", "解约审核中");
            a.put("relieve_status", 0);
            showAgreement(c.user(), a);
            out.put("status", 1);
            out.put("msg", "解约申请已提交");
            return out;
        });
    }

    static void unbind(Store.User u, String type) {
        if ("5".equals(type)) {
            u.put("bank_card", "");
            u.put("card_no", "");
            u.put("has_bind", 0);
        } else if ("3".equals(type)) {
            u.put("wechat_openid", "");
            u.put("wechat_nickname", "");
        } else {
            u.put("alipay_openid", "");
            u.put("alipay_nickname", "");
        }
    }

    private Wallet() {
    }
}
