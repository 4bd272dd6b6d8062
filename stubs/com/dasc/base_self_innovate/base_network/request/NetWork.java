// Stand-in for the maker's base SDK (com.dasc.base_self_innovate): the HTTP client for the token and
// config requests. The server address is the setting "server.url" (system property).
package com.dasc.base_self_innovate.base_network.request;

import com.dasc.base_self_innovate.model.ConfigResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Blocking calls: run them off the main thread.
 */
public final class NetWork {
    public static final String DEFAULT_URL = "http://127.0.0.1:18765/";

    private static volatile String api;
    private static volatile String token;

    /**
     * The server answered 401: the token is unknown or revoked.
     */
    public static class TokenRejectedException extends IOException {
        public TokenRejectedException(String message) {
            super(message);
        }
    }

    private NetWork() {
    }

    /**
     * The server base address ending in "/", read from the setting on first use after destroyApi.
     */
    public static String getBaseUrl() {
        String url = api;
        if (url == null) {
            url = System.getProperty("server.url", DEFAULT_URL);
            if (!url.endsWith("/")) {
                url += "/";
            }
            api = url;
        }
        return url;
    }

    /**
     * The token of the last successful requestToken, or null.
     */
    public static String getToken() {
        return token;
    }

    /**
     * POST token with the client credentials; the token returned is kept as the current one.
     * Refused credentials or any other failure throw an IOException.
     */
    public static String requestToken(String clientId, String clientSecret) throws IOException {
        HttpURLConnection conn = open("token");
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String body = "client_id=" + URLEncoder.encode(clientId, "UTF-8")
                + "&client_secret=" + URLEncoder.encode(clientSecret, "UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        try {
            String newToken = new JSONObject(read(conn)).getString("token");
            token = newToken;
            return newToken;
        } catch (JSONException e) {
            throw new IOException("bad token response", e);
        }
    }

    /**
     * GET config with the given token. A rejected token throws TokenRejectedException, any other
     * failure a plain IOException.
     */
    public static ConfigResponse getConfig(String token) throws IOException {
        HttpURLConnection conn = open("config");
        if (token != null) {
            conn.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (conn.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            conn.disconnect();
            throw new TokenRejectedException("token rejected");
        }
        try {
            return ConfigResponse.fromJson(read(conn));
        } catch (JSONException e) {
            throw new IOException("bad config response", e);
        }
    }

    /**
     * Drops the current token and the server address; the next call reads the setting again.
     */
    public static void destroyApi() {
        token = null;
        api = null;
    }

    private static HttpURLConnection open(String path) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(getBaseUrl() + path).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        return conn;
    }

    private static String read(HttpURLConnection conn) throws IOException {
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + conn.getURL());
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    bytes.write(buf, 0, n);
                }
            }
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
