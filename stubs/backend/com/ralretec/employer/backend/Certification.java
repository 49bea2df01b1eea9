/*
 * Part of the backend stand-in (see Backend): personal real-name and company certification, the industry,
 * company-type, job-type and occupation labels they pick from, and picture uploads. A submitted certification
 * stays reviewing until a reviewer acts on it (approvePerson, rejectPerson, approveCompany, rejectCompany):
 * nothing here approves by itself.
 */
package com.ralretec.employer.backend;

import static com.ralretec.employer.backend.Store.now;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Certification {
    static final String FILES = "http://127.0.0.1:" + Backend.HTTP_PORT + "/files/";

    /** Personal status as IdCardInfo reads it. */
    public static final int P_NONE = 0, P_REVIEWING = 2, P_REFUSED = 3, P_PASSED = 5;
    /** Company status as CompanyInfo reads it; 4 = certified through the old form, details still to complete. */
    public static final int C_NONE = 0, C_PASSED = 1, C_REVIEWING = 2, C_REFUSED = 3, C_TO_COMPLETE = 4;

    static void seed(Store s) {
        s.settings.put("company_sizes", JSON.parseArray("[\"1-20人\",\"20-99人\",\"100-499人\",\"500-999人\",\"1000人以上\"]"));
        int made = industry(s, "制造业");
        companyType(s, made, "电子厂", "普工", "质检员", "操作工");
        companyType(s, made, "服装厂", "缝纫工", "裁床工", "包装工");
        int logistics = industry(s, "物流仓储");
        companyType(s, logistics, "快递公司", "分拣员", "快递员", "装卸工");
        companyType(s, logistics, "仓储中心", "理货员", "叉车司机");
        int food = industry(s, "餐饮服务");
        companyType(s, food, "餐厅", "服务员", "厨师", "洗碗工");
        for (String name : new String[]{"普工", "保洁", "搬运工", "服务员", "厨师", "电工", "焊工", "司机", "保安", "分拣员"}) {
            JSONObject label = new JSONObject(true);
            label.put("name", name);
            label.put("type", 0);
            label.put("uid", 0);
            s.insert("labels", label);
        }
    }

    private static int industry(Store s, String name) {
        return s.insert("industries", lable(name, 0, 0, 0)).getIntValue("id");
    }

    private static void companyType(Store s, int iId, String name, String... jobs) {
        int ctId = s.insert("company_types", lable(name, iId, 0, 0)).getIntValue("id");
        for (String job : jobs) s.insert("job_types", lable(job, iId, ctId, 0));
    }

    /** A label row: uid 0 is the system's (source 1), any other is that user's own (source 2). */
    private static JSONObject lable(String name, int iId, int ctId, int uid) {
        JSONObject row = new JSONObject(true);
        row.put("name", name);
        row.put("i_id", iId);
        row.put("ct_id", ctId);
        row.put("uid", uid);
        row.put("source", uid == 0 ? 1 : 2);
        return row;
    }

    static void register() {
        // ---- personal certification
        Backend.route("GET", "/certification-personal-info", c -> {
            JSONObject p = person(c.user());
            JSONObject out = new JSONObject(true);
            int status = p.getIntValue("status");
            out.put("certification_p_status", status);
            out.put("certification_remark", status == P_NONE ? "未认证，请上传身份证正反面照片" : p.getString("remark"));
            out.put("front_img", p.getString("front_img"));
            out.put("back_img", p.getString("back_img"));
            return out;
        });
        Backend.route("POST", "/certification-personal", c -> {
            Store.User u = c.user();
            JSONObject p = person(u);
            if (p.getIntValue("status") == P_PASSED) throw new Backend.Fail(422, "您已完成实名认证");
            byte[] front = picture(c.params.get("front"), "请上传身份证正面照片");
            byte[] back = picture(c.params.get("back"), "请上传身份证反面照片");
            p.put("front_img", store("idcard/" + u.id() + "-front-" + Store.get().nextId("files") + ".jpg", front));
            p.put("back_img", store("idcard/" + u.id() + "-back-" + Store.get().nextId("files") + ".jpg", back));
            p.put("status", P_REVIEWING);
            p.put("remark", "");
            p.put("submitted_at", now());
            c.say("提交成功，请等待审核");
            return null;
        });
        Backend.route("POST", "/v1/user/auth", c -> {
            Store.User u = c.user();
            JSONObject p = person(u);
            if (p.getIntValue("status") == P_PASSED) throw new Backend.Fail(422, "您已完成实名认证");
            String name = c.str("real_name").trim();
            String idCard = c.str("id_card").trim().toUpperCase(Locale.ROOT);
            if (!idCard18(idCard)) throw new Backend.Fail(422, "请输入正确的身份证号");
            p.put("real_name", name);
            p.put("id_card", idCard);
            p.put("status", P_REVIEWING);
            p.put("remark", "");
            p.put("submitted_at", now());
            return null;
        });

        // ---- company certification
        Backend.route("GET", "/certification-company-size", c -> Store.get().settings.getJSONArray("company_sizes"));
        Backend.route("GET", "/certification-company-info", c -> companyInfo(c.user()));
        Backend.route("POST", "/certification-company", c -> {
            Store.User u = c.user();
            JSONObject company = company(u);
            int status = company == null ? C_NONE : company.getIntValue("certification_c_status");
            if (status == C_REVIEWING) throw new Backend.Fail(422, "企业认证正在审核中，请耐心等待");
            if (status == C_PASSED || status == C_TO_COMPLETE) throw new Backend.Fail(422, "企业已认证");
            String name = c.str("company_name").trim();
            byte[] licence = picture(c.params.get("business_license"), "营业执照图片不能为空");
            JSONObject details = details(c, u);
            if (company == null) {
                company = new JSONObject(true);
                company.put("uid", u.id());
                Store.get().insert("companies", company);
            }
            company.putAll(details);
            company.put("name", name);
            company.put("business_license", store("licence/" + u.id() + "-" + Store.get().nextId("files") + ".jpg", licence));
            submitted(u, company);
            c.say("提交成功，请等待审核");
            return null;
        });
        Backend.route("POST", "/certification-company-perfect", c -> {
            Store.User u = c.user();
            JSONObject company = company(u);
            if (company == null || company.getIntValue("certification_c_status") != C_TO_COMPLETE) {
                throw new Backend.Fail(422, "当前企业无需完善信息");
            }
            company.putAll(details(c, u));
            company.put("certification_c_status", C_PASSED);
            c.say("完善成功");
            return null;
        });
        Backend.route("POST", "/certification-company-notice", c -> {
            JSONObject company = company(c.user());
            if (company != null) company.put("has_notice", 1);
            return null;
        });
        Backend.route("POST", "/v1/company/authentication", c -> {
            Store.User u = c.user();
            JSONObject company = company(u);
            int status = company == null ? C_NONE : company.getIntValue("certification_c_status");
            if (status == C_REVIEWING) throw new Backend.Fail(422, "企业认证正在审核中，请耐心等待");
            if (status == C_PASSED || status == C_TO_COMPLETE) throw new Backend.Fail(422, "企业已认证");
            String name = c.str("name").trim();
            int attachId = c.integer("attach_id", 0);
            List<JSONObject> upload = Store.get().where("uploads", r -> r.getIntValue("id") == attachId && r.getIntValue("uid") == u.id());
            if (upload.isEmpty()) throw new Backend.Fail(422, "请上传营业执照图片");
            if (company == null) {
                company = new JSONObject(true);
                company.put("uid", u.id());
                Store.get().insert("companies", company);
            }
            company.put("name", name);
            company.put("license_term", c.str("compay_no", ""));
            company.put("business_license", upload.get(0).getString("url"));
            submitted(u, company);
            return null;
        });

        // ---- industries, company types and job types (company form, order forms)
        Backend.route("GET", "/employer-label-industry", c -> {
            Store.User u = c.user();
            return lables(Store.get().where("industries", r -> visible(r, u)));
        });
        Backend.route("GET", "/employer-label-company-types", c -> {
            Store.User u = c.user();
            int iId = c.integer("i_id");
            return list(lables(Store.get().where("company_types", r -> r.getIntValue("i_id") == iId && visible(r, u))));
        });
        Backend.route("GET", "/employer-label-job-types", c -> {
            Store.User u = c.user();
            int iId = c.integer("i_id");
            int ctId = c.integer("ct_id");
            String name = c.str("jt_name", "");
            return list(lables(Store.get().where("job_types", r -> r.getIntValue("i_id") == iId
                    && r.getIntValue("ct_id") == ctId && visible(r, u) && r.getString("name").contains(name))));
        });
        Backend.route("POST", "/employer-label-industry-add", c -> {
            Store.User u = c.user();
            return add(u, "industries", 0, 0, name(c));
        });
        Backend.route("POST", "/employer-label-company-types-add", c -> {
            Store.User u = c.user();
            int iId = c.integer("i_id");
            visibleRow("industries", iId, u, "请先选择企业性质");
            return add(u, "company_types", iId, 0, name(c));
        });
        Backend.route("POST", "/employer-label-job-types-add", c -> {
            Store.User u = c.user();
            int iId = c.integer("i_id");
            int ctId = c.integer("ct_id");
            JSONObject type = visibleRow("company_types", ctId, u, "请先选择企业类型");
            if (type.getIntValue("i_id") != iId) throw new Backend.Fail(422, "企业类型不属于该行业");
            return add(u, "job_types", iId, ctId, name(c));
        });
        Backend.route("POST", "/employer-label-job-types-del", c -> {
            Store.User u = c.user();
            int id = c.integer("jt_id");
            JSONObject row = visibleRow("job_types", id, u, "工种不存在");
            if (row.getIntValue("uid") != u.id()) throw new Backend.Fail(422, "系统工种不能删除");
            Store.get().table("job_types").remove(row);
            return null;
        });

        // ---- occupation labels (CheckZhiYe, CreateNewWorkType)
        Backend.route("GET", "/v1/label/lists", c -> {
            Store.User u = c.user();
            int type = c.integer("type", 0);
            String keyword = c.str("keyword", "").trim();
            JSONObject out = new JSONObject(true);
            out.put("list", tags(Store.get().where("labels", r -> r.getIntValue("uid") == 0
                    && r.getIntValue("type") == type && r.getString("name").contains(keyword))));
            out.put("my_label_list", tags(Store.get().where("labels", r -> r.getIntValue("uid") == u.id()
                    && r.getIntValue("type") == type && r.getString("name").contains(keyword))));
            return out;
        });
        Backend.route("POST", "/v1/label/add", c -> {
            Store.User u = c.user();
            String name = c.str("name").trim();
            if (name.isEmpty() || name.length() > 15) throw new Backend.Fail(422, "职业工种名称为1-15个字");
            List<JSONObject> same = Store.get().where("labels", r -> r.getString("name").equals(name)
                    && r.getIntValue("type") == 0 && (r.getIntValue("uid") == 0 || r.getIntValue("uid") == u.id()));
            JSONObject label;
            if (!same.isEmpty()) {
                label = same.get(0);
            } else {
                label = new JSONObject(true);
                label.put("name", name);
                label.put("type", 0);
                label.put("uid", u.id());
                Store.get().insert("labels", label);
            }
            return tags(Collections.singletonList(label)).get(0);
        });

        // ---- picture uploads (multipart): single answers an ImageBean, multi a list of URLs
        Backend.route("POST", "/v1/upload/single", c -> {
            Store.User u = c.user();
            for (Map.Entry<String, byte[]> file : c.files.entrySet()) {
                if (file.getKey().startsWith("file/")) {
                    return upload(u, file.getValue(), c.integer("order", -1), c.str("type", ""), c.str("source", ""));
                }
            }
            throw new Backend.Fail(422, "请选择要上传的图片");
        });
        Backend.route("POST", "/v1/upload/multi", c -> {
            Store.User u = c.user();
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : c.files.entrySet()) {
                urls.add(upload(u, file.getValue(), urls.size(), c.str("type", ""), c.str("source", "")).getString("url"));
            }
            if (urls.isEmpty()) throw new Backend.Fail(422, "请选择要上传的图片");
            return urls;
        });
    }

    // ---- the reviewer's actions (no admin screen exists; tests and the start command call these)

    /** Accepts the user's personal certification, with the name and number the reviewer read off the ID card. */
    public static void approvePerson(int userId, String realName, String idCard) {
        synchronized (Store.class) {
            Store.User u = reviewed(userId);
            JSONObject p = person(u);
            if (p.getIntValue("status") != P_REVIEWING) throw new IllegalStateException("no personal certification under review");
            p.put("status", P_PASSED);
            p.put("remark", "");
            p.put("real_name", realName);
            p.put("id_card", idCard);
            u.put("has_certification_p", 1);
            u.put("real_name", realName);
            u.put("card_no", idCard);
        }
    }

    /** Refuses the user's personal certification; the reason is what the app shows. */
    public static void rejectPerson(int userId, String reason) {
        synchronized (Store.class) {
            JSONObject p = person(reviewed(userId));
            if (p.getIntValue("status") != P_REVIEWING) throw new IllegalStateException("no personal certification under review");
            p.put("status", P_REFUSED);
            p.put("remark", reason);
        }
    }

    /** Accepts the user's company; one sent through the old form (no industry yet) still has details to complete. */
    public static void approveCompany(int userId) {
        synchronized (Store.class) {
            Store.User u = reviewed(userId);
            JSONObject company = underReview(u);
            company.put("certification_c_status", company.getIntValue("i_id") == 0 ? C_TO_COMPLETE : C_PASSED);
            company.put("remark", "");
            company.put("has_notice", 0);
            company.put("audit_time", now());
            u.put("has_certification_c", 1);
            u.put("company", company.getString("name"));
        }
    }

    /** Refuses the user's company with a reason, which the state screen shows. */
    public static void rejectCompany(int userId, String reason) {
        synchronized (Store.class) {
            Store.User u = reviewed(userId);
            JSONObject company = underReview(u);
            company.put("certification_c_status", C_REFUSED);
            company.put("remark", reason);
            company.put("audit_time", now());
            u.put("has_certification_c", 3);
        }
    }

    /** The user's company row, or null before a first submission. */
    public static JSONObject company(Store.User u) {
        List<JSONObject> rows = Store.get().where("companies", r -> r.getIntValue("uid") == u.id());
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The user's personal certification (created empty on first use). */
    static JSONObject person(Store.User u) {
        List<JSONObject> rows = Store.get().where("person_certs", r -> r.getIntValue("uid") == u.id());
        if (!rows.isEmpty()) return rows.get(0);
        JSONObject row = new JSONObject(true);
        row.put("uid", u.id());
        row.put("status", P_NONE);
        row.put("remark", "");
        row.put("front_img", "");
        row.put("back_img", "");
        return Store.get().insert("person_certs", row);
    }

    private static Store.User reviewed(int userId) {
        Store.User u = Store.get().user(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        return u;
    }

    private static JSONObject underReview(Store.User u) {
        JSONObject company = company(u);
        if (company == null || company.getIntValue("certification_c_status") != C_REVIEWING) {
            throw new IllegalStateException("no company certification under review");
        }
        return company;
    }

    private static void submitted(Store.User u, JSONObject company) {
        company.put("certification_c_status", C_REVIEWING);
        company.put("remark", "");
        company.put("has_notice", 0);
        company.put("submitted_at", now());
        u.put("has_certification_c", 2);
    }

    /** What CompanyInfo reads: the stored company with its label names, or an empty one (id 0, status 0). */
    private static JSONObject companyInfo(Store.User u) {
        JSONObject company = company(u);
        JSONObject out = new JSONObject(true);
        if (company == null) {
            out.put("id", 0);
            out.put("uid", u.id());
            out.put("certification_c_status", C_NONE);
            out.put("has_notice", 0);
            return out;
        }
        out.putAll(company);
        out.put("industry_name", nameOf("industries", company.getIntValue("i_id")));
        out.put("company_type_name", nameOf("company_types", company.getIntValue("ct_id")));
        JSONArray detail = new JSONArray();
        List<String> names = new ArrayList<>();
        String jtIds = company.getString("jt_ids");
        if (jtIds != null && !jtIds.isEmpty()) {
            for (String id : jtIds.split(",")) {
                String name = nameOf("job_types", Integer.parseInt(id));
                if (name == null) continue;
                JSONObject jt = new JSONObject(true);
                jt.put("id", Integer.parseInt(id));
                jt.put("name", name);
                detail.add(jt);
                names.add(name);
            }
        }
        out.put("jt_detail", detail);
        out.put("jt_text", String.join(",", names));
        return out;
    }

    /** Checks the industry, company type, job types and size the company forms send. */
    private static JSONObject details(Backend.Call c, Store.User u) {
        int iId = c.integer("i_id", 0);
        int ctId = c.integer("ct_id", 0);
        visibleRow("industries", iId, u, "请选择企业性质");
        JSONObject type = visibleRow("company_types", ctId, u, "请选择企业类型");
        if (type.getIntValue("i_id") != iId) throw new Backend.Fail(422, "企业类型不属于该行业");
        String jtIds = c.str("jt_ids", "");
        if (jtIds.isEmpty()) throw new Backend.Fail(422, "请选择招聘工种");
        String[] ids = jtIds.split(",");
        if (ids.length > 10) throw new Backend.Fail(422, "最多可选10个工种");
        for (String id : ids) {
            if (!id.trim().matches("\\d+")) throw new Backend.Fail(422, "请选择招聘工种");
            JSONObject jt = visibleRow("job_types", Integer.parseInt(id.trim()), u, "请选择招聘工种");
            if (jt.getIntValue("ct_id") != ctId) throw new Backend.Fail(422, "工种不属于该企业类型");
        }
        String size = c.str("company_size", "");
        if (!Store.get().settings.getJSONArray("company_sizes").contains(size)) throw new Backend.Fail(422, "请选择企业规模");
        JSONObject out = new JSONObject(true);
        out.put("i_id", iId);
        out.put("ct_id", ctId);
        out.put("jt_ids", jtIds);
        out.put("company_size", size);
        return out;
    }

    private static boolean visible(JSONObject row, Store.User u) {
        int uid = row.getIntValue("uid");
        return uid == 0 || uid == u.id();
    }

    private static JSONObject visibleRow(String table, int id, Store.User u, String missing) {
        List<JSONObject> rows = Store.get().where(table, r -> r.getIntValue("id") == id && visible(r, u));
        if (rows.isEmpty()) throw new Backend.Fail(422, missing);
        return rows.get(0);
    }

    private static String nameOf(String table, int id) {
        List<JSONObject> rows = Store.get().where(table, r -> r.getIntValue("id") == id);
        return rows.isEmpty() ? null : rows.get(0).getString("name");
    }

    private static String name(Backend.Call c) {
        String name = c.str("name").trim();
        if (name.isEmpty()) throw new Backend.Fail(422, "请输入名称");
        if (name.length() > 20) throw new Backend.Fail(422, "名称最多20个字");
        return name;
    }

    /** Adds a user's own label, or answers the one of that name already there with mode 1. */
    private static JSONObject add(Store.User u, String table, int iId, int ctId, String name) {
        List<JSONObject> same = Store.get().where(table, r -> r.getIntValue("i_id") == iId
                && r.getIntValue("ct_id") == ctId && visible(r, u) && r.getString("name").equals(name));
        JSONObject out;
        if (!same.isEmpty()) {
            out = lables(same).get(0);
            out.put("mode", 1);
        } else {
            out = lables(Collections.singletonList(Store.get().insert(table, lable(name, iId, ctId, u.id())))).get(0);
            out.put("mode", 0);
        }
        return out;
    }

    /** Rows in the shape of the Lable bean. */
    private static List<JSONObject> lables(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows) {
            JSONObject l = new JSONObject(true);
            l.put("id", r.getIntValue("id"));
            l.put("name", r.getString("name"));
            l.put("mode", 0);
            l.put("source", r.getIntValue("source"));
            out.add(l);
        }
        return out;
    }

    /** Rows in the shape of the TagBean bean. */
    private static List<JSONObject> tags(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows) {
            JSONObject t = new JSONObject(true);
            t.put("id", r.getIntValue("id"));
            t.put("name", r.getString("name"));
            t.put("title", r.getString("name"));
            out.add(t);
        }
        return out;
    }

    private static JSONObject list(List<JSONObject> items) {
        JSONObject out = new JSONObject(true);
        out.put("list", items);
        return out;
    }

    /** A picture sent as {type, content: base64}; refused when missing or not an image. */
    private static byte[] picture(Object value, String missing) {
        JSONObject file = value instanceof JSONObject ? (JSONObject) value
                : value instanceof String && ((String) value).startsWith("{") ? JSON.parseObject((String) value) : null;
        if (file == null || file.getString("content") == null || file.getString("content").isEmpty()) {
            throw new Backend.Fail(422, missing);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(file.getString("content"));
        } catch (IllegalArgumentException e) {
            throw new Backend.Fail(422, "图片格式不正确");
        }
        if (!isImage(bytes)) throw new Backend.Fail(422, "图片格式不正确");
        return bytes;
    }

    private static JSONObject upload(Store.User u, byte[] bytes, int order, String type, String source) {
        if (!isImage(bytes)) throw new Backend.Fail(422, "请上传图片文件");
        JSONObject row = new JSONObject(true);
        row.put("uid", u.id());
        row.put("order", order);
        row.put("type", type);
        row.put("source", source);
        Store.get().insert("uploads", row);
        String url = store("upload/" + row.getIntValue("id") + (bytes[0] == (byte) 0x89 ? ".png" : ".jpg"), bytes);
        row.put("url", url);
        JSONObject out = new JSONObject(true);
        out.put("id", row.getIntValue("id"));
        out.put("url", url);
        out.put("path", url);
        out.put("order", order);
        return out;
    }

    /** Keeps the bytes where GET /files/... serves them and answers their URL. */
    private static String store(String name, byte[] bytes) {
        Store.get().files.put("/files/" + name, bytes);
        return FILES + name;
    }

    /** JPEG, PNG, GIF or WebP, by their first bytes. */
    static boolean isImage(byte[] b) {
        if (b == null || b.length < 12) return false;
        boolean jpeg = (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        boolean png = (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean gif = b[0] == 'G' && b[1] == 'I' && b[2] == 'F';
        boolean webp = b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P';
        return jpeg || png || gif || webp;
    }

    /** An 18-digit mainland ID number with a valid check character. */
    static boolean idCard18(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }


    private Certification() {
    }
}
