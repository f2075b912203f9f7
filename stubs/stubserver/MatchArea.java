/*
 * Stand-in backend (see StubServer): competitions, their projects, sign-ups, competition admin, and
 * the competition / sign-up / project H5 pages.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MatchArea implements StubServer.Area {

    @Override
    public Object handle(String path, Req r) {
        Store s = r.s;
        switch (path) {
            case "match/matchHomePage.json": {
                Map<String, Object> m = s.one("matches", "current", "1");
                if (m == null) return null;
                return Req.map("id", m.get("matchId"), "imageUrl", m.get("imgUrl"),
                        "imageJumpLink", r.base + "match/matchDetail.do?matchId=" + m.get("matchId") + "&pageFlag=list");
            }
            case "match/matchContent.json":
                return Req.map("matchItems", s.t("matches"), "bannerItems", r.banners("大赛"));
            case "match/matchList.json":
                return Req.map("matchItems", s.t("matches"));
            case "match/adminMatchList.json": {
                Map<String, Object> u = r.user();
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> m : s.t("matches")) {
                    if ("1".equals(u.get("roleId")) || ("," + m.get("admins") + ",").contains("," + u.get("userId") + ",")) {
                        out.add(m);
                    }
                }
                return Req.map("matchItems", out);
            }
            case "match/hotProjects.json": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> p : filter(s.t("projects"), r.d("provinceId"), r.d("cityId"), "")) {
                    Map<String, Object> m = s.one("matches", "matchId", p.get("matchId"));
                    if ("3".equals(m.get("signUpStatus"))) {
                        out.add(Req.map("id", p.get("projectId"), "matchStage", m.get("stage"), "projectName", p.get("projectName"),
                                "title", m.get("title"), "info", p.get("info"), "star", p.get("star"), "img", p.get("img")));
                    }
                }
                return r.page(out, "projectItems");
            }
            case "match/myProjects.json": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> p : s.all("projects", "userId", r.user().get("userId"))) {
                    Map<String, Object> m = s.one("matches", "matchId", p.get("matchId"));
                    out.add(Req.map("projectId", p.get("projectId"), "matchId", p.get("matchId"), "applyName", p.get("projectName"),
                            "title", m.get("title"), "beginTime", m.get("beginTime"), "endTime", m.get("endTime"),
                            "applyTime", p.get("createTime"), "imgUrl", p.get("img"),
                            "canEdit", "2".equals(m.get("signUpStatus")) ? "yes" : "no"));
                }
                return Req.map("projectList", out, "hasNextPage", false);
            }
            case "project/projectList.json": {
                Map<String, Object> m = match(s, r.d("matchId"));
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> p : filter(s.all("projects", "matchId", m.get("matchId")), r.d("provinceId"),
                        r.d("cityId"), r.d("groupName"))) {
                    out.add(Req.map("matchId", p.get("matchId"), "projectId", p.get("projectId"), "projectName", p.get("projectName"),
                            "projectGroupName", p.get("groupName"), "matchStage", m.get("stage")));
                }
                Map<String, Object> page = r.page(out, "projectList");
                page.put("projectCount", out.size());
                return page;
            }
            case "match/matchDetail.do":
                return detail(r, match(s, r.q("matchId")), r.pageUser());
            case "proFilling/step1.do":
            case "proFilling/save.do":
                return signUp(r, match(s, r.q("matchId")), r.pageUser(), path.endsWith("save.do"));
            case "project/projectDetail.do": {
                Map<String, Object> p = s.one("projects", "projectId", r.q("projectId"));
                if (p == null) throw new Req.Fail(400, "项目不存在");
                Map<String, Object> m = s.one("matches", "matchId", p.get("matchId"));
                return r.html(Req.str(p.get("projectName")), Req.img(p.get("img")), Req.p("大赛：" + m.get("title")),
                        Req.p("组别：" + p.get("groupName")), Req.p("评分：" + p.get("star")), Req.p(p.get("info")));
            }
        }
        return Req.NONE;
    }

    private static Map<String, Object> match(Store s, String id) {
        Map<String, Object> m = s.one("matches", "matchId", id);
        if (m == null) throw new Req.Fail(400, "大赛不存在");
        return m;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String province, String city, String group) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : rows) {
            if ((province.isEmpty() || province.equals(p.get("provinceId"))) && (city.isEmpty() || city.equals(p.get("cityId")) || city.equals(p.get("districtId")))
                    && (group.isEmpty() || group.equals("全部") || group.equals(p.get("groupName")))) {
                out.add(p);
            }
        }
        return out;
    }

    private static Map<String, Object> mine(Store s, Map<String, Object> m, Map<String, Object> u) {
        for (Map<String, Object> p : s.all("projects", "matchId", m.get("matchId"))) {
            if (u != null && Req.str(p.get("userId")).equals(Req.str(u.get("userId")))) return p;
        }
        return null;
    }

    private static String detail(Req r, Map<String, Object> m, Map<String, Object> u) {
        String status = Req.str(m.get("signUpStatus")), button;
        Map<String, Object> p = mine(r.s, m, u);
        if (r.q("pageFlag").equals("manage")) {
            button = Req.btn("项目管理", "type", "getProjectList", "matchId", m.get("matchId"), "matchStage", m.get("stage"));
        } else if (p != null) {
            button = Req.btn("查看报名", "type", "getProject", "matchId", m.get("matchId"), "projectId", p.get("projectId"));
        } else if (!status.equals("2")) {
            button = Req.p(status.equals("1") ? "未开始报名" : "报名已结束");
        } else if (u == null) {
            button = Req.btn("登录后报名", "type", "doLogin");
        } else {
            button = Req.btn("我要报名", "type", "enterMatch", "matchId", m.get("matchId"));
        }
        return r.html(Req.str(m.get("title")), Req.img(m.get("imgUrl")), Req.p("地点：" + m.get("location")),
                Req.p("时间：" + m.get("beginTime") + " 至 " + m.get("endTime")), Req.p(m.get("intro")), button);
    }

    private static String signUp(Req r, Map<String, Object> m, Map<String, Object> u, boolean save) {
        if (u == null) return r.html("参赛报名", Req.p("请先登录"), Req.btn("登录", "type", "doLogin"));
        Map<String, Object> p = mine(r.s, m, u);
        if (!r.q("proId").isEmpty() && (p == null || !r.q("proId").equals(p.get("projectId")))) {
            throw new Req.Fail(400, "项目不存在");
        }
        if (save) {
            if (!"2".equals(m.get("signUpStatus"))) throw new Req.Fail(400, "当前不在报名时间");
            if (r.q("projectName").trim().isEmpty()) throw new Req.Fail(400, "请填写项目名称");
            if (p == null) {
                p = r.s.add("projects", "projectId", Req.map("matchId", m.get("matchId"), "userId", u.get("userId"),
                        "star", "0", "img", m.get("imgUrl"), "createTime", Store.now("yyyy-MM-dd")));
                r.s.notify(u.get("userId"), "您的项目《" + r.q("projectName") + "》已报名" + m.get("title"));
            }
            for (String k : new String[]{"projectName", "groupName", "provinceId", "cityId", "info"}) p.put(k, r.q(k));
            return r.html("报名成功", Req.p("项目《" + p.get("projectName") + "》已提交"), Req.btn("完成", "type", "mySignup"));
        }
        StringBuilder f = new StringBuilder("<form method=\"post\" action=\"save.do\">");
        f.append(hidden("matchId", m.get("matchId"))).append(hidden("userToken", r.q("userToken")));
        if (p != null) f.append(hidden("proId", p.get("projectId")));
        for (String k : new String[]{"projectName=项目名称", "provinceId=省份编号", "cityId=城市编号", "info=项目简介"}) {
            String[] kv = k.split("=");
            f.append("<p>").append(kv[1]).append("<input name=\"").append(kv[0]).append("\" value=\"")
                    .append(Req.esc(p == null ? "" : Req.str(p.get(kv[0])))).append("\"></p>");
        }
        f.append("<p>组别<select name=\"groupName\">");
        for (String g : Req.str(m.get("groups")).split(",")) {
            f.append("<option").append(p != null && g.equals(p.get("groupName")) ? " selected>" : ">").append(Req.esc(g)).append("</option>");
        }
        return r.html(Req.str(m.get("title")) + " 报名", f.append("</select></p><button type=\"submit\">提交报名</button></form>"));
    }

    private static String hidden(String name, Object value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + Req.esc(Req.str(value)) + "\">";
    }
}
