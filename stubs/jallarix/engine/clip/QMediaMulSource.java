/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.clip;

/** Several sources of one kind (e.g. the text blocks of a subtitle). */
public class QMediaMulSource implements java.io.Serializable {
    private final int sourceType;
    private final boolean temporary;
    private final Object[] sources;

    public QMediaMulSource(int sourceType, boolean temporary, Object[] sources) {
        this.sourceType = sourceType;
        this.temporary = temporary;
        this.sources = sources;
    }

    public int getSourceType() {
        return sourceType;
    }

    public Object[] getSource() {
        return sources;
    }

    public int getSourceCount() {
        return sources == null ? 0 : sources.length;
    }
}
