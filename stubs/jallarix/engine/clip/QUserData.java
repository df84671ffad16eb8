/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

/** Opaque bytes the app stores on a clip or effect. */
public class QUserData implements java.io.Serializable {
    public int dataLen;
    private final int type;
    private byte[] userData;

    public QUserData() {
        this(0);
    }

    public QUserData(int type) {
        this.type = type;
    }

    public byte[] getUserData() {
        return userData;
    }

    public void setUserData(byte[] data) {
        userData = data;
        dataLen = data == null ? 0 : data.length;
    }

    public int getUserDataLength() {
        return dataLen;
    }
}
