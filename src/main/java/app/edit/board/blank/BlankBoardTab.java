package app.edit.board.blank;

import android.view.View;

import com.dordeno.jallarix.supertimeline.view.BaseSuperTimeLine;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import java.util.HashMap;

import app.edit.board.BoardTab;

/**
 * The editor's permanent default board (BoardType.BLANK): TabBoardManager makes it first, and the
 * editor comes back to it when its last temporary board closes. It covers nothing, so the editor's
 * own timeline and bottom bar (NavigationView) show through it; shown again, it takes the bar's
 * highlight off and puts the timeline back in its plain state.
 */
public class BlankBoardTab extends BoardTab {

    /** Takes no touch, so taps reach the timeline and the bottom bar beneath. */
    public final View rootView;

    public BlankBoardTab(HashMap<Class<?>, Object> input) {
        super(input);
        rootView = new View(activity);
    }

    @Override
    public View createView() {
        return rootView;
    }

    /** The manager calls this on the board it shows. */
    @Override
    public void onHide() {
        if (navigationView != null) {
            navigationView.setFocusTab(BoardType.BLANK);
        }
        if (editState != null) {
            editState.setState(BaseSuperTimeLine.State.Normal);
        }
    }

    /**
     * EditorController sends the workspace here once the player has its size (then "add_mark":
     * the editor page already marks the watermark on the preview, so nothing is left to do).
     */
    @Override
    public void onMessage(BoardType fromBoard, Object extra) {
        if (extra instanceof IQEWorkSpace) {
            bindWorkSpace((IQEWorkSpace) extra);
        }
    }
}
