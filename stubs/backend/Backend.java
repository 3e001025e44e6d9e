/*
 * Stand-in for the school's backend (the ASHX endpoints the app calls), for tries and tests on this machine.
 * A small HTTP server on 127.0.0.1:18080 over one data file, stubs/backend/data.json. Each request is answered by
 * computing from its fields (the XML body's tags or the form fields) and the data; what the app posts is stored in
 * memory. Run alone: java -cp <test class path> backend.Backend [port]
 */
package backend;

import com.google.gson.Gson;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Backend {
    public static final int PORT = 18080;
    static final Path DIR = Paths.get("stubs", "backend");
    static final Gson GSON = new Gson();
    private static final Pattern TAG = Pattern.compile("<(\\w+)>([^<]*)</\\1>");
    private static final String FILE = "\u0000file:";
    private static final Pattern RELATIVE_DAY = Pattern.compile("^@(-?\\d+)(.*)$");
    private static Backend running;

    /** The tables of data.json, by name; rows are mutable maps. */
    public final Map<String, List<Map<String, Object>>> data;
    /** Handlers by "endpoint:t", endpoint being the last path segment in lower case, e.g. "adminwebapppi.ashx:29". */
    private final Map<String, Function<Map<String, String>, String>> handlers = new HashMap<>();
    private HttpServer server;

    public Backend(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        data = GSON.fromJson(text, new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
        }.getType());
        for (List<Map<String, Object>> rows : data.values()) {
            for (Map<String, Object> row : rows) {
                row.replaceAll((k, v) -> resolveDate(v));
            }
        }
        AccountApi.register(this);
        SuperApi.register(this);
        OfficeApi.register(this);
        SchoolApi.register(this);
        SchoolMoreApi.register(this);
    }

    /** Starts the server for this JVM once, on 127.0.0.1:18080, over stubs/backend/data.json. */
    public static synchronized Backend startOnce() {
        if (running == null) {
            try {
                running = new Backend(DIR.resolve("data.json"));
                running.start(PORT);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(DIR.resolve("data.json"));
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.server.getAddress().getPort() + "/");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** Registers the handler of one request kind: endpoint file name (any case) and the value of t. */
    void on(String endpoint, String t, Function<Map<String, String>, String> handler) {
        handlers.put(endpoint.toLowerCase() + ":" + t, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase();
            Map<String, String> fields = fields(exchange);
            Function<Map<String, String>, String> handler = handlers.get(name + ":" + fields.get("t"));
            if (handler == null) {
                handler = handlers.get(name + ":");
            }
            if (handler != null) {
                String body = handler.apply(fields);
                if (body.startsWith(FILE)) {
                    path = body.substring(FILE.length());
                } else {
                    boolean html = body.startsWith("<");
                    reply(exchange, 200, html ? "text/html; charset=utf-8" : "text/plain; charset=utf-8",
                            body.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            Path file = DIR.resolve("files").resolve(path.substring(path.lastIndexOf('/') + 1));
            if (!path.endsWith("/") && Files.isRegularFile(file)) {
                reply(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
            } else {
                reply(exchange, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The query string's fields, then the body's: form fields, or every leaf tag of an XML body. */
    static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            putForm(fields, query);
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("form-urlencoded")) {
            putForm(fields, body);
        } else {
            Matcher m = TAG.matcher(body);
            while (m.find()) {
                fields.putIfAbsent(m.group(1), unescape(m.group(2)));
            }
        }
        return fields;
    }

    private static void putForm(Map<String, String> fields, String form) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    /** "@-3 08:30:00" in the data file means three days before today at 08:30:00; "@0" today. */
    private static Object resolveDate(Object value) {
        if (value instanceof String) {
            Matcher m = RELATIVE_DAY.matcher((String) value);
            if (m.matches()) {
                return LocalDate.now().plusDays(Long.parseLong(m.group(1))) + m.group(2);
            }
        }
        return value;
    }

    // ---- helpers for the handlers -------------------------------------------------------------------------

    public List<Map<String, Object>> table(String name) {
        return data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<Map<String, Object>> rows(String table, Predicate<Map<String, Object>> where) {
        return table(table).stream().filter(where).collect(Collectors.toList());
    }

    /** Rows whose field equals the value, compared as text. */
    public List<Map<String, Object>> rows(String table, String field, Object value) {
        return rows(table, r -> str(r.get(field)).equals(str(value)));
    }

    public Map<String, Object> first(String table, String field, Object value) {
        List<Map<String, Object>> found = rows(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Page number pageindex (1-based) of top rows. */
    public static <T> List<T> page(List<T> rows, String top, String pageindex) {
        int size = parse(top, 10);
        int from = (Math.max(parse(pageindex, 1), 1) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    public static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    /** A copy of the row with only the given keys, values as text (the app reads every field as a string). */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, str(row.get(key)));
        }
        return out;
    }

    public static String json(Object o) {
        return GSON.toJson(o);
    }

    /** The reply that serves the file of that name from stubs/backend/files/. */
    public static String file(String name) {
        return FILE + name;
    }

    /** {"post": list}, the wrapper several endpoints use. */
    public static String post(Object list) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("post", list);
        return json(out);
    }
}
