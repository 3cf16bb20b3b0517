// A stand-in for the app's own server (ApiService's endpoints, the upload storage and the analysis stream), which can't be had here; loopback only, state in memory, data files beside it.
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    public static class User {
        public int userId;
        public String phoneNo, nickname, registerTime, vipEnd;
        public int ifVip, ifGuidePage;
    }

    public static class Order {
        public String orderNo, payWay, productCode, amount, status = "UNPAID";
        public int userId, productId;
    }

    record Cred(String secret, String token, long expires) {}

    record Obj(String bucket, String key, byte[] bytes) {}

    private static final String API = "/cameradapi/elridor/";
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The last code the SMS stand-in sent: what the user reads off the phone. */
    public volatile String lastSmsCode;
    private final Map<String, Cred> creds = new ConcurrentHashMap<>();
    private final Map<String, Obj> objects = new ConcurrentHashMap<>();
    private final Map<String, Obj> encryptKeys = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(10001), nextSeq = new AtomicInteger(1);
    private final SecureRandom random = new SecureRandom();
    private final byte[] serverKey = new byte[32];
    private final JsonObject config = data("config.json").getAsJsonObject();
    private final JsonArray products = data("products.json").getAsJsonArray();
    private KeyPair alipayKey;
    private HttpServer server;
    private ExecutorService executor;

    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        s.random.nextBytes(s.serverKey);
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backendstub");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext(API, s::api);
        s.server.createContext("/", s::storage);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start().baseUrl());
        Thread.currentThread().join();
    }

    private static JsonElement data(String name) {
        try (InputStreamReader r = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backendstub/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void api(HttpExchange ex) throws IOException {
        try (ex) {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath().substring(API.length());
            if (path.equals("aiImage/identification")) {
                identification(ex, p.get("encryptKey"));
                return;
            }
            JsonObject answer = switch (path) {
                case "auth/sendAuthCode" -> sendAuthCode(p.get("mobile"));
                case "auth/login" -> login(p.get("phone"), p.get("smsCode"));
                case "auth/loginByFlash" -> loginByFlash(p.getOrDefault("ext", ""));
                case "users/getUserInfo" -> userInfo(user(p.get("userId")));
                case "users/destroy" -> destroy(user(p.get("userId")));
                case "users/token" -> token();
                case "product/listByType" -> listByType(p.getOrDefault("productType", ""));
                case "product/newPayTypeList" -> ok(data("payways.json"));
                case "pay/alipay/pay" -> order(p, "ALIPAY");
                case "pay/wx/payapp" -> order(p, "WEI_XIN");
                case "other/queryRule" -> ok(data("rules.json"));
                case "other/redInspectColor" -> ok(data("redcolors.json"));
                case "aiImage/authorization" -> authorization(p.get("path"), p.get("userId"));
                default -> err(404, "no such endpoint: " + path);
            };
            send(ex, answer.get("code").getAsInt() == 404 ? 404 : 200, "application/json;charset=utf-8",
                    answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : new String[]{ex.getRequestURI().getRawQuery(), body}) {
            if (part == null) continue;
            for (String kv : part.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }
        return m;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        o.add("data", data);
        return o;
    }

    private static JsonObject err(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private JsonObject sendAuthCode(String mobile) {
        if (mobile == null || mobile.isEmpty()) return err(500, "手机号不能为空");
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        System.out.println("code for " + mobile + ": " + code);
        lastSmsCode = code;
        return ok(null);
    }

    private JsonObject login(String phone, String smsCode) {
        if (phone == null || smsCode == null || !smsCode.equals(smsCodes.get(phone))) return err(500, "验证码错误");
        smsCodes.remove(phone);
        return ok(idOf(userOf(phone)));
    }

    private JsonObject loginByFlash(String ext) {
        Matcher m = Pattern.compile("flash-(\\d+)").matcher(ext);
        return m.find() ? ok(idOf(userOf(m.group(1)))) : err(500, "一键登录失败，请使用其他方式登录");
    }

    private static JsonObject idOf(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.userId);
        return d;
    }

    /** The user of that phone, made on first use. */
    public synchronized User userOf(String phone) {
        for (User u : users.values()) if (u.phoneNo.equals(phone)) return u;
        User u = new User();
        u.userId = nextUserId.getAndIncrement();
        u.phoneNo = phone;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.registerTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        u.ifGuidePage = config.get("ifGuidePage").getAsInt();
        users.put(u.userId, u);
        return u;
    }

    private User user(String userId) {
        try {
            return users.get(Integer.parseInt(userId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject userInfo(User u) {
        if (u == null) return err(500, "用户不存在");
        JsonObject d = idOf(u);
        d.addProperty("nickname", u.nickname);
        d.addProperty("phoneNo", u.phoneNo);
        d.addProperty("profilePicture", "");
        d.addProperty("gender", "0");
        d.addProperty("registerTime", u.registerTime);
        d.addProperty("ifVip", u.ifVip);
        d.addProperty("ifGuidePage", u.ifGuidePage);
        d.addProperty("vipEnd", u.vipEnd);
        return ok(d);
    }

    private JsonObject destroy(User u) {
        if (u == null) return err(500, "用户不存在");
        users.remove(u.userId);
        return ok(idOf(u));
    }

    private JsonObject listByType(String types) {
        JsonArray out = new JsonArray();
        for (String type : types.split(",")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("productType").getAsString().equals(type.trim())) list.add(p.deepCopy());
            }
            list.sort((a, b) -> a.get("productSort").getAsInt() - b.get("productSort").getAsInt());
            for (JsonObject p : list) {
                p.addProperty("extendInfo", p.get("extendInfo").toString());
                out.add(p);
            }
        }
        return ok(out);
    }

    private JsonObject order(Map<String, String> p, String payWay) {
        User u = user(p.get("userId"));
        if (u == null) return err(500, "用户不存在");
        JsonObject product = null;
        for (JsonElement e : products) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("productId").getAsString().equals(p.get("pid")) && o.get("productCode").getAsString().equals(p.get("productCode"))) product = o;
        }
        if (product == null) return err(500, "商品不存在");
        Order o = new Order();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextSeq.getAndIncrement() % 10000);
        o.userId = u.userId;
        o.productId = product.get("productId").getAsInt();
        o.productCode = product.get("productCode").getAsString();
        o.amount = product.get("productPrice").getAsString();
        o.payWay = payWay;
        orders.put(o.orderNo, o);
        return ok(payWay.equals("ALIPAY") ? alipayOrder(o, product.get("productName").getAsString()) : wxOrder(o));
    }

    private JsonElement alipayOrder(Order o, String subject) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", o.orderNo);
        biz.addProperty("total_amount", o.amount);
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> m = new TreeMap<>();
        m.put("app_id", config.get("alipayAppId").getAsString());
        m.put("biz_content", biz.toString());
        m.put("charset", "utf-8");
        m.put("format", "json");
        m.put("method", "alipay.trade.app.pay");
        m.put("sign_type", "RSA2");
        m.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("version", "1.0");
        StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(e.getKey()).append('=').append(enc(e.getValue())).append('&');
        }
        try {
            synchronized (this) {
                if (alipayKey == null) {
                    KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                    g.initialize(2048);
                    alipayKey = g.generateKeyPair();
                }
            }
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(alipayKey.getPrivate());
            s.update(plain.toString().getBytes(StandardCharsets.UTF_8));
            // The key pair is made once per server and kept only in memory, so the string has
            // Alipay's shape but a signature that matches no key registered with Alipay, which
            // would refuse it.
            return new JsonPrimitive(encoded + "sign=" + enc(Base64.getEncoder().encodeToString(s.sign())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonElement wxOrder(Order o) {
        Map<String, String> m = new TreeMap<>();
        m.put("appid", config.get("wxAppId").getAsString());
        m.put("partnerid", config.get("wxPartnerId").getAsString());
        // prepayid is made up from the order number and an HMAC instead of coming from WeChat's
        // unified order, so WeChat itself would not know it. The sign uses serverKey as the
        // merchant key.
        m.put("prepayid", "wx" + o.orderNo + hex(hmac("HmacSHA256", serverKey, o.orderNo)).substring(0, 12));
        m.put("package", "Sign=WXPay");
        m.put("noncestr", hex(hmac("HmacSHA256", serverKey, "nonce" + o.orderNo)).substring(0, 32));
        m.put("timestamp", String.valueOf(Instant.now().getEpochSecond()));
        StringBuilder plain = new StringBuilder();
        m.forEach((k, v) -> plain.append(k).append('=').append(v).append('&'));
        plain.append("key=").append(hex(serverKey));
        JsonObject d = new JsonObject();
        d.addProperty("prepayId", m.get("prepayid"));
        d.addProperty("nonceStr", m.get("noncestr"));
        d.addProperty("timeStamp", m.get("timestamp"));
        d.addProperty("sign", hex(md5(plain.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase());
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("orderAmount", o.amount);
        return d;
    }

    private JsonObject token() {
        byte[] b = new byte[48];
        random.nextBytes(b);
        String id = "STS." + hex(Arrays.copyOf(b, 8)), secret = Base64.getEncoder().encodeToString(Arrays.copyOfRange(b, 8, 28));
        String token = Base64.getEncoder().encodeToString(Arrays.copyOfRange(b, 28, 48));
        long expires = System.currentTimeMillis() + config.get("tokenSeconds").getAsLong() * 1000;
        creds.put(id, new Cred(secret, token, expires));
        JsonObject d = new JsonObject();
        d.addProperty("accessKeyId", id);
        d.addProperty("accessKeySecret", secret);
        d.addProperty("securityToken", token);
        d.addProperty("expiration", Instant.ofEpochMilli(expires).toString());
        return ok(d);
    }

    private void storage(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] bytes = ex.getRequestBody().readAllBytes();
            int slash = path.indexOf('/', 1);
            // Only PutObject is served; any other method, or a path without a key, gets 405. OSS
            // itself also serves GET, HEAD, DELETE and more on the same paths.
            if (!ex.getRequestMethod().equals("PUT") || slash < 0) {
                ossError(ex, 405, "MethodNotAllowed", "only PutObject on /<bucket>/<key> is served");
                return;
            }
            String bucket = path.substring(1, slash), key = path.substring(slash + 1);
            Map<String, String> h = new TreeMap<>();
            ex.getRequestHeaders().forEach((k, v) -> h.put(k.toLowerCase(), v.get(0).trim()));
            String auth = h.getOrDefault("authorization", "");
            int colon = auth.lastIndexOf(':');
            Cred c = auth.startsWith("OSS ") && colon > 4 ? creds.get(auth.substring(4, colon)) : null;
            StringBuilder toSign = new StringBuilder("PUT\n");
            for (String name : new String[]{"content-md5", "content-type", "date"}) toSign.append(h.getOrDefault(name, "")).append('\n');
            h.forEach((k, v) -> {
                if (k.startsWith("x-oss-")) toSign.append(k).append(':').append(v).append('\n');
            });
            toSign.append('/').append(bucket).append('/').append(key);
            // Checks the key id, expiry, security token and V1 signature. It does not check how
            // far the Date header is from the clock, which OSS refuses past 15 minutes as
            // RequestTimeTooSkewed. Nor does it compare a Content-MD5 header with the body, which
            // OSS refuses as InvalidDigest.
            String fail = c == null ? "InvalidAccessKeyId"
                    : c.expires < System.currentTimeMillis() ? "SecurityTokenExpired"
                    : !c.token.equals(h.get("x-oss-security-token")) ? "InvalidSecurityToken"
                    : !Base64.getEncoder().encodeToString(hmac("HmacSHA1", c.secret.getBytes(StandardCharsets.UTF_8), toSign.toString()))
                    .equals(auth.substring(colon + 1)) ? "SignatureDoesNotMatch" : null;
            if (fail != null) {
                ossError(ex, 403, fail, fail.equals("SignatureDoesNotMatch") ? "StringToSign: " + toSign : "the credentials were refused");
                return;
            }
            objects.put(bucket + "/" + key, new Obj(bucket, key, bytes));
            ex.getResponseHeaders().set("ETag", "\"" + hex(md5(bytes)).toUpperCase() + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", hex(Arrays.copyOf(md5(toSign.toString().getBytes(StandardCharsets.UTF_8)), 12)));
            send(ex, 200, "application/xml", new byte[0]);
        }
    }

    private static void ossError(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + Long.toHexString(System.nanoTime()).toUpperCase() + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject authorization(String path, String userId) {
        Obj found = null;
        for (Obj o : objects.values()) if (o.key.equals(path)) found = o;
        if (found == null) return err(500, "图片不存在，请重新上传");
        String key = hex(hmac("HmacSHA256", serverKey, found.bucket + "/" + found.key + "|" + userId + "|" + nextSeq.getAndIncrement()));
        encryptKeys.put(key, found);
        JsonObject d = new JsonObject();
        d.addProperty("encryptKey", key);
        return ok(d);
    }

    private void identification(HttpExchange ex, String encryptKey) throws IOException {
        Obj o = encryptKey == null ? null : encryptKeys.get(encryptKey);
        if (o == null) {
            send(ex, 403, "application/json;charset=utf-8", err(403, "encryptKey 无效").toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        int id = 0;
        for (String text : analyse(o.bytes)) {
            out.write(("id: " + ++id + "\ndata: " + text + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static List<String> analyse(byte[] bytes) throws IOException {
        List<String> ev = new ArrayList<>();
        ev.add("已收到照片，大小 " + bytes.length + " 字节，开始分析。\\n");
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) {
            ev.add("无法解析该图片格式，请重新拍摄。\\n");
            return ev;
        }
        int w = img.getWidth(), h = img.getHeight(), step = Math.max(1, (int) Math.sqrt((double) w * h / 250000));
        long r = 0, g = 0, b = 0, n = 0, dark = 0, red = 0;
        long[] cellLuma = new long[9], cellCount = new long[9], cellRed = new long[9];
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int rgb = img.getRGB(x, y), pr = rgb >> 16 & 255, pg = rgb >> 8 & 255, pb = rgb & 255;
                int luma = (299 * pr + 587 * pg + 114 * pb) / 1000, cell = y * 3 / h * 3 + x * 3 / w;
                r += pr;
                g += pg;
                b += pb;
                n++;
                if (luma < 40) dark++;
                boolean isRed = pr > 150 && pr > 2 * pg && pr > 2 * pb;
                if (isRed) red++;
                cellLuma[cell] += luma;
                cellCount[cell]++;
                cellRed[cell] += isRed ? 1 : 0;
            }
        }
        String[] regions = {"左上方", "上方", "右上方", "左侧", "中央", "右侧", "左下方", "下方", "右下方"};
        int bright = 0, reddest = 0;
        for (int i = 1; i < 9; i++) {
            if (cellCount[i] > 0 && cellLuma[i] * cellCount[bright] > cellLuma[bright] * cellCount[i]) bright = i;
            if (cellRed[i] > cellRed[reddest]) reddest = i;
        }
        int lumaAvg = (int) ((299 * r + 587 * g + 114 * b) / 1000 / n);
        ev.add("照片尺寸 " + w + "×" + h + " 像素。\\n");
        ev.add(String.format("平均颜色 RGB(%d, %d, %d)，平均亮度 %d%%。\\n", r / n, g / n, b / n, lumaAvg * 100 / 255));
        double darkShare = 100.0 * dark / n, redShare = 100.0 * red / n;
        ev.add(String.format("暗部占画面 %.1f%%，%s\\n", darkShare,
                darkShare > 50 ? "光线偏暗，暗处更易藏匿设备，建议开灯后重拍。" : "光线条件可以分析。"));
        ev.add(red > 0 && redShare >= 0.01
                ? String.format("发现红色亮点（占画面 %.2f%%），集中在画面%s，可能是设备指示灯，请重点检查。\\n", redShare, regions[reddest])
                : "未发现明显的红色指示灯亮点。\\n");
        ev.add("画面最亮处位于" + regions[bright] + "，请留意该处有无镜头反光。\\n");
        ev.add("分析完成，结果仅供参考。");
        return ev;
    }

    private static byte[] hmac(String alg, byte[] key, String text) {
        try {
            Mac mac = Mac.getInstance(alg);
            mac.init(new SecretKeySpec(key, alg));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
