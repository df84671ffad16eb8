/*
 * Timeline item holding a selected flag and a position set from an int cursor.
 */
package editor.timeline.bean;

public class TimedItem {
    public TimedItem(int cursor) {
        position = cursor;
    }

    public boolean selected;
    public long position;
}
