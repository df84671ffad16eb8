package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.FilterInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.velmetix.egm_editor.EditorActivity;
import com.velmetix.egm_gallery.GalleryAct;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.tab.NavigationView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.edit.board.BoardManager;
import app.editor.timeline.EditorPlayerController;
import app.effect.convert.EffectModelConverter;
import app.engine.clip.ClipHelper;
import app.filter.board.FilterBoard;
import app.template.xyt.XytFacade;
import app.timeline.listener.TimeLineController;
import editor.project.EditorPage;
import editor.project.WorkSpaceManager;

/** Part filter: the filter boards in the editor, on a project made from the gallery's picks. */
@RunWith(RobolectricTestRunner.class)
public class FilterJobsTest extends EditorOnServerTest {

    private static final String SUNNY = "0x0400000000000101";
    private static final String SOFT = "0x0400000000000201";

    private static FilterBoard openFilter(EditorActivity act) throws InterruptedException {
        FilterBoard board = show(act);
        // the server's filter classes are listed, one page a class
        EditorJobsTest.waitFor(() -> board.adapter != null && !board.adapter.adapters.isEmpty());
        return board;
    }

    /** The board as the tab bar's filter item opens it over the editor. */
    private static FilterBoard show(EditorActivity act) {
        return (FilterBoard) TabBarJobsTest.openFromTabBar(act, R.id.cl_filter_navigation, BoardType.FILTER);
    }

    /** The AI Effect board (the people filters) as the tab bar opens it, once the editor's default one is closed. */
    private static editor.filter.board.FilterBoard openAiEffect(EditorActivity act) {
        TabBarJobsTest.back(act);
        return (editor.filter.board.FilterBoard) TabBarJobsTest.openFromTabBar(act, R.id.ai_effect_navigation, BoardType.PEOPLE_FILTER);
    }

