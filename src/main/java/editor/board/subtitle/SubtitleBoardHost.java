package editor.board.subtitle;

import android.widget.LinearLayout;

import app.export.player.SeekCallback;
import app.keyframe.edit.KeyFrameEditor;
import com.dordeno.jallarix.supertimeline.bean.PopBean;

/**
 * The subtitle board as its keyboard, its style presets and its controller see it: the text line
 * being edited, the keyboard's container, and the board's show, hide and commit.
 */
public interface SubtitleBoardHost {

    LinearLayout getBoardContainer();

    /** The alignment of the line being edited. */
    void setTextIndex(int index);

    int getCurrentTextIndex();

    /** The keyboard is closed: editing ends. */
    void clear();

    void refresh();

    /** The edited subtitle's change is applied. */
    void commit();

    void hide();

    void show();

    boolean isVisible();

    SeekCallback getPlayListener();

    void setCurrentPopbean(PopBean currentPopbean);

    KeyFrameEditor getKeyFrameHelper();
}
