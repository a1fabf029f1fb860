package cn.quabevo.lmb.launch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import cn.quabevo.lmb.stub.BackendStandIn;

/**
 * The backend stand-in for a test: replies are set per path as JSON text (written to its data
 * file, which it reads for each request), and the app is pointed at it. Close it in @After.
 */
public final class TestBackend implements AutoCloseable {
    private final File data;
    private final JsonObject routes = new JsonObject();
    public final BackendStandIn server;

    public TestBackend() throws IOException {
        data = File.createTempFile("backend", ".json");
        data.deleteOnExit();
        write();
        server = BackendStandIn.start(data);
        System.setProperty(BackendStandIn.BACKEND_PROPERTY, server.url());
    }

    /** The reply to a path such as "/api.php/user/login": a JSON object, or a list of alternatives. */
    public TestBackend reply(String path, String json) throws IOException {
        // Malformed text throws from the parser. A second reply to the same path replaces the
        // first, because JsonObject.add overwrites the member.
        routes.add(path, JsonParser.parseString(json));
        write();
        return this;
    }

    /** The login reply of a merchant with one store, as the login screen needs it. */
    public TestBackend merchant() throws IOException {
        return reply("/api.php/user/login", "{\"data\": {"
                + "\"userinfo\": {\"uid\": \"9\", \"mobile\": \"13811112222\", \"name\": \"店长\"},"
                + "\"storesinof\": {\"omid\": \"5\", \"merchantname\": \"一号店\", \"operatornumber\": \"13811112222\"}}}");
    }

    public List<BackendStandIn.Request> requests(String path) {
        return server.requests(path);
    }

    /** The fields of the last request to the path (the tests' one copy, taken by static import). */
    public static Map<String, String> last(TestBackend backend, String path) {
        List<BackendStandIn.Request> all = backend.requests(path);
        if (all.isEmpty()) {
            throw new AssertionError("no request to " + path);
        }
        // Returns the newest request's fields, taken from the end of the list in the order the
        // requests were sent.
        return all.get(all.size() - 1).fields;
    }

    /** JSON written with single quotes, for readable stand-in data. */
    public static String json(String singleQuoted) {
        // Every single quote becomes a double quote, so values written this way cannot contain an
        // apostrophe.
        return singleQuoted.replace('\'', '"');
    }

    private void write() throws IOException {
        Files.write(data.toPath(), routes.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        server.stop();
        System.clearProperty(BackendStandIn.BACKEND_PROPERTY);
    }
}