    private static void click(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        EditorJobsTest.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the first group of the first page and taps its filter at index (0 the first). */
    private static void pick(FilterBoard board, int index) throws InterruptedException {
        pick(board.adapter.adapters.get(0).getRecyclerView(), index);
    }

    private static void pick(RecyclerView page, int index) throws InterruptedException {
        if (page.getAdapter().getItemCount() == 1) {
            click(page, 0);
        }
        click(page, 1 + index);
    }

    private static FilterInfo filterOf(int clip) {
        ElteRelV2 c = ws().getClipAPI().getClipList().get(clip);
        return c.getFilterInfo();
    }

    private static IQEWorkSpace ws() {
        return WorkSpaceManager.INSTANCE.getWorkSpace();
    }

    private static boolean hasFilter(int clip, String code) {
        FilterInfo f = filterOf(clip);
        return f != null && f.filterPath != null && !f.filterPath.isEmpty()
                && XytFacade.getInfoByPath(f.filterPath) != null
                && XytFacade.getInfoByPath(f.filterPath).ttidLong == XytFacade.ttidHexToLong(code);
    }

    /** The clip's people filter (AI effect) is that template, in its model and on its engine clip (track 60). */
    private static boolean hasAiEffect(int clip, String code) {
        String path = ws().getClipAPI().getClipList().get(clip).getAiFilterInfo().filterPath;
        jallarix.engine.clip.QEffect effect = EffectModelConverter.getEffectByGroup(ClipHelper.getClip(ws().getStoryboard(), clip), 60, 0);
        return effect != null && path != null && path.equals(effect.getProperty(4103)) && XytFacade.getInfoByPath(path) != null
                && XytFacade.getInfoByPath(path).ttidLong == XytFacade.ttidHexToLong(code);
    }

    private static boolean noAiEffect(int clip) {
        return android.text.TextUtils.isEmpty(ws().getClipAPI().getClipList().get(clip).getAiFilterInfo().filterPath)
                && EffectModelConverter.getEffectByGroup(ClipHelper.getClip(ws().getStoryboard(), clip), 60, 0) == null;
    }

    private static void undo(EditorActivity act) {
        act.findViewById(R.id.iv_undo).performClick();
    }

    private static boolean noFilter(int clip) {
        FilterInfo f = filterOf(clip);
        return f == null || f.filterPath == null || f.filterPath.isEmpty();
    }

    @Test
    public void filter_pickFromTheServersList_downloadsAndGoesOnTheClipUnderTheCursor() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        FilterBoard board = openFilter(act);
        pick(board, 0);
        // the cloud filter is downloaded and installed, then applied at full strength
        // (the board shows an operation once the engine's worker has done it: the model first, the board after)
        EditorJobsTest.waitFor(() -> hasFilter(0, SUNNY) && board.applyAllButton.getVisibility() == View.VISIBLE);
        assertEquals(100, filterOf(0).filterLevel);
        assertTrue(noFilter(1));
        // "none" takes it off again
        board.noUseView.performClick();
        EditorJobsTest.waitFor(() -> noFilter(0) && board.applyAllButton.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void filter_strengthChangesTheClipsLevel_andUndoGivesTheFormerBack() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        FilterBoard board = openFilter(act);
        pick(board, 0);
        EditorJobsTest.waitFor(() -> hasFilter(0, SUNNY));
        // the slider, dragged and let go at 40.7: the level is 40
        board.seekBar.callback.onSeekStart();
        board.seekBar.callback.onSeekMove(board.seekBar.seekBar, 55f);
        board.seekBar.callback.onSeekEnd(board.seekBar.seekBar, 40.7f);
        EditorJobsTest.waitFor(() -> filterOf(0).filterLevel == 40);
        assertTrue(hasFilter(0, SUNNY));
        // undo: the level before the drag; undo again: no filter
        undo(act);
        EditorJobsTest.waitFor(() -> filterOf(0).filterLevel == 100);
        assertTrue(hasFilter(0, SUNNY));
        undo(act);
        EditorJobsTest.waitFor(() -> noFilter(0));
    }

    @Test
    public void filter_applyToAll_putsItOnEveryClipAndClosesTheBoard_andUndoTakesItOffTheOthers() throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        FilterBoard board = openFilter(act);
        pick(board, 0);
        EditorJobsTest.waitFor(() -> hasFilter(0, SUNNY));
        board.applyAllButton.findViewById(R.id.ivApply).performClick();
        board.applyAllButton.findViewById(R.id.tvApply).performClick();
        // the board is closed: the one beneath it shows again (the people filter, the editor's default todo)
        EditorJobsTest.waitFor(() -> hasFilter(1, SUNNY) && act.presenter.boardManager.getCurrentBoard() == BoardType.PEOPLE_FILTER);
        assertFalse(act.presenter.boardManager.tempTabs.containsKey(BoardType.FILTER));
        undo(act);
        EditorJobsTest.waitFor(() -> noFilter(1));
        assertTrue(hasFilter(0, SUNNY));
    }

    @Test
    public void filter_listFailing_showsTheErrorView_andRefreshListsItOnceTheServerAnswers() throws Exception {
        TemplatesJobsTest.forgetTemplateLists();
        server.failing.add("/api/rest/tc/getGroupClassListByModel");
        EditorActivity act = EditorJobsTest.openEditor(3000);
        FilterBoard board = show(act);
        EditorJobsTest.waitFor(() -> board.errorLayout.getVisibility() == View.VISIBLE
                && board.loadingView.getVisibility() == View.GONE);
        assertNull(board.adapter);
        server.failing.clear();
        board.refreshView.performClick();
        EditorJobsTest.waitFor(() -> board.adapter != null && !board.adapter.adapters.isEmpty());
        assertEquals(View.GONE, board.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, board.noUseView.getVisibility());
    }

