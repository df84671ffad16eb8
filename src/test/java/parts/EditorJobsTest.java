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
import com.velmetix.egm_editor.player.EditorPlayerView;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.ModuleRouterImpl;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.support.SingletonCallable;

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

    /** editor/videoEditor, as module-editor's route table names it; until that table is in, this stands in for it. */
    static final class EditorRoute extends ModuleRouterImpl {
        @Override
        public String getHost() {
            return "editor-test";
        }

        @Override
        public void initMap() {
            super.initMap();
            RouterBean bean = new RouterBean();
            bean.setTargetClass(EditorActivity.class);
            routerBeanMap.put("editor/videoEditor", bean);
        }
    }

    /** The editor's services the page uses, as module-editor's service table registers them. */
    static void registerEditorServices() {
        ServiceManager.register(OperateWorker.class, "", new SingletonCallable<OperateService>() {
            @Override
            public OperateService getRaw() {
                return new OperateService();
            }
        });
        ServiceManager.register(VipService.class, "", new SingletonCallable<VipTemplateService>() {
            @Override
            public VipTemplateService getRaw() {
                return new VipTemplateService();
            }
        });
    }

    private final EditorRoute route = new EditorRoute();
    private static final List<ActivityController<EditorActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        EngineJobsTest.registerEngineServices();
        registerEditorServices();
        EngineFacade.init(app, new QEInitData.Builder(ModuleApplication.APP_DIR).build());
        // test code alone hands the app an engine past its licence check
        EngineHolder.getInstance().engine = new QEngine();
        if (RouterCenter.getInstance().getRouterBean("editor/videoEditor") == null) {
            RouterCenter.getInstance().register(route);
        }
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
        RouterCenter.getInstance().unregister(route);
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

    @Test
    public void draggingTheTimeline_seeksThePlayer_andTheTimeFollows() throws Exception {
        EditorActivity editor = openEditor(3000, 2000);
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
    }

    @Test
    public void followToUnlock_answersFalseWhenClosed_andTrueAfterTheFollowLink() throws Exception {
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
