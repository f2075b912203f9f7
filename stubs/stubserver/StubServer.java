/*
 * Stand-in for the app's own backend (not available here): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the API (POST JSON in the status/msg/data envelope), the H5
 * pages and the image upload/static files from an in-memory store seeded from seed.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** One area of the backend: answers the paths it knows, Req.NONE for the others. */
    interface Area {
        Object handle(String path, Req r) throws Exception;
    }

    private final HttpServer http;
    private final Store store;
    private final List<Area> areas = Arrays.<Area>asList(new HomeArea(), new UserArea(), new MatchArea(),
            new ResourceArea(), new CompanyArea(), new MsgArea(), new UploadArea());

    private StubServer(int port) throws IOException {
        store = new Store(StubServer.class.getResourceAsStream("/stubserver/seed.json"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } finally {
                    ex.close();
                }
            }
        });
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = (uri.getScheme() == null && uri.getAuthority() != null ? uri.getAuthority() : "") + uri.getPath();
        path = path.replaceFirst("^/+", "");
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        InputStream is = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = is.read(buf)) > 0; ) in.write(buf, 0, n);
        Req r = new Req(store, baseUrl(), uri.getRawQuery(),
                ex.getRequestHeaders().getFirst("Content-Type"), in.toByteArray());
        Object out = Req.NONE;
        int code = 200;
        synchronized (store) {
            try {
                for (Area a : areas) {
                    if ((out = a.handle(path, r)) != Req.NONE) break;
                }
                if (out != Req.NONE && path.endsWith(".json")) out = envelope(200, r.msg, out, r);
            } catch (Exception e) {
                int status = e instanceof Req.Fail ? ((Req.Fail) e).status : 500;
                String msg = e instanceof Req.Fail ? e.getMessage() : "服务器异常：" + e;
                if (status == 500) e.printStackTrace();
                if (path.endsWith(".json")) {
                    out = envelope(status, msg, null, r);
                } else if (path.endsWith(".do")) {
                    out = r.html("提示", Req.p(msg));
                } else {
                    code = 400;
                    out = Req.map("error", msg);
                }
            }
        }
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        if (out == Req.NONE) {
            code = 404;
            type = "text/plain; charset=utf-8";
            bytes = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
        } else if (out instanceof byte[]) {
            bytes = (byte[]) out;
            type = path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        } else if (out instanceof String) {
            bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            bytes = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static Map<String, Object> envelope(int status, String msg, Object data, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        m.put("userToken", r.userToken);
        m.put("userStatus", r.userStatus);
        return m;
    }
}