    @Test
    public void aiEffect_pickFromTheServersPeopleFilters_goesOnTheClipUnderThePlayhead_andUndoTakesItOff() throws Exception {
        // the lists kept by an earlier test name its server's download addresses
        TemplatesJobsTest.forgetTemplateLists();
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        editor.filter.board.FilterBoard board = openAiEffect(act);
        // the server's people filter class is listed, one page
        EditorJobsTest.waitFor(() -> board.filterAdapter != null && !board.filterAdapter.adapters.isEmpty());
        assertEquals(View.GONE, board.errorLayout.getVisibility());
        pick(board.filterAdapter.adapters.get(0).getRecyclerView(), 0);
        // downloaded and installed, then on the clip under the playhead (the first) only
        EditorJobsTest.waitFor(() -> hasAiEffect(0, SOFT));
        assertTrue(noAiEffect(1));
        undo(act);
        EditorJobsTest.waitFor(() -> noAiEffect(0));
    }

    @Test
    public void aiEffect_applyToAll_putsItOnEveryClip_andUndoLeavesTheFirstClipsOwn() throws Exception {
        TemplatesJobsTest.forgetTemplateLists();
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        editor.filter.board.FilterBoard board = openAiEffect(act);
        EditorJobsTest.waitFor(() -> board.filterAdapter != null && !board.filterAdapter.adapters.isEmpty());
        pick(board.filterAdapter.adapters.get(0).getRecyclerView(), 0);
        EditorJobsTest.waitFor(() -> hasAiEffect(0, SOFT));
        board.applyAllButton.findViewById(R.id.ivApply).performClick();
        board.applyAllButton.findViewById(R.id.tvApply).performClick();
        EditorJobsTest.waitFor(() -> hasAiEffect(1, SOFT));
        // undo gives each clip its people filter from before: the first keeps its own
        undo(act);
        EditorJobsTest.waitFor(() -> noAiEffect(1));
        assertTrue(hasAiEffect(0, SOFT));
    }

    @Test
    public void aiEffect_listFailing_showsTheErrorView_andRefreshListsItOnceTheServerAnswers() throws Exception {
        TemplatesJobsTest.forgetTemplateLists();
        server.failing.add("/api/rest/tc/getGroupClassListByModel");
        editor.filter.board.FilterBoard board = openAiEffect(EditorJobsTest.openEditor(3000));
        EditorJobsTest.waitFor(() -> board.errorLayout.getVisibility() == View.VISIBLE
                && board.loadingImage.getVisibility() == View.GONE);
        assertNull(board.filterAdapter);
        server.failing.clear();
        board.refreshImage.performClick();
        EditorJobsTest.waitFor(() -> board.filterAdapter != null && !board.filterAdapter.adapters.isEmpty());
        assertEquals(View.GONE, board.errorLayout.getVisibility());
    }

    /** A picture picked in the gallery the AI Effect board opens is handed back to the board. */
    @Test
    public void aiEffect_aPicturePickedInTheGallery_isHandedBackToTheBoard() throws Exception {
        File shots = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Shots");
        assertTrue(shots.isDirectory() || shots.mkdirs());
        File face = new File(shots, "face.png");
        Files.write(face.toPath(), new byte[]{1, 2, 3});
        GalleryJobsTest.refreshAlbums();
        EditorActivity act = EditorJobsTest.openEditor(3000);
        openAiEffect(act).openGalleryForResult();
        AtomicReference<Intent> started = new AtomicReference<>();
        EditorJobsTest.waitFor(() -> started.updateAndGet(i -> i != null ? i : shadowOf(act).getNextStartedActivity()) != null);
        GalleryAct gallery = Robolectric.buildActivity(GalleryAct.class, started.get()).setup().get();
        RecyclerView photos = gallery.findViewById(com.velmetix.egm_gallery.R.id.rv_photo_gallery);
        EditorJobsTest.waitFor(() -> photos.getAdapter().getItemCount() > 0);
        GalleryJobsTest.tap(photos, 0);
        gallery.findViewById(com.velmetix.egm_gallery.R.id.cl_import_gallery).performClick();
        EditorJobsTest.waitFor(gallery::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        List<?> picks = (List<?>) shadowOf(gallery).getResultIntent().getSerializableExtra("extra_editor_data");
        assertEquals(face.getAbsolutePath(), ((TrimedClipItemDataModel) picks.get(0)).mRawFilePath);
    }
}
