/*
 * Stand-in backend (see StubServer): one request (query, JSON "data"/"userToken" body or form) and
 * the helpers the areas share: paging, filters, field picking and the H5 page pieces.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Req {
    static final Object NONE = new Object();
    static final Gson GSON = new Gson();

    /** A refused request: its status and message go into the envelope. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    final Store s;
    final String base, type;
    final byte[] raw;
    final Map<String, String> q;
    final Map<String, Object> body, data;
    String msg = "操作成功", userToken;
    Integer userStatus;

    @SuppressWarnings("unchecked")
    Req(Store s, String base, String query, String type, byte[] raw) {
        this.s = s;
        this.base = base;
        this.type = type == null ? "" : type;
        this.raw = raw;
        q = form(query);
        Map<String, Object> b = null;
        String text = new String(raw, StandardCharsets.UTF_8);
        if (this.type.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(form(text));
        } else if (!this.type.startsWith("multipart/") && raw.length > 0) {
            try {
                b = GSON.fromJson(text, Map.class);
            } catch (RuntimeException ignored) {
            }
        }
        body = b == null ? new HashMap<String, Object>() : b;
        Object d = body.get("data");
        data = d instanceof Map ? (Map<String, Object>) d : new HashMap<String, Object>();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> m = new HashMap<>();
        if (text == null) return m;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A "data" field as text, "" when absent. */
    String d(String k) {
        return str(data.get(k));
    }

    /** A required "data" field. */
    String need(String k, String what) {
        String v = d(k).trim();
        if (v.isEmpty()) throw new Fail(400, "请填写" + what);
        return v;
    }

    String q(String k) {
        return q.containsKey(k) ? q.get(k) : "";
    }

    /** The user of the body's userToken; status 100/300 when it is not valid. */
    Map<String, Object> user() {
        return s.user(str(body.get("userToken")));
    }

    Map<String, Object> userOrNull() {
        return s.userOrNull(str(body.get("userToken")));
    }

    /** The user of an H5 page's userToken query parameter, null when not logged in. */
    Map<String, Object> pageUser() {
        return s.userOrNull(q("userToken"));
    }

    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    static int num(Object o, int def) {
        try {
            return (int) Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page of data.start (offset) / data.size (10). */
    <T> List<T> slice(List<T> all) {
        int start = Math.max(0, num(data.get("start"), 0)), size = num(data.get("size"), 10);
        if (size <= 0) size = 10;
        return new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + size, all.size())));
    }

    Map<String, Object> page(List<?> all, String key) {
        int end = Math.max(0, num(data.get("start"), 0)) + Math.max(1, num(data.get("size"), 10));
        return map(key, slice(all), "hasNextPage", end < all.size(), "count", all.size());
    }

    /** The rows whose field contains the word (all rows when the word is empty). */
    static List<Map<String, Object>> like(List<Map<String, Object>> rows, String key, String word) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (word == null || word.trim().isEmpty() || str(row.get(key)).contains(word.trim())) out.add(row);
        }
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Copies the fields; "to=from" renames. */
    static Map<String, Object> pick(Map<String, Object> src, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            int i = k.indexOf('=');
            m.put(i < 0 ? k : k.substring(0, i), src.get(i < 0 ? k : k.substring(i + 1)));
        }
        return m;
    }

    List<Map<String, Object>> banners(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.all("banners", "type", type)) {
            String link = str(b.get("link"));
            out.add(map("imgUrl", b.get("imgUrl"), "link", link.startsWith("http") ? link : base + link));
        }
        return out;
    }

    String html(String title, Object... parts) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(esc(title)).append("</title></head><body><h2>").append(esc(title)).append("</h2>\n");
        for (Object p : parts) b.append(p).append('\n');
        return b.append("</body></html>").toString();
    }

    static String p(Object text) {
        return "<p>" + esc(str(text)) + "</p>";
    }

    static String img(Object key) {
        return str(key).isEmpty() ? "" : "<img src=\"/static/" + esc(str(key)) + "\" width=\"160\">";
    }

    /** A button that hands {"type":..,..} to the app's bridge window.cqcApp. */
    static String btn(String label, Object... kv) {
        Map<String, Object> m = map(kv);
        return "<button id=\"" + m.get("type") + "\" onclick=\"window.cqcApp.actionFromJsWithParam('"
                + GSON.toJson(m).replace("\"", "&quot;") + "')\">" + esc(label) + "</button>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
