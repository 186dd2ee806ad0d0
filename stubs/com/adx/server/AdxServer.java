// Stand-in for the own network's ADX and SSP servers (adx.adserver.example, dsp.adserver.example):
// an HTTPS server on port 443 of a loopback address of its own (127.x.y.z, so that several can run
// on one machine). It decrypts the request envelope (AES-128 with the protocol's shared key), picks
// for each requested zone an ad from its inventory file (zone -> format, bid floor, ads and their
// creative files, which it serves from the inventory's folder), answers zone_info from the same
// inventory, and records the postbacks and clicks it gets. Its certificate (adx-server.p12, beside
// the inventory) is trusted by the test JVM through adx-trust.p12 (javax.net.ssl.trustStore).
package com.adx.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdxServer {
    public static final String HOST = "adx.adserver.example";
    private static final String KEY = "YOUR_16_CHAR_KEY";

    /** Paths with query of the postbacks received, in order. */
    public final List<String> postbacks = Collections.synchronizedList(new ArrayList<>());
    /** The decrypted ad requests received, in order. */
    public final List<JSONObject> adRequests = Collections.synchronizedList(new ArrayList<>());
    private final JSONObject zones;
    private final File dir;
    private final Map<String, Integer> served = new HashMap<>();
    private final HttpsServer server;

    public AdxServer(File inventory) throws Exception {
        dir = inventory.getParentFile();
        zones = new JSONObject(new String(Files.readAllBytes(inventory.toPath()), StandardCharsets.UTF_8)).getJSONObject("zones");
        ThreadLocalRandom random = ThreadLocalRandom.current();
        String address = "127." + random.nextInt(1, 255) + "." + random.nextInt(1, 255) + "." + random.nextInt(2, 255);
        server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(new File(dir, "adx-server.p12"))));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address the app's host mapping points the ad servers' hosts at. */
    public String address() {
        return server.getAddress().getAddress().getHostAddress();
    }

    public void stop() {
        server.stop(0);
    }

    private static SSLContext sslContext(File file) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file.toPath())) {
            keyStore.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "standin".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] answer;
        try {
            if (path.endsWith("/ad/adRequest")) {
                answer = ok(adResponse(envelope(exchange)));
            } else if (path.endsWith("/sdk/zone_info")) {
                answer = ok(zoneInfo(envelope(exchange)));
            } else if (path.startsWith("/creative/") && new File(dir, path.substring(10)).isFile()) {
                answer = Files.readAllBytes(new File(dir, path.substring(10)).toPath());
            } else if (path.startsWith("/postback/")) {
                postbacks.add(exchange.getRequestURI().toString());
                answer = "ok".getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                answer = "not found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (SecurityException e) {
            status = 401;
            answer = "{\"code\":401,\"message\":\"bad secret\"}".getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 400;
            answer = ("{\"code\":400,\"message\":\"bad request: " + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The decrypted payload of a request envelope {payload, secret, time}. */
    private static JSONObject envelope(HttpExchange exchange) throws Exception {
        JSONObject envelope = new JSONObject(read(exchange.getRequestBody()));
        if (!hex(MessageDigest.getInstance("SHA-256").digest(KEY.getBytes(StandardCharsets.UTF_8))).equals(envelope.getString("secret"))) {
            throw new SecurityException();
        }
        byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(envelope.getString("payload")));
        return new JSONObject(new String(plain, StandardCharsets.UTF_8));
    }

    private static byte[] ok(JSONObject data) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(data.toString().getBytes(StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject().put("code", 200).put("message", "ok")
                .put("data", Base64.getEncoder().encodeToString(encrypted));
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private JSONObject adResponse(JSONObject body) throws Exception {
        JSONObject request = body.getJSONObject("ad_request");
        adRequests.add(request);
        JSONArray ads = new JSONArray();
        JSONArray imps = request.getJSONArray("imp");
        for (int i = 0; i < imps.length(); i++) {
            JSONObject imp = imps.optJSONObject(i);
            JSONObject zone = imp == null ? null : zones.optJSONObject(imp.optString("tag_id"));
            if (zone == null || zone.getJSONArray("ads").length() == 0) {
                continue;
            }
            String zoneId = imp.getString("tag_id");
            JSONArray inventory = zone.getJSONArray("ads");
            int next;
            synchronized (served) {
                next = served.getOrDefault(zoneId, 0);
                served.put(zoneId, next + 1);
            }
            ads.put(ad(inventory.getJSONObject(next % inventory.length()), zoneId, imp.getString("imp_id"), request.getString("id")));
        }
        return new JSONObject().put("ads", ads);
    }

    private static JSONObject ad(JSONObject entry, String zoneId, String impId, String requestId) throws Exception {
        String base = "https://" + HOST;
        // The client fills {IMP_ID} into show and click URLs; end-show URLs get only {END_SHOW_TYPE}.
        String track = "?zone=" + zoneId + "&imp={IMP_ID}&cr=" + entry.getString("creative_id");
        JSONObject ad = new JSONObject(entry.toString());
        ad.remove("icon");
        ad.remove("image");
        ad.put("zone_id", zoneId).put("imp_id", impId).put("request_id", requestId)
                .put("icon_url", base + "/creative/" + entry.getString("icon"))
                .put("image_url", base + "/creative/" + entry.getString("image"))
                .put("show_urls", new JSONArray().put(base + "/postback/show" + track))
                .put("end_show_urls", new JSONArray().put(base + "/postback/end_show" + track.replace("{IMP_ID}", impId) + "&type={END_SHOW_TYPE}"))
                .put("click_urls", new JSONArray().put(base + "/postback/click" + track));
        JSONArray materials = new JSONArray();
        JSONArray files = entry.getJSONArray("materials");
        for (int i = 0; i < files.length(); i++) {
            JSONObject m = files.getJSONObject(i);
            materials.put(new JSONObject().put("type", m.getString("type")).put("url", base + "/creative/" + m.getString("file")));
        }
        return ad.put("materials", materials);
    }

    private JSONObject zoneInfo(JSONObject body) throws Exception {
        JSONArray list = new JSONArray();
        String zoneId = body.getString("zone_id");
        JSONObject zone = zones.optJSONObject(zoneId);
        if (zone != null) {
            JSONObject info = new JSONObject().put("zone_id", zoneId).put("ad_format", zone.getInt("ad_format"))
                    .put("bid_floor", zone.getJSONObject("bid_floor"));
            for (String key : new String[]{"video", "banner"}) {
                if (zone.has(key)) info.put(key, zone.getJSONObject(key));
            }
            list.put(info);
        }
        return new JSONObject().put("zones", list);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
