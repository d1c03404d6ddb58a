/*
 * Stand-in for the app's API server, which can't be had here: a small working replacement on the
 * JDK's HTTP server. It serves the endpoints that ApiService and TeacherApi declare, with the form
 * fields they send, and keeps users, tokens, SMS codes, orders and statistics in memory. Answers
 * have the shapes of com.selvavio.chaozhi.api.response: code 200 on success, 400 with a message
 * on a refused request, 601 (which makes the app log out) for a missing or unknown token.
 *
 * Start: java stubs/server/StubServer.java [port]   (default port 8089)
 * SMS codes are printed to the log and can be read with GET /stub/sms?phone=...
 * The H5 pages live under /h5/.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

public class StubServer {
    private static final int LOGGED_OUT = 601;
    private static final int ORDERS_PER_TEACHER = 12;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, List<Order>> orders = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String base;
    private int nextOrderId = 1;

    StubServer(String base) {
        this.base = base;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer stub = new StubServer("http://localhost:" + port + "/");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        System.out.println("stub API server on " + stub.base);
    }

    static final class Order {
        int id;
        String orderNo;
        String name;
        String category;
        String start;
        String expire;
        String changeStart;
        String changeExpire;
        int status;

        String toJson() {
            return obj("id", id, "order_no", orderNo, "name", name, "category", category, "st", start,
                    "expire_time", expire, "change_st", changeStart, "change_expire_time", changeExpire,
                    "service_status", status,
                    "can_confirm_order", status == 0 ? 1 : 0, "can_reject_order", status == 0 ? 1 : 0,
                    "can_confirm_change_time", status == 20 ? 1 : 0, "can_reject_change_time", status == 20 ? 1 : 0,
                    "can_service", status == 1 ? 1 : 0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        form.putAll(parse(exchange.getRequestURI().getRawQuery()));
        String body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/h5/") && path.endsWith(".png")) {
            send(exchange, "image/png", image());
            return;
        }
        synchronized (this) {
            if (path.startsWith("/h5/")) {
                type = "text/html; charset=utf-8";
                body = "<html><head><title>" + path.substring(4) + "</title></head><body><h1>" + path
                        + "</h1></body></html>";
            } else {
                body = api(path.substring(1), form);
            }
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " " + form.keySet() + " -> " + body);
        send(exchange, type, body.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain 64x64 image for the banner and avatar urls. */
    private static byte[] image() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, 0x1E88E5);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String api(String path, Map<String, String> form) {
        String phone = form.get("phone");
        switch (path) {
            case "stub/sms":
                return ok(smsCodes.get(phone));
            case "teacherapi/sms/captcha":
                if (empty(phone)) {
                    return fail(400, "请输入手机号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok(null);
            case "teacherapi/auth/reset-password":
                if (empty(phone) || empty(form.get("password"))) {
                    return fail(400, "请输入手机号和密码");
                }
                if (form.get("captcha") == null || !form.get("captcha").equals(smsCodes.get(phone))) {
                    return fail(400, "验证码错误");
                }
                smsCodes.remove(phone);
                passwords.put(phone, form.get("password"));
                orders.computeIfAbsent(phone, this::newOrders);
                return ok(null);
            case "teacherapi/auth/login":
                if (phone == null || !passwords.containsKey(phone) || !passwords.get(phone).equals(form.get("password"))) {
                    return fail(400, "手机号或密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, phone);
                return ok(obj("token", token));
            case "teacherapi/config/config":
                return ok(obj("agreement", obj("teacher_about", base + "h5/about", "teacher_service", base + "h5/service",
                        "teacher_privacy", base + "h5/privacy")));
            case "api/app/splash":
                return ok("[" + obj("img", base + "h5/banner.png", "flag", "url", "param", "#/banner", "title", "Banner") + "]");
            case "teacherapi/app/check-version":
                return ok(obj());
            default:
                break;
        }
        String teacher = tokens.get(form.get("token") == null ? "" : form.get("token"));
        if (teacher == null) {
            return fail(LOGGED_OUT, "登录已过期，请重新登录");
        }
        List<Order> mine = orders.computeIfAbsent(teacher, this::newOrders);
        switch (path) {
            case "teacherapi/teacher/info":
                return ok(obj("name", "教师" + teacher.substring(Math.max(0, teacher.length() - 4)), "title", "咨询师",
                        "img_url", base + "h5/avatar.png", "reg_day", 1, "service_num", count(mine, 10),
                        "keywords", "[\"咨询\"]"));
            case "teacherapi/service-order/newest/statistics":
                return ok(obj("un_confirm_count", count(mine, 0), "un_service_count", count(mine, 1)));
            case "teacherapi/service-order/newest/list": {
                int page = Math.max(1, number(form.get("p"), 1));
                int size = Math.max(1, number(form.get("offset"), 10));
                StringBuilder rows = new StringBuilder("[");
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                    rows.append(rows.length() > 1 ? "," : "").append(mine.get(i).toJson());
                }
                return ok(obj("rows", rows.append("]").toString(), "total", mine.size()));
            }
            default:
                break;
        }
        Order order = null;
        for (Order candidate : mine) {
            if (String.valueOf(candidate.id).equals(form.get("id"))) {
                order = candidate;
            }
        }
        if (order == null) {
            return fail(404, "订单不存在");
        }
        switch (path) {
            case "teacherapi/service-order/confirm":
                return change(order, 0, 1, "已确认");
            case "teacherapi/service-order/confirm-change-time":
                return change(order, 20, 1, "已确认修改时间");
            case "teacherapi/service-order/reject":
                if (empty(form.get("reason"))) {
                    return fail(400, "请输入拒绝原因");
                }
                return change(order, order.status == 20 ? 20 : 0, -5, "已拒绝");
            case "teacherapi/service-order/service":
                return change(order, 1, 2, "服务已开始");
            default:
                return fail(404, "no such api: " + path);
        }
    }

    private String change(Order order, int from, int to, String message) {
        if (order.status != from) {
            return fail(400, "订单状态已变化");
        }
        order.status = to;
        return "{\"code\":200,\"msg\":" + quote(message) + ",\"data\":" + order.toJson() + "}";
    }

    private List<Order> newOrders(String teacher) {
        int[] statuses = {0, 1, 20, 0, 1, 10, -1, 0, 1, 20, 0, 2};
        List<Order> list = new ArrayList<>();
        for (int i = 0; i < ORDERS_PER_TEACHER; i++) {
            Order order = new Order();
            order.id = nextOrderId++;
            order.orderNo = "SO" + (100000 + order.id);
            order.name = "用户" + order.id;
            order.category = "学业规划";
            order.start = "2027-01-" + String.format("%02d", 1 + i) + " 10:00";
            order.expire = "2026-12-31 23:59";
            order.changeStart = "2027-02-" + String.format("%02d", 1 + i) + " 15:00";
            order.changeExpire = "2027-01-15 23:59";
            order.status = statuses[i % statuses.length];
            list.add(order);
        }
        return list;
    }

    private static int count(List<Order> list, int status) {
        int n = 0;
        for (Order order : list) {
            n += order.status == status ? 1 : 0;
        }
        return n;
    }

    private static String ok(String data) {
        return "{\"code\":200,\"msg\":\"ok\"" + (data == null ? "" : ",\"data\":" + (data.startsWith("{") || data.startsWith("[") ? data : quote(data))) + "}";
    }

    private static String fail(int code, String message) {
        return "{\"code\":" + code + ",\"msg\":" + quote(message) + "}";
    }

    /** A JSON object of key/value pairs; a String that already holds JSON ({ or [) goes in as is. */
    static String obj(Object... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            out.append(i > 0 ? "," : "").append(quote((String) pairs[i])).append(':');
            if (value instanceof String && (((String) value).startsWith("{") || ((String) value).startsWith("["))) {
                out.append(value);
            } else {
                out.append(value instanceof Number ? value.toString() : value == null ? "null" : quote(value.toString()));
            }
        }
        return out.append('}').toString();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
