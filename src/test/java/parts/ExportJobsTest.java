package parts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.velmetix.egm_editor.R;
import com.velmetix.export.ExportIntentParams;
import com.velmetix.egm_editor.export.ExportSettingItemView;
import app.export.setting.ExportSettingDialog;
import com.velmetix.export.ExportResultAct2;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import app.country.AppConfig;
import com.xiaojinzi.component.impl.Router;
import app.project.info.AppInfoCache;
import app.project.store.ClipDbManager;
import com.dordeno.jallarix.base.bean.share.ShareInfo;
import com.welvilio.veffecto.base.service.share.ShareService;
import app.project.store.ProjectStore;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import app.editor.workspace.ProjectManager;
import java.nio.file.Files;

import com.dordeno.mobile.engine.model.export.VideoExportParamsModel;
import com.dordeno.mobile.engine.project.IQEWorkSpace;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

import com.velmetix.egm_base.service.ActivityLifecycleService;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.robolectric.Robolectric;

import com.velmetix.egm_editor.EditorActivity;
import com.velmetix.egm_gallery.GalleryAct;
import com.velmetix.egm_home.HomeActivity2;
import com.dordeno.jallarix.supertimeline.view.SuperTimeLine;
import androidx.recyclerview.widget.RecyclerView;
import e.i.a.b.v.init.InitService;
import com.velmetix.egm_editor.board.effect.fake.FakeEngineLayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import jallarix.engine.storyboard.QStoryboard;
import com.xiaojinzi.component.impl.RouterCenter;

import app.engine.EngineHolder;
import app.player.impl.ActivityLifecycleObserver;
import app.export.core.ExportCallback;
import app.export.core.ExportManager;

/** Parts export and crop: a project exported to a file. */
@RunWith(RobolectricTestRunner.class)
public class ExportJobsTest {

    private final List<ActivityController<ExportResultAct2>> opened = new ArrayList<>();

