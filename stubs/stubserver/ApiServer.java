/* Stand-in for the app's API servers (not reachable here): a small plain-Java HTTP server answering
 * both path families (ZD/... and zykj/...) with the app's AES-encrypted "args" protocol; state in
 * memory (members, loan applications, uploaded images), seeded from seed.json. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ApiServer {
    private static final String KEY = "zhangduo2017aesk";
    private static final String IV = "zhangduo2017aesv";
    private static final String[] LOANS = {"", "信用贷", "车贷", "房贷"};
    private static final List<String> KEYS = Arrays.asList("memberId", "type", "types");
    private static final Pattern NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** A refusal: answered as code 400 with this Chinese message. */
    private static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** One multipart part. */
    private static class Part {
        String filename;
        byte[] data;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final Random random = new Random();
    private final JsonObject seed;
    private final List<JsonObject> members = new ArrayList<>();
    private final Map<Integer, JsonArray> brokerage = new HashMap<>();
    private final Map<Integer, JsonArray> cash = new HashMap<>();
    private final List<JsonObject> applications = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService pool;
    private final int port;
    private int nextId = 1;
    private int nextUpload = 1;

    private ApiServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(ApiServer.class.getResourceAsStream("/stubserver/seed.json"),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            int id = m.get("memberId").getAsInt();
            brokerage.put(id, rows(m.remove("brokerage"), id));
            cash.put(id, rows(m.remove("cash"), id));
            members.add(m);
            nextId = Math.max(nextId, id + 1);
        }
        this.port = port;
        pool = Executors.newFixedThreadPool(4);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                ApiServer.this.handle(ex);
            }
        });
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The loan applications recorded by My/alter (types 1 信用贷, 2 车贷, 3 房贷). */
    public synchronized List<JsonObject> applications() {
        return new ArrayList<>(applications);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("ApiServer listening on http://0.0.0.0:" + port + "/");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = "http://" + (host == null ? "127.0.0.1:" + port : host);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (page(ex, path)) {
                return;
            }
            Map<String, Part> parts = new HashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String args;
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parts = multipart(body, type);
                args = parts.containsKey("args") ? new String(parts.get("args").data, StandardCharsets.UTF_8) : null;
            } else {
                args = form(new String(body, StandardCharsets.UTF_8)).get("args");
            }
            JsonObject answer = new JsonObject();
            try {
                JsonElement datas = api(path, decrypt(args), parts, host);
                if (datas == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer.addProperty("code", 200);
                answer.addProperty("recordCount", datas.isJsonArray() ? datas.getAsJsonArray().size()
                        : datas.getAsJsonObject().has("count") ? datas.getAsJsonObject().get("count").getAsInt() : 1);
                answer.add("datas", datas);
                answer.addProperty("message", "成功");
            } catch (Refused r) {
                answer.addProperty("code", 400);
                answer.addProperty("recordCount", 0);
                answer.add("datas", JsonNull.INSTANCE);
                answer.addProperty("message", r.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static Map<String, Part> multipart(byte[] body, String type) {
        Map<String, Part> parts = new HashMap<>();
        String boundary = type.substring(type.toLowerCase().indexOf("boundary=") + 9).split(";")[0];
        boundary = boundary.trim().replace("\"", "");
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter has no leading CRLF
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = "\n" + new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                Part p = new Part();
                Matcher file = FILENAME.matcher(head);
                p.filename = file.find() ? file.group(1) : null;
                p.data = Arrays.copyOfRange(body, headEnd + 4, next);
                parts.put(name.group(1), p);
            }
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static JsonObject decrypt(String args) {
        if (args == null || args.isEmpty()) {
            return new JsonObject();
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(args.replace(' ', '+')));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new Refused("参数错误");
        }
    }

    // ---------------------------------------------------------------- API

    private JsonElement api(String path, JsonObject a, Map<String, Part> parts, String host) {
        JsonObject m;
        switch (path) {
            case "/ZD/api.php/Login/zhuce":
                if (str(a, "tel").isEmpty() || str(a, "password").isEmpty()) {
                    throw new Refused("手机号和密码不能为空");
                }
                if (find("tel", str(a, "tel")) != null) {
                    throw new Refused("该手机号已注册");
                }
                return loginBean(newMember(str(a, "tel"), str(a, "tel"), str(a, "password"), ""));
            case "/ZD/api.php/Login/login":
                m = byTel(a);
                if (!str(m, "password").equals(str(a, "password"))) {
                    throw new Refused("密码错误");
                }
                return loginBean(m);
            case "/ZD/api.php/Login/three_zhuce": {
                String key = num(a, "type") == 1 ? "qqId" : "wxId";
                if (str(a, "open_id").isEmpty()) {
                    throw new Refused("参数错误");
                }
                m = find(key, str(a, "open_id"));
                if (m == null) {
                    m = newMember("", str(a, "userName"), "", str(a, "img"));
                    m.addProperty(key, str(a, "open_id"));
                }
                return loginBean(m);
            }
            case "/ZD/api.php/Login/forget":
                m = byTel(a);
                m.addProperty("password", str(a, "password"));
                return list(loginBean(m));
            case "/ZD/api.php/Index/request": {
                m = byId(a);
                JsonObject referrer = find("request", str(a, "request"));
                if (referrer == null) {
                    throw new Refused("邀请码不存在");
                }
                if (referrer == m) {
                    throw new Refused("不能填写自己的邀请码");
                }
                m.addProperty("fid", str(referrer, "memberId"));
                return list(loginBean(m));
            }
            case "/ZD/api.php/Index/index": {
                JsonObject home = new JsonObject();
                home.add("slide", withImages(seed.getAsJsonArray("slides"), host));
                home.add("news", withImages(seed.getAsJsonArray("news"), host));
                home.add("notice", seed.getAsJsonArray("notices").deepCopy());
                return home;
            }
            case "/ZD/api.php/Hfive/slides":
                seeded("slides", "slideId", num(a, "slideId"), "轮播图不存在");
                return url(host + "/ZD/h5/slide/" + num(a, "slideId"));
            case "/ZD/api.php/Hfive/bbss":
                seeded("news", "bbsId", num(a, "bbsId"), "资讯不存在");
                return url(host + "/ZD/h5/news/" + num(a, "bbsId"));
            case "/ZD/api.php/Hfive/orderss":
                if (num(a, "type") < 1 || num(a, "type") > 3) {
                    throw new Refused("贷款类型不存在");
                }
                return url(host + "/ZD/h5/order/" + num(a, "type"));
            case "/ZD/api.php/Hfive/aboutmes":
                return url(host + "/ZD/h5/about");
            case "/ZD/api.php/My/notice":
                return byId(a).deepCopy();
            case "/ZD/api.php/My/alter":
                m = byId(a);
                if (parts.containsKey("img")) {
                    Part img = parts.get("img");
                    String name = img.filename == null ? "" : img.filename;
                    String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
                    String path2 = "/ZD/upload/" + str(m, "memberId") + "_" + nextUpload++ + ext;
                    uploads.put(path2, img.data);
                    m.addProperty("img", host + path2);
                    return m.deepCopy();
                }
                JsonObject app = new JsonObject();
                for (Map.Entry<String, JsonElement> e : a.entrySet()) {
                    if (!e.getValue().isJsonNull() && !KEYS.contains(e.getKey())) {
                        m.addProperty(e.getKey(), str(a, e.getKey()));
                        app.addProperty(e.getKey(), str(a, e.getKey()));
                    }
                }
                int types = num(a, "types");
                if (types >= 1 && types <= 3) {
                    app.addProperty("memberId", m.get("memberId").getAsInt());
                    app.addProperty("types", types);
                    app.addProperty("kind", LOANS[types]);
                    app.addProperty("addtime", now());
                    applications.add(app);
                }
                return m.deepCopy();
            case "/ZD/api.php/My/alter_password":
                m = byId(a);
                if (!str(m, "password").equals(str(a, "old"))) {
                    throw new Refused("原密码错误");
                }
                m.addProperty("password", str(a, "password"));
                return list(m.deepCopy());
            case "/ZD/api.php/Pay/brokerage":
                m = byId(a);
                return paged(brokerage.get(m.get("memberId").getAsInt()), num(a, "p"), num(a, "pages"));
            case "/ZD/api.php/Pay/cash":
                m = byId(a);
                return paged(cash.get(m.get("memberId").getAsInt()), num(a, "p"), num(a, "pages"));
            case "/zykj/api.php/Index/open_list": {
                JsonObject ok = new JsonObject();
                ok.add("DataBean", seed.getAsJsonArray("open_list").deepCopy());
                return ok;
            }
            default:
                return null;
        }
    }

    private JsonObject newMember(String tel, String userName, String password, String img) {
        String code;
        do {
            code = String.format("%07d", random.nextInt(10000000)) + (char) ('a' + random.nextInt(26));
        } while (find("request", code) != null);
        JsonObject m = new JsonObject();
        m.addProperty("memberId", nextId++);
        m.addProperty("userName", userName);
        m.addProperty("sex", "");
        m.addProperty("tel", tel);
        m.addProperty("tels", tel);
        m.addProperty("password", password);
        m.addProperty("img", img);
        m.addProperty("request", code);
        m.addProperty("fid", "0");
        m.addProperty("addtime", now());
        members.add(m);
        brokerage.put(m.get("memberId").getAsInt(), new JsonArray());
        cash.put(m.get("memberId").getAsInt(), new JsonArray());
        return m;
    }

    /** The LoginBean answer; typed 2 while the member has no referrer, else 1. */
    private static JsonObject loginBean(JsonObject m) {
        JsonObject b = new JsonObject();
        int fid = num(m, "fid");
        b.addProperty("memberId", m.get("memberId").getAsInt());
        b.addProperty("userName", str(m, "userName"));
        b.addProperty("tels", str(m, "tel"));
        b.addProperty("password", str(m, "password"));
        b.addProperty("img", str(m, "img"));
        b.addProperty("request", str(m, "request"));
        b.addProperty("fid", fid);
        b.addProperty("typed", fid > 0 ? 1 : 2);
        if (m.has("age")) {
            b.addProperty("age", str(m, "age"));
        }
        return b;
    }

    private JsonObject find(String key, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (JsonObject m : members) {
            if (value.equals(str(m, key))) {
                return m;
            }
        }
        return null;
    }

    private JsonObject byId(JsonObject a) {
        JsonObject m = find("memberId", String.valueOf(num(a, "memberId")));
        if (m == null) {
            throw new Refused("用户不存在");
        }
        return m;
    }

    private JsonObject byTel(JsonObject a) {
        JsonObject m = find("tel", str(a, "tel"));
        if (m == null) {
            throw new Refused("该手机号未注册");
        }
        return m;
    }

    private void seeded(String list, String key, int id, String refusal) {
        if (find(seed.getAsJsonArray(list), key, String.valueOf(id)) == null) {
            throw new Refused(refusal);
        }
    }

    private static JsonArray withImages(JsonArray items, String host) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("color");
            o.addProperty("imagepath", host + str(o, "imagepath"));
            out.add(o);
        }
        return out;
    }

    private static JsonArray rows(JsonElement rows, int memberId) {
        JsonArray out = new JsonArray();
        if (rows != null) {
            for (JsonElement e : rows.getAsJsonArray()) {
                e.getAsJsonObject().addProperty("memberId", memberId);
                out.add(e);
            }
        }
        return out;
    }

    /** Page p (1-based) of `pages` rows, pages 0 = all; count = all rows. */
    private static JsonObject paged(JsonArray rows, int p, int pages) {
        JsonArray value = new JsonArray();
        int from = pages <= 0 ? 0 : (Math.max(p, 1) - 1) * pages;
        int to = pages <= 0 ? rows.size() : Math.min(rows.size(), from + pages);
        for (int i = from; i < to; i++) {
            value.add(rows.get(i).deepCopy());
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", rows.size());
        o.add("value", value);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonArray list(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject url(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return new BigDecimal(str(o, key).trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- pages and images (GET)

    /** Answers the pages and images this server serves; false when the path is not one of them. */
    private boolean page(HttpExchange ex, String path) throws IOException {
        String[] seg = path.split("/");
        String id = seg[seg.length - 1];
        String html;
        if (path.equals("/ZD/api.php/Hfive/agreement")) {
            StringBuilder sb = new StringBuilder("<h3>注册协议</h3>");
            for (JsonElement line : seed.getAsJsonArray("agreement")) {
                sb.append("<p>").append(esc(line.getAsString())).append("</p>");
            }
            html = html("注册协议", sb.toString());
        } else if (path.equals("/ZD/h5/about")) {
            html = html("关于我们", "<h3>关于我们</h3><p>" + esc(seed.get("about").getAsString()) + "</p>");
        } else if (path.startsWith("/ZD/h5/slide/") && find(seed.getAsJsonArray("slides"), "slideId", id) != null) {
            html = html("详情", "<p>" + esc(str(find(seed.getAsJsonArray("slides"), "slideId", id), "content"))
                    + "</p>");
        } else if (path.startsWith("/ZD/h5/news/") && find(seed.getAsJsonArray("news"), "bbsId", id) != null) {
            JsonObject n = find(seed.getAsJsonArray("news"), "bbsId", id);
            html = html(str(n, "title"), "<h3>" + esc(str(n, "title")) + "</h3><p>" + esc(str(n, "addtime"))
                    + "</p><p>" + esc(str(n, "content")) + "</p>");
        } else if (path.matches("/ZD/h5/order/[123]")) {
            String title = LOANS[Integer.parseInt(id)] + "申请";
            html = html(title, "<h3>" + title + "</h3><p>" + LOANS[Integer.parseInt(id)]
                    + "：额度高，审批快，填写资料即可申请。</p>"
                    + "<button onclick=\"apply()\">立即申请</button>"
                    + "<script>function apply(){WebViewJavascriptBridge.send('{\"type\":" + id + "}');}</script>");
        } else if (uploads.containsKey(path)) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type == null ? "application/octet-stream" : type, uploads.get(path));
            return true;
        } else if (path.startsWith("/ZD/img/")) {
            JsonObject o = find(seed.getAsJsonArray("slides"), "imagepath", path);
            o = o != null ? o : find(seed.getAsJsonArray("news"), "imagepath", path);
            if (o == null) {
                return false;
            }
            send(ex, 200, "image/png", png(str(o, "color")));
            return true;
        } else {
            return false;
        }
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A solid colour rectangle as PNG. */
    private static byte[] png(String color) throws IOException {
        int w = 640, h = 320;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, Integer.decode(color));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
