/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jallarix.engine.base.IQTemplateAdapter;

/**
 * The engine instance. create() checks the licence, and this stand-in holds no licence that it
 * could accept: create always answers ERR_LICENSE, as the real engine does without a valid one.
 * Properties used here: 25 template adapter, 28 file path modifier, 31 HW codec query, 64 profile folder.
 */
public class QEngine {
    public static final int ERR_LICENSE = 0x8fe00a;
    public static final int PROP_TEMPLATE_ADAPTER = 25;
    public static final int PROP_PATH_MODIFIER = 28;
    public static final int PROP_HW_CODEC_QUERY = 31;
    public static final int PROP_PROFILE_PATH = 64;

    private final Map<Integer, Object> props = new HashMap<>();
    private boolean destroyed;

    public int create(String licensePath) {
        return ERR_LICENSE;
    }

    public int destory() {
        destroyed = true;
        props.clear();
        return 0;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public int setProperty(int id, Object value) {
        if (destroyed) {
            return 2;
        }
        props.put(id, value);
        return 0;
    }

    public Object getProperty(int id) {
        return props.get(id);
    }

    /** Template id of a template file: the adapter's answer, else the hex id its file name carries. */
    public long GetTemplateID(String templateFile) {
        Object adapter = props.get(PROP_TEMPLATE_ADAPTER);
        if (adapter instanceof IQTemplateAdapter) {
            long id = ((IQTemplateAdapter) adapter).getTemplateID(templateFile);
            if (id != 0) {
                return id;
            }
        }
        return templateIdFromName(templateFile);
    }

    public String GetTemplateFile(long templateId) {
        Object adapter = props.get(PROP_TEMPLATE_ADAPTER);
        return adapter instanceof IQTemplateAdapter ? ((IQTemplateAdapter) adapter).getTemplateFile(templateId) : null;
    }

    /**
     * Trims the mask (segmentation) cache kept in the profile folder (property 64) down to at most
     * keepBytes, oldest files first; 0 empties it.
     */
    public int cleanMaskCache(int keepBytes) {
        Object profile = props.get(PROP_PROFILE_PATH);
        File[] files = profile == null ? null : new File(profile.toString()).listFiles(File::isFile);
        if (files == null) {
            return 0;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; i < files.length && total > keepBytes; i++) {
            long size = files[i].length();
            if (files[i].delete()) {
                total -= size;
            }
        }
        return 0;
    }

    public static long templateIdFromName(String templateFile) {
        if (templateFile == null) {
            return 0;
        }
        String name = templateFile.substring(templateFile.lastIndexOf('/') + 1);
        int dot = name.indexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        name = name.toLowerCase(Locale.ROOT);
        if (name.startsWith("0x")) {
            name = name.substring(2);
        }
        try {
            return name.isEmpty() || name.length() > 16 ? 0 : Long.parseUnsignedLong(name, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
