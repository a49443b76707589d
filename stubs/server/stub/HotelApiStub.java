package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the hotel's web API (the server that ServiceApi posts to), which cannot be had here.
 * It answers app_user_login, app_user_Evaluation, app_room_clear and app_user_need under /appapi/
 * from a guest data file (one line per guest: user_mobile,Room_Name,Room_ip,Room_Port,Room_tel,
 * branch) and records each accepted request: printed and appended to a log file.
 *
 * Start: java -cp target/test-classes stub.HotelApiStub [port] [guests.csv] [log file]
 */
public final class HotelApiStub {
    private final Map<String, String[]> guests = new HashMap<>();
    private final String logFile;
    private HttpServer server;

    public HotelApiStub(String guestFile, String logFile) throws IOException {
        this.logFile = logFile;
        for (String line : Files.readAllLines(Paths.get(guestFile), StandardCharsets.UTF_8)) {
            String[] f = line.split(",");
            if (!line.startsWith("#") && f.length == 6) {
                guests.put(f[0].trim(), f);
            }
        }
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/appapi/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/appapi/".length());
        Map<String, String> form = parseForm(exchange.getRequestBody());
        String reply;
        switch (name) {
            case "app_user_login":
                reply = login(form.get("user_mobile"));
                break;
            case "app_user_Evaluation":
                reply = record(name, form, "感谢您的评价！", "service_star", "Hygiene_star", "romantic_star");
                break;
            case "app_room_clear":
                reply = record(name, form, "打扫请求已收到，我们将尽快为您服务。");
                break;
            case "app_user_need":
                reply = record(name, form, "您的需要已收到，我们将尽快为您服务。", "content");
                break;
            default:
                reply = json(400, "未知的接口: " + name);
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String login(String mobile) {
        if (mobile == null || mobile.trim().isEmpty()) {
            return json(400, "请输入手机号码");
        }
        String[] g = guests.get(mobile.trim());
        if (g == null) {
            return json(300, "找不到该手机号码的入住信息");
        }
        return "{\"result\":200,\"Prompt\":\"欢迎入住" + esc(g[1]) + "房\",\"Room_Name\":\"" + esc(g[1])
                + "\",\"Room_ip\":\"" + esc(g[2]) + "\",\"Room_Port\":" + Integer.parseInt(g[3].trim())
                + ",\"Room_tel\":\"" + esc(g[4]) + "\",\"branch\":\"" + esc(g[5]) + "\"}";
    }

    /** Accepts a request from a known guest of the named room and branch, with the given fields set. */
    private String record(String name, Map<String, String> form, String okPrompt, String... required) {
        String[] g = guests.get(String.valueOf(form.get("user_mobile")).trim());
        if (g == null) {
            return json(300, "找不到该手机号码的入住信息");
        }
        if (!g[1].equals(form.get("Room_Name")) || !g[5].equals(form.get("branch"))) {
            return json(300, "该手机号码没有入住" + form.get("branch") + form.get("Room_Name") + "房");
        }
        for (String field : required) {
            String value = form.get(field);
            if (value == null || value.isEmpty() || value.equals("0")) {
                return json(300, "缺少 " + field);
            }
        }
        String line = LocalDateTime.now() + " " + name + " " + form;
        System.out.println(line);
        try (Writer w = new FileWriter(logFile, StandardCharsets.UTF_8, true)) {
            w.write(line + "\n");
        } catch (IOException e) {
            return json(400, "记录失败: " + e.getMessage());
        }
        return json(200, okPrompt);
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        Map<String, String> form = new HashMap<>();
        for (String pair : buf.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String json(int result, String prompt) {
        return "{\"result\":" + result + ",\"Prompt\":\"" + esc(prompt) + "\"}";
    }

    private static String esc(String s) {
        return s.trim().replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        HotelApiStub stub = new HotelApiStub(args.length > 1 ? args[1] : "stubs/server/guests.csv",
                args.length > 2 ? args[2] : "api-requests.log");
        stub.start(port);
        System.out.println("hotel API stand-in on http://127.0.0.1:" + port + "/appapi/");
    }
}
