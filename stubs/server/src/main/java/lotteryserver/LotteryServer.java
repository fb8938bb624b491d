package lotteryserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Replacement for the app's backend, which can't be had (stands in for the server behind
 * api/LotteryApi): an in-memory HTTP server on 127.0.0.1 that answers all 73 endpoints with
 * data computed from the request, its state and lottery-data.json.
 *
 * <p>Start: {@code LotteryServer server = LotteryServer.start(0); server.url()} gives
 * {@code http://127.0.0.1:<port>}; {@code server.stop()}. Standalone: {@code java -cp
 * target/test-classes:<gson jar> lotteryserver.LotteryServer [port]} prints the URL and serves
 * until killed (after a Maven build; gson is ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar).
 *
 * <p>Protocol (the app's util/RequestHeaders, api/EncryptInterceptor): every call is a POST with
 * headers timestamp, sign, userId, key. {@code sign} must be md5(timestamp + "SALT_PLACEHOLDER")
 * or md5(timestamp + "SALT_PLACEHOLDER" + token); only the second signs the call in as the user of
 * the {@code userId} header. The 28 endpoints the app marks "enc" (fixed by path) carry
 * {"body": Base64(AES/CBC/PKCS5Padding(json))}, key and IV = the 16-byte session key that the
 * {@code key} header carries RSA-encrypted for this server's private key. Replies are plain JSON
 * {code, msg, data}: code {@value #SUCCESS} is success; {@value #FAILURE} a refused request with
 * the reason in msg; {@value #TOKEN_INVALID} a call that needs a signed-in user without one, or
 * one signed with a token the server no longer holds (logged out, or logged in again since);
 * {@value #SIGN_INVALID} a bad sign or an enc body that can't be decrypted; "228" (msg starting
 * with "228") a card number whose bank is unknown; "404" an unknown path.
 *
 * <p>Also served: {@code /api/app/getApiLine} (the line list; its lines point at this server),
 * {@code /download/app.apk} (a few bytes for the update job), {@code /img/*} (a plain
 * placeholder PNG) and {@code /page/*} (small HTML pages: service, sign, activity; register).
 *
 * <p>Seeded accounts (passwords as typed; the app sends their md5): agent {@code agent01} /
 * {@code abc12345} (userType "10", bonus group 1956, balance 5000, promotion code AG8888); member
 * {@code player01} / {@code abc12345}, fund password {@code 1234} (userType "00", below agent01,
 * bonus group 1900, balance 1000, one bank card). Register creates "09" free-trial accounts (with
 * TEST_PLAY_MONEY) when asked for userType "09"; they can't recharge, withdraw or bind cards.
 *
 * <p>Codes: userType "00" member, "10" agent, "09" trial; order status "00" waiting (cancellable
 * while the period is open), "01" not won, "02" won, "05" cancelled; TRADE_TYPE 01 recharge, 02
 * withdrawal, 03 bet, 04 prize, 05 refund, 06 sign-in, 07 promotion/trial money, 08 rebate;
 * TAKE_FEE 00 pending, 01 paid, 02 refused; RECHARGE_TYPE 01 company account, 02 online.
 * Recharges are credited at once; withdrawals leave the balance at once and stay pending.
 *
 * <p>Read API for tests: {@link #store()} (settles drawn bets first; then {@link Store#user}, {@link Store#balance},
 * {@link Store#ledger}, {@link Store#orders}, {@link Store#bankCards}, {@link Store#recharges},
 * {@link Store#withdrawals}, {@link Store#messages}, {@link Store#feedback}, {@link Store#expands},
 * all by user code), {@link #openPeriod} and {@link #drawNumbers} (what a
 * period will draw), {@link #now()}, {@link #lastHost()} (the line last called). Test controls: {@link #advanceClock} (moves the server's
 * clock, e.g. past a draw), {@link #publishRelease} (a newer app version for the update job) and
 * {@link #setSystemConfig} (a config switch, e.g. the red packet or the home pop-up notices).
 */
public final class LotteryServer {

    public static final String SUCCESS = "0000";
    public static final String FAILURE = "9999";
    public static final String TOKEN_INVALID = "1001";
    public static final String SIGN_INVALID = "1002";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Store store = new Store();
    private final Api api;
    private final String url;
    private volatile long clockOffset;
    private volatile String lastHost;

    private LotteryServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        JsonObject data;
        try (InputStream in = LotteryServer.class.getResourceAsStream("/lottery-data.json")) {
            if (in == null) {
                throw new IOException("lottery-data.json not on the class path");
            }
            data = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", url)).getAsJsonObject();
        }
        api = new Api(store, data, url, now());
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        http.start();
    }

    public static LotteryServer start(int port) {
        try {
            return new LotteryServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        LotteryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    /** http://127.0.0.1:port */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The state, with the bets of every period drawn by now settled first. */
    public Store store() {
        synchronized (store) {
            api.settle(now());
        }
        return store;
    }

    /** The server's clock in epoch ms (the system clock plus any advance). */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** The Host header of the last request: the line (host:port) the app called. */
    public String lastHost() {
        return lastHost;
    }

    /** The period number open for betting now. */
    public String openPeriod(String lotteryId) {
        return Api.open(api.lottery(lotteryId), now()).periodNo;
    }

    /** The numbers a period of a lottery draws (as the app sees them once drawn). */
    public String drawNumbers(String lotteryId, String periodNo) {
        return Draws.numbers(Api.s(api.lottery(lotteryId), "code"), lotteryId, periodNo);
    }

    /** Announces a newer release through getLatestVersion (softUrl stays this server's download). */
    public void publishRelease(String build, String version, boolean force) {
        synchronized (store) {
            JsonObject release = api.release.deepCopy();
            release.addProperty("build", build);
            release.addProperty("version", version);
            release.addProperty("updateForce", force ? "1" : "0");
            release.addProperty("versionDesc", "新版本 " + version);
            api.release = release;
        }
    }

    /** Publishes a notice of a type (queryAnnounceEssayList), as the operator would. */
    public void publishNotice(String type, String title, String content) {
        JsonObject notice = new JsonObject();
        notice.addProperty("type", type);
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("effectTime", now());
        synchronized (store) {
            api.data.getAsJsonArray("notices").add(notice);
        }
    }

    /** Sets one value of the system config (querySystemConfig), e.g. RED_PACKET_SWITCH "1". */
    public void setSystemConfig(String key, String value) {
        synchronized (store) {
            api.systemConfig().addProperty(key, value);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            lastHost = header(ex, "Host");
            byte[] request = readAll(ex.getRequestBody());
            if (path.equals("/download/app.apk")) {
                send(ex, "application/vnd.android.package-archive", "lottery app update".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, "image/png", placeholderPng());
            } else if (path.startsWith("/page/") || path.equals("/register")) {
                String name = path.equals("/register") ? "register" : path.substring(6);
                JsonElement text = api.pageText(name);
                send(ex, "text/html; charset=UTF-8", ("<html><head><meta charset=\"utf-8\"></head><body><p>"
                        + (text == null ? name : text.getAsString()) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, "application/json; charset=UTF-8", call(ex, path, new String(request, StandardCharsets.UTF_8))
                        .getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json; charset=UTF-8", GSON.toJson(Api.m("code", FAILURE, "msg", "服务器错误"))
                    .getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** One API call: checks the sign, decrypts an enc body, runs the handler, wraps the envelope. */
    private String call(HttpExchange ex, String path, String text) {
        Api.Handler handler = api.routes.get(path);
        synchronized (store) {
            String code = SUCCESS;
            String msg = "成功";
            Object data = null;
            try {
                if (handler == null) {
                    throw new Api.Refusal("404", "接口不存在：" + path);
                }
                long now = now();
                String timestamp = header(ex, "timestamp");
                String sign = header(ex, "sign");
                Store.User user = store.byId(header(ex, "userId"));
                boolean signedIn = user != null && user.token != null
                        && sign.equalsIgnoreCase(Crypto.md5(timestamp + Crypto.SALT + user.token));
                if (!signedIn && !sign.equalsIgnoreCase(Crypto.md5(timestamp + Crypto.SALT))
                        && !sign.equalsIgnoreCase(Crypto.md5(timestamp + Crypto.SALT + "null"))) {
                    // signed with a token this server doesn't (or no longer) hold for that user
                    throw user != null ? new Api.Refusal(TOKEN_INVALID, "登录已失效，请重新登录")
                            : new Api.Refusal(SIGN_INVALID, "签名错误");
                }
                if (api.encrypted.contains(path)) {
                    text = decrypt(ex, text);
                }
                JsonElement body = text.trim().isEmpty() ? null : JsonParser.parseString(text);
                api.settle(now);
                data = handler.handle(new Api.Call(body != null && body.isJsonObject() ? body.getAsJsonObject() : null,
                        signedIn ? user : null, now));
            } catch (Api.Refusal r) {
                code = r.code;
                msg = r.getMessage();
                System.err.println("lotteryserver: " + path + " refused " + code + " " + msg);
            } catch (com.google.gson.JsonParseException | IllegalStateException e) {
                code = FAILURE;
                msg = "请求格式错误";
            }
            return GSON.toJson(Api.m("code", code, "msg", msg, "data", data));
        }
    }

    private static String decrypt(HttpExchange ex, String text) {
        String key = Crypto.sessionKey(header(ex, "key"));
        try {
            String cipher = Api.s(JsonParser.parseString(text).getAsJsonObject(), "body");
            if (key == null || key.length() != 16 || cipher.isEmpty()) {
                throw new IllegalArgumentException();
            }
            return Crypto.decryptAes(key, cipher);
        } catch (Exception e) {
            throw new Api.Refusal(SIGN_INVALID, "请求解密失败");
        }
    }

    private static String header(HttpExchange ex, String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        return value == null ? "" : value.trim();
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] placeholderPng() throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, new Color(0xE8, 0x4E, 0x40).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
