package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

import com.dordeno.mobile.engine.ModuleApplication;
import com.dordeno.mobile.engine.QEInitData;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.support.SingletonCallable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.util.List;

import app.datamigration.DataMigrationFileUtils;
import app.datamigration.DataMigrationHelper;
import app.engine.EngineFacade;
import app.engine.EngineHolder;
import app.engine.service.impl.PlaceHolderEventImpl;
import app.project.store.ClipDbManager;
import app.project.store.ProjectStore;
import app.migration.DataMigrationDialog;
import app.refresh.Refreshable;
import com.dordeno.jallarix.app.target.ToNextEvent;

/** Part engine: the engine behind its licence check, the project store. */
@RunWith(RobolectricTestRunner.class)
public class EngineJobsTest {

    /** The engine host's service, as its table registers it. */
    static void registerEngineServices() {
        ServiceManager.register(Refreshable.class, "", new SingletonCallable<PlaceHolderEventImpl>() {
            @Override
            public PlaceHolderEventImpl getRaw() {
                return new PlaceHolderEventImpl();
            }
        });
    }

    @Test
    public void engine_withoutValidLicenceIsNotMade() {
        Application app = RuntimeEnvironment.getApplication();
        registerEngineServices();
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

        List<QEDBProject> all = store.getAll();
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
        all = store.getAll();
        assertEquals(1, all.size());
        assertEquals(9000, all.get(0).duration);
        store.deleteById(older);
        assertTrue(store.getAll().isEmpty());
    }

    /** Lets the main looper run until the check has answered (it runs on IO, then on Main). */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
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
}
