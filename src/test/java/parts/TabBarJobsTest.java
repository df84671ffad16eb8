package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.velmetix.egm_editor.EditorActivity;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.widget.NavigationItemView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.board.BoardTab;
import app.edit.board.TabBoardManager;
import app.edit.board.blank.BlankBoardTab;
import editor.project.WorkSpaceManager;
import speed.SpeedPanel;
import volume.VolumePanel;

import java.util.HashMap;

/** The editor's tab bar (NavigationView) and its boards (TabBoardManager), on a project made from the gallery's picks. */
@RunWith(RobolectricTestRunner.class)
public class TabBarJobsTest extends EditorOnServerTest {

    /** A tap on the tab bar's item: its board is the one shown, over the page's board container. */
    static BoardTab openFromTabBar(EditorActivity act, int item, BoardType type) {
        act.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabBoardManager boards = act.presenter.boardManager;
        assertEquals(type, boards.getCurrentBoard());
        BoardTab tab = boards.tempTabs.get(type);
        assertSame(act.presenter.boardContainer, tab.getRootView().getParent());
        assertEquals(View.VISIBLE, tab.getRootView().getVisibility());
        return tab;
    }

    /** The editor's back button, once the boards' delays have run. */
    static void back(EditorActivity act) {
        act.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void eachBoard_opensFromTheTabBar_andBackClosesIt() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        TabBoardManager boards = act.presenter.boardManager;
        // the gallery's editor opens with the people filter (its default todo) over the blank board
        assertEquals(BoardType.PEOPLE_FILTER, boards.getCurrentBoard());
        back(act);
        assertEquals(BoardType.BLANK, boards.getCurrentBoard());

        int[] items = {R.id.ai_effect_navigation, R.id.cl_filter_navigation, R.id.cl_effect_navigation,
                R.id.cl_sticker_navigation, R.id.cl_subtitle_navigation, R.id.cl_music_navigation,
                R.id.cl_canvas_navigation, R.id.cl_speed_navigation, R.id.cl_volume_navigation};
        BoardType[] types = {BoardType.PEOPLE_FILTER, BoardType.FILTER, BoardType.EFFECT_FX,
                BoardType.EFFECT_STICKER, BoardType.EFFECT_SUBTITLE, BoardType.MUSIC,
                BoardType.CANVAS, BoardType.SPEED, BoardType.VOLUME};
        View blank = boards.permanentTabs.get(BoardType.BLANK).getRootView();
        for (int i = 0; i < items.length; i++) {
            View board = openFromTabBar(act, items[i], types[i]).getRootView();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            assertEquals(types[i].name(), View.GONE, blank.getVisibility());
            // back closes it: the blank board shows again and the board leaves the page
            back(act);
            assertEquals(types[i].name(), BoardType.BLANK, boards.getCurrentBoard());
            assertEquals(View.VISIBLE, blank.getVisibility());
            assertNull(types[i].name(), board.getParent());
            assertFalse(act.isFinishing());
        }
        // on the blank board back leaves the editor
        back(act);
        assertTrue(act.isFinishing());
    }

    @Test
    public void speedVolumeAndMute_ofTheSelectedClip_changeThroughTheTabBar() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        IQEWorkSpace ws = WorkSpaceManager.INSTANCE.getWorkSpace();
        back(act);
        // a tap at second 1 selects the first clip
        EditorJobsTest.tap(act.findViewById(R.id.super_timeline), 0.2f);
        assertEquals(ws.getClipAPI().getClipList().get(0).getUniqueId(),
                ((SuperTimeLine) act.findViewById(R.id.super_timeline)).getSelectedClip().engineId);

        // speed 2X: the first clip lasts half its time
        SpeedPanel speed = (SpeedPanel) openFromTabBar(act, R.id.cl_speed_navigation, BoardType.SPEED);
        speed.seekBar.callback.onSeekEnd(speed.seekBar.seekBar, 2f);
        EditorJobsTest.waitFor(() -> ws.getStoryboard().getDuration() == 1500 + 2000);
        // the project's clip model gets the new speed
        EditorJobsTest.waitFor(() -> ws.getClipAPI().getClipList().get(0).getTimeScale() == 0.5f);
        back(act);

