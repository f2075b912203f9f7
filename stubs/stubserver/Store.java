/*
 * Stand-in backend (see StubServer): the in-memory data (tables of rows seeded from seed.json), SMS
 * codes, login tokens, uploaded files, and the views of companies that several areas show.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class Store {
    final Map<String, Object> seed;
    final Map<String, String> codes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Integer> retired = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> upTokens = new HashSet<>();
    final Random random = new Random();

    @SuppressWarnings("unchecked")
    Store(InputStream in) {
        seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        for (Map<String, Object> u : t("users")) {
            if (u.get("token") != null) tokens.put(Req.str(u.get("token")), Req.str(u.get("userId")));
        }
        files.put(Req.str(obj("appVersion").get("apk")), "stand-in apk".getBytes(StandardCharsets.UTF_8));
        files.put("doc/settle.doc", "实验室入驻协议".getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> t(String table) {
        if (!(seed.get(table) instanceof List)) seed.put(table, new ArrayList<Map<String, Object>>());
        return (List<Map<String, Object>>) seed.get(table);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> obj(String name) {
        return (Map<String, Object>) seed.get(name);
    }

    List<Map<String, Object>> all(String table, String key, Object val) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : t(table)) {
            if (Req.str(row.get(key)).equals(Req.str(val))) out.add(row);
        }
        return out;
    }

    Map<String, Object> one(String table, String key, Object val) {
        List<Map<String, Object>> rows = all(table, key, val);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row under the next free numeric id. */
    Map<String, Object> add(String table, String idKey, Map<String, Object> row) {
        int max = 0;
        for (Map<String, Object> r : t(table)) max = Math.max(max, Req.num(r.get(idKey), 0));
        row.put(idKey, String.valueOf(max + 1));
        t(table).add(row);
        return row;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    String sms(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Req.Fail(400, "请输入正确的手机号");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    void notify(Object userId, String content) {
        add("messages", "msgId", Req.map("userId", Req.str(userId), "content", content,
                "date", now("yyyy-MM-dd HH:mm"), "msgStatus", "0", "name", "系统通知"));
    }

    /** The user of a token. Using a user's newest token ends the older ones (then status 100). */
    Map<String, Object> user(String token) {
        String id = tokens.get(token);
        if (id == null) {
            Integer why = retired.get(token);
            if (why != null && why == 300) throw new Req.Fail(300, "您的账号已在其他设备登录");
            throw new Req.Fail(100, "登录已失效，请重新登录");
        }
        Map<String, Object> u = one("users", "userId", id);
        if (token.equals(u.get("token"))) retire(id, token, 100);
        return u;
    }

    Map<String, Object> userOrNull(String token) {
        try {
            return user(token);
        } catch (Req.Fail f) {
            return null;
        }
    }

    private void retire(String userId, String keep, int why) {
        for (Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(userId) && !e.getKey().equals(keep)) {
                retired.put(e.getKey(), why);
                it.remove();
            }
        }
    }

    /** A new login: earlier tokens end with status why (300 = logged in elsewhere). */
    String login(Map<String, Object> u, int why) {
        retire(Req.str(u.get("userId")), null, why);
        return rotate(u);
    }

    /** A new token; the older ones stay valid until the new one is first used. */
    String rotate(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Req.str(u.get("userId")));
        u.put("token", token);
        return token;
    }

    Map<String, Object> org(String orgId) {
        Map<String, Object> o = one("orgs", "orgId", orgId);
        if (o == null) throw new Req.Fail(400, "企业不存在");
        return o;
    }

    Map<String, Object> member(Object orgId, Object userId) {
        for (Map<String, Object> m : all("members", "orgId", orgId)) {
            if (Req.str(m.get("userId")).equals(Req.str(userId))) return m;
        }
        return null;
    }

    int count(Object orgId, String key) {
        int n = 0;
        for (Map<String, Object> m : all("members", "orgId", orgId)) {
            if ("1".equals(m.get("isAdopt")) && "1".equals(m.get(key))) n++;
        }
        return n;
    }

    /** The company the user created, else the first one that took the user in. */
    Map<String, Object> myOrg(Map<String, Object> u) {
        Map<String, Object> own = one("orgs", "ownerId", u.get("userId"));
        if (own != null) return own;
        for (Map<String, Object> m : all("members", "userId", u.get("userId"))) {
            if ("1".equals(m.get("isAdopt"))) return one("orgs", "orgId", m.get("orgId"));
        }
        return null;
    }

    /** A company as a list item (CtdItem); isJoin/isAdmin/isAdopt for the user (may be null). */
    Map<String, Object> ctd(Map<String, Object> o, Map<String, Object> u) {
        Map<String, Object> m = Req.pick(o, "orgId", "orgName", "logoUrl", "setUpTimeStr", "financing",
                "profession", "province");
        Map<String, Object> me = u == null ? null : member(o.get("orgId"), u.get("userId"));
        m.put("ctdPersons", String.valueOf(count(o.get("orgId"), "isAdopt")));
        m.put("inquiryTheme", first("requirements", o, "title"));
        m.put("capandproName", first("abilities", o, "ableTitle"));
        m.put("isJoin", me != null && "1".equals(me.get("isAdopt")) ? "1" : "0");
        m.put("isAdmin", me == null ? "0" : me.get("isAdmin"));
        m.put("isAdopt", me == null ? "0" : me.get("isAdopt"));
        return m;
    }

    private Object first(String table, Map<String, Object> o, String key) {
        Map<String, Object> row = one(table, "orgId", o.get("orgId"));
        return row == null ? "" : row.get(key);
    }

    /** A company as the user's own list item (CompanyItem). */
    Map<String, Object> companyItem(Map<String, Object> o, Map<String, Object> me) {
        Map<String, Object> m = Req.pick(o, "id=orgId", "name=orgName", "orgName", "profession", "logoUrl",
                "logo_url=logoUrl", "img_url=imgUrl");
        m.put("isAdmin", me == null ? "0" : me.get("isAdmin"));
        m.put("isAdopt", me == null ? "0" : me.get("isAdopt"));
        return m;
    }
}
