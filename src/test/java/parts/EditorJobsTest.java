package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.jallarix.supertimeline.bean.ClipBean;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;
import com.dordeno.mobile.engine.ModuleApplication;
import com.dordeno.mobile.engine.QEInitData;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.velmetix.egm_biz_router.EditorIntentInfo;
import com.velmetix.egm_editor.EditorActivity;
import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.dialog.focusLock.FocusLockAct;
import com.velmetix.egm_editor.board.effect.fake.FakeEngineLayer;
import com.velmetix.egm_editor.player.EditorPlayerView;
import com.velmetix.egm_home.HomeActivity2;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.velmetix.egm_gallery.GalleryAct;
import com.dordeno.jallarix.supertimeline.bean.SelectBean;
import thumbnail.source.ThumbnailSource;
import timeline.thumbnail.ThumbnailManager;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.edit.service.impl.OperateService;
import app.engine.EngineFacade;
import app.engine.EngineHolder;
import app.engine.service.OperateWorker;
import app.project.store.ClipDbManager;
import app.project.store.ProjectStore;
import app.legacy.base.vip.VipService;
import editor.project.EditorPage;
import editor.project.WorkSpaceManager;
import jallarix.engine.QEngine;
import vip.template.VipTemplateService;

/** Part editor: the video editor opened on a project made from the gallery's picks. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

    private static final List<ActivityController<EditorActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        EngineFacade.init(app, new QEInitData.Builder(ModuleApplication.APP_DIR).build());
        // test code alone hands the app an engine past its licence check
        EngineHolder.getInstance().engine = new QEngine();
    }

    @After
    public void tearDown() {
        // the editor closes: its workspace and player are released
        for (ActivityController<EditorActivity> editor : opened) {
            editor.pause().stop().destroy();
        }
        opened.clear();
        // the editor saves its project as edits happen (150 ms after the last one, on IO): its
        // drafts go until none has come for 800 ms (the project store is the app's singleton; other
        // tests start without drafts)
        ProjectStore store = ClipDbManager.getInstance().getProjectStore();
        for (int quiet = 0, i = 0; quiet < 8 && i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<QEDBProject> saved = store.getAll();
            for (QEDBProject p : saved) {
                store.deleteById(p._id);
            }
            quiet = saved.isEmpty() ? quiet + 1 : 0;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
        }
        EngineHolder.getInstance().engine = null;
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pick the way the gallery hands it on: the file, its kind and the range used. */
    private static TrimedClipItemDataModel pick(File file, int ms) {
        TrimedClipItemDataModel m = new TrimedClipItemDataModel();
        m.mRawFilePath = file.getPath();
        m.isImage = false;
        m.mVeRangeInRawVideo = new VeRange(0, ms);
        return m;
    }

    /** Routes to editor/videoEditor with the picks, as the gallery's import does, and shows the editor. */
    static EditorActivity openEditor(int... lengths) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        ArrayList<TrimedClipItemDataModel> picks = new ArrayList<>();
        for (int i = 0; i < lengths.length; i++) {
            picks.add(pick(EngineJobsTest.mp4(dir, "pick" + i + ".mp4", lengths[i], 1280, 720), lengths[i]));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity gallery = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Router.with(gallery).hostAndPath("editor/videoEditor")
                .putParcelable("editIntentData", new EditorIntentInfo())
                .putSerializable("extra_editor_data", picks)
                .forward();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertNotNull("the route starts the editor", started);
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, started).setup();
        opened.add(controller);
        EditorActivity editor = controller.get();
        SuperTimeLine timeLine = editor.findViewById(R.id.super_timeline);
        waitFor(() -> timeLine.getClipApi().getClipBeans().size() == lengths.length);
        return editor;
    }

    /** A photo of the device, as the camera leaves it. */
    private static File png(File dir, String name) throws Exception {
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void galleryPick_opensTheEditorOnTwoClipsAndAPhoto() throws Exception {
        File camera = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera");
        assertTrue(camera.isDirectory() || camera.mkdirs());
        EngineJobsTest.mp4(camera, "a.mp4", 3000, 1280, 720);
        EngineJobsTest.mp4(camera, "b.mp4", 2000, 1280, 720);
        png(new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "Shots"), "shot.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GalleryJobsTest.refreshAlbums();
        Router.with(home).hostAndPath("gallery/main").forward();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryAct gallery = Robolectric.buildActivity(GalleryAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView videos = gallery.findViewById(com.velmetix.egm_gallery.R.id.rv_video_gallery);
        RecyclerView photos = gallery.findViewById(com.velmetix.egm_gallery.R.id.rv_photo_gallery);
        waitFor(() -> videos.getAdapter().getItemCount() == 2 && photos.getAdapter().getItemCount() == 1);
        GalleryJobsTest.tap(videos, 0);
        GalleryJobsTest.tap(videos, 1);
        GalleryJobsTest.tap(photos, 0);
        gallery.findViewById(com.velmetix.egm_gallery.R.id.cl_import_gallery).performClick();
        java.util.concurrent.atomic.AtomicReference<Intent> started = new java.util.concurrent.atomic.AtomicReference<>();
        waitFor(() -> started.updateAndGet(i -> i != null ? i : shadowOf(gallery).getNextStartedActivity()) != null);

        // the editor's own route table leads to the editor, which lays the three picks out
        assertEquals(EditorActivity.class.getName(), started.get().getComponent().getClassName());
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, started.get()).setup();
        opened.add(controller);
        waitFor(() -> beans(controller.get()).size() == 3);
        IQEWorkSpace ws = WorkSpaceManager.INSTANCE.getWorkSpace();
        assertEquals(3, ws.getStoryboard().getClipCount());
        assertFalse(ws.getClipAPI().getClipList().get(0).isVideo() && ws.getClipAPI().getClipList().get(1).isVideo()
                && ws.getClipAPI().getClipList().get(2).isVideo());
    }

    @Test
    public void editorRoute_onPickedMedia_showsPlayerAndTheClipsOnTheTimeline() throws Exception {
        EditorActivity editor = openEditor(3000, 2000);

        // the project was made from the picks and handed to the editor's services
        IQEWorkSpace ws = WorkSpaceManager.INSTANCE.getWorkSpace();
        assertNotNull(ws);
        assertEquals(2, ws.getStoryboard().getClipCount());
        assertEquals(5000, ws.getStoryboard().getDuration());

        // the player and the timeline show; the loading cover is gone
        assertEquals(View.VISIBLE, ((EditorPlayerView) editor.findViewById(R.id.epv)).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.view_cover).getVisibility());
        SuperTimeLine timeLine = editor.findViewById(R.id.super_timeline);
        List<ClipBean> clips = timeLine.getClipApi().getClipBeans();
        assertEquals(3000, clips.get(0).getDuration());
        assertEquals(2000, clips.get(1).getDuration());
        assertEquals(ws.getClipAPI().getClipList().get(0).getUniqueId(), clips.get(0).engineId);
        assertEquals("00:00 / 00:05", ((TextView) editor.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void addClip_thePicksTheGalleryHandsBackGoOnAtTheEnd() throws Exception {
        EditorActivity editor = openEditor(3000, 2000);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        ArrayList<TrimedClipItemDataModel> picks = new ArrayList<>();
        picks.add(pick(EngineJobsTest.mp4(dir, "more.mp4", 4000, 640, 360), 4000));
        Intent result = new Intent().putExtra("extra_editor_data", picks);

        // a result for another request, or a cancelled pick, adds nothing
        editor.onActivityResult(1, Activity.RESULT_OK, result);
        editor.onActivityResult(EditorPage.REQUEST_ADD_CLIP, Activity.RESULT_CANCELED, result);
        editor.onActivityResult(EditorPage.REQUEST_ADD_CLIP, Activity.RESULT_OK, result);
        SuperTimeLine timeLine = editor.findViewById(R.id.super_timeline);
        waitFor(() -> timeLine.getClipApi().getClipBeans().size() == 3);

        IQEWorkSpace ws = WorkSpaceManager.INSTANCE.getWorkSpace();
        assertEquals(3, ws.getStoryboard().getClipCount());
        assertEquals(9000, ws.getStoryboard().getDuration());
        assertEquals(dir.getPath() + "/more.mp4", ws.getClipAPI().getClipList().get(2).getClipFilePath());
        assertEquals(4000, timeLine.getClipApi().getClipBeans().get(2).getDuration());
    }

    /**
     * The device hands the preview its surface (Robolectric's surface holder has none), as the
     * system does once the view is laid out: the engine's player is built on it and gets ready.
     */
    static void giveSurface(EditorActivity editor) throws Exception {
        EditorPlayerView preview = editor.findViewById(R.id.epv);
        waitFor(() -> preview.getWidth() > 0);
        android.view.Surface surface = new android.view.Surface(new android.graphics.SurfaceTexture(0));
        android.view.SurfaceHolder holder = (android.view.SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(
                EditorJobsTest.class.getClassLoader(), new Class<?>[]{android.view.SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("getSurface") ? surface : null);
        preview.surfaceCallback.surfaceChanged(holder, 0, preview.getWidth(), preview.getHeight());
        com.dordeno.mobile.engine.project.player.PlayerAPI player = editor.presenter.workSpace.getPlayerAPI();
        waitFor(() -> player.getVideoSize().width > 0);
        // the player's ready report is posted 20 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
    }

    @Test
    public void draggingTheTimeline_seeksThePlayer_andTheTimeFollows() throws Exception {
        EditorActivity editor = openEditor(3000, 2000);
        giveSurface(editor);
        SuperTimeLine timeLine = editor.findViewById(R.id.super_timeline);
        TextView time = editor.findViewById(R.id.tv_time);
        assertTrue(timeLine.getWidth() > 0);

        // a drag to 3/5 of the track's width is second 3 of the 5 s project
        float x = timeLine.getWidth() * 3 / 5f;
        timeLine.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(3000, timeLine.getCurProgress());
        waitFor(() -> time.getText().toString().startsWith("00:03"));
        assertEquals("00:03 / 00:05", time.getText().toString());

        // the engine's player stands at second 3 too, and play runs on from there
        com.dordeno.mobile.engine.project.player.PlayerAPI.Control player =
                editor.presenter.workSpace.getPlayerAPI().getControl();
        waitFor(() -> player.getCurrentTime() == 3000);
        editor.findViewById(R.id.iv_play).performClick();
        waitFor(player::isPlaying);
        assertTrue(player.getCurrentTime() >= 3000);
    }

    @Test
    public void playButton_playsThenASecondTapPauses() throws Exception {
        EditorActivity editor = openEditor(3000, 2000);
        giveSurface(editor);
        com.dordeno.mobile.engine.project.player.PlayerAPI.Control player =
                editor.presenter.workSpace.getPlayerAPI().getControl();
        View play = editor.findViewById(R.id.iv_play);
        play.performClick();
        waitFor(player::isPlaying);
        play.performClick();
        waitFor(() -> !player.isPlaying());
        int paused = player.getCurrentTime();
        assertTrue(paused < 5000);
        Thread.sleep(100);
        assertEquals(paused, player.getCurrentTime());
    }

    /** A tap (down and up in one place) on the timeline at that share of its width. */
    static void tap(SuperTimeLine timeLine, float share) {
        drag(timeLine, share, share);
    }

    /** A drag on the timeline from one share of its width to another. */
    private static void drag(SuperTimeLine timeLine, float from, float to) {
        float w = timeLine.getWidth();
        timeLine.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w * from, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, w * to, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, w * to, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ClipBean> beans(EditorActivity editor) {
        return ((SuperTimeLine) editor.findViewById(R.id.super_timeline)).getClipApi().getClipBeans();
    }

    @Test
    public void timeline_showsEachClipsFramesAsThumbnails() throws Exception {
        EditorActivity editor = openEditor(3000, 2000);
        SuperTimeLine timeLine = editor.findViewById(R.id.super_timeline);
        String path = timeLine.getClipApi().getClipBeans().get(0).path;
        ThumbnailManager.ThumbnailRequest firstClip = new ThumbnailManager.ThumbnailRequest() {
            @Override
            public ThumbnailSource getTimeLineBeanData() {
                return new ThumbnailSource(path, path, SelectBean.SelectType.Clip, 0);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public long getTotalTime() {
                return 3000;
            }
        };
        // drawing the track asks the thumbnail loader for each clip's frames: they are rendered
        // from the clip by the engine, one a second, and kept for the next draw
        timeLine.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                timeLine.getWidth(), timeLine.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        ThumbnailManager thumbnails = new ThumbnailManager();
        waitFor(() -> thumbnails.getBitmap(firstClip, 0) != null);
        android.graphics.Bitmap frame = thumbnails.getBitmap(firstClip, 0);
        assertEquals(editor.presenter.thumbnailCache.width, frame.getWidth());
        assertEquals(frame, thumbnails.getBitmap(firstClip, 999));
    }

    @Test
    public void splitThenDelete_atTheCursor_withUndoAndRedo() throws Exception {
        EditorActivity editor = openEditor(3000, 2000);
        SuperTimeLine timeLine = editor.findViewById(R.id.super_timeline);
        IQEWorkSpace ws = WorkSpaceManager.INSTANCE.getWorkSpace();

        // a tap at second 1 selects the first clip and puts the cursor there; split cuts it in two
        tap(timeLine, 0.2f);
        assertEquals(3000, timeLine.getSelectedClip().getDuration());
        assertEquals(1000, timeLine.getCurProgress());
        editor.findViewById(R.id.cl_split_navigation).performClick();
        waitFor(() -> beans(editor).size() == 3);
        assertEquals(1000, beans(editor).get(0).getDuration());
        assertEquals(2000, beans(editor).get(1).getDuration());
        assertEquals(5000, ws.getStoryboard().getDuration());

        // undo joins the halves, redo cuts again
        editor.findViewById(R.id.iv_undo).performClick();
        waitFor(() -> beans(editor).size() == 2);
        assertEquals(3000, beans(editor).get(0).getDuration());
        editor.findViewById(R.id.iv_redo).performClick();
        waitFor(() -> beans(editor).size() == 3);

        // delete takes the clip under the cursor (second 4: the last one) out; undo brings it back
        tap(timeLine, 0.8f);
        assertEquals(4000, timeLine.getCurProgress());
        editor.findViewById(R.id.cl_delete_navigation).performClick();
        waitFor(() -> beans(editor).size() == 2);
        assertEquals(3000, ws.getStoryboard().getDuration());
        editor.findViewById(R.id.iv_undo).performClick();
        waitFor(() -> beans(editor).size() == 3);
        assertEquals(2000, beans(editor).get(2).getDuration());
    }

    @Test
    public void split_tooCloseToTheClipsEdge_cutsNothing() throws Exception {
        EditorActivity editor = openEditor(3000, 2000);
        IQEWorkSpace ws = WorkSpaceManager.INSTANCE.getWorkSpace();
        // the cursor at 0 is on the first clip's start edge
        editor.findViewById(R.id.cl_split_navigation).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ws.getStoryboard().getClipCount());
        assertEquals(2, beans(editor).size());
    }

    @Test
    public void trimAndMove_byDraggingTheSelectedClip_moveWithUndo() throws Exception {
        EditorActivity editor = openEditor(3000, 2000);
        SuperTimeLine timeLine = editor.findViewById(R.id.super_timeline);
        IQEWorkSpace ws = WorkSpaceManager.INSTANCE.getWorkSpace();
        String first = ws.getClipAPI().getClipList().get(0).getClipFilePath();

        // dragging the selected first clip's start edge one second in trims that second off (the
        // engine's trim keeps no undo step)
        tap(timeLine, 0.1f);
        drag(timeLine, 0f, 0.2f);
        waitFor(() -> beans(editor).get(0).getDuration() < 3000);
        int trimmed = 5000 - ws.getStoryboard().getDuration();
        assertTrue(trimmed > 950 && trimmed <= 1000);
        assertEquals(3000 - trimmed, beans(editor).get(0).getDuration());

        // dragging it (still selected) from its middle onto the second clip moves it there
        assertEquals(0, beans(editor).indexOf(timeLine.getSelectedClip()));
        drag(timeLine, 0.3f, 0.9f);
        waitFor(() -> !first.equals(ws.getClipAPI().getClipList().get(0).getClipFilePath()));
        assertEquals(first, ws.getClipAPI().getClipList().get(1).getClipFilePath());
        assertEquals(2000, beans(editor).get(0).getDuration());
        editor.findViewById(R.id.iv_undo).performClick();
        waitFor(() -> first.equals(ws.getClipAPI().getClipList().get(0).getClipFilePath()));
    }

    @Test
    public void clipIds_madeInTheSameMillisecond_differ() {
        // picks imported at once get their ids within a millisecond; moves and deletes find clips by them
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (int i = 0; i < 1000; i++) {
            assertTrue(ids.add(app.effect.convert.ClipEffectIds.newClipId()));
        }
    }

    @Test
    public void proButtonOpensSubscription_andTheWatermarkShowsWhileUnpaid() throws Exception {
        EditorActivity editor = openEditor(3000);
        // the billing stand-in answers unpaid: the preview marks the watermark with its remove icon
        assertNotNull(((FakeEngineLayer) editor.findViewById(R.id.fake_engine_layer)).waterTarget);

        editor.findViewById(R.id.pro_view).performClick();
        java.util.concurrent.atomic.AtomicReference<Intent> pro = new java.util.concurrent.atomic.AtomicReference<>();
        waitFor(() -> pro.updateAndGet(i -> i != null ? i : shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(RouterCenter.getInstance().getRouterBean("subscription/home").getTargetClass().getName(),
                pro.get().getComponent().getClassName());
    }

    @Test
    public void back_savesTheDraft_whichHomesDraftListOpensAgain() throws Exception {
        EditorActivity editor = openEditor(3000, 2000);
        SuperTimeLine timeLine = editor.findViewById(R.id.super_timeline);
        tap(timeLine, 0.2f);
        editor.findViewById(R.id.cl_split_navigation).performClick();
        waitFor(() -> beans(editor).size() == 3);
        String url = WorkSpaceManager.INSTANCE.getWorkSpace().getProjectUrl();

        // the editor opened with its default board (the people filter's): back closes it first,
        // then saves the project and leaves
        assertEquals(BoardType.PEOPLE_FILTER, editor.presenter.boardManager.getCurrentBoard());
        editor.findViewById(R.id.iv_back).performClick();
        assertFalse(editor.isFinishing());
        assertEquals(BoardType.BLANK, editor.presenter.boardManager.getCurrentBoard());
        editor.findViewById(R.id.iv_back).performClick();
        assertTrue(editor.isFinishing());
        ProjectStore store = ClipDbManager.getInstance().getProjectStore();
        waitFor(() -> store.getAll().stream().anyMatch(p -> url.equals(p.prj_url) && p.clip_count == 3));

        // home's draft page lists it; a tap on it opens the editor on the saved project
        Application app = RuntimeEnvironment.getApplication();
        Router.with(app).hostAndPath("home/main").addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).forward();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<HomeActivity2> home = Robolectric.buildActivity(HomeActivity2.class,
                shadowOf(app).getNextStartedActivity()).setup();
        home.get().findViewById(com.velmetix.egm_home.R.id.ivDraft).performClick();
        RecyclerView drafts = home.get().findViewById(com.velmetix.egm_home.R.id.recyclerview);
        waitFor(() -> {
            drafts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            drafts.layout(0, 0, 1080, 1920);
            return drafts.getChildCount() > 0;
        });
        View surface = drafts.getChildAt(0).findViewById(com.velmetix.egm_home.R.id.layoutSurface);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(url, ((EditorIntentInfo) started.getParcelableExtra(EditorIntentInfo.EXTRA_EDIT_INTENT_DATA)).prjUrl);
        ActivityController<EditorActivity> again = Robolectric.buildActivity(EditorActivity.class, started).setup();
        opened.add(again);
        waitFor(() -> beans(again.get()).size() == 3);
        assertEquals(5000, WorkSpaceManager.INSTANCE.getWorkSpace().getStoryboard().getDuration());
        home.pause().stop().destroy();
    }

    @Test
    public void exportButton_opensTheExportPageOnTheSavedProject() throws Exception {
        EditorActivity editor = openEditor(3000);
        editor.findViewById(R.id.llExport).performClick();
        java.util.concurrent.atomic.AtomicReference<Intent> export = new java.util.concurrent.atomic.AtomicReference<>();
        waitFor(() -> export.updateAndGet(i -> i != null ? i : shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(com.velmetix.export.ExportResultAct2.class.getName(), export.get().getComponent().getClassName());
        com.velmetix.export.ExportIntentParams params =
                (com.velmetix.export.ExportIntentParams) export.get().getSerializableExtra("EXPORT_INTENT_PARAMS");
        assertEquals(WorkSpaceManager.INSTANCE.getWorkSpace().getProjectUrl(), params.getProjectUrl());
    }

    @Test
    public void followToUnlock_answersFalseWhenClosed_andTrueAfterTheFollowLink() throws Exception {
        // editor/faceLock is the editor's own table's route to it
        assertEquals(FocusLockAct.class, RouterCenter.getInstance().getRouterBean("editor/faceLock").getTargetClass());
        // closed without following: the caller hears "data" = false
        FocusLockAct closed = Robolectric.buildActivity(FocusLockAct.class,
                new Intent().putExtra("lockType", 1116)).setup().get();
        assertEquals("Follow us \non Instagram", ((TextView) closed.findViewById(R.id.tvTitle)).getText().toString());
        closed.findViewById(R.id.ivClose).performClick();
        assertTrue(closed.isFinishing());
        assertFalse(shadowOf(closed).getResultIntent().getBooleanExtra("data", true));

        // the follow link opened, and back more than 1.3 s later: "data" = true
        ActivityController<FocusLockAct> lock = Robolectric.buildActivity(FocusLockAct.class,
                new Intent().putExtra("lockType", 1115)).setup();
        lock.get().findViewById(R.id.layoutFollow).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(lock.get()).getNextStartedActivity().getAction());
        Thread.sleep(1400);
        lock.pause().resume();
        assertTrue(lock.get().isFinishing());
        assertTrue(shadowOf(lock.get()).getResultIntent().getBooleanExtra("data", false));
    }
}