        // volume 57, then 0: the clip is silent; the second clip keeps its sound
        VolumePanel volume = (VolumePanel) openFromTabBar(act, R.id.cl_volume_navigation, BoardType.VOLUME);
        volume.seekBar.callback.onSeekEnd(volume.seekBar.seekBar, 57.9f);
        EditorJobsTest.waitFor(() -> ws.getClipAPI().getClipList().get(0).getAudioVolume() == 57);
        volume.seekBar.callback.onSeekEnd(volume.seekBar.seekBar, 0f);
        EditorJobsTest.waitFor(() -> ws.getClipAPI().getClipList().get(0).getAudioVolume() == 0);
        assertEquals(100, ws.getClipAPI().getClipList().get(1).getAudioVolume());
        // undo gives the sound back
        back(act);
        act.findViewById(R.id.iv_undo).performClick();
        EditorJobsTest.waitFor(() -> ws.getClipAPI().getClipList().get(0).getAudioVolume() == 57);
    }

    @Test
    public void speedOfTheSecondClip_putsThePlayerAtThatClipsStart() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        EditorJobsTest.giveSurface(act);
        IQEWorkSpace ws = WorkSpaceManager.INSTANCE.getWorkSpace();
        back(act);
        // a tap at second 4 selects the second clip; at 2X it lasts 1 s
        EditorJobsTest.tap(act.findViewById(R.id.super_timeline), 0.8f);
        SpeedPanel speed = (SpeedPanel) openFromTabBar(act, R.id.cl_speed_navigation, BoardType.SPEED);
        speed.seekBar.callback.onSeekEnd(speed.seekBar.seekBar, 2f);
        EditorJobsTest.waitFor(() -> ws.getStoryboard().getDuration() == 3000 + 1000);
        // the rebuilt player stands where that clip starts, second 3
        EditorJobsTest.waitFor(() -> ws.getPlayerAPI().getControl().getCurrentTime() == 3000);
    }

    @Test
    public void temporaryBoards_stack_andBackPopsThemToTheLastPermanentBoard() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000);
        TabBoardManager boards = act.presenter.boardManager;
        back(act);
        // each board opened from another stays beneath it
        openFromTabBar(act, R.id.cl_speed_navigation, BoardType.SPEED);
        openFromTabBar(act, R.id.cl_volume_navigation, BoardType.VOLUME);
        openFromTabBar(act, R.id.cl_canvas_navigation, BoardType.CANVAS);
        assertEquals(3, boards.boardStack.size());
        assertEquals(BoardType.BLANK, boards.lastPermanentBoard);

        back(act);
        assertEquals(BoardType.VOLUME, boards.getCurrentBoard());
        // a board closed beneath the top leaves the stack and the page; the top one stays
        View speed = boards.tempTabs.get(BoardType.SPEED).getRootView();
        boards.closeBoard(BoardType.SPEED);
        assertEquals(BoardType.VOLUME, boards.getCurrentBoard());
        assertNull(speed.getParent());
        assertFalse(boards.tempTabs.containsKey(BoardType.SPEED));
        // the permanent board is never closed
        boards.closeBoard(BoardType.BLANK);
        assertTrue(boards.permanentTabs.containsKey(BoardType.BLANK));

        back(act);
        assertEquals(BoardType.BLANK, boards.getCurrentBoard());
        assertTrue(boards.boardStack.isEmpty());
        assertFalse(act.isFinishing());
    }

    @Test
    public void backBeforeTheBoardsDelay_leavesTheBoardBeneathShown() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000);
        TabBoardManager boards = act.presenter.boardManager;
        back(act);
        View blank = boards.permanentTabs.get(BoardType.BLANK).getRootView();
        // back at once, while the speed board's 200 ms delay to hide the blank board still runs
        act.findViewById(R.id.cl_speed_navigation).performClick();
        assertEquals(BoardType.SPEED, boards.getCurrentBoard());
        act.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(BoardType.BLANK, boards.getCurrentBoard());
        assertEquals(View.VISIBLE, blank.getVisibility());
    }

    @Test
    public void back_givesTheBoardItShowsItsOnCreate() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000);
        TabBoardManager boards = act.presenter.boardManager;
        back(act);
        int[] created = {0};
        HashMap<Class<?>, Object> input = new HashMap<>();
        input.put(FragmentActivity.class, act);
        boards.permanentTabs.put(BoardType.BLANK, new BlankBoardTab(input) {
            @Override
            public void onCreate() {
                created[0]++;
            }
        });
        openFromTabBar(act, R.id.cl_speed_navigation, BoardType.SPEED);
        back(act);
        assertEquals(1, created[0]);
    }

    @Test
    public void aBoardOpenedAgainFromBeneath_comesToTheTopOnce() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000);
        TabBoardManager boards = act.presenter.boardManager;
        back(act);
        openFromTabBar(act, R.id.cl_speed_navigation, BoardType.SPEED);
        openFromTabBar(act, R.id.cl_volume_navigation, BoardType.VOLUME);
        openFromTabBar(act, R.id.cl_speed_navigation, BoardType.SPEED);
        back(act);
        assertEquals(BoardType.VOLUME, boards.getCurrentBoard());
        // the second back goes on to the blank board and keeps the editor open
        back(act);
        assertEquals(BoardType.BLANK, boards.getCurrentBoard());
        assertFalse(act.isFinishing());
    }

    @Test
    public void reopeningTheCurrentBoard_onlyUpdatesIt() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000);
        TabBoardManager boards = act.presenter.boardManager;
        back(act);
        BoardTab speed = openFromTabBar(act, R.id.cl_speed_navigation, BoardType.SPEED);
        assertSame(speed, openFromTabBar(act, R.id.cl_speed_navigation, BoardType.SPEED));
        assertEquals(1, boards.boardStack.size());
        assertEquals(BoardType.BLANK, boards.previousBoard);
    }

    @Test
    public void theTabBar_highlightsOnlyTheItemOfTheBoardOpened() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000);
        // the editor opens on the people filter; the effect board opened from the tab bar takes the highlight
        openFromTabBar(act, R.id.cl_effect_navigation, BoardType.EFFECT_FX);
        assertEquals(View.VISIBLE, ((NavigationItemView) act.findViewById(R.id.cl_effect_navigation)).dotView.getVisibility());
        assertEquals(View.GONE, ((NavigationItemView) act.findViewById(R.id.ai_effect_navigation)).dotView.getVisibility());
    }
}
