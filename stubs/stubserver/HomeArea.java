/*
 * Stand-in backend (see StubServer): news, notices, banners, recommendations, mentors, the youth
 * board, share texts, the update check and their H5 pages.
 */
package stubserver;

import java.util.List;
import java.util.Map;

class HomeArea implements StubServer.Area {
    private static final String SHARE = "news news id title content imgUrl;match matches matchId title intro imgUrl;"
            + "project projects projectId projectName info img;park parks parkId gardenName intro imgUrl;"
            + "org orgs orgId orgName brief logoUrl;expert experts id name content imgUrl";

    @Override
    public Object handle(String path, Req r) {
        Store s = r.s;
        switch (path) {
            case "news/newsList.json":
                return r.page(s.all("news", "kind", "news"), "newsItems");
            case "news/informNewsList.json":
                return r.page(s.all("news", "kind", "inform"), "newsItems");
            case "news/checkNewsEffective.json":
                news(r, r.d("newsId"));
                return null;
            case "rotation/rotationList.json":
                return Req.map("rotationList", r.banners(r.d("rotationType")));
            case "recommend/rcmdContent.json":
                return Req.map("bannerItems", r.banners("新闻"), "newsItems", top(s.all("news", "kind", "news")),
                        "ctItems", top(s.t("invests")), "mentorItems", top(s.t("experts")));
            case "expert/expertList.json":
                return r.page(Req.like(s.t("experts"), "name", r.d("expertName")), "expertList");
            case "qcb/qcbContent.json": {
                int money = 0;
                for (Map<String, Object> f : s.t("funds")) money += Req.num(f.get("amount"), 0);
                return Req.map("zsxmList", top(s.t("invests")), "ctjjList", top(s.t("funds")), "rzqyList", top(s.t("rz")),
                        "zsxmCount", s.t("invests").size(), "ctjjCount", money, "rzqyCount", s.t("rz").size());
            }
            case "qcb/rzqyList.json":
                return r.page(s.t("rz"), "rzqyList");
            case "qcb/zsxmList.json":
                return r.page(s.t("invests"), "investItems");
            case "qcb/ctjjList.json":
                return r.page(Req.like(s.t("funds"), "title", r.d("expertName")), "ctjjList");
            case "share/getH5ShareInfo.json":
                return share(r, r.d("shareSource"), r.d("shareId"));
            case "common/androidVersionLatest.json": {
                Map<String, Object> v = s.obj("appVersion");
                return Req.map("version", v.get("version"), "changeLog", v.get("changeLog"),
                        "installUrl", r.base + "static/" + v.get("apk"));
            }
            case "news/newsDetail.do": {
                Map<String, Object> n = news(r, r.q("newsId"));
                return r.html(Req.str(n.get("title")), Req.p(n.get("flag") + "  " + n.get("date")), Req.img(n.get("imgUrl")),
                        Req.p(n.get("content")));
            }
            case "expert/expertDetail.do": {
                Map<String, Object> e = s.one("experts", "id", r.q("expertId"));
                if (e == null) throw new Req.Fail(400, "导师不存在");
                return r.html(Req.str(e.get("name")), Req.img(e.get("imgUrl")), Req.p(e.get("content")),
                        Req.btn("在线咨询", "type", "doChat", "hxId", e.get("expertPhone"), "expertName", e.get("name")));
            }
            case "common/userProtocol.do":
                return r.html("用户注册协议", Req.p(s.obj("texts").get("protocol")));
            case "common/shareDownload.do":
                return r.html("创青春", Req.p(s.obj("texts").get("download")),
                        "<a href=\"/static/" + s.obj("appVersion").get("apk") + "\">下载安装包</a>");
        }
        return Req.NONE;
    }

    private static Map<String, Object> news(Req r, String id) {
        Map<String, Object> n = r.s.one("news", "id", id);
        if (n == null || "0".equals(n.get("effective"))) throw new Req.Fail(400, "该内容已失效");
        return n;
    }

    private static List<Map<String, Object>> top(List<Map<String, Object>> rows) {
        return rows.subList(0, Math.min(3, rows.size()));
    }

    private static Map<String, Object> share(Req r, String source, String id) {
        String title = null, content = null, img = null;
        if (source.equals("user")) {
            Map<String, Object> u = r.s.user(id);
            title = u.get("userName") + "的个人主页";
            content = Req.str(u.get("userProfile"));
            img = Req.str(u.get("userLogo"));
        }
        for (String line : SHARE.split(";")) {
            String[] f = line.split(" ");
            Map<String, Object> row = f[0].equals(source) ? r.s.one(f[1], f[2], id) : null;
            if (row != null) {
                title = Req.str(row.get(f[3]));
                content = Req.str(row.get(f[4]));
                img = Req.str(row.get(f[5]));
            }
        }
        if (title == null) throw new Req.Fail(400, "分享内容不存在");
        return Req.map("shareTitle", title, "shareContent", content.length() > 60 ? content.substring(0, 60) : content,
                "sharetImg", img);
    }
}
