package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.velmetix.egm_editor.EditorActivity;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.transition.TransitionTab;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.welvilio.veffecto.base.widget.SeekView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.template.db.TemplateDatabase;
import app.template.model.TemplateItem;
import app.template.xyt.XytFacade;
import app.template.xyt.XytManager;
import com.dordeno.mobile.component.template.model.XytInfo;
import editor.board.transition.TransitionAdapter;
import editor.project.WorkSpaceManager;

/** Part transition: the transition board in the editor, on a project made from the gallery's picks. */
@RunWith(RobolectricTestRunner.class)
public class TransitionJobsTest extends EditorOnServerTest {

    @Override
    @Before
    public void setUp() {
        super.setUp();
        network(true);
        forgetTemplates();
    }

    /** A Wi-Fi network is up, or none is (the board asks for one before it loads). */
    private static void network(boolean up) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(up ? wifi : null);
    }

    /**
     * The template stores are the process's, and each test's server has its own port: the lists kept from another
     * test's server (their download addresses name its port) go, as a change of zone drops them, and the transition
     * installed goes from the store, so each test lists, downloads and installs from its own server.
     */
    private static void forgetTemplates() {
        TemplateDatabase.getInstance().clearAll();
        XytInfo fade = XytFacade.getInfo(XytFacade.ttidHexToLong("0x0300000000000101"));
        if (fade != null) {
            XytManager.getInstance().database.getStore().remove(Collections.singletonList(fade));
        }
    }

    @Override
    @After
    public void tearDown() {
        forgetTemplates();
        super.tearDown();
    }

    /** A tap on the timeline's join after clip `index`: the transition board opens on it (or takes it, when open). */
    private static TransitionTab open(EditorActivity act, int index) {
        SuperTimeLine timeLine = act.findViewById(R.id.super_timeline);
        List<ClipBean> clips = timeLine.getClipApi().getClipBeans();
        long end = 0;
        for (int i = 0; i <= index; i++) {
            end += SuperTimeLine.lengthOf(clips.get(i));
        }
        boolean wasOpen = act.presenter.boardManager.tempTabs.containsKey(BoardType.TRANSITION);
        tap(timeLine, end / (float) timeLine.getTotalDuration());
        assertEquals(BoardType.TRANSITION, act.presenter.boardManager.getCurrentBoard());
        TransitionTab board = (TransitionTab) act.presenter.boardManager.tempTabs.get(BoardType.TRANSITION);
        assertSame(act.presenter.boardContainer, board.getRootView().getParent());
        if (!wasOpen) {
            // the sheet slides in for its show delay (its end loads the list)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(board.getShowDelay() + 1));
        }
        return board;
    }

    private static void tap(SuperTimeLine timeLine, float share) {
        float x = timeLine.getWidth() * share;
        timeLine.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(TransitionTab board) {
        return board.createView().findViewById(R.id.recyclerView);
    }

    private static List<TemplateItem> items(TransitionTab board) {
        return ((TransitionAdapter) list(board).getAdapter()).getData();
    }

    private static void click(RecyclerView list, int position) throws InterruptedException {
        row(list, position).performClick();
    }

    /** The row at `position`, laid out as the screen would lay it out. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        EditorJobsTest.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 300);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ElteRelV2 clip(int index) {
        return WorkSpaceManager.INSTANCE.getWorkSpace().getClipAPI().getClipList().get(index);
    }

    @Test
    public void transitionBoard_listsTheServersTransitions_setsOneBetweenTwoClips_andUndoTakesItBack() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        TransitionTab board = open(act, 0);
        // "none", then the server's Fade and Wipe
        EditorJobsTest.waitFor(() -> items(board).size() == 3);
        assertEquals("Fade", items(board).get(1).templateInfo.titleFromTemplate);
        assertEquals("Wipe", items(board).get(2).templateInfo.titleFromTemplate);
        assertTrue(items(board).get(0).pending);
        // Wipe has a price: it carries the Pro mark, Fade none
        RecyclerView list = list(board);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.iv_vip).getVisibility());

        // Fade downloads, installs and goes on the join of the two clips
        click(list(board), 1);
        EditorJobsTest.waitFor(() -> clip(0).getCrossInfo().duration > 0);
        assertTrue(clip(0).getCrossInfo().crossPath.endsWith("0x0300000000000101.xyt"));
        assertTrue(items(board).get(1).completed && items(board).get(1).pending);

        act.findViewById(R.id.iv_undo).performClick();
        EditorJobsTest.waitFor(() -> clip(0).getCrossInfo().duration == 0);
    }

    @Test
    public void aTapOnAJoin_opensTheBoardOnIt_andAnotherJoinTappedGoesToTheOpenBoard() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000, 2000);
        // a tap inside a clip only selects the clip
        tap(act.findViewById(R.id.super_timeline), 0.3f);
        assertEquals(BoardType.PEOPLE_FILTER, act.presenter.boardManager.getCurrentBoard());
        TransitionTab board = open(act, 1);
        EditorJobsTest.waitFor(() -> items(board).size() == 3);
        click(list(board), 1);
        EditorJobsTest.waitFor(() -> clip(1).getCrossInfo().duration > 0);
        assertEquals(0, clip(0).getCrossInfo().duration);

        // the first join, tapped while the board is open, is the one the board now sets
        assertSame(board, open(act, 0));
        EditorJobsTest.waitFor(() -> items(board).size() == 3 && items(board).get(0).pending);
        click(list(board), 1);
        EditorJobsTest.waitFor(() -> clip(0).getCrossInfo().duration > 0);
    }

    @Test
    public void applyAll_putsTheChosenTransitionOnEveryJoin() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000, 2000);
        TransitionTab board = open(act, 0);
        EditorJobsTest.waitFor(() -> items(board).size() == 3);
        click(list(board), 1);
        EditorJobsTest.waitFor(() -> clip(0).getCrossInfo().duration > 0);
        assertEquals(0, clip(1).getCrossInfo().duration);

        board.createView().findViewById(R.id.tvApply).performClick();
        EditorJobsTest.waitFor(() -> clip(1).getCrossInfo().duration > 0);
        assertEquals(clip(0).getCrossInfo().crossPath, clip(1).getCrossInfo().crossPath);
    }

    @Test
    public void duration_followsTheBar_isClampedToHalfTheShorterClip_andNoneTakesTheTransitionAway() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 1600);
        TransitionTab board = open(act, 0);
        EditorJobsTest.waitFor(() -> items(board).size() == 3);
        click(list(board), 1);
        // the template's second is more than half of the 1.6 s clip: 800 ms
        EditorJobsTest.waitFor(() -> clip(0).getCrossInfo().duration > 0);
        assertEquals(800, clip(0).getCrossInfo().duration);

        SeekView bar = board.createView().findViewById(R.id.seekbar);
        EditorJobsTest.waitFor(() -> bar.getVisibility() == View.VISIBLE);
        // 0.5 s on the bar applies 500 ms, which the join shows when tapped again; 3 s is held to 800 ms
        bar.getSeekListener().onSeekStop(0.5f);
        EditorJobsTest.waitFor(() -> clip(0).getCrossInfo().duration == 500);
        assertSame(board, open(act, 0));
        assertEquals("0.5S", bar.getShowProgressText());
        bar.getSeekListener().onSeekStop(3f);
        EditorJobsTest.waitFor(() -> clip(0).getCrossInfo().duration == 800);

        click(list(board), 0);
        EditorJobsTest.waitFor(() -> clip(0).getCrossInfo().duration == 0);
        assertTrue(items(board).get(0).pending);
        assertFalse(items(board).get(1).pending);
        EditorJobsTest.waitFor(() -> bar.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void withoutNetwork_theErrorShowsUntilRefreshLoadsTheList() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        network(false);
        TransitionTab board = open(act, 0);
        View root = board.createView();
        EditorJobsTest.waitFor(() -> root.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, root.findViewById(R.id.cl_content).getVisibility());
        assertTrue(server.receivedAt("/api/rest/tc/getTemplateGroupListV2").isEmpty());

        network(true);
        root.findViewById(R.id.ivRefresh).performClick();
        EditorJobsTest.waitFor(() -> items(board).size() == 3);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_content).getVisibility());

    }
}
