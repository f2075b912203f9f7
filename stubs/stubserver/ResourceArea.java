/*
 * Stand-in backend (see StubServer): parks with visit / settle-in bookings, purchase requirements,
 * offered abilities, the resource recommendations, and the park H5 page.
 */
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

class ResourceArea implements StubServer.Area {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Override
    public Object handle(String path, Req r) throws ParseException {
        Store s = r.s;
        switch (path) {
            case "park/listPark.json":
                return r.page(Req.like(s.t("parks"), "gardenName", r.d("parkName")), "parkList");
            case "park/parkForVisiting.json":
                return book(r, "1", "visitorTime");
            case "park/parkForAppointment.json":
                return book(r, "0", "appointmentTime");
            case "park/parkAppointmentOrVisitList.json": {
                String type = r.d("queryType"), idKey = type.equals("1") ? "visitId" : "appointId";
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> b : s.all("bookings", "userId", r.user().get("userId"))) {
                    Map<String, Object> p = s.one("parks", "parkId", b.get("parkId"));
                    if (b.get("type").equals(type) && Req.str(p.get("gardenName")).contains(r.d("parkName"))) {
                        out.add(Req.map(idKey, b.get("id"), "parkId", p.get("parkId"), "parkName", p.get("gardenName"),
                                "address", p.get("address"), "imgUrl", p.get("imgUrl"), "rank", Req.num(p.get("rank"), 0),
                                type.equals("1") ? "visitorTime" : "appointmentTime",
                                new SimpleDateFormat(TIME).parse(Req.str(b.get("time"))).getTime()));
                    }
                }
                return r.slice(out);
            }
            case "park/parkForAppointmentDetail.json": {
                Map<String, Object> b = s.one("bookings", "id", r.d("queryId"));
                if (b == null || !b.get("type").equals(r.d("queryType"))
                        || !Req.str(b.get("userId")).equals(Req.str(r.user().get("userId")))) {
                    throw new Req.Fail(400, "预约不存在");
                }
                String time = Req.str(b.get("time"));
                Map<String, Object> m = Req.pick(b, "contacts=contact", "mobile", "corporation", "number", "remark");
                m.put("parkName", s.one("parks", "parkId", b.get("parkId")).get("gardenName"));
                m.put("day", time.substring(0, 10));
                m.put("hour", time.substring(11, 16));
                return m;
            }
            case "buyerinqiry/list.json": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> q : Req.like(s.t("requirements"), "title", r.d("inquiryTheme"))) {
                    if (r.d("orgId").isEmpty() || r.d("orgId").equals(q.get("orgId"))) out.add(request(s, q));
                }
                return r.page(out, "list");
            }
            case "tenantRelease/list.json": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> a : Req.like(s.t("abilities"), "ableTitle", r.d("capandproname"))) {
                    if (r.d("trentalId").isEmpty() || r.d("trentalId").equals(a.get("orgId"))) out.add(able(s, a));
                }
                return r.page(out, "list");
            }
            case "user/getRecommendInfo.json": {
                Map<String, Object> u = r.userOrNull(), my = u == null ? null : s.myOrg(u);
                List<Object> orgs = new ArrayList<>(), reqs = new ArrayList<>(), ables = new ArrayList<>();
                for (Map<String, Object> o : top(s.t("orgs"))) orgs.add(s.ctd(o, u));
                for (Map<String, Object> q : top(s.t("requirements"))) reqs.add(request(s, q));
                for (Map<String, Object> a : top(s.t("abilities"))) {
                    Map<String, Object> m = able(s, a);
                    m.put("jiage", Req.num(a.get("jiage"), -1));
                    ables.add(m);
                }
                return Req.map("myOrg", my == null ? Req.map() : s.companyItem(my, s.member(my.get("orgId"), u.get("userId"))),
                        "tenantReleaseList", ables, "orgList", orgs, "parkList", top(s.t("parks")), "buyerInquiryList", reqs);
            }
            case "company/companyRotationList.json":
                return r.banners("企业");
            case "park/parkDetail.do": {
                Map<String, Object> p = s.one("parks", "parkId", r.q("parkId"));
                if (p == null) throw new Req.Fail(400, "基地不存在");
                Object name = p.get("gardenName"), id = p.get("parkId");
                return r.html(Req.str(name), Req.img(p.get("imgUrl")), Req.p("星级：" + p.get("rank") + "星"),
                        Req.p("地址：" + p.get("city") + p.get("address")), Req.p("剩余工位：" + p.get("surplus") + "个"),
                        Req.p(p.get("intro")), r.pageUser() == null ? Req.btn("登录后预约", "type", "doLogin")
                                : Req.btn("预约参观", "type", "apptVisit", "parkName", name, "parkId", id)
                                + Req.btn("预约入驻", "type", "apptEnter", "parkName", name, "parkId", id));
            }
        }
        return Req.NONE;
    }

    private static Object book(Req r, String type, String timeKey) throws ParseException {
        Map<String, Object> u = r.user(), p = r.s.one("parks", "parkId", r.d("parkId"));
        if (p == null) throw new Req.Fail(400, "基地不存在");
        String time = r.need(timeKey, "预约时间");
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        if (new SimpleDateFormat(TIME).parse(time).before(today.getTime())) throw new Req.Fail(400, "不能预约过去的日期");
        if (Req.num(r.d("number"), 0) < 1) throw new Req.Fail(400, "请填写人数");
        r.s.add("bookings", "id", Req.map("type", type, "userId", u.get("userId"), "parkId", p.get("parkId"),
                "contact", r.need("contact", "联系人"), "mobile", r.need("mobile", "手机号"), "corporation", r.d("corporation"),
                "number", r.d("number"), "time", time, "remark", r.d("remark")));
        r.s.notify(u.get("userId"), (type.equals("1") ? "您已预约参观" : "您已申请入驻") + p.get("gardenName") + "，时间：" + time);
        r.msg = "预约成功";
        return null;
    }

    private static Map<String, Object> request(Store s, Map<String, Object> q) {
        Object org = s.org(Req.str(q.get("orgId"))).get("orgName");
        return Req.map("title", q.get("title"), "tenantName", org, "company", org, "createTime", q.get("createTime"),
                "endTime", q.get("endTime"), "sendDate", q.get("createTime"), "overDate", q.get("endTime"));
    }

    private static Map<String, Object> able(Store s, Map<String, Object> a) {
        Object org = s.org(Req.str(a.get("orgId"))).get("orgName");
        return Req.map("trentalName", org, "company", org, "ableTitle", a.get("ableTitle"), "title", a.get("ableTitle"),
                "jiage", a.get("jiage"), "style", a.get("style"));
    }

    private static List<Map<String, Object>> top(List<Map<String, Object>> rows) {
        return rows.subList(0, Math.min(4, rows.size()));
    }
}
