// Stand-in for the maker's token/config server, on the loopback interface only (com.sun.net.httpserver):
// POST /token issues a token for the app's client id and secret, GET /config answers a valid token,
// GET /static/?jumpType=N serves the documents.
package com.dasc.base_self_innovate.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each POST to /token with the matching client_id and client_secret adds a random UUID to a
 * concurrent set; the wrong method gets 405 and wrong credentials get 401. The /config handler
 * returns 200 only when the Bearer token is in that set, so after revokeTokens empties it, every
 * earlier token gets 401 until a new one is issued. The document handler answers only the exact
 * path /static/ with a known jumpType, and anything else gets 404. Handlers run only between start
 * and stop, and stop does nothing when not started.
 */
public class StandInServer {
    private static final Map<Integer, String> DOCUMENTS = new HashMap<>();

    static {
        DOCUMENTS.put(7, "用户协议");
        DOCUMENTS.put(8, "隐私政策");
        DOCUMENTS.put(11, "个人信息清单");
        DOCUMENTS.put(12, "第三方信息共享清单及SDK目录");
        DOCUMENTS.put(13, "儿童隐私政策");
    }

    private final String clientId;
    private final String clientSecret;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private HttpServer server;

    public StandInServer(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/token", this::token);
        server.createContext("/config", this::config);
        server.createContext("/static/", this::document);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Every token issued so far is rejected from now on.
     */
    public void revokeTokens() {
        tokens.clear();
    }

    private void token(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "POST only");
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : readBody(exchange).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (!clientId.equals(form.get("client_id")) || !clientSecret.equals(form.get("client_secret"))) {
            send(exchange, 401, "application/json", "{\"error\":\"invalid_client\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        send(exchange, 200, "application/json", "{\"token\":\"" + token + "\"}");
    }

    private void config(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
            send(exchange, 401, "application/json", "{\"error\":\"invalid_token\"}");
            return;
        }
        // The documents live under the address the client used to reach this server.
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
        }
        send(exchange, 200, "application/json",
                "{\"initDataVo\":{\"staticUrl\":\"http://" + host + "/static/\"}}");
    }

    private void document(HttpExchange exchange) throws IOException {
        String title = null;
        String query = exchange.getRequestURI().getQuery();
        if ("/static/".equals(exchange.getRequestURI().getPath()) && query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("jumpType=")) {
                    try {
                        title = DOCUMENTS.get(Integer.parseInt(pair.substring(9)));
                    } catch (NumberFormatException e) {
                        title = null;
                    }
                }
            }
        }
        if (title == null) {
            send(exchange, 404, "text/plain", "no such document");
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h1>" + title
                + "</h1><p>This copy is served by the local stand-in server.</p></body></html>");
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
