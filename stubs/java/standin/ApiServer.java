package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import d.d.e.n.e_2;
import d.d.e.n.h_2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Stand-in for the app's API server (a game's server, not rebuilt): plain HTTP on 127.0.0.1 at a
 * free port. Requests and answers are JSON encrypted as the app's RsaCipher does it, with a
 * 1024-bit RSA key pair made at start: the plain text in 117-character pieces, each encrypted
 * piece as 172 characters of base64. POST dimensions takes the screen's width, height and cutout
 * and answers the regions of the game's screen as fixed fractions of it; POST deck takes the
 * opponent (clan, player, badge id) and answers their deck from the table in stubs/data/api.json,
 * or an empty object for an unknown player. start() also points the database stand-in's statics
 * at this server and gives them the key pair.
 */
public final class ApiServer {
    private static ApiServer running;

    public final String url;
    private final HttpServer server;
    private final KeyPair keys;
    private final JsonObject table;

    private ApiServer() throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        table = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("api.data", "stubs/data/api.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/dimensions", exchange -> answer(exchange, this::dimensions));
        server.createContext("/deck", exchange -> answer(exchange, this::deck));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized ApiServer start() throws IOException, GeneralSecurityException {
        if (running == null) {
            running = new ApiServer();
        }
        e_2 statics = h_2.a().b().d("data").d("statics");
        statics.d("api").f(running.url);
        statics.d("domain").f("127.0.0.1");
        statics.d("publicKey").f(Base64.getEncoder().encodeToString(running.keys.getPublic().getEncoded()));
        statics.d("privateKey").f(Base64.getEncoder().encodeToString(running.keys.getPrivate().getEncoded()));
        return running;
    }

    private interface Handler {
        Object handle(JsonObject request);
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        int status = 200;
        byte[] body;
        try {
            String request = decrypt(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            body = encrypt(new Gson().toJson(handler.handle(JsonParser.parseString(request).getAsJsonObject()))).getBytes(StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object dimensions(JsonObject screen) {
        int width = screen.get("width").getAsInt();
        int height = screen.get("height").getAsInt();
        int top = screen.get("cutout").getAsInt();
        Map<String, Object> dimensions = new LinkedHashMap<>();
        dimensions.put("time", region(width, height, top, 0.40, 0.01, 0.20, 0.04));
        dimensions.put("badge", region(width, height, top, 0.03, 0.06, 0.12, 0.0675));
        dimensions.put("member", region(width, height, top, 0.18, 0.06, 0.70, 0.04));
        dimensions.put("clan", region(width, height, top, 0.18, 0.105, 0.70, 0.035));
        dimensions.put("bar1", region(width, height, top, 0.05, 0.16, 0.90, 0.01));
        dimensions.put("bar2", region(width, height, top, 0.05, 0.90, 0.90, 0.01));
        dimensions.put("cards", region(width, height, top, 0.05, 0.78, 0.20, 0.11));
        Map<String, Integer> display = new LinkedHashMap<>();
        display.put("topBarHeight", top);
        display.put("buttonHeight", (int) (height * 0.06));
        display.put("progressBarHeight", (int) (height * 0.02));
        dimensions.put("display", display);
        return dimensions;
    }

    private static Map<String, Integer> region(int width, int height, int top, double x, double y, double w, double h) {
        Map<String, Integer> values = new LinkedHashMap<>();
        values.put("x", (int) (width * x));
        values.put("y", top + (int) (height * y));
        values.put("width", (int) (width * w));
        values.put("height", (int) (height * h));
        return values;
    }

    private Object deck(JsonObject info) {
        for (com.google.gson.JsonElement element : table.getAsJsonArray("decks")) {
            JsonObject deck = element.getAsJsonObject();
            if (deck.get("clan").getAsString().equalsIgnoreCase(info.get("clanName").getAsString().trim())
                    && deck.get("player").getAsString().equalsIgnoreCase(info.get("memberName").getAsString().trim())
                    && deck.get("badge").getAsInt() == info.get("badgeId").getAsInt()) {
                JsonObject answer = new JsonObject();
                answer.add("ids", deck.get("ids"));
                answer.add("confidence", deck.get("confidence"));
                return answer;
            }
        }
        return new JsonObject();
    }

    private String decrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        StringBuilder plain = new StringBuilder();
        for (int start = 0; start < text.length(); start += 172) {
            byte[] piece = Base64.getDecoder().decode(text.substring(start, Math.min(start + 172, text.length())));
            plain.append(new String(cipher.doFinal(piece), StandardCharsets.UTF_8));
        }
        return plain.toString();
    }

    private String encrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keys.getPublic());
        StringBuilder encrypted = new StringBuilder();
        for (int start = 0; start < text.length(); start += 117) {
            String piece = text.substring(start, Math.min(start + 117, text.length()));
            encrypted.append(Base64.getEncoder().encodeToString(cipher.doFinal(piece.getBytes(StandardCharsets.UTF_8))));
        }
        return encrypted.toString();
    }
}
