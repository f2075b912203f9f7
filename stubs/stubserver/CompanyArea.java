/*
 * Stand-in backend (see StubServer): companies (list, create, edit, quit), their members, join
 * requests and administrators, and the company H5 pages.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CompanyArea implements StubServer.Area {
    private static final String[] EDITS = {"name=orgName", "brief", "financing", "imgUrl", "logoUrl", "email", "tel",
            "profession", "province", "city", "connecter"};

    @Override
    public Object handle(String path, Req r) {
        Store s = r.s;
        switch (path) {
            case "company/companyList.json": {
                Map<String, Object> u = r.userOrNull();
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> o : Req.like(s.t("orgs"), "orgName", r.d("name"))) out.add(s.ctd(o, u));
                return r.page(out, "orgs");
            }
            case "user/myCreatedOrgList.json":
            case "user/myJoinedOrgList.json": {
                Map<String, Object> u = r.user();
                boolean created = path.contains("Created");
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> m : s.all("members", "userId", u.get("userId"))) {
                    Map<String, Object> o = s.org(Req.str(m.get("orgId")));
                    if (created == Req.str(o.get("ownerId")).equals(Req.str(u.get("userId")))
                            && Req.str(o.get("orgName")).contains(r.d("orgName"))) {
                        out.add(s.companyItem(o, m));
                    }
                }
                return out;
            }
            case "company/createCompany.json": {
                Map<String, Object> u = r.user();
                String name = r.need("name", "企业名称");
                if (s.one("orgs", "orgName", name) != null) throw new Req.Fail(400, "该企业名称已存在");
                Map<String, Object> o = s.add("orgs", "orgId", Req.pick(r.data, "province", "city", "connecter", "tel",
                        "email", "profession", "logoUrl"));
                o.putAll(Req.map("orgName", name, "ownerId", u.get("userId"), "setUpTimeStr", Store.now("yyyy-MM-dd")));
                s.t("members").add(Req.map("orgId", o.get("orgId"), "userId", u.get("userId"), "isAdmin", "1",
                        "isAdopt", "1", "position", "创建人"));
                r.msg = "创建成功";
                return null;
            }
            case "company/queryComByOrgId.json": {
                Map<String, Object> u = r.user(), o = s.org(r.d("orgId")), me = s.member(o.get("orgId"), u.get("userId"));
                Map<String, Object> m = Req.pick(o, "orgName", "logoUrl", "imgUrl", "financing", "brief", "profession",
                        "connecter", "tel", "email");
                m.put("userId", u.get("userId"));
                m.put("position", me == null ? "" : me.get("position"));
                m.put("adminNumber", s.count(o.get("orgId"), "isAdmin"));
                m.put("employeeNumber", s.count(o.get("orgId"), "isAdopt"));
                m.put("proCity", Req.str(o.get("province")) + Req.str(o.get("city")));
                return m;
            }
            case "company/updateCompany.json": {
                Map<String, Object> u = r.user(), o = s.org(r.d("org_id")), me = s.member(o.get("orgId"), u.get("userId"));
                if (me == null || !"1".equals(me.get("isAdopt"))) throw new Req.Fail(400, "您不是该企业成员");
                if (r.data.containsKey("position")) me.put("position", r.d("position"));
                for (String f : EDITS) {
                    String[] kv = (f.contains("=") ? f : f + "=" + f).split("=");
                    if (!r.data.containsKey(kv[0])) continue;
                    admin(me);
                    o.put(kv[1], r.d(kv[0]));
                }
                r.msg = "修改成功";
                return null;
            }
            case "company/outOrg.json": {
                Map<String, Object> u = r.user(), o = s.org(r.d("org_id"));
                String who = r.d("userId").isEmpty() ? Req.str(u.get("userId")) : r.d("userId");
                Map<String, Object> m = s.member(o.get("orgId"), who);
                if (m == null) throw new Req.Fail(400, "不是该企业成员");
                if (!who.equals(Req.str(u.get("userId")))) admin(s.member(o.get("orgId"), u.get("userId")));
                if (who.equals(Req.str(o.get("ownerId")))) throw new Req.Fail(400, "创建人不能退出企业");
                s.t("members").remove(m);
                r.msg = "已退出企业";
                return null;
            }
            case "company/getUserListOrg.json": {
                Map<String, Object> o = s.org(r.d("org_id"));
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> m : s.all("members", "orgId", o.get("orgId"))) {
                    Map<String, Object> u = s.one("users", "userId", m.get("userId"));
                    if ((r.d("isAdopt").isEmpty() || r.d("isAdopt").equals(m.get("isAdopt")))
                            && Req.str(u.get("userName")).contains(r.d("userName"))) {
                        Map<String, Object> item = Req.pick(m, "userId", "isAdmin", "isAdopt", "position");
                        item.putAll(Req.map("userName", u.get("userName"), "logoUrl", u.get("userLogo"), "orgName", o.get("orgName")));
                        out.add(item);
                    }
                }
                return out;
            }
            case "company/joinOrg.json":
            case "company/setAdmin.json": {
                Map<String, Object> u = r.user(), o = s.org(r.d("org_id"));
                admin(s.member(o.get("orgId"), u.get("userId")));
                Map<String, Object> m = s.member(o.get("orgId"), r.d("userId"));
                if (m == null) throw new Req.Fail(400, "该用户未申请加入");
                if (path.contains("joinOrg")) {
                    m.put("isAdopt", "1");
                    s.notify(m.get("userId"), "您加入" + o.get("orgName") + "的申请已通过");
                    r.msg = "已同意加入";
                } else {
                    String on = "1".equals(r.d("isAdmin")) ? "1" : "0";
                    if (on.equals("0") && Req.str(m.get("userId")).equals(Req.str(o.get("ownerId")))) {
                        throw new Req.Fail(400, "创建人始终是管理员");
                    }
                    m.put("isAdmin", on);
                    r.msg = "1".equals(m.get("isAdmin")) ? "已设为管理员" : "已取消管理员";
                }
                return null;
            }
            case "org/orgDetail.do":
                return detail(r, s.org(r.q("orgId")), r.pageUser());
            case "org/applyJoin.do": {
                Map<String, Object> u = r.pageUser(), o = s.org(r.q("orgId"));
                if (u == null) throw new Req.Fail(100, "请先登录");
                if (s.member(o.get("orgId"), u.get("userId")) == null) {
                    s.t("members").add(Req.map("orgId", o.get("orgId"), "userId", u.get("userId"), "isAdmin", "0",
                            "isAdopt", "0", "position", ""));
                    s.notify(o.get("ownerId"), u.get("userName") + "申请加入" + o.get("orgName"));
                }
                return r.html("申请已提交", Req.p("请等待" + o.get("orgName") + "的管理员审核"));
            }
        }
        return Req.NONE;
    }

    private static void admin(Map<String, Object> me) {
        if (me == null || !"1".equals(me.get("isAdmin")) || !"1".equals(me.get("isAdopt"))) {
            throw new Req.Fail(400, "只有企业管理员可以操作");
        }
    }

    private static String detail(Req r, Map<String, Object> o, Map<String, Object> u) {
        Object id = o.get("orgId");
        String join = "";
        if (u != null && r.s.member(id, u.get("userId")) == null) {
            join = "<form method=\"post\" action=\"applyJoin.do\"><input type=\"hidden\" name=\"orgId\" value=\"" + id
                    + "\"><input type=\"hidden\" name=\"userToken\" value=\"" + Req.esc(r.q("userToken"))
                    + "\"><button type=\"submit\">申请加入</button></form>";
        }
        return r.html(Req.str(o.get("orgName")), Req.img(o.get("logoUrl")), Req.p("行业：" + Req.str(o.get("profession"))),
                Req.p("城市：" + Req.str(o.get("province")) + Req.str(o.get("city"))), Req.p("融资：" + Req.str(o.get("financing"))),
                Req.p(o.get("brief")), Req.p("成员：" + r.s.count(id, "isAdopt") + "人"),
                Req.btn("企业成员", "type", "getUserList", "orgId", id), Req.btn("需求列表", "type", "getInquiryList", "orgId", id),
                Req.btn("能力列表", "type", "getTenantList", "orgId", id), join);
    }
}
