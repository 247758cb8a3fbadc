package com.fs.edu.server;

// Stand-in for the app's backend, for running and testing the app here: the real server cannot be had. It answers the
// paths of net.APIService / net.TestApiService that the app calls, keeps its state in memory (tables seeded from the
// data files in data/), and plays the hosts around it: the SMS gateway (codes are written to its log), payment (orders
// stay unpaid) and WeChat's sign-in service.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

public class Backend {

    /** A handler answers one path; what it returns is sent as JSON (a String as an HTML page). */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** One request: its parameters from the query, a form or a JSON body, the uploaded file and the logged-in user. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public JsonObject body = new JsonObject();
        /** A JSON body that is an array (body then stays empty). */
        public JsonArray list = new JsonArray();
        public byte[] file;
        public String fileName;
        public Map<String, Object> user;

        public String get(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            return body.has(name) && !body.get(name).isJsonNull()
                    ? (body.get(name).isJsonPrimitive() ? body.get(name).getAsString() : body.get(name).toString()) : null;
        }

        public long getLong(String name, long otherwise) {
            String value = get(name);
            return value == null || value.isEmpty() ? otherwise : (long) Double.parseDouble(value);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    /** Tables of rows (field name -> value), the data files' and the ones the requests fill. */
    public final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    /** Login tokens -> user row. */
    public final Map<String, Map<String, Object>> tokens = new ConcurrentHashMap<>();
    private long nextId = 1000;
    private volatile CountDownLatch gate = new CountDownLatch(0);
    /** The catalogue's course answers, which the home page shares. */
    CourseApi courses;

    public Backend(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        load("home");
        // DictResponse reads the type back too: a screen that asks for several tells the answers apart by it.
        route("api/dict/getDicts", call -> {
            Map<String, Object> answer = ok("dicts", rows("dicts", row -> row.get("dictType").equals(call.get("dictType"))));
            answer.put("dictType", call.get("dictType"));
            return answer;
        });
        // The pictures the data files name: plain placeholders kept in data/img/.
        for (String picture : new String[] {"banner", "course", "goods", "lecturer", "photo", "cert", "avatar", "qr"}) {
            byte[] bytes = readAll(Backend.class.getResourceAsStream("/data/img/" + picture + ".png"));
            route("img/" + picture + ".png", call -> bytes);
        }
        new HomeApi(this);
        new UserApi(this);
        courses = new CourseApi(this);
        new PayApi(this);
        new StudyApi(this);
        new ExamApi(this);
        new GoodsApi(this);
        new LecturerApi(this);
        new AddressCertApi(this);
    }

    /** Starts a backend on a free port of this machine (port 0) or the given one. */
    public static Backend start(int port) throws Exception {
        Backend backend = new Backend(port);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Adds the tables of data/NAME.json, where {base} stands for this backend's URL. */
    public void load(String name) throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/data/" + name + ".json");
        String json = new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", baseUrl());
        Map<String, List<Map<String, Object>>> data = GSON.fromJson(json,
                new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        for (Map.Entry<String, List<Map<String, Object>>> table : data.entrySet()) {
            table(table.getKey()).addAll(table.getValue());
        }
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, key -> Collections.synchronizedList(new ArrayList<>()));
    }

    public List<Map<String, Object>> rows(String table, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (table(table)) {
            for (Map<String, Object> row : table(table)) {
                if (filter.test(row)) {
                    found.add(row);
                }
            }
        }
        return found;
    }

    public Map<String, Object> row(String table, String field, Object value) {
        List<Map<String, Object>> found = rows(table, row -> same(row.get(field), value));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Numbers from the data files are doubles, from requests strings: compares them as values. */
    public static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number || b instanceof Number) {
            try {
                return Double.parseDouble(a.toString()) == Double.parseDouble(b.toString());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return a.toString().equals(b.toString());
    }

    public synchronized long newId() {
        return nextId++;
    }

    public String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    public static Map<String, Object> ok(String field, Object value) {
        Map<String, Object> answer = answer(200, "操作成功");
        answer.put(field, value);
        return answer;
    }

    public static Map<String, Object> ok() {
        return answer(200, "操作成功");
    }

    public static Map<String, Object> fail(String msg) {
        return answer(500, msg);
    }

    /** The answer a logged-out request gets from a path that needs a user. */
    public static Map<String, Object> notLoggedIn() {
        return answer(401, "请先登录");
    }

    public static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    /** One page of rows as bean.PageEntity reads it (pageNum from 1, pageSize). */
    public static Map<String, Object> page(List<Map<String, Object>> rows, Call call) {
        int size = (int) call.getLong("pageSize", 10);
        int from = Math.min(rows.size(), ((int) call.getLong("pageNum", 1) - 1) * size);
        int to = Math.min(rows.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(rows.subList(from, to)));
        page.put("total", rows.size());
        page.put("lastPage", to >= rows.size());
        return page;
    }

    /** Holds every answer until release(), as a network slower than a screen's first frame does. */
    public void hold() {
        gate = new CountDownLatch(1);
    }

    public void release() {
        gate.countDown();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            gate.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        Route route = routes.get(path);
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (route == null) {
                status = 404;
                reply = GSON.toJson(answer(404, "no such path: " + path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer = route.handle(parse(exchange));
                if (answer instanceof String) {
                    type = "text/html; charset=utf-8";
                    reply = ((String) answer).getBytes(StandardCharsets.UTF_8);
                } else if (answer instanceof byte[]) {
                    type = "application/octet-stream";
                    reply = (byte[]) answer;
                } else {
                    reply = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = GSON.toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("backend: " + exchange.getRequestMethod() + " /" + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call();
        decode(exchange.getRequestURI().getRawQuery(), call.params);
        String token = exchange.getRequestHeaders().getFirst("AppToken");
        call.user = token == null ? null : tokens.get(token);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonArray()) {
                call.list = json.getAsJsonArray();
            } else {
                call.body = json.getAsJsonObject();
            }
        } else if (type.startsWith("multipart/form-data")) {
            readFile(body, type.substring(type.indexOf("boundary=") + 9), call);
        }
        return call;
    }

    /** Takes the first file part of a multipart body. */
    private static void readFile(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("filename=\"");
        if (start < 0) {
            return;
        }
        call.fileName = text.substring(start + 10, text.indexOf('"', start + 10));
        int from = text.indexOf("\r\n\r\n", start) + 4;
        int to = text.indexOf("\r\n--" + boundary, from);
        call.file = text.substring(from, to).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void decode(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the backend alone: port from the first argument (default 8080). */
    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend at " + backend.baseUrl());
    }
}
