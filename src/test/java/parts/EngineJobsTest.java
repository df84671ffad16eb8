package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Environment;

import com.dordeno.mobile.engine.ModuleApplication;
import com.dordeno.mobile.engine.QEInitData;
import com.dordeno.mobile.engine.project.db.entity.QEDBClip;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import app.editor.workspace.ProjectManager;
import app.editor.workspace.StoryboardResult;
import app.editor.workspace.WorkSpaceListener;
import app.engine.effect.ClipDeleteOperate;
import app.engine.effect.ClipMuteOperate;
import app.engine.effect.ClipSpeedOperate;
import app.engine.effect.ClipSplitOperate;
import app.engine.effect.ClipSwapOperate;
import app.engine.effect.TransitionOperate;
import app.engine.effect.TrimStartOperate;
import jallarix.engine.QEngine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.datamigration.DataMigrationDBPathUtils;
import app.datamigration.DataMigrationFileUtils;
import app.datamigration.DataMigrationHelper;
import app.engine.EngineFacade;
import app.engine.EngineHolder;
import app.project.store.ClipDbManager;
import app.project.store.ClipStore;
import app.project.store.ProjectStore;
import app.migration.DataMigrationDialog;
import com.dordeno.jallarix.app.target.ToNextEvent;

/** Part engine: the engine behind its licence check, the project store. */
@RunWith(RobolectricTestRunner.class)
public class EngineJobsTest {

    @org.junit.Before
    @org.junit.After
    public void reset() {
        // the engine and the project store are the app's singletons: each test starts without them
        EngineHolder.getInstance().engine = null;
        ProjectStore store = ClipDbManager.getInstance().getProjectStore();
        for (QEDBProject p : store.getAll()) {
            store.deleteById(p._id);
        }
    }

    @Test
    public void engine_withoutValidLicenceIsNotMade() {
        Application app = RuntimeEnvironment.getApplication();
        EngineFacade.init(app, new QEInitData.Builder(ModuleApplication.APP_DIR).build());
        // the engine's licence check answers 3, and no engine is handed out
        assertEquals(3, new EngineHolder().initEngine());
        assertNull(EngineFacade.getEngine());
    }

    private static QEDBProject project(String url, String modified, int deleted) {
        QEDBProject p = new QEDBProject();
        p.prj_url = url;
        p.title = "t";
        p.duration = 4200;
        p.clip_count = 2;
        p.streamWidth = 1280;
        p.streamHeight = 720;
        p.modify_time = modified;
        p.is_deleted = deleted;
        return p;
    }

    @Test
    public void projectStore_keepsDraftsNewestFirstAndHidesDeleted() {
        ProjectStore store = ClipDbManager.getInstance().getProjectStore();
        long older = store.insert(project("/p/a/a.prj", "2024-01-01 10:00:00", 0));
        long newer = store.insert(project("/p/b/b.prj", "2024-02-01 10:00:00", 0));
        store.insert(project("/p/c/c.prj", "2024-03-01 10:00:00", 1));

        List<QEDBProject> all = ownDrafts(store);
        assertEquals(2, all.size());
        assertEquals("/p/b/b.prj", all.get(0).prj_url);
        QEDBProject a = all.get(1);
        assertEquals(older, (long) a._id);
        assertEquals(4200, a.duration);
        assertEquals(2, a.clip_count);
        assertEquals(1280, a.streamWidth);

        // saving a changed row replaces it
        a.duration = 9000;
        assertEquals(older, store.insert(a));
        store.deleteById(newer);
        all = ownDrafts(store);
        assertEquals(1, all.size());
        assertEquals(9000, all.get(0).duration);
        store.deleteById(older);
        assertTrue(ownDrafts(store).isEmpty());
    }

    /** This test's drafts: a save that another test's editor left running may land in the same store. */
    private static List<QEDBProject> ownDrafts(ProjectStore store) {
        List<QEDBProject> own = new java.util.ArrayList<>();
        for (QEDBProject p : store.getAll()) if (p.prj_url.startsWith("/p/")) own.add(p);
        return own;
    }

