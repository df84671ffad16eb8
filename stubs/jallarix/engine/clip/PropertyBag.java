/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Numbered properties of an engine object; values that cannot be stored (listeners) are kept in memory only. */
public class PropertyBag implements Serializable {
    private transient Map<Integer, Object> live = new HashMap<>();

    public Object get(int id) {
        return live.get(id);
    }

    public void put(int id, Object value) {
        if (value == null) {
            live.remove(id);
        } else {
            live.put(id, value);
        }
    }

    void replaceWith(PropertyBag other) {
        live = new HashMap<>(other.live);
    }

    public boolean has(int id) {
        return live.containsKey(id);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        HashMap<Integer, Object> stored = new HashMap<>();
        for (Map.Entry<Integer, Object> e : live.entrySet()) {
            if (e.getValue() instanceof Serializable) {
                stored.put(e.getKey(), e.getValue());
            }
        }
        out.writeObject(stored);
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        live = new HashMap<>((Map<Integer, Object>) in.readObject());
    }

    /** A deep copy through the stored form. */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T copy(T value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
