/*
 * Part of the platform server stand-in (PlatformServer): the template API's own data. A few
 * templates made for it, in groups per kind (transition, sticker, fx, subtitle, filter and people filter classes),
 * each served as a package zip that holds its one <ttid>.xyt file, as the app's installer expects,
 * and canvas backgrounds (bgpic), plain coloured tiles served as PNG pictures;
 * and short audio tracks (tones it writes as WAV files) for the music and sound lists.
 */
package platform.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class TemplateData {

    /** A template group of a kind (model), listed on its own or under a class. */
    public static final class Group {
        public final String code, model, title, classCode;

        Group(String code, String model, String title, String classCode) {
            this.code = code;
            this.model = model;
            this.title = title;
            this.classCode = classCode;
        }
    }

    /** A template: its hex ttid, group, name, and price (above 0: a Pro template). */
    public static final class Template {
        public final String code, group, title;
        public final int price;

        Template(String code, String group, String title, int price) {
            this.code = code;
            this.group = group;
            this.title = title;
            this.price = price;
        }
    }

    /** An audio track: type 1 music, 2 sound, in the class the music board asks for. */
    public static final class Audio {
        public final String id, classCode, name;
        public final int type, seconds;

        Audio(String id, int type, String classCode, String name, int seconds) {
            this.id = id;
            this.type = type;
            this.classCode = classCode;
            this.name = name;
            this.seconds = seconds;
        }
    }

    public final List<Group> groups = new ArrayList<>();
    /** Group classes: {code, model, name}. */
    public final List<String[]> classes = new ArrayList<>();
    public final List<Template> templates = new ArrayList<>();
    public final List<Audio> audio = new ArrayList<>();
    /** The filters that are not plain colour filters: their kind (subTcid) by template code. */
    public final Map<String, String> subTcids = new HashMap<>();
    private final PlatformServer server;

    TemplateData(PlatformServer server) {
        this.server = server;
        group("10301", "transition", "Basic", null,
                new Template("0x0300000000000101", null, "Fade", 0), new Template("0x0300000000000102", null, "Wipe", 1));
        group("10501", "sticker", "Shapes", null,
                new Template("0x0500000000000101", null, "Star", 0), new Template("0x0500000000000102", null, "Heart", 1));
        group("10601", "fx", "Light", null, new Template("0x0600000000000101", null, "Glow", 0));
        group("10901", "subtitle", "Plain", null, new Template("0x0900000000000101", null, "Title", 0));
        groups.add(new Group("11001", "bgpic", "Tiles", null));
        templates.add(new Template("0x1000000000000101", "11001", "Blue", 0));
        templates.add(new Template("0x1000000000000102", "11001", "Orange", 1));
        server.files.put("/template/0x1000000000000101.png", png(0x3366CC));
        server.files.put("/template/0x1000000000000102.png", png(0xFF8833));
        classes.add(new String[]{"20401", "groupclass", "Film"});
        group("10401", "colorfilter", "Warm", "20401",
                new Template("0x0400000000000101", null, "Sunny", 0), new Template("0x0400000000000102", null, "Amber", 1));
        classes.add(new String[]{"20402", "groupclass_people", "People"});
        group("10402", "colorfilter", "Portrait", "20402",
                new Template("0x0400000000000201", null, "Soft", 0), new Template("0x0400000000000202", null, "Vivid", 0));
        audio.add(new Audio("30001", 1, "2006106", "Morning", 3));
        audio.add(new Audio("30002", 1, "2006106", "Evening", 2));
        audio.add(new Audio("30003", 2, "2006104", "Bell", 1));
        for (Audio a : audio) {
            server.files.put("/audio/" + a.id + ".wav", wav(a.seconds));
        }
    }

    private void group(String code, String model, String title, String classCode, Template... items) {
        groups.add(new Group(code, model, title, classCode));
        for (Template t : items) {
            Template inGroup = new Template(t.code, code, t.title, t.price);
            templates.add(inGroup);
            // an overlay's look (sticker, fx, subtitle) is a picture, which the engine stand-in reads as its frame
            byte[] look = "sticker fx subtitle".contains(model) ? png(0x66AA33) : ("template " + t.code).getBytes(StandardCharsets.UTF_8);
            server.files.put("/template/" + t.code + ".zip", zip(t.code + ".xyt", look));
        }
    }

    /** The full answer to a template API request, or null if the path is none of its own. */
    synchronized JsonObject answer(PlatformServer.Received request) {
        JsonObject content = request.content();
        String model = text(content, "model");
        JsonElement data;
        switch (request.path) {
            case "/api/rest/tc/getTemplateGroupListV2": {
                JsonArray list = new JsonArray();
                for (Group g : groups) {
                    if (g.model.equals(model) && g.classCode == null) {
                        list.add(group(g));
                    }
                }
                data = list;
                break;
            }
            case "/api/rest/tc/getGroupClassListByModel": {
                JsonArray list = new JsonArray();
                for (String[] c : classes) {
                    if (c[1].equals(model)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("classCode", c[0]);
                        o.addProperty("className", c[2]);
                        o.addProperty("orderNo", list.size() + 1);
                        list.add(o);
                    }
                }
                data = list;
                break;
            }
            case "/api/rest/tc/getGroupListByClass": {
                JsonArray list = new JsonArray();
                for (String[] c : classes) {
                    if (c[1].equals(model)) {
                        JsonArray inClass = new JsonArray();
                        for (Group g : groups) {
                            if (c[0].equals(g.classCode)) {
                                inClass.add(group(g));
                            }
                        }
                        JsonObject o = new JsonObject();
                        o.addProperty("classCode", c[0]);
                        o.add("groupList", inClass);
                        list.add(o);
                    }
                }
                data = list;
                break;
            }
            case "/api/rest/tc/getSpecificTemplateGroupV2": {
                JsonArray list = new JsonArray();
                for (Template t : page(templatesOf(text(content, "groupCode")), content)) {
                    list.add(template(t));
                }
                data = list;
                break;
            }
            case "/api/rest/tc/getSpecificTemplateInfoV2": {
                data = null;
                for (Template t : templates) {
                    if (t.code.equals(text(content, "templateCode"))) {
                        data = template(t);
                    }
                }
                if (data == null) {
                    return envelope(false, null);
                }
                break;
            }
            case "/api/rest/tc/getAudioInfoClassList": {
                List<Audio> inClass = new ArrayList<>();
                for (Audio a : audio) {
                    if (a.classCode.equals(text(content, "audioClassCode"))) {
                        inClass.add(a);
                    }
                }
                JsonArray list = new JsonArray();
                for (Audio a : page(inClass, content)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("audioInfoId", a.id);
                    o.addProperty("audioTypeModel", a.type);
                    o.addProperty("name", a.name);
                    o.addProperty("author", "Platform");
                    o.addProperty("audioUrl", server.baseUrl + "audio/" + a.id + ".wav");
                    o.addProperty("duration", String.valueOf(a.seconds));
                    list.add(o);
                }
                JsonObject full = envelope(true, list);
                full.addProperty("count", inClass.size());
                return full;
            }
            default:
                return null;
        }
        return envelope(true, data);
    }

    private List<Template> templatesOf(String group) {
        List<Template> list = new ArrayList<>();
        for (Template t : templates) {
            if (t.group.equals(group)) {
                list.add(t);
            }
        }
        return list;
    }

    /** The page pageNum (from 1) of pageSize items; all of them without a page size. */
    private static <T> List<T> page(List<T> all, JsonObject content) {
        int size = content.has("pageSize") ? content.get("pageSize").getAsInt() : all.size();
        int from = (Math.max(content.has("pageNum") ? content.get("pageNum").getAsInt() : 1, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonObject group(Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("groupCode", g.code);
        o.addProperty("model", g.model);
        o.addProperty("title", g.title);
        o.addProperty("orderNo", groups.indexOf(g) + 1);
        o.addProperty("expiretime", groups.indexOf(g) + 1);
        return o;
    }

    private JsonObject template(Template t) {
        JsonObject o = new JsonObject();
        o.addProperty("templateCode", t.code);
        o.addProperty("groupCode", t.group);
        o.addProperty("title", t.title);
        o.addProperty("titleFromTemplate", t.title);
        for (Group g : groups) {
            if (g.code.equals(t.group)) {
                o.addProperty("model", g.model);
                if (g.model.equals("colorfilter")) {
                    // a filter's kind: 11 and 13 look for a person in the clip first, 1 is a plain colour filter
                    o.addProperty("subTcid", subTcids.getOrDefault(t.code, "1"));
                }
            }
        }
        o.addProperty("orderNoFromInfo", templates.indexOf(t) + 1);
        o.addProperty("price", t.price);
        String file = server.baseUrl + "template/" + t.code + (server.files.containsKey("/template/" + t.code + ".png") ? ".png" : ".zip");
        o.addProperty("downUrl", file);
        o.addProperty("showImg", file);
        return o;
    }

    private static JsonObject envelope(boolean success, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", success ? 200 : 404);
        o.addProperty("message", success ? "ok" : "not found");
        o.addProperty("success", success);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static String text(JsonObject content, String key) {
        return content.has(key) && !content.get(key).isJsonNull() ? content.get(key).getAsString() : "";
    }

    static byte[] zip(String name, byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(bytes);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A 64x64 PNG of one colour. */
    static byte[] png(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A 16-bit mono WAV of a 440 Hz tone, that many seconds long. */
    static byte[] wav(int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        }
        return b.array();
    }
}
