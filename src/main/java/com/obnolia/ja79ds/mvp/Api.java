/*
 * Sends form posts to baseUrl plus a path and hands the parsed reply to a Callback. post starts a
 * new thread for each call, request does the blocking HTTP work on it, and each outcome is posted
 * to a main-looper Handler, so callbacks run on the UI thread. A reply succeeds only when its
 * "code" is 0; then "data" goes to onSuccess, and otherwise "msg" goes to onFailed. baseUrl is
 * static shared state, read afresh on each request.
 */
package com.obnolia.ja79ds.mvp;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Calls to the app's backend. Each call posts a form off the main thread and answers on the main
 * thread: with the reply's data when the backend took it, or with the backend's or the
 * connection's error message.
 */
public class Api {
    /** The backend's address, this machine by default; tests point it at the port they start it on. */
    public static String baseUrl = "http://127.0.0.1:8080/";

    /**
     * Exactly one of the two methods runs per post. onSuccess may throw JSONException; post then
     * reports it through onFailed with a "数据错误：" prefix.
     */
    public interface Callback {
        void onSuccess(Object data) throws JSONException;

        void onFailed(String message);
    }

    public static void post(final String path, final Map<String, String> form, final Callback callback) {
        // The Handler is bound to the main looper rather than the caller's, so answers reach the
        // main thread whichever thread calls post.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject reply;
                try {
                    // A failed connection and a body that is not a JSON object both end here and
                    // are answered with a "网络错误：" prefix plus the exception's message.
                    reply = new JSONObject(request(path, form));
                } catch (IOException | JSONException e) {
                    answerFailed(main, callback, "网络错误：" + e.getMessage());
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing code counts as -1, so a reply without one is a failure; for
                        // example {"code":1,"msg":"x"} gives onFailed("x").
                        if (reply.optInt("code", -1) != 0) {
                            callback.onFailed(reply.optString("msg"));
                            return;
                        }
                        try {
                            // opt returns whatever "data" holds (an object, an array, a string or
                            // null), so each caller casts it to the type it expects.
                            callback.onSuccess(reply.opt("data"));
                        } catch (JSONException e) {
                            callback.onFailed("数据错误：" + e.getMessage());
                        }
                    }
                });
            }
        }).start();
    }

    private static void answerFailed(Handler main, final Callback callback, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(message);
            }
        });
    }

    private static String request(String path, Map<String, String> form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            // Joins fields as key=value pairs with "&" between them, with both sides URL-encoded;
            // an empty map sends an empty body. The fields go out in the map's iteration order,
            // which for a HashMap is unordered.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Status codes of 400 and above read the error stream, so a backend error body still
            // reaches the code check instead of raising an IOException.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
            return new String(reply.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // disconnect runs whether the exchange finished or threw.
            connection.disconnect();
        }
    }
}
