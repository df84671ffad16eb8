/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base.pcm;

public class QPCMEParam {
    public String audioFile;
    public int dataType;
    public int startPos;
    public int len;
    public boolean needLeft;
    public boolean needRight;
    public QPCMETurboSetting turboSetting;
    public QPCMEListener listener;
}
