/*
 * Stand-in for the platform servers the app calls (country route, device register, remote app
 * config, reports, push token, link, support), which cannot be reached from here. A small HTTP server
 * on this machine's loopback address: it keeps every request it is sent and answers from its own data
 * (the route table points every zone at this server, devices get an id and token per uuid, the app
 * config is its own key-value table, template files it is handed are served as they are, the home
 * list's materials are its own, each with a placeholder picture and a small video it makes). start()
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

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
    /** The banner lists the banner query answers with, by the model code asked for (the home list: "540"). */
    public final Map<String, JsonArray> banners = new HashMap<>();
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
        homeMaterials();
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
            case "/api/rest/support/appConfig/queryBanner": {
                JsonArray list = banners.get(content.has("modelCode") ? content.get("modelCode").getAsString() : "");
                return list == null ? new JsonArray() : list.deepCopy();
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

    /**
     * The home list (model code 540): a few materials, each with its title, its template id and kind
     * in eventContent (type 2 filter, 3 text, 6 effect, 8 sticker: the tag the list shows), a picture
     * and a video that this server serves. The pictures are plain placeholders, one colour each; the
     * videos are small MP4 files of one video track, with its size and duration.
     */
    private void homeMaterials() {
        String[][] materials = {
                {"Neon Glow", "0x0600000000540001", "2", "D81B60"},
                {"Retro Title", "0x0600000000540002", "3", "1E88E5"},
                {"Light Leak", "0x0600000000540003", "6", "F4511E"},
                {"Star Stickers", "0x0600000000540004", "8", "43A047"}};
        JsonArray list = new JsonArray();
        for (int i = 0; i < materials.length; i++) {
            String name = "material/" + (i + 1);
            files.put("/" + name + ".png", png(90, 160, Integer.parseInt(materials[i][3], 16)));
            files.put("/" + name + ".mp4", mp4(360, 640, 3000 + 1000 * i));
            JsonObject event = new JsonObject();
            event.addProperty("ttid", materials[i][1]);
            event.addProperty("type", Integer.parseInt(materials[i][2]));
            JsonObject item = new JsonObject();
            item.addProperty("configId", 5401 + i);
            item.addProperty("configTitle", materials[i][0]);
            item.addProperty("eventContent", event.toString());
            item.addProperty("modelCode", "540");
            item.addProperty("infoType", 1);
            item.addProperty("configUrl", baseUrl + name + ".png");
            item.addProperty("configDetail", baseUrl + name + ".mp4");
            item.addProperty("orderNo", i + 1);
            list.add(item);
        }
        banners.put("540", list);
    }

    /** A picture of w x h in one colour (0xRRGGBB), as a PNG file. */
    static byte[] png(int w, int h, int rgb) {
        byte[] row = new byte[1 + 3 * w]; // filter byte 0, then the pixels
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                deflate.write(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(8).putInt(data.length).put(name).array());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /**
     * A video file of w x h lasting durationMs: an MP4 movie (time scale 1000) of one video track,
     * whose sample table holds one H.263 frame (its picture header) that lasts the whole track.
     */
    static byte[] mp4(int w, int h, int durationMs) {
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        ByteBuffer mvhd = ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(durationMs)
                .putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
        ByteBuffer tkhd = ByteBuffer.allocate(84).putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(durationMs)
                .put(new byte[16]);
        for (int m : matrix) {
            mvhd.putInt(m);
            tkhd.putInt(m);
        }
        mvhd.put(new byte[24]).putInt(2);
        tkhd.putInt(w << 16).putInt(h << 16);
        byte[] mdhd = ByteBuffer.allocate(24).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(durationMs)
                .putShort((short) 0x55c4).array(); // language "und"
        byte[] hdlr = ByteBuffer.allocate(37).putInt(0).putInt(0).put("vide".getBytes(StandardCharsets.ISO_8859_1))
                .put(new byte[12]).put("Video".getBytes(StandardCharsets.ISO_8859_1)).array();
        byte[] ftyp = ByteBuffer.allocate(16).put("isom".getBytes(StandardCharsets.ISO_8859_1)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.ISO_8859_1)).array();
        // the frame: a picture start code and the source format (QCIF) of an H.263 picture header
        byte[] frame = {0, 0, (byte) 0x80, 0x02, 0x08};
        byte[] entry = ByteBuffer.allocate(78).putShort(6, (short) 1).putShort(24, (short) w).putShort(26, (short) h)
                .putInt(28, 0x480000).putInt(32, 0x480000).putShort(40, (short) 1).putShort(74, (short) 24)
                .putShort(76, (short) -1).array();
        byte[] stsd = box("stsd", ByteBuffer.allocate(8).putInt(4, 1).array(), box("H263", entry));
        byte[] stts = ByteBuffer.allocate(16).putInt(4, 1).putInt(8, 1).putInt(12, durationMs).array();
        byte[] stsc = ByteBuffer.allocate(20).putInt(4, 1).putInt(8, 1).putInt(12, 1).putInt(16, 1).array();
        byte[] stsz = ByteBuffer.allocate(12).putInt(4, frame.length).putInt(8, 1).array();
        ByteBuffer stco = ByteBuffer.allocate(12).putInt(4, 1);
        byte[] head = box("ftyp", ftyp);
        byte[] moov = null;
        for (int pass = 0; pass < 2; pass++) {
            byte[] stbl = box("stbl", stsd, box("stts", stts), box("stsc", stsc), box("stsz", stsz),
                    box("stco", stco.array()));
            byte[] trak = box("trak", box("tkhd", tkhd.array()),
                    box("mdia", box("mdhd", mdhd), box("hdlr", hdlr), box("minf", stbl)));
            moov = box("moov", box("mvhd", mvhd.array()), trak);
            // the frame lies in mdat, right after the movie box
            stco.putInt(8, head.length + moov.length + 8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(head);
        out.writeBytes(moov);
        out.writeBytes(box("mdat", frame));
        return out.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.writeBytes(part);
        }
        return ByteBuffer.allocate(8 + body.size()).putInt(8 + body.size())
                .put(type.getBytes(StandardCharsets.ISO_8859_1)).put(body.toByteArray()).array();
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
