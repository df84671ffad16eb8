/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

/** A media source: type 0 is a file path, other types hold an engine object (text, ...). */
public class QMediaSource implements java.io.Serializable {
    private final int sourceType;
    private final boolean temporary;
    private Object source;

    public QMediaSource(int sourceType, boolean temporary, Object source) {
        this.sourceType = sourceType;
        this.temporary = temporary;
        this.source = source;
    }

    public int getSourceType() {
        return sourceType;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public boolean isTemporary() {
        return temporary;
    }
}
