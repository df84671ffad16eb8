/*
 * Stand-in for the platform servers the app calls (country route, device register, remote app
 * config, reports, push token, link, support), which cannot be reached from here. A small HTTP server
 * on this machine's loopback address: it keeps every request it is sent and answers from its own data
 * (the route table points every zone at this server, devices get an id and token per uuid, the app
 * config is its own key-value table, template files it is handed are served as they are). start()
 * sets the setting that sends the app's platform requests to it (_DordeNoRetrofitClient.SERVER_SETTING);
 * The template API answers from a few templates of its own (TemplateData: groups, classes, template
 * packages as zips that hold one .xyt each) and the audio list from short tones it makes as WAVs.
 * stop() clears it. Run by the tests and the start command, never by the shipped app.
 */
package platform.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PlatformServer {
    public static final String SERVER_SETTING = "dordeno.platform.server";

    /** One request as received: its path and JSON body. */
    public static final class Received {
        public final String path;
        public final JsonObject body;

        Received(String path, JsonObject body) {
            this.path = path;
            this.body = body;
        }

        /** The caller's part of a platform request ("content"), or the whole body. */
        public JsonObject content() {
            JsonElement content = body.get("content");
            return content != null && content.isJsonObject() ? content.getAsJsonObject() : body;
        }
    }

    private final HttpServer server;
    public final String baseUrl;
    public final List<Received> received = new ArrayList<>();
    /** The remote app config (efficacy values) the config API answers with. */
    public final Map<String, Object> appConfig = new LinkedHashMap<>();
    /** The ad placements the ad config API answers with (none configured: the list is empty). */
    public final JsonArray adConfigs = new JsonArray();
    /** The campaign the link server matched installs to (null: installs are organic). */
    public volatile String installCampaign;
    /** Paths answered with HTTP 500, to try the app's failure paths. */
    public final Set<String> failing = new HashSet<>();
    /** Files it serves as they are, by path (template packages that the template records point at). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Device identities by the uuid they registered with: {duid, token}. */
    private final Map<String, String[]> devices = new HashMap<>();
    private long nextDuid = 1000;
    /** The templates and audio the template API answers with. */
    public final TemplateData templates;

    private PlatformServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        templates = new TemplateData(this);
        server.start();
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public static PlatformServer start() {
        try {
            PlatformServer s = new PlatformServer();
            System.setProperty(SERVER_SETTING, s.baseUrl);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("platform server did not start", e);
        }
    }

    public void stop() {
        if (s(System.getProperty(SERVER_SETTING)).equals(baseUrl)) {
            System.clearProperty(SERVER_SETTING);
        }
        server.stop(0);
    }

    /** What was sent to that path so far. */
    public synchronized List<Received> receivedAt(String path) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        queryInto(exchange.getRequestURI().getRawQuery(), body);
        Received request = new Received(path, body);
        JsonElement data;
        synchronized (this) {
            received.add(request);
            if (failing.contains(path)) {
                reply(exchange, 500, "{}");
                return;
            }
            if (files.containsKey(path)) {
                byte[] bytes = files.get(path);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            JsonObject full = templates.answer(request);
            if (full != null) {
                reply(exchange, 200, full.toString());
                return;
            }
            data = answer(request);
        }
        if (data == null) {
            reply(exchange, 404, "{}");
            return;
        }
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.addProperty("message", "ok");
        response.addProperty("success", true);
        response.add("data", data);
        reply(exchange, 200, response.toString());
    }

    private JsonElement answer(Received request) {
        JsonObject content = request.content();
        switch (request.path) {
            case "/api/rest/router/domain/get":
                return route(s(content.has("country") ? content.get("country").getAsString() : null));
            case "/api/rest/dc/v2/register":
                return register(content);
            case "/api/rest/support/efficacy/queryEfficacy": {
                JsonObject data = new JsonObject();
                data.add("efficacyList", new Gson().toJsonTree(appConfig));
                data.addProperty("abTagList", "");
                data.add("userPowerList", new JsonArray());
                return data;
            }
            case "/api/rest/support/advertise/config":
                return adConfigs.deepCopy();
            case "/api/rest/drc/link/record": {
                JsonObject data = new JsonObject();
                if (installCampaign != null) {
                    data.addProperty("type", 0);
                    data.addProperty("campaign", installCampaign);
                    data.addProperty("origin", "link:" + s(content.has("uuid") ? content.get("uuid").getAsString() : null));
                }
                return data;
            }
            default:
                // reports, push token, link, uploads: kept above, acknowledged here with no data
                return request.path.startsWith("/api/rest/") ? JsonNull.INSTANCE : null;
        }
    }

    /** The route table: every zone's services ("medi", tracking "t") are on this server. */
    private JsonObject route(String country) {
        String code = country.isEmpty() ? "US" : country.toUpperCase();
        JsonObject data = new JsonObject();
        data.addProperty("country", code);
        data.addProperty("zone", zoneOf(code));
        data.addProperty("groupId", "1");
        JsonArray zones = new JsonArray();
        for (String zone : new String[]{"hz", "asia1", "us", "meast"}) {
            JsonObject z = new JsonObject();
            z.addProperty("zone", zone);
            JsonArray domains = new JsonArray();
            domains.add(domain("medi", baseUrl));
            domains.add(domain("t", baseUrl + "api/rest/t"));
            z.add("domainList", domains);
            zones.add(z);
        }
        data.add("zones", zones);
        return data;
    }

    private static String zoneOf(String country) {
        switch (country) {
            case "CN":
                return "hz";
            case "US": case "CA": case "MX": case "BR": case "AR": case "CO": case "CL": case "PE":
                return "us";
            case "GB": case "DE": case "FR": case "IT": case "ES": case "NL": case "TR": case "SA": case "AE": case "EG":
                return "meast";
            default:
                return "asia1";
        }
    }

    private static JsonObject domain(String name, String url) {
        JsonObject d = new JsonObject();
        d.addProperty("domain", name);
        d.addProperty("url", url);
        return d;
    }

    /** The same uuid keeps its device id; a new uuid gets a new id and token. */
    private JsonObject register(JsonObject content) {
        String uuid = content.has("uuid") ? content.get("uuid").getAsString() : UUID.randomUUID().toString();
        String[] device = devices.get(uuid);
        if (device == null) {
            device = new String[]{String.valueOf(nextDuid++), UUID.randomUUID().toString().replace("-", "")};
            devices.put(uuid, device);
        }
        JsonObject data = new JsonObject();
        data.addProperty("duid", Long.parseLong(device[0]));
        data.addProperty("duidDigest", device[1]);
        data.addProperty("matchType", 0);
        return data;
    }

    /** A GET request's parameters (the platform's "content" is JSON text) join its body. */
    private static void queryInto(String query, JsonObject body) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            JsonElement json;
            try {
                json = value.startsWith("{") ? JsonParser.parseString(value) : new com.google.gson.JsonPrimitive(value);
            } catch (RuntimeException e) {
                json = new com.google.gson.JsonPrimitive(value);
            }
            body.add(key, json);
        }
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }
}
