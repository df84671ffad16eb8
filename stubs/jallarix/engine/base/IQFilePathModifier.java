/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

/** Maps a media path stored in a project to the path to open now. */
public interface IQFilePathModifier {
    String ModifyPaht(String toModifyPath);
}
