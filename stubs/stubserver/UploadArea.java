/*
 * Stand-in backend (see StubServer) and image host: upload tokens, the QiNiu form upload
 * (multipart token/key/file) and the files under static/ (seeded images are drawn on demand).
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

class UploadArea implements StubServer.Area {

    @Override
    public Object handle(String path, Req r) throws IOException, NoSuchAlgorithmException {
        Store s = r.s;
        if (path.equals("common/getToken.json")) {
            String token = "up-" + UUID.randomUUID();
            s.upTokens.add(token);
            return Req.map("token", token, "qiniuUrl", r.base + "qiniu/upload");
        }
        if (path.equals("qiniu/upload")) {
            Map<String, byte[]> parts = parts(r);
            // Real Qiniu checks the upload token's signature and expiry; this stub accepts any
            // token that getToken.json handed out, and never removes it, so a token can be reused
            // without limit.
            if (!s.upTokens.contains(text(parts.get("token")))) throw new Req.Fail(401, "invalid upload token");
            byte[] file = parts.get("file");
            if (file == null) throw new Req.Fail(400, "file is missing");
            // Real Qiniu returns its etag as the hash, which puts a one-byte prefix before the
            // SHA-1 and then URL-safe Base64 encodes it; this stub encodes the bare SHA-1, so its
            // hashes and default keys differ from real ones.
            String hash = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
            String key = parts.containsKey("key") ? text(parts.get("key")) : hash;
            s.files.put(key, file);
            return Req.map("key", key, "hash", hash);
        }
        // UploadUtil's image upload: the app names no other path
        if (path.equals("服务器地址")) {
            List<String> keys = new ArrayList<>();
            for (Map.Entry<String, byte[]> e : parts(r).entrySet()) {
                keys.add("upload/" + UUID.randomUUID() + ".jpg");
                s.files.put(keys.get(keys.size() - 1), e.getValue());
            }
            return keys;
        }
        if (!path.startsWith("static/")) return Req.NONE;
        String key = path.substring(7);
        if (!s.files.containsKey(key) && key.startsWith("seed/")) {
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(0x404040 | key.hashCode() & 0xbfbfbf);
            for (int x = 0; x < 160; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            s.files.put(key, out.toByteArray());
        }
        return s.files.containsKey(key) ? s.files.get(key) : Req.NONE;
    }

    private static String text(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8).trim();
    }

    /** The fields of a multipart/form-data body. */
    private static Map<String, byte[]> parts(Req r) {
        Map<String, byte[]> out = new HashMap<>();
        int at = r.type.indexOf("boundary=");
        if (at < 0) throw new Req.Fail(400, "multipart body expected");
        byte[] sep = ("\r\n--" + r.type.substring(at + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = new byte[r.raw.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(r.raw, 0, body, 2, r.raw.length);
        for (int i = find(body, sep, 0); i >= 0; ) {
            int next = find(body, sep, i + sep.length);
            int head = find(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), i);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, i, head - i, StandardCharsets.UTF_8);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                byte[] value = new byte[next - head - 4];
                System.arraycopy(body, head + 4, value, 0, value.length);
                out.put(out.containsKey(name) ? name + out.size() : name, value);
            }
            i = next;
        }
        return out;
    }

    private static int find(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (in[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
