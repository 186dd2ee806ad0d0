// Stand-in for the stat upload server: receives batches (a JSON array of events, each with an int
// type and a string name) on 127.0.0.1 and stores them. Answers 200 {"code":0,"count":n} when it
// stored the batch, 400 for a malformed one, and 507 when the batch would pass its capacity.
package com.stat.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatUploadServer {

    public final List<JSONArray> batches = new ArrayList<>();
    public int capacity;
    private int stored;
    private final HttpServer server;

    public StatUploadServer(int capacity) throws IOException {
        this.capacity = capacity;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stat/upload", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/stat/upload";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String answer;
        try {
            JSONArray batch = new JSONArray(read(exchange.getRequestBody()));
            for (int i = 0; i < batch.length(); i++) {
                JSONObject event = batch.getJSONObject(i);
                event.getInt("type");
                event.getString("name");
            }
            synchronized (this) {
                if (stored + batch.length() > capacity) {
                    status = 507;
                    answer = "{\"code\":1,\"message\":\"storage full\"}";
                } else {
                    stored += batch.length();
                    batches.add(batch);
                    status = 200;
                    answer = "{\"code\":0,\"count\":" + batch.length() + "}";
                }
            }
        } catch (Exception e) {
            status = 400;
            answer = "{\"code\":2,\"message\":\"bad batch\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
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