    @After
    public void reset() {
        for (ActivityController<ExportResultAct2> page : opened) {
            page.pause().stop().destroy();
        }
        EngineHolder.getInstance().engine = null;
        ProjectStore store = ClipDbManager.getInstance().getProjectStore();
        for (QEDBProject p : store.getAll()) {
            store.deleteById(p._id);
        }
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // till it holds or 20 s have passed (a fixed count of tries gave up silently under load)
        EditorJobsTest.waitFor(done);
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

    /** The device's media store (the system's, not the app's): keeps the rows it is given and writes each file where its row says. */
    public static class DeviceMedia extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
                row.put(MediaStore.MediaColumns.DATA, new File(Environment.getExternalStorageDirectory(),
                        values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
            }
            rows.add(row);
            Uri entry = ContentUris.withAppendedId(uri, rows.size());
            File file = new File(row.getAsString(MediaStore.MediaColumns.DATA));
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(entry, () -> {
                file.getParentFile().mkdirs();
                try {
                    return new java.io.FileOutputStream(file);
                } catch (java.io.FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return entry;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
            String last = uri.getLastPathSegment();
            for (int i = 0; i < rows.size(); i++) {
                String data = rows.get(i).getAsString(MediaStore.MediaColumns.DATA);
                boolean match = last.matches("\\d+") ? Integer.parseInt(last) == i + 1 : args == null || args[0].equals(data);
                if (match) {
                    cursor.addRow(new Object[]{i + 1, data});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A saved project of a 3 s and a 2 s clip and the device's media store (test code hands the app its engine). */
    private String savedProject() throws Exception {
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        IQEWorkSpace ws = EngineJobsTest.twoClips();
        String url = ws.getProjectUrl();
        ws.saveProject();
        waitFor(() -> ProjectManager.getInstance().getProjectByUrl(url) != null);
        return url;
    }

    /** Routes to editor/export with the params that the editor's export button hands on, and shows the page. */
    private ExportResultAct2 openExport(String projectUrl, int resolution) {
        ExportIntentParams params = new ExportIntentParams();
        params.projectUrl = projectUrl;
        params.resolutionMode = resolution;
        androidx.fragment.app.FragmentActivity editor = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Router.with(editor).hostAndPath("editor/export").putSerializable("EXPORT_INTENT_PARAMS", params).forward();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(ExportResultAct2.class.getName(), intent.getComponent().getClassName());
        ActivityController<ExportResultAct2> page = Robolectric.buildActivity(ExportResultAct2.class, intent).setup();
        opened.add(page);
        return page.get();
    }

    private static boolean shown(ExportResultAct2 page, int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void exportPage_exportsTheProjectSavesItToTheAlbumAndPlaysIt() throws Exception {
        String url = savedProject();
        ExportResultAct2 page = openExport(url, 2);
        // the export runs on the opened project, its progress on the page
        waitFor(() -> shown(page, R.id.layoutPlay));
        assertEquals("100%", ((TextView) page.findViewById(R.id.tvProgress)).getText().toString());
        assertFalse(shown(page, R.id.layoutExport));
        // the engine's file, named for 1080P, went to the device's album (DCIM/veffecto) and the export's own copy is gone
        File saved = new File(page.outputPath);
        assertTrue(saved.getName().matches("Veffecto_Video_\\d+_1080HD\\.mp4"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/veffecto/" + saved.getName()), saved);
        assertFalse(new File(AppConfig.getInstance().rootPath + AppInfoCache.getAppVersion(), saved.getName()).exists());
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        java.io.ByteArrayOutputStream clips = new java.io.ByteArrayOutputStream();
        clips.write(Files.readAllBytes(new File(dir, "a.mp4").toPath()));
        clips.write(Files.readAllBytes(new File(dir, "b.mp4").toPath()));
        assertArrayEquals(clips.toByteArray(), Files.readAllBytes(saved.toPath()));
        assertEquals(1, page.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + "=?", new String[]{saved.getPath()}, null).getCount());
        // the result plays in the page
        waitFor(() -> shown(page, R.id.exportPlayView));
        assertEquals(saved.getPath(), ReflectionHelpers.getField(page.playView.player, "filePath"));
    }

    @Test
    public void share_throughTheSystemSheet_sendsTheExportedFile() throws Exception {
        ExportResultAct2 page = openExport(savedProject(), 1);
        waitFor(() -> shown(page, R.id.layoutPlay));
        page.findViewById(R.id.tvShareMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // the stream is the album's entry of the exported file
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor row = page.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(page.outputPath, row.getString(row.getColumnIndex(MediaStore.MediaColumns.DATA)));
        }
    }

    @Test
    public void shareToTikTokAndSnapchat_withoutTheirApps_saysNotInstalled() throws Exception {
        ExportResultAct2 page = openExport(savedProject(), 1);
        waitFor(() -> shown(page, R.id.layoutPlay));
        for (int id : new int[]{R.id.tvShareTiktok, R.id.tvShareSnapchat}) {
            ShadowToast.reset();
            page.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("The app is not installed", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.welvilio.veffecto.base.R.id.tv)).getText().toString());
            assertNull(shadowOf(page).getNextStartedActivity());
        }
    }

    @Test
    public void shareService_toAPlatformWithoutItsApp_failsAsNotFound() throws Exception {
        ExportResultAct2 page = openExport(savedProject(), 1);
        waitFor(() -> shown(page, R.id.layoutPlay));
        // YouTube (26) has no app here: the share service's own answer
        Throwable error = ServiceManager.get(ShareService.class)
                .share(page, ShareInfo.newBuilder().setPlatformCode(26).setVideoLocalPath(page.outputPath).build())
                .blockingGet();
        assertTrue(error instanceof ShareService.ShareAppNotFoundException);
    }

    @Test
    public void failedExport_showsTheErrorAndRetryExportsAgain() throws Exception {
        String url = savedProject();
        // the engine cannot read a clip of the project: its export fails
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "b.mp4");
        File away = new File(clip.getPath() + ".away");
        assertTrue(clip.renameTo(away));
        ExportResultAct2 page = openExport(url, 1);
        waitFor(() -> shown(page, R.id.layoutError));
        assertEquals("export failed", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(page, R.id.tvProgress));
        assertFalse(shown(page, R.id.layoutPlay));
        assertNull(page.outputPath);
        // with the clip back, retry exports again and ends on the result
        assertTrue(away.renameTo(clip));
        page.findViewById(R.id.tvTryAgain).performClick();
        assertFalse(shown(page, R.id.layoutError));
        waitFor(() -> shown(page, R.id.layoutPlay));
        assertTrue(new File(page.outputPath).isFile());
    }

    @Test
    public void exportSettings_showTheGivenChoiceAndHandOnTheNewOnes() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ExportSettingDialog dialog = new ExportSettingDialog(1, 30);
        List<Integer> chosen = new ArrayList<>();
        dialog.setListener(new ExportSettingDialog.ExportSettingListener() {
            @Override
            public void onResolutionSelected(int value) {
                chosen.add(value);
            }

            @Override
            public void onFrameRateSelected(int value) {
                chosen.add(value);
            }
        });
        dialog.show(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(isChosen(dialog.item720));
        assertTrue(isChosen(dialog.item30));
        dialog.item1080.performClick();
        dialog.item60.performClick();
        assertEquals("[2, 60]", chosen.toString());
        assertTrue(isChosen(dialog.item1080));
        assertFalse(isChosen(dialog.item720));
        assertFalse(isChosen(dialog.item30));
    }

    /** Waits for the next screen that the activity starts. */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<Intent> next = new java.util.concurrent.atomic.AtomicReference<>();
        waitFor(() -> next.updateAndGet(i -> i != null ? i : shadowOf(from).getNextStartedActivity()) != null);
        return next.get();
    }

    @Test
    public void editorsExportSettings_exportAtTheChosenResolution() throws Exception {
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        EditorJobsTest editor = new EditorJobsTest();
        editor.setUp();
        try {
            EditorActivity page = EditorJobsTest.openEditor(3000);
            TextView label = page.findViewById(R.id.tvResolution);
            assertEquals("720P", label.getText().toString());
            // the title bar's setting opens the dialog on the editor's choice; 1080P at 60 is picked
            page.findViewById(R.id.layoutExportSetting).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ExportSettingDialog dialog = (ExportSettingDialog) page.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ExportSettingDialog).findFirst().get();
            assertTrue(isChosen(dialog.item720));
            dialog.item1080.performClick();
            dialog.item60.performClick();
            assertEquals("1080P", label.getText().toString());

            // the export button exports the project at that resolution
            page.findViewById(R.id.llExport).performClick();
            Intent route = nextStarted(page);
            ExportIntentParams params = (ExportIntentParams) route.getSerializableExtra("EXPORT_INTENT_PARAMS");
            assertEquals(2, params.getResolutionMode());
            assertEquals(60, params.getFps());
            ActivityController<ExportResultAct2> export = Robolectric.buildActivity(ExportResultAct2.class, route).setup();
            opened.add(export);
            waitFor(() -> shown(export.get(), R.id.layoutPlay));
            assertTrue(new File(export.get().outputPath).getName().endsWith("_1080HD.mp4"));
        } finally {
            editor.tearDown();
        }
    }

    @Test
    public void galleryVideos_openedInTheEditor_exportAndAreSavedToTheAlbum() throws Exception {
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        assertTrue(camera.isDirectory() || camera.mkdirs());
        // the device's retriever knows their lengths, as the gallery reads them
        CropJobsTest.video(camera, "a.mp4", 3000);
        CropJobsTest.video(camera, "b.mp4", 2000);
        EditorJobsTest editor = new EditorJobsTest();
        editor.setUp();
        ActivityController<EditorActivity> page = null;
        try {
            // Create on home opens the gallery on the device's media; both videos are picked and imported
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            GalleryJobsTest.refreshAlbums();
            HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
            waitFor(() -> ServiceManager.requiredGet(InitService.class).isInitialized());
            home.findViewById(com.velmetix.egm_home.R.id.ivCreate).performClick();
            GalleryAct gallery = Robolectric.buildActivity(GalleryAct.class, nextStarted(home)).setup().get();
            RecyclerView videos = gallery.findViewById(com.velmetix.egm_gallery.R.id.rv_video_gallery);
            waitFor(() -> videos.getAdapter().getItemCount() == 2);
            GalleryJobsTest.tap(videos, 0);
            GalleryJobsTest.tap(videos, 1);
            gallery.findViewById(com.velmetix.egm_gallery.R.id.cl_import_gallery).performClick();
            page = Robolectric.buildActivity(EditorActivity.class, nextStarted(gallery)).setup();
            EditorActivity edit = page.get();
            SuperTimeLine timeLine = edit.findViewById(R.id.super_timeline);
            waitFor(() -> timeLine.getClipApi().getClipBeans().size() == 2);

            // the editor's export ends on the result, saved to the album
            edit.findViewById(R.id.llExport).performClick();
            ActivityController<ExportResultAct2> export = Robolectric.buildActivity(ExportResultAct2.class, nextStarted(edit)).setup();
            opened.add(export);
            waitFor(() -> shown(export.get(), R.id.layoutPlay));
            File saved = new File(export.get().outputPath);
            assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/veffecto/" + saved.getName()), saved);
            assertEquals(1, edit.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{saved.getPath()}, null).getCount());
        } finally {
            if (page != null) {
                page.pause().stop().destroy();
            }
            editor.tearDown();
        }
    }

    @Test
    public void watermark_staysOnTheExportWhileUnpaid_andItsRemovalOpensTheSubscriptionPage() throws Exception {
        // unpaid (the billing stand-in): the export draws the app's watermark over the video
        ExportResultAct2 result = openExport(savedProject(), 1);
        waitFor(() -> shown(result, R.id.layoutPlay) && result.workSpace != null);
        assertEquals(Boolean.TRUE, result.workSpace.getStoryboard().getProperty(QStoryboard.PROP_WATERMARK));
        // with Pro (set by test code alone) the export goes without it
        BillingJobsTest.connectPayments();
        BillingJobsTest.setProByTestCode();
        try {
            ExportResultAct2 paid = openExport(savedProject(), 1);
            waitFor(() -> shown(paid, R.id.layoutPlay) && paid.workSpace != null);
            assertEquals(Boolean.FALSE, paid.workSpace.getStoryboard().getProperty(QStoryboard.PROP_WATERMARK));
        } finally {
            iap.purchase.query.PaymentController.getInstance().getPurchases().clear();
            app.events.EventHub.notifyReady();
        }

        // the editor's preview marks it in its lower right corner; a tap on it opens its removal's page
        EditorJobsTest editor = new EditorJobsTest();
        editor.setUp();
        try {
            EditorActivity page = EditorJobsTest.openEditor(3000);
            View root = page.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            FakeEngineLayer layer = page.findViewById(R.id.fake_engine_layer);
            layer.updateLayout();
            float x = layer.bounds.left + 0.86f * layer.bounds.width();
            float y = layer.bounds.top + 0.93f * layer.bounds.height();
            long now = SystemClock.uptimeMillis();
            layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            layer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            assertEquals(RouterCenter.getInstance().getRouterBean("subscription/removeWaterMark").getTargetClass().getName(),
                    nextStarted(page).getComponent().getClassName());
        } finally {
            editor.tearDown();
        }
    }

    private static boolean isChosen(ExportSettingItemView item) {
        return shadowOf(item.resolutionButton.getBackground()).getCreatedFromResId() == R.drawable.edit_shape_export_setting_item_choose;
    }
}
