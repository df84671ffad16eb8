package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.velmetix.crop.bean.DataSourceState;
import com.velmetix.crop.bean.ProgressInTrimType;
import com.velmetix.crop.view.GetVideoDurationInterceptor;
import com.velmetix.crop.view.TrimView;
import com.velmetix.crop.view.VideoCropAct;
import com.velmetix.crop.view.VideoImagePreViewWidget;
import com.velmetix.crop.view.VideoTrimView;
import com.velmetix.egm_home.home.ixsaVex.IxsaVexAct;
import com.velmetix.export.ExportIntentParams;
import com.velmetix.egm_editor.EditorActivity;
import com.velmetix.egm_editor.R;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import org.robolectric.shadows.ShadowToast;
import com.welvilio.veffecto.base.widget.SeekView;
import com.velmetix.egm_gallery.GalleryAct;
import com.elnerex.mediasourcelib.model.MediaGroupItem;
import com.welvilio.veffecto.base.player.PlayerState;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.support.CallbackAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.crop.offset.ProgressInTrim;
import app.engine.effect.ClipSpeedOperate;
import com.dordeno.mobile.engine.work.BaseOperate;
import app.gallery.GalleryModes;
import app.gallery.LocalAlbumLoader;
import app.editor.workspace.ProjectManager;
import editor.project.WorkSpaceManager;
import speed.SpeedPanel;
import app.crop.player.PlayerUseCase;
import app.crop.player.delegate.PlayerUseCaseDelegate;

