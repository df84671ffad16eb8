package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.mobile.engine.model.clip.ClipBgData;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.velmetix.egm_editor.EditorActivity;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.board.effect.fake.FakeEngineLayer;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.tab.canvas.bean.PatternBean;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.canvas.board.CanvasBoard;
import app.canvas.board.db.CanvasDbHelper;
import app.engine.service.ClipServiceProvider;
import editor.project.WorkSpaceManager;

/** Part boards: the editor's boards on a project made from the gallery's picks. */
@RunWith(RobolectricTestRunner.class)
public class BoardsJobsTest extends EditorOnServerTest {

    @Override
    @Before
    public void setUp() {
        // the template lists that an earlier test fetched name its server (another port): fetched afresh
        TemplatesJobsTest.forgetTemplateLists();
        super.setUp();
    }

    /** The board as the tab bar's canvas item opens it over the editor. */
    private static CanvasBoard openCanvas(EditorActivity act) {
        return (CanvasBoard) TabBarJobsTest.openFromTabBar(act, R.id.cl_canvas_navigation, BoardType.CANVAS);
    }

    private static void click(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        EditorJobsTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static ClipBgData background() {
        return ClipServiceProvider.getClipService().getClipBgData();
    }

    @Test
    public void canvas_ratioColourPatternAndFrame_goOnTheProject() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        CanvasBoard board = openCanvas(act);
        View root = board.createView();
        RecyclerView frames = root.findViewById(R.id.rv_frame);
        RecyclerView colours = root.findViewById(R.id.rv_color);
        RecyclerView patterns = root.findViewById(R.id.rv_pattern);
        // the ratios, the colours (none, blur, black, white) and the server's patterns behind "none"
        EditorJobsTest.waitFor(() -> frames.getAdapter().getItemCount() == 7
                && colours.getAdapter().getItemCount() == 4 && patterns.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, patterns.getVisibility());

        // ratio 1:1, then 16:9: the project's canvas takes each
        click(frames, 1);
        EditorJobsTest.waitFor(() -> Float.valueOf(1f).equals(ClipServiceProvider.getClipService().getCurrentRatio()));
        click(frames, 4);
        EditorJobsTest.waitFor(() -> Math.abs(ClipServiceProvider.getClipService().getCurrentRatio() - 16 / 9f) < 0.01f);

        // black, then blur: the clip under the cursor gets the background
        click(colours, 2);
        EditorJobsTest.waitFor(() -> background().isColorEffect && background().colorArray.length > 0
                && background().colorArray[0] == Color.BLACK);
        click(colours, 1);
        EditorJobsTest.waitFor(() -> !background().isColorEffect && background().blurLen == 50);

        // the free pattern downloads, then is the clip's background; the colour pick is cleared
        click(patterns, 1);
        PatternBean free = ((com.chad.library.adapter.base.BaseQuickAdapter<PatternBean, ?>) patterns.getAdapter()).getData().get(1);
        EditorJobsTest.waitFor(() -> free.localFile != null && free.localFile.getPath().equals(background().externalSourcePath));
        assertTrue(free.localFile.exists());
        assertEquals(PatternBean.DownloadState.STATE_DOWNLOAD_COMPLETE, free.downloadState);

        // done closes the board
        root.findViewById(R.id.iv_done_canvas).performClick();
    }

    @Test
    public void canvas_draggedDownPastHalfItsHeight_closes() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000);
        View drag = openCanvas(act).createView();
        float down = drag.getHeight() * 0.6f;
        assertTrue(down > 0);
        // on the empty strip above the board's content, 60% of the height down, then let go
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 10 + down, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 10 + down, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse(act.presenter.boardManager.tempTabs.containsKey(BoardType.CANVAS));
    }

    @Test
    public void canvas_closedWithDone_leavesThePreviewToSelect() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000);
        FakeEngineLayer preview = act.findViewById(R.id.fake_engine_layer);
        TabBarJobsTest.back(act);
        View root = openCanvas(act).createView();
        assertEquals(IFakeLayerApi.Mode.CANVAS, preview.mode);
        // closed, the board no longer takes the preview's gestures: they select again
        root.findViewById(R.id.iv_done_canvas).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(BoardType.BLANK, act.presenter.boardManager.getCurrentBoard());
        assertEquals(IFakeLayerApi.Mode.LOCATION_SELECT, preview.mode);
    }

    @Test
    public void canvas_proPattern_isGatedWhileUnpaid() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000);
        CanvasBoard board = openCanvas(act);
        RecyclerView patterns = board.createView().findViewById(R.id.rv_pattern);
        EditorJobsTest.waitFor(() -> patterns.getAdapter().getItemCount() == 3);
        PatternBean pro = ((com.chad.library.adapter.base.BaseQuickAdapter<PatternBean, ?>) patterns.getAdapter()).getData().get(2);
        assertTrue("the server prices it", pro.vipUse);

        // the billing stand-in answers unpaid: the Pro pattern is neither downloaded nor applied
        click(patterns, 2);
        for (int i = 0; i < 20; i++) {
            EditorJobsTest.waitFor(() -> true);
            Thread.sleep(20);
        }
        assertEquals(PatternBean.DownloadState.STATE_PRE_DOWNLOAD, pro.downloadState);
        assertNull(pro.localFile);
        assertFalse(pro.selected);
        IQEWorkSpace ws = WorkSpaceManager.INSTANCE.getWorkSpace();
        assertNull(ws.getClipAPI().getClipList().get(0).convertClipBgData().externalSourcePath);
    }

    @Test
    public void musicDb_leftAtANewerVersion_opensAfresh() {
        // a newer install left the database at version 2; the open helper's version is 1
        new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "newer.db", null, 2) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase().close();
        SQLiteDatabase db = new CanvasDbHelper(RuntimeEnvironment.getApplication(), "newer.db").getWritableDatabase();
        assertEquals(1, db.getVersion());
    }
}
