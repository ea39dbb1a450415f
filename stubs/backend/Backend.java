/*
 * Stand-in for the app's backend, JDK only. It signs in as the first user of users.tsv (the file
 * beside this one), lists the other users a page at a time, takes feedback, and serves the files
 * under static/. Its data stays in memory. Run from the project root, after the build:
 *   java -cp target/classes backend.Backend [port]     (port 8080 by default, 0 for any free one)
 * Every answer is JSON: {"code":0,"data":...} when taken, {"code":1,"msg":"..."} when refused.
 */
package backend;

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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Backend {
    private static final Path DIR = Paths.get("stubs", "backend");

    /** The seeded users: id, nick, age, sex, city, face (a path under static/), IM id, birth in epoch ms. */
    public final List<String[]> users = new ArrayList<>();
    /** The feedback taken: account, content. */
    public final List<String[]> feedback = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public Backend(int port) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("users.tsv"), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                users.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on http://127.0.0.1:" + backend.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/static/")) {
            Path file = DIR.resolve(path.substring(1));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
        form.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        String staticUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/static/";
        String reply;
        try {
            reply = answer(path, form, staticUrl);
        } catch (RuntimeException e) {
            reply = refuse("请求有误：" + e);
        }
        send(exchange, reply == null ? 404 : 200, "application/json; charset=utf-8",
                (reply == null ? refuse("没有这个接口") : reply).getBytes(StandardCharsets.UTF_8));
    }

    private String answer(String path, Map<String, String> form, String staticUrl) {
        switch (path) {
            case "/login":
                return "{\"code\":0,\"data\":{\"userVo\":" + userJson(users.get(0), staticUrl)
                        + ",\"staticUrl\":" + quote(staticUrl) + "}}";
            case "/user/list": {
                String userId = String.valueOf(Long.parseLong(form.get("userId")));
                int pageSize = Integer.parseInt(form.get("pageSize"));
                int page = Integer.parseInt(form.get("page"));
                List<String> others = new ArrayList<>();
                for (String[] user : users) {
                    if (!user[0].equals(userId)) {
                        others.add(userJson(user, staticUrl));
                    }
                }
                int from = Math.min(page * pageSize, others.size());
                int to = Math.min(from + pageSize, others.size());
                return "{\"code\":0,\"data\":[" + String.join(",", others.subList(from, to)) + "]}";
            }
            case "/feedback": {
                String account = form.getOrDefault("account", "").trim();
                String content = form.getOrDefault("content", "").trim();
                if (content.isEmpty()) {
                    return refuse("反馈内容为空");
                }
                if (account.isEmpty()) {
                    return refuse("联系方式为空");
                }
                feedback.add(new String[]{account, content});
                return "{\"code\":0,\"data\":null}";
            }
            default:
                return null;
        }
    }

    private static String userJson(String[] user, String staticUrl) {
        return "{\"userId\":" + Long.parseLong(user[0]) + ",\"nick\":" + quote(user[1]) + ",\"age\":" + Integer.parseInt(user[2])
                + ",\"sex\":" + Integer.parseInt(user[3]) + ",\"city\":" + quote(user[4]) + ",\"face\":" + quote(staticUrl + user[5])
                + ",\"imId\":" + quote(user[6]) + ",\"birth\":" + Long.parseLong(user[7]) + "}";
    }

    private static String refuse(String message) {
        return "{\"code\":1,\"msg\":" + quote(message) + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> parseForm(String encoded) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                form.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
