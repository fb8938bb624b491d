package lotteryserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.Scanner;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;

/**
 * The draw schedule and bet settlement of the replacement backend: the period a bet is placed
 * in, the numbers the draw history, the trend and the order show for it, and the money it pays
 * must agree, and a closed period must take no bet or cancellation.
 */
public class LotteryServerTest {

    private static final String KEY = "0123456789abcdef";

    private LotteryServer server;
    private String token;
    private String userId = "";

    @Before
    public void setUp() {
        server = LotteryServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void betIsSettledAgainstTheNumbersEveryEndpointShows() throws Exception {
        JsonObject login = data(call("user/login", "{\"userCode\":\"player01\",\"password\":\"" + Crypto.md5("abc12345") + "\"}", true));
        token = login.get("token").getAsString();
        userId = login.get("userId").getAsString();

        // the period after the open one (as when chasing), so that it can't close during the test
        JsonObject open = data(call("lottery/queryLotteryRecordListV2", "{\"lotteryId\":\"3\",\"num\":2}", false))
                .getAsJsonArray("recordList").get(1).getAsJsonObject();
        String period = open.get("periodNo").getAsString();
        String drawn = server.drawNumbers("3", period);
        String hit = drawn.split(",")[4];
        String miss = String.valueOf((Integer.parseInt(hit) + 1) % 10);
        // 2 bets of 2 on the units digit, multiple 3: 12 paid, one bet wins 9.8 x 2 x 3
        String bet = "{\"bettingInfoList\":[{\"lotteryId\":\"3\",\"lotteryPlayId\":\"1010101\",\"lotteryBettingId\":\"1010101\","
                + "\"lotteryNumber\":\"||||" + hit + "," + miss + "\",\"odds\":\"9.8\",\"rebate\":4.0,\"autoStop\":\"0\","
                + "\"bettingMoney\":4.0,\"bettingNum\":2}],\"bettingRecordList\":[{\"lotteryRecordId\":\"3-" + period
                + "\",\"periodNo\":\"" + period + "\",\"num\":3}],\"totalMoney\":12.0}";
        assertEquals(988.0, call("lottery/betting", bet, true).get("data").getAsDouble(), 0.001);

        server.advanceClock(open.get("prizeTime").getAsLong() - open.get("sysDate").getAsLong() + 1000);
        assertEquals(LotteryServer.FAILURE, call("lottery/betting", bet, true).get("code").getAsString());
        JsonObject order = data(call("betting/queryBettingInfoList", "{\"status\":\"02\",\"current\":1,\"size\":10}", false))
                .getAsJsonArray("bettingInfoList").get(0).getAsJsonObject();
        assertEquals(58.8, order.get("prize").getAsDouble(), 0.001);
        assertEquals(drawn, data(call("betting/queryBettingInfoById", "{\"userBettingRecordId\":\""
                + order.get("userBettingRecordId").getAsString() + "\"}", false)).getAsJsonObject("bettingInfo").get("lotteryNumber").getAsString());
        assertEquals(LotteryServer.FAILURE, call("betting/cancleBettingRecord", "{\"userBettingRecordId\":\""
                + order.get("userBettingRecordId").getAsString() + "\"}", true).get("code").getAsString());
        JsonObject latest = data(call("lottery/queryPrizeHistoryList", "{\"lotteryId\":\"3\",\"pageNum\":1,\"pageSize\":5}", false))
                .getAsJsonArray("prizeHistoryList").get(0).getAsJsonObject();
        assertEquals(period + " " + drawn, latest.get("periodNo").getAsString() + " " + latest.get("lotteryNumber").getAsString());
        JsonArray trend = data(call("trend/queryTrend", "{\"lotteryId\":\"3\",\"displayId\":\"4\"}", false)).getAsJsonArray("bodyList");
        assertEquals("[\"" + period + "\",\"" + drawn + "\"]", trend.get(trend.size() - 1).getAsJsonObject().get("normal").toString());
        assertEquals(1046.8, data(call("user/balanceAdnSign", "", false)).get("balance").getAsDouble(), 0.001);
        assertEquals(1046.8, server.store().balance("player01"), 0.001);
    }

    private static JsonObject data(JsonObject reply) {
        assertEquals(reply.toString(), "0000", reply.get("code").getAsString());
        return reply.getAsJsonObject("data");
    }

    /** A call as the app makes it: signed headers, the RSA-sealed session key, an AES body for enc paths. */
    private JsonObject call(String path, String json, boolean enc) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/lottery-api/api/v2/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        c.setRequestProperty("timestamp", timestamp);
        c.setRequestProperty("sign", Crypto.md5(timestamp + "SALT_PLACEHOLDER" + token));
        c.setRequestProperty("userId", userId);
        c.setRequestProperty("key", sealedKey());
        String body = enc ? "{\"body\":\"" + Crypto.encryptAes(KEY, json) + "\"}" : json;
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                bytes.write(b);
            }
        }
        JsonElement reply = JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        return reply.getAsJsonObject();
    }

    /** The session key encrypted with the public half of the server's key pair. */
    private static String sealedKey() throws Exception {
        StringBuilder b64 = new StringBuilder();
        try (Scanner scanner = new Scanner(LotteryServer.class.getResourceAsStream("/rsa_private_key.txt"), "US-ASCII")) {
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                b64.append(line.startsWith("#") ? "" : line.trim());
            }
        }
        KeyFactory rsa = KeyFactory.getInstance("RSA");
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) rsa.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(b64.toString())));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, rsa.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())));
        return Base64.getEncoder().encodeToString(cipher.doFinal(KEY.getBytes(StandardCharsets.US_ASCII)));
    }
}