    /** Lets the main looper run until the check has answered (it runs on IO, then on Main). */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // till it holds or 20 s have passed (a fixed count of tries gave up silently under load)
        EditorJobsTest.waitFor(done);
    }

    @Test
    public void dataMigrationCheck_goesOnWithoutOldFolderAndAsksWhenOneIsLeft() throws Exception {
        Activity boot = Robolectric.buildActivity(Activity.class).setup().get();
        final ToNextEvent[] next = new ToNextEvent[1];
        DataMigrationHelper.INSTANCE.getToNextEvents().observeForever(e -> next[0] = e);
        // the LiveData hands a new observer the last event of this process (the boot screen's, when the start ran before)
        next[0] = null;

        // nothing left by an older version: the boot screen is told to go on, no dialog
        DataMigrationHelper.toCheckDataMigration(boot, 7, true, false);
        waitFor(() -> next[0] != null);
        assertEquals(7, next[0].getFrom());
        assertTrue(next[0].isDirectToHome());
        assertNull(ShadowDialog.getLatestDialog());

        // an older version's folder on shared storage: the check stops and asks through its dialog
        // (where the helper looks: its path is taken once a process, so from the first test that ran the check)
        assertTrue(new File(DataMigrationFileUtils.INSTANCE.getJallaRixOldPath(), "projects").mkdirs());
        next[0] = null;
        DataMigrationHelper.toCheckDataMigration(boot, 8, true, false);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof DataMigrationDialog);
        assertTrue(shown.isShowing());
        assertNull(next[0]);
    }

    @Test
    public void dataMigration_copiesTwoThumbnailsOfOneNameToTwoPlaces() throws Exception {
        // two clips whose thumbnails, outside the old folder and unknown to the media store, share a name
        ClipStore clips = ClipDbManager.getInstance().getClipDao();
        long[] ids = new long[2];
        for (int i = 0; i < 2; i++) {
            File thumb = new File(Environment.getExternalStorageDirectory(), "album" + i + "/thumb.jpg");
            assertTrue(thumb.getParentFile().isDirectory() || thumb.getParentFile().mkdirs());
            Files.write(thumb.toPath(), ("clip " + i).getBytes());
            ids[i] = clips.insert(new QEDBClip(null, "/c/" + i + ".mp4", null, thumb.getPath(), null, i, null));
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> DataMigrationDBPathUtils.INSTANCE.migrateClipPath(done));

        // each is copied into the new folder, and each clip keeps its own picture
        for (int i = 0; i < 2; i++) {
            String moved = clips.clipDao.load(ids[i]).thumbnail;
            clips.deleteById(ids[i]);
            assertTrue(moved, moved.startsWith(DataMigrationFileUtils.INSTANCE.getCopySourcePath()));
            assertEquals("clip " + i, new String(Files.readAllBytes(new File(moved).toPath())));
        }
    }

    // ---- the editor's jobs on a project made from media files (test code hands over the engine)

    /** An MP4 header: a movie of ms milliseconds with one w x h video track, which is what the engine reads. */
    static File mp4(File dir, String name, int ms, int w, int h) throws Exception {
        byte[] mvhd = box("mvhd", new byte[4], new byte[8], i32(1000), i32(ms));
        byte[] tkhd = box("tkhd", new byte[4], i32(w << 16), i32(h << 16));
        byte[] hdlr = box("hdlr", new byte[8], "vide".getBytes());
        byte[] mdhd = box("mdhd", new byte[4], new byte[8], i32(1000), i32(ms));
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", hdlr, mdhd)));
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(box("ftyp", "isom".getBytes(), new byte[4]));
            out.write(moov);
        }
        return f;
    }

    static byte[] i32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    static byte[] box(String type, byte[]... parts) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        int n = 8;
        for (byte[] p : parts) {
            n += p.length;
        }
        d.writeInt(n);
        d.write(type.getBytes());
        for (byte[] p : parts) {
            d.write(p);
        }
        return b.toByteArray();
    }

    /** A clip model the way the gallery hands media to the editor: path, kind and the range to use. */
    static ElteRelV2 media(File f, boolean video, int length) {
        ElteRelV2 m = new ElteRelV2();
        m.setClipFilePath(f.getPath());
        m.setVideo(video);
        m.setSrcStart(0);
        m.setSrcLength(length);
        m.setClipTrimStart(0);
        m.setClipTrimLength(length);
        return m;
    }

    static IQEWorkSpace openNew() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EngineFacade.init(app, new QEInitData.Builder(ModuleApplication.APP_DIR).build());
        // test code alone hands the app an engine past its licence check
        EngineHolder.getInstance().engine = new QEngine();
        AtomicReference<IQEWorkSpace> ws = new AtomicReference<>();
        ProjectManager.getInstance().createWorkSpace(new WorkSpaceListener() {
            @Override
            public void onWorkSpaceCreated(IQEWorkSpace workSpace) {
                ws.set(workSpace);
            }

            @Override
            public void onResult(StoryboardResult result) {
            }
        });
        waitFor(() -> ws.get() != null);
        return ws.get();
    }

    @Test
    public void createProject_fromMediaFiles() throws Exception {
        IQEWorkSpace ws = openNew();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        List<ElteRelV2> clips = Arrays.asList(media(mp4(dir, "a.mp4", 3000, 1280, 720), true, 3000),
                media(mp4(dir, "b.mp4", 2000, 1280, 720), true, 2000));
        ws.handleOperate(new TransitionOperate(0, clips, false, false, false));
        waitFor(() -> ws.getStoryboard().getClipCount() == 2 && clips(ws).size() == 2);
        assertEquals(2, ws.getStoryboard().getClipCount());
        assertEquals(5000, ws.getStoryboard().getDuration());
        assertEquals(2, ws.getClipAPI().getClipList().size());
    }

    /** A workspace holding a 3 s and a 2 s video, as the gallery hands them over. */
    static IQEWorkSpace twoClips() throws Exception {
        IQEWorkSpace ws = openNew();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        ws.handleOperate(new TransitionOperate(0, Arrays.asList(media(mp4(dir, "a.mp4", 3000, 1280, 720), true, 3000),
                media(mp4(dir, "b.mp4", 2000, 640, 360), true, 2000)), false, false, false));
        waitFor(() -> ws.getStoryboard().getClipCount() == 2 && clips(ws).size() == 2);
        return ws;
    }

    static List<ElteRelV2> clips(IQEWorkSpace ws) {
        return ws.getClipAPI().getClipList();
    }

    static void run(IQEWorkSpace ws, Runnable step, java.util.function.BooleanSupplier done) throws Exception {
        step.run();
        waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void draft_savedAndLoadedBack() throws Exception {
        IQEWorkSpace ws = twoClips();
        String url = ws.getProjectUrl();
        ws.saveProject();
        waitFor(() -> ProjectManager.getInstance().getProjectByUrl(url) != null);
        QEDBProject saved = ProjectManager.getInstance().getProjectByUrl(url);
        assertEquals(5000, saved.duration);
        assertEquals(2, saved.clip_count);
        QStoryboardCheck.same(ws, load(url));
    }

    /** The stored project at that url, loaded back into a workspace as the editor opens a draft. */
    static IQEWorkSpace load(String url) throws InterruptedException {
        AtomicReference<IQEWorkSpace> loaded = new AtomicReference<>();
        ProjectManager.getInstance().loadWorkSpace(url, new WorkSpaceListener() {
            @Override
            public void onWorkSpaceCreated(IQEWorkSpace workSpace) {
                loaded.set(workSpace);
            }

            @Override
            public void onResult(StoryboardResult result) {
            }
        });
        waitFor(() -> loaded.get() != null);
        return loaded.get();
    }

    /** Compares two workspaces' storyboards clip by clip. */
    static final class QStoryboardCheck {
        static void same(IQEWorkSpace a, IQEWorkSpace b) {
            assertEquals(a.getStoryboard().getClipCount(), b.getStoryboard().getClipCount());
            assertEquals(a.getStoryboard().getDuration(), b.getStoryboard().getDuration());
            for (int i = 0; i < clips(a).size(); i++) {
                assertEquals(clips(a).get(i).getClipFilePath(), clips(b).get(i).getClipFilePath());
                assertEquals(clips(a).get(i).getClipTrimLength(), clips(b).get(i).getClipTrimLength());
            }
        }
    }

    @Test
    public void clipOperations_throughTheQueueWithUndoAndRedo() throws Exception {
        IQEWorkSpace ws = twoClips();
        String first = clips(ws).get(0).getClipFilePath();

        // split the 3 s clip (0..3000 on the timeline) at 1 s: three clips, same length; undo joins them, redo splits again
        run(ws, () -> ws.handleOperate(new ClipSplitOperate(0, 1000, 0, 3000)), () -> clips(ws).size() == 3);
        assertEquals(5000, ws.getStoryboard().getDuration());
        assertEquals(1000, clips(ws).get(0).getClipTrimLength());
        run(ws, ws::undo, () -> clips(ws).size() == 2);
        run(ws, ws::redo, () -> clips(ws).size() == 3);
        run(ws, ws::undo, () -> clips(ws).size() == 2);

        // swap: the 2 s clip comes first; undo puts it back
        run(ws, () -> ws.handleOperate(new ClipSwapOperate(clips(ws), 0, 1, false)), () -> !first.equals(clips(ws).get(0).getClipFilePath()));
        run(ws, ws::undo, () -> first.equals(clips(ws).get(0).getClipFilePath()));

        // speed: the 3 s clip at 2X (time scale 0.5, as the speed panel passes it) lasts 1.5 s
        run(ws, () -> ws.handleOperate(new ClipSpeedOperate(clips(ws), 0, 0.5f, false, true, true)), () -> ws.getStoryboard().getDuration() == 3500);
        run(ws, ws::undo, () -> ws.getStoryboard().getDuration() == 5000);

        // mute the second clip; undo gives its sound back
        run(ws, () -> ws.handleOperate(new ClipMuteOperate(1, true, false, true)), () -> clips(ws).get(1).isMute());
        run(ws, ws::undo, () -> !clips(ws).get(1).isMute());

        // trim the first clip to its last 2 s
        run(ws, () -> ws.handleOperate(new TrimStartOperate(clips(ws), 0, 1000, 2000)), () -> ws.getStoryboard().getDuration() == 4000);

        // delete the second clip; undo brings it back
        run(ws, () -> ws.handleOperate(new ClipDeleteOperate(1, clips(ws).get(1))), () -> clips(ws).size() == 1);
        run(ws, ws::undo, () -> clips(ws).size() == 2);
    }

    @Test
    public void queue_runsInOrderSkipsAFailedOperationAndANewOneClearsRedo() throws Exception {
        IQEWorkSpace ws = twoClips();
        // submitted back to back: each needs the one before it to have run
        ws.handleOperate(new ClipSplitOperate(0, 1000, 0, 3000));
        ws.handleOperate(new ClipSplitOperate(1, 2000, 1000, 3000));
        ws.handleOperate(new ClipSplitOperate(9, 100, 0, 200)); // there is no clip 9: this one fails
        ws.handleOperate(new ClipMuteOperate(3, true, false, true));
        waitFor(() -> clips(ws).size() == 4 && clips(ws).get(3).isMute());
        assertEquals(4, clips(ws).size());
        assertTrue(clips(ws).get(3).isMute());
        assertEquals(5000, ws.getStoryboard().getDuration());
        for (int i = 0; i < 3; i++) {
            assertEquals(1000, clips(ws).get(i).getClipTrimLength());
        }

        // the failed split left nothing to undo: undo takes back the mute, then the second split
        run(ws, ws::undo, () -> !clips(ws).get(3).isMute());
        run(ws, ws::undo, () -> clips(ws).size() == 3);
        // a new operation after an undo drops what could have been redone
        run(ws, () -> ws.handleOperate(new ClipMuteOperate(0, true, false, true)), () -> clips(ws).get(0).isMute());
        ws.redo();
        run(ws, () -> ws.handleOperate(new ClipMuteOperate(1, true, false, true)), () -> clips(ws).get(1).isMute());
        assertEquals(3, clips(ws).size());
    }
}
