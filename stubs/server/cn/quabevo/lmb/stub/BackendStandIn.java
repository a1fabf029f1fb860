/*
 * Stand-in for the company backend (test scope): a plain loopback HTTP server answering from a data
 * file. How to use it: see the class comment.
 */
package cn.quabevo.lmb.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend stand-in: a plain HTTP server on 127.0.0.1 that answers the app's requests from a JSON
 * data file supplied by the person running it. It holds no business data of its own.
 *
 * <p>The app sends every request here when the system property {@code lmb.backend} is set to
 * {@link #url()} (e.g. {@code -Dlmb.backend=http://127.0.0.1:PORT}); the app keeps each request's
 * path and query, e.g. {@code /api.php/user/login} or {@code /apiKaoLa.php/Mine/incomeList}.
 *
 * <p>Data file: one JSON object from request path (no query; the leading "/" may be left out) to
 * reply. A reply is a JSON object, or a list of alternatives
 * {@code {"when": {"field": "value", ...}, "reply": {...}}}: the first whose "when" fields all
 * equal the request's fields (form fields, multipart text parts, JSON body fields, query) is sent;
 * one without "when" always matches. The file is read again for each request, so it may be changed
 * while the server runs.
 * <pre>
 * {
 *   "/api.php/base/accessAuth": {"data": {"access_token": "t1"}},
 *   "/api.php/KaoLaMer/membersList": [
 *     {"when": {"p": "1"}, "reply": {"data": [{"name": "A"}]}},
 *     {"reply": {"data": []}}
 *   ],
 *   "/api.php/user/login": {"result": {"code": 20001, "msg": "wrong code"}}
 * }
 * </pre>
 * A reply without "result" gets {@code "result":{"code":10000,"msg":"ok"}}. A path the file does
 * not name gets {@code {"result":{"code":10000,"msg":"ok"}}}; when that request carried files, the
 * reply also holds {@code "data":{"url": <address of the first stored file>}}.
 *
 * <p>Every request is recorded (method, path, query, headers, fields, files): {@link #requests()},
 * and one JSON line each in {@code FILES_DIR/requests.jsonl}. Each uploaded file part is stored as
 * {@code FILES_DIR/uploads/<n>-<name>}; {@code GET /files/<path>} serves any file under FILES_DIR.
 *
 * <p>Use: {@code BackendStandIn s = BackendStandIn.start(dataFile); System.setProperty("lmb.backend",
 * s.url()); ... s.requests(); s.stop();} or from the command line:
 * {@code java -cp CLASSPATH cn.quabevo.lmb.stub.BackendStandIn DATA.json [PORT [FILES_DIR]]}, which
 * prints the address and serves until stopped. Port 0 (the default) picks a free port.
 */
public final class BackendStandIn {

    /** The system property that points the app at this server. */
    public static final String BACKEND_PROPERTY = "lmb.backend";

    /** One recorded request. Header names are lower case. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final Map<String, String> fields;
        public final List<FilePart> files;

        Request(String method, String path, String query, Map<String, String> headers,
                Map<String, String> fields, List<FilePart> files) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.fields = fields;
            this.files = files;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields + " " + files;
        }
    }

    /** One uploaded file part, and where it was stored. */
    public static final class FilePart {
        public final String field;
        public final String filename;
        public final String contentType;
        public final long size;
        public final transient File stored;
        public final String url;

        FilePart(String field, String filename, String contentType, long size, File stored, String url) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.size = size;
            this.stored = stored;
            this.url = url;
        }

        @Override
        public String toString() {
            return field + "=" + filename + " (" + contentType + ", " + size + " bytes)";
        }
    }

    private static final Gson GSON = new Gson();
    private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private final File dataFile;
    private final File filesDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private int uploads;

    private BackendStandIn(File dataFile, int port, File filesDir) throws IOException {
        if (!dataFile.isFile()) {
            throw new IOException("no data file: " + dataFile);
        }
        this.dataFile = dataFile;
        this.filesDir = filesDir;
        new File(filesDir, "uploads").mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (Exception e) {
                    send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    /** Starts on a free port, storing files in a new temporary folder. */
    public static BackendStandIn start(File dataFile) throws IOException {
        return start(dataFile, 0, Files.createTempDirectory("backend-stand-in").toFile());
    }

    public static BackendStandIn start(File dataFile, int port, File filesDir) throws IOException {
        return new BackendStandIn(dataFile, port, filesDir);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address to put in the lmb.backend property, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public File filesDir() {
        return filesDir;
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests received so far for one path (leading "/" optional). */
    public List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests()) {
            if (key(request.path).equals(key(path))) {
                found.add(request);
            }
        }
        return found;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: BackendStandIn DATA.json [PORT [FILES_DIR]]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        File files = args.length > 2 ? new File(args[2]) : Files.createTempDirectory("backend-stand-in").toFile();
        BackendStandIn server = start(new File(args[0]), port, files);
        System.out.println("backend stand-in on " + server.url() + " (files in " + files + "); run the app with -D"
                + BACKEND_PROPERTY + "=" + server.url());
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey().toLowerCase(Locale.ROOT), join(header.getValue()));
        }
        Map<String, String> fields = new LinkedHashMap<>();
        if (query != null) {
            parseForm(query, fields);
        }
        List<FilePart> files = new ArrayList<>();
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = headers.containsKey("content-type") ? headers.get("content-type") : "";
        String type = contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, boundary(contentType), fields, files);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    fields.put(entry.getKey(), text(entry.getValue()));
                }
            }
        }
        Request request = new Request(exchange.getRequestMethod(), path, query, headers, fields, files);
        requests.add(request);
        log(request);

        if (exchange.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
            serveFile(exchange, path.substring("/files/".length()));
            return;
        }
        JsonObject reply = reply(key(path), fields);
        if (reply == null) {
            reply = new JsonObject();
            if (!files.isEmpty()) {
                JsonObject data = new JsonObject();
                data.addProperty("url", files.get(0).url);
                reply.add("data", data);
            }
        }
        if (!reply.has("result")) {
            JsonObject result = new JsonObject();
            result.addProperty("code", 10000);
            result.addProperty("msg", "ok");
            JsonObject wrapped = new JsonObject();
            wrapped.add("result", result);
            for (Map.Entry<String, JsonElement> entry : reply.entrySet()) {
                wrapped.add(entry.getKey(), entry.getValue());
            }
            reply = wrapped;
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The data file's reply for the path and fields, or null when the file names no reply for them. */
    private JsonObject reply(String path, Map<String, String> fields) throws IOException {
        JsonObject data;
        Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8);
        try {
            data = GSON.fromJson(reader, JsonObject.class);
        } finally {
            reader.close();
        }
        if (data == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> route : data.entrySet()) {
            if (!key(route.getKey()).equals(path)) {
                continue;
            }
            JsonElement value = route.getValue();
            if (value.isJsonObject()) {
                return value.getAsJsonObject().deepCopy();
            }
            for (JsonElement alternative : value.getAsJsonArray()) {
                JsonObject choice = alternative.getAsJsonObject();
                if (matches(choice.getAsJsonObject("when"), fields)) {
                    return choice.getAsJsonObject("reply").deepCopy();
                }
            }
        }
        return null;
    }

    private static boolean matches(JsonObject when, Map<String, String> fields) {
        if (when == null) {
            return true;
        }
        for (Map.Entry<String, JsonElement> condition : when.entrySet()) {
            if (!text(condition.getValue()).equals(fields.get(condition.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<FilePart> files)
            throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String partHeaders = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = group(NAME, partHeaders);
            String filename = group(FILENAME, partHeaders);
            if (filename == null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String partType = null;
                for (String line : partHeaders.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                        partType = line.substring("content-type:".length()).trim();
                    }
                }
                String storedName;
                synchronized (this) {
                    storedName = (++uploads) + "-" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
                }
                File stored = new File(new File(filesDir, "uploads"), storedName);
                OutputStream out = new FileOutputStream(stored);
                try {
                    out.write(content);
                } finally {
                    out.close();
                }
                files.add(new FilePart(name, filename, partType, content.length, stored,
                        url() + "/files/uploads/" + storedName));
            }
            at = next;
        }
    }

    private void serveFile(HttpExchange exchange, String relative) throws IOException {
        File file = new File(filesDir, URLDecoder.decode(relative, "UTF-8")).getCanonicalFile();
        if (!file.getPath().startsWith(filesDir.getCanonicalPath() + File.separator) || !file.isFile()) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private synchronized void log(Request request) throws IOException {
        Writer writer = new java.io.OutputStreamWriter(
                new FileOutputStream(new File(filesDir, "requests.jsonl"), true), StandardCharsets.UTF_8);
        try {
            writer.write(GSON.toJson(request) + "\n");
        } finally {
            writer.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void parseForm(String form, Map<String, String> fields) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // Leading spaces of a name are dropped, as the PHP backend's own parsing of a form does.
            fields.put(URLDecoder.decode(name, "UTF-8").replaceFirst("^ +", ""), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(contentType);
        return m.find() ? m.group(1) : "";
    }

    private static String key(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private static String text(JsonElement value) {
        return value.isJsonPrimitive() ? ((JsonPrimitive) value).getAsString() : value.toString();
    }

    private static String group(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static String join(List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            sb.append(sb.length() == 0 ? "" : ",").append(value);
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
