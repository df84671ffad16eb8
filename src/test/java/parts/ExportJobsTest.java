package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dordeno.mobile.engine.model.export.VideoExportParamsModel;
import com.dordeno.mobile.engine.project.IQEWorkSpace;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

import com.velmetix.egm_base.service.ActivityLifecycleService;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.robolectric.Robolectric;

import app.engine.EngineHolder;
import app.player.impl.ActivityLifecycleObserver;
import app.export.core.ExportCallback;
import app.export.core.ExportManager;

/** Parts export and crop: a project exported to a file. */
@RunWith(RobolectricTestRunner.class)
public class ExportJobsTest {

    @After
    public void reset() {
        EngineHolder.getInstance().engine = null;
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records the callback's events in order. */
    static class Events implements ExportCallback {
        final List<String> seen = new ArrayList<>();
        String path;

        public void onStart() { seen.add("start"); }
        public void onProgress(float progress) { seen.add("progress"); }
        public void onPause() { seen.add("pause"); }
        public void onFinish() { seen.add("finish"); }
        public void onOutputPath(String p) { path = p; seen.add("path"); }
        public void onFailure(int errCode, String errDesc) { seen.add("fail " + errCode); }
    }

    @Test
    public void exportProject_writesTheFileAndReportsItsPath() throws Exception {
        IQEWorkSpace ws = EngineJobsTest.twoClips();
        File out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "out/export.mp4");
        VideoExportParamsModel params = new VideoExportParamsModel();
        params.assignedPath = out.getPath();
        Events events = new Events();
        ExportManager manager = new ExportManager(false, ws.getStoryboard(), events);
        assertEquals(0, manager.exportProject2(params, null));
        waitFor(() -> events.path != null);
        assertEquals(out.getPath(), events.path);
        assertEquals("start", events.seen.get(0));
        assertTrue(events.seen.contains("finish"));
        assertTrue(out.length() > 0);
        // an export without an output path is refused with code 2
        params.assignedPath = "";
        Events refused = new Events();
        assertEquals(2, new ExportManager(false, ws.getStoryboard(), refused).exportProject2(params, null));
        assertEquals("[fail 2]", refused.seen.toString());
    }

    @Test
    public void lifecycleService_fromTheStartReportsActivitiesCreated() {
        // the app's start registers module-base-old's service table
        ActivityLifecycleObserver observer = (ActivityLifecycleObserver) ServiceManager.get(ActivityLifecycleService.class);
        List<Activity> created = new ArrayList<>();
        observer.events.subscribe(e -> created.add(e.activity));
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertEquals(activity, created.get(0));
    }
}
