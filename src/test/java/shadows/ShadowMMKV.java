package shadows;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV's native store (libmmkv.so, built for Android ABIs only) kept in memory for the JVM host: the
 * library's own Java code runs, its native calls land here. Stores live as long as the process.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();
    private static final Map<String, Long> handles = new HashMap<>();

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel logLevel) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static synchronized long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        Long handle = handles.get(mmapID);
        if (handle == null) {
            handle = (long) (handles.size() + 1);
            handles.put(mmapID, handle);
            stores.put(handle, new HashMap<>());
        }
        return handle;
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    private static synchronized Object get(long handle, String key, Object def) {
        Object value = stores.get(handle).get(key);
        return value == null ? def : value;
    }

    private static synchronized boolean put(long handle, String key, Object value) {
        if (value == null) {
            stores.get(handle).remove(key);
        } else {
            stores.get(handle).put(key, value);
        }
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean def) {
        return (Boolean) get(handle, key, def);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int def) {
        return (Integer) get(handle, key, def);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long def) {
        return (Long) get(handle, key, def);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float def) {
        return (Float) get(handle, key, def);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String def) {
        return (String) get(handle, key, def);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        synchronized (ShadowMMKV.class) {
            return stores.get(handle).containsKey(key);
        }
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        put(handle, key, null);
    }
}