/** Part crop: the crop and trim page (editor/crop), its players, and the editor's speed and volume panels. */
@RunWith(RobolectricTestRunner.class)
public class CropJobsTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A video made for the run: an MP4 header of ms milliseconds that the platform's retriever reads as such. */
    static File video(File dir, String name, int ms) throws Exception {
        File file = EngineJobsTest.mp4(dir, name, ms, 1280, 720);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        return file;
    }

    private static AppCompatActivity host() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The gallery's export hands a clip over 20 s to editor/crop this way; returns what the route started. */
    private static Intent routeToCrop(AppCompatActivity host, File file, AtomicReference<Throwable> error) throws InterruptedException {
        TrimedClipItemDataModel clip = new TrimedClipItemDataModel();
        clip.mRawFilePath = file.getPath();
        clip.mVeRangeInRawVideo = new VeRange(0, 30_000);
        Router.with(host).hostAndPath("editor/crop").putString("videoFilePath", file.getPath())
                .putParcelable("clipData", clip).putString("ttid", "0x01")
                .forward(new CallbackAdapter() {
                    @Override
                    public void onError(RouterErrorResult failure) {
                        error.set(failure.getError());
                    }
                });
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(() -> error.get() != null || started.updateAndGet(i -> i != null ? i : shadowOf(host).getNextStartedActivity()) != null);
        return started.get();
    }

    private static ActivityController<VideoCropAct> openCrop(int ms) throws Exception {
        Intent started = routeToCrop(host(), video(RuntimeEnvironment.getApplication().getFilesDir(), "crop.mp4", ms), new AtomicReference<>());
        ActivityController<VideoCropAct> page = Robolectric.buildActivity(VideoCropAct.class, started).setup().visible();
        View root = page.get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static PlayerUseCaseDelegate model(VideoCropAct page) {
        return new ViewModelProvider(page).get(PlayerUseCaseDelegate.class);
    }

    private static <T extends View> T child(ViewGroup parent, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return type.cast(parent.getChildAt(i));
            }
        }
        throw new AssertionError(type + " not found");
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryExport_ofAVideoOver20s_opensTheCropPageWithTheVideosRealDuration() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        assertTrue(camera.isDirectory() || camera.mkdirs());
        File clip = video(camera, "long.mp4", 30_000);
        AppCompatActivity host = host();
        AtomicReference<List<MediaGroupItem>> albums = new AtomicReference<>();
        new LocalAlbumLoader(new LocalAlbumLoader.AlbumCallback() {
            @Override
            public void onLoaded(List<MediaGroupItem> list) {
                albums.set(list);
            }

            @Override
            public void onError(String errorMsg) {
            }
        }).loadMedia(RuntimeEnvironment.getApplication(), -1, true);
        waitFor(() -> albums.get() != null);
        Router.with(host).hostAndPath("gallery/main").putInt("gallery_mode_key", GalleryModes.MODE_EXPORT)
                .putString("ttid", "0x01").forward();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryAct gallery = Robolectric.buildActivity(GalleryAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView videos = gallery.findViewById(com.velmetix.egm_gallery.R.id.rv_video_gallery);
        waitFor(() -> videos.getAdapter().getItemCount() > 0);
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1080, 1920);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        gallery.findViewById(com.velmetix.egm_gallery.R.id.cl_import_gallery).performClick();

        AtomicReference<Intent> crop = new AtomicReference<>();
        waitFor(() -> crop.updateAndGet(i -> i != null ? i : shadowOf(gallery).getNextStartedActivity()) != null);
        assertEquals(VideoCropAct.class.getName(), crop.get().getComponent().getClassName());
        assertEquals(clip.getPath(), crop.get().getStringExtra("videoFilePath"));
        assertEquals(30_000L, crop.get().getLongExtra("videoDuration", -1));
        assertEquals("0x01", crop.get().getStringExtra("ttid"));
    }

    @Test
    public void durationInterceptor_stopsAFileWithoutADuration() throws Exception {
        File unreadable = EngineJobsTest.mp4(RuntimeEnvironment.getApplication().getFilesDir(), "broken.mp4", 0, 1280, 720);
        AtomicReference<Throwable> error = new AtomicReference<>();

        assertNull(routeToCrop(host(), unreadable, error));
        assertEquals("the duration of video must > 0", error.get().getMessage());
    }

    @Test
    public void cropPage_playsTheVideo_pausesWhileTheTrimIsHeld_andSeeksWithIt() throws Exception {
        VideoCropAct page = openCrop(30_000).get();
        PlayerUseCaseDelegate model = model(page);

        // the page plays the video's first 20 s window; the player keeps the route's duration
        assertEquals(PlayerState.PLAYING, model.getPlayerState());
        assertEquals(30_000L, model.getDuration());
        assertEquals(20_000L, model.getCurrentPosition());
        assertEquals("/00:20", ((TextView) page.findViewById(R.id.tv_time2)).getText().toString());

        VideoTrimView trim = page.findViewById(R.id.trim_view);
        TrimView handle = child(trim, TrimView.class);
        touch(trim, MotionEvent.ACTION_DOWN, handle.getLeft() + PlayerUseCase.dimens.getSmallSpacing());
        assertEquals(DataSourceState.TrimProgress, model.observeDataSourceState().getValue());
        assertEquals(PlayerState.PAUSED, model.getPlayerState());

        // half-way along the window: the player seeks to 10 s
        model.setTrimProgress(new ProgressInTrim(0.5f, ProgressInTrimType.UserTouch));
        waitFor(() -> model.getPosition() == 10_000L);

        touch(trim, MotionEvent.ACTION_UP, handle.getLeft());
        assertEquals(DataSourceState.PlayerProgress, model.observeDataSourceState().getValue());
        assertEquals(PlayerState.PLAYING, model.getPlayerState());
    }

    @Test
    public void aTouchOnTheTrimThatTheSystemCancels_letsTheVideoPlayOn() throws Exception {
        VideoCropAct page = openCrop(30_000).get();
        PlayerUseCaseDelegate model = model(page);
        VideoTrimView trim = page.findViewById(R.id.trim_view);
        touch(trim, MotionEvent.ACTION_DOWN, child(trim, TrimView.class).getLeft() + PlayerUseCase.dimens.getSmallSpacing());
        assertEquals(PlayerState.PAUSED, model.getPlayerState());

        touch(trim, MotionEvent.ACTION_CANCEL, 0);
        assertEquals(DataSourceState.PlayerProgress, model.observeDataSourceState().getValue());
        assertEquals(PlayerState.PLAYING, model.getPlayerState());
    }

    @Test
    public void draggingTheStrip_setsTheRange_andNextHandsItOnToQuickExport() throws Exception {
        VideoCropAct page = openCrop(30_000).get();
        PlayerUseCaseDelegate model = model(page);
        VideoImagePreViewWidget strip = child((ViewGroup) page.findViewById(R.id.trim_view), VideoImagePreViewWidget.class);

        // the strip is dragged left by a quarter of its length: the window starts at 7.5 s
        float length = model.getSpeed() * model.getDuration();
        touch(strip, MotionEvent.ACTION_DOWN, 900);
        touch(strip, MotionEvent.ACTION_MOVE, 900 - length / 4);
        touch(strip, MotionEvent.ACTION_UP, 900 - length / 4);
        assertEquals(-0.25f, model.getPreviewOffset().offset, 0.001f);

        page.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent export = shadowOf(page).getNextStartedActivity();
        assertNotNull("next opens quick export", export);
        assertEquals("0x01", export.getStringExtra("ttid"));
        TrimedClipItemDataModel clip = (TrimedClipItemDataModel) ((List<?>) export.getSerializableExtra("clipData")).get(0);
        assertEquals(7_500, clip.mTrimVeRange.getmPosition(), 1);
        assertEquals(20_000, clip.mTrimVeRange.getmTimeLength());

        // quick export makes the project with the clip cut to that range
        EditorJobsTest editor = new EditorJobsTest();
        editor.setUp();
        try {
            IxsaVexAct quick = Robolectric.buildActivity(IxsaVexAct.class, export).setup().get();
            AtomicReference<Intent> exportPage = new AtomicReference<>();
            waitFor(() -> exportPage.updateAndGet(i -> i != null ? i : shadowOf(quick).getNextStartedActivity()) != null);
            String url = ((ExportIntentParams) exportPage.get().getSerializableExtra("EXPORT_INTENT_PARAMS")).projectUrl;
            waitFor(() -> ProjectManager.getInstance().getProjectByUrl(url) != null);
            ElteRelV2 made = EngineJobsTest.clips(EngineJobsTest.load(url)).get(0);
            assertEquals(7_500, made.getClipTrimStart(), 1);
            assertEquals(20_000, made.getClipTrimLength());
        } finally {
            editor.tearDown();
        }
    }

    @Test
    public void trimWindow_staysWithinTheVideo_andTheTrimProgressWithinTheWindow() throws Exception {
        VideoCropAct page = openCrop(30_000).get();
        PlayerUseCaseDelegate model = model(page);
        VideoImagePreViewWidget strip = child((ViewGroup) page.findViewById(R.id.trim_view), VideoImagePreViewWidget.class);

        // dragged right, the window cannot start before the video
        touch(strip, MotionEvent.ACTION_DOWN, 100);
        touch(strip, MotionEvent.ACTION_MOVE, 1000);
        assertEquals(0f, model.getPreviewOffset().offset, 0f);
        // dragged far left, it cannot end after the video: it starts at 30 s - 20 s at most
        touch(strip, MotionEvent.ACTION_MOVE, -20_000);
        touch(strip, MotionEvent.ACTION_UP, -20_000);
        assertEquals(-10_000f / 30_000f, model.getPreviewOffset().offset, 0.01f);

        assertThrows(IllegalArgumentException.class,
                () -> model.setTrimProgress(new ProgressInTrim(1.5f, ProgressInTrimType.UserTouch)));
    }

    @Test
    public void seekView_givenANewTotal_stopsAtItsEnd() throws Exception {
        SeekView seek = new SeekView(RuntimeEnvironment.getApplication());
        seek.setTotalValue(10);
        // dragged far past its end the slider stops at 10, the last of its ticks
        slide(seek, 100_000);
        assertEquals(10f, seek.getCurrentProgress(), 0f);
    }

    /** Drags the slider by dx (left raises it) and lets go. */
    private static void slide(SeekView seek, float dx) {
        long now = SystemClock.uptimeMillis();
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 10, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 500 - dx, 10, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(now, now + 5000, MotionEvent.ACTION_UP, 500 - dx, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void speedPanel_stopsAt10X_andRefusesASpeedThatLeavesTheClipUnderHalfASecond() throws Exception {
        EditorJobsTest editor = new EditorJobsTest();
        editor.setUp();
        try {
            EditorActivity page = EditorJobsTest.openEditor(3000, 2000);
            IQEWorkSpace ws = WorkSpaceManager.INSTANCE.getWorkSpace();
            // the first clip selected (a tap at second 1), the tab bar's speed item opens its board
            EditorJobsTest.tap(page.findViewById(R.id.super_timeline), 0.2f);
            SpeedPanel speed = (SpeedPanel) TabBarJobsTest.openFromTabBar(page, R.id.cl_speed_navigation, com.welvilio.veffecto.base.module.edit.bean.BoardType.SPEED);
            SeekView seek = speed.seekBar.seekBar;

            // dragged far past its end the slider stops at 10X: 3 s would last 0.3 s, under the
            // 0.5 s minimum, so the change is refused and the slider shows the clip's speed again
            slide(seek, 100_000);
            assertEquals("The video duration has reached the minimum.Cannot be shortened.",
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.welvilio.veffecto.base.R.id.tv)).getText().toString());
            assertEquals("1.0X", seek.getShowProgressText());
            assertEquals(5000, ws.getStoryboard().getDuration());

            // the slider's low end is 0X (its range, 0 to 10 by 0.1, has no other floor): a time
            // scale of 1/0, which the engine refuses, so the clip keeps its length
            List<BaseOperate> done = new java.util.concurrent.CopyOnWriteArrayList<>();
            ws.addObserver(done::add);
            slide(seek, -100_000);
            assertEquals("0.0X", seek.getShowProgressText());
            waitFor(() -> done.stream().anyMatch(operate -> operate instanceof ClipSpeedOperate));
            assertEquals(5000, ws.getStoryboard().getDuration());

            // 5X (half the slider's length) leaves 0.6 s: taken
            slide(seek, seek.maxScrollX / 2 - seek.getScrollX());
            waitFor(() -> ws.getStoryboard().getDuration() == 600 + 2000);
        } finally {
            editor.tearDown();
        }
    }
}
