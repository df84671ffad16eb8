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
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.velmetix.egm_gallery.GalleryAct;
import com.velmetix.egm_home.HomeActivity2;
import com.velmetix.egm_gallery.R;
import com.velmetix.egm_gallery.bean.GalleryDirBeanVO;
import com.velmetix.egm_gallery.bean.GalleryItemDTO;
import com.xiaojinzi.component.impl.Navigator;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.service.ServiceManager;
import e.i.a.b.v.init.InitService;

import com.elnerex.mediasourcelib.enums.MediaType;
import com.elnerex.mediasourcelib.model.ExtMediaItem;
import com.elnerex.mediasourcelib.model.MediaGroupItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.gallery.GalleryModes;
import app.gallery.LocalAlbumLoader;

/** Gallery jobs: picking media from the files on this machine. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {

    private static File put(String folder, String sub, String name) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(folder), sub);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /** Scans the media folders afresh, as the album loader does when asked to refresh. */
    static List<MediaGroupItem> refreshAlbums() throws InterruptedException {
        AtomicReference<List<MediaGroupItem>> loaded = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        new LocalAlbumLoader(new LocalAlbumLoader.AlbumCallback() {
            @Override
            public void onLoaded(List<MediaGroupItem> list) {
                loaded.set(list);
            }

            @Override
            public void onError(String errorMsg) {
                error.set(errorMsg);
            }
        }).loadMedia(RuntimeEnvironment.getApplication(), -1, true);
        waitFor(() -> loaded.get() != null || error.get() != null);
        assertEquals(null, error.get());
        return loaded.get();
    }

    @Test
    public void localAlbums_areTheMediaFoldersWithAnAllAlbumFirst() throws Exception {
        File clip = put(Environment.DIRECTORY_DCIM, "Camera", "clip.mp4");
        File photo = put(Environment.DIRECTORY_DCIM, "Camera", "photo.jpg");
        File shot = put(Environment.DIRECTORY_PICTURES, "Shots", "shot.png");
        put(Environment.DIRECTORY_PICTURES, "Shots", "notes.txt");

        List<MediaGroupItem> groups = refreshAlbums();
        assertEquals(3, groups.size());
        MediaGroupItem all = groups.get(0);
        assertTrue(all.isSystem());
        assertEquals("All", all.strGroupDisplayName);
        Set<String> names = new HashSet<>();
        for (MediaGroupItem group : groups.subList(1, 3)) {
            names.add(group.strGroupDisplayName + ":" + group.mediaItemList.size());
        }
        assertEquals(new HashSet<>(List.of("Camera:2", "Shots:1")), names);
        List<String> paths = new ArrayList<>();
        for (ExtMediaItem item : all.mediaItemList) {
            paths.add(item.path);
            assertEquals(item.path.endsWith(".mp4") ? MediaType.MEDIA_TYPE_VIDEO : MediaType.MEDIA_TYPE_IMAGE, item.mediaType);
        }
        assertTrue(paths.containsAll(List.of(clip.getAbsolutePath(), photo.getAbsolutePath(), shot.getAbsolutePath())));
        assertEquals(3, paths.size());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen of the app that opens the gallery, as home does. */
    private static AppCompatActivity host() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Opens gallery/main from host (its storage-permission check passes) and waits for the lists. */
    private static GalleryAct openGallery(AppCompatActivity host, Navigator route) throws InterruptedException {
        return openGallery(host, route::forward);
    }

    private static GalleryAct openGallery(AppCompatActivity host, Runnable open) throws InterruptedException {
        refreshAlbums();
        open.run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the route starts the gallery", started);
        GalleryAct gallery = Robolectric.buildActivity(GalleryAct.class, started).setup().get();
        RecyclerView videos = gallery.findViewById(R.id.rv_video_gallery);
        waitFor(() -> videos.getAdapter().getItemCount() > 0);
        return gallery;
    }

    private static List<String> paths(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((GalleryItemDTO) item).getLocalPath());
        }
        return out;
    }

    static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeCreate_opensTheGalleryOnTheDeviceMedia_andImportTakesThePicksToTheEditor() throws Exception {
        File clip = put(Environment.DIRECTORY_DCIM, "Camera", "clip.mp4");
        File photo = put(Environment.DIRECTORY_PICTURES, "Shots", "shot.png");
        host();
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        waitFor(() -> ServiceManager.requiredGet(InitService.class).isInitialized());
        GalleryAct gallery = openGallery(home, () -> home.findViewById(com.velmetix.egm_home.R.id.ivCreate).performClick());
        RecyclerView videos = gallery.findViewById(R.id.rv_video_gallery);
        RecyclerView photos = gallery.findViewById(R.id.rv_photo_gallery);
        assertEquals(List.of(clip.getAbsolutePath()), paths(videos));
        assertEquals(List.of(photo.getAbsolutePath()), paths(photos));
        View importButton = gallery.findViewById(R.id.cl_import_gallery);
        assertFalse(importButton.isEnabled());

        tap(videos, 0);
        TextView count = gallery.findViewById(R.id.tv_import_number_gallery);
        assertEquals("IMPORT(1)", count.getText().toString());
        assertTrue(importButton.isEnabled());
        importButton.performClick();
        AtomicReference<Intent> editor = new AtomicReference<>();
        waitFor(() -> editor.updateAndGet(i -> i != null ? i : shadowOf(gallery).getNextStartedActivity()) != null);

        assertEquals(RouterCenter.getInstance().getRouterBean("editor/videoEditor").getTargetClass().getName(),
                editor.get().getComponent().getClassName());
        List<?> clips = (List<?>) editor.get().getSerializableExtra("extra_editor_data");
        TrimedClipItemDataModel picked = (TrimedClipItemDataModel) clips.get(0);
        assertEquals(1, clips.size());
        assertEquals(clip.getAbsolutePath(), picked.mRawFilePath);
        assertFalse(picked.isImage);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void editMode_handsThePicksBackInPickOrder() throws Exception {
        File clip = put(Environment.DIRECTORY_DCIM, "Camera", "clip.mp4");
        File photo = put(Environment.DIRECTORY_PICTURES, "Shots", "shot.png");
        AppCompatActivity host = host();
        GalleryAct gallery = openGallery(host, Router.with(host).hostAndPath("gallery/main")
                .putInt("gallery_mode_key", GalleryModes.MODE_EDIT));
        tap(gallery.findViewById(R.id.rv_photo_gallery), 0);
        tap(gallery.findViewById(R.id.rv_video_gallery), 0);
        gallery.findViewById(R.id.cl_import_gallery).performClick();
        waitFor(gallery::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        List<?> clips = (List<?>) shadowOf(gallery).getResultIntent().getSerializableExtra("extra_editor_data");
        assertEquals(2, clips.size());
        assertEquals(photo.getAbsolutePath(), ((TrimedClipItemDataModel) clips.get(0)).mRawFilePath);
        assertTrue(((TrimedClipItemDataModel) clips.get(0)).isImage);
        assertEquals(clip.getAbsolutePath(), ((TrimedClipItemDataModel) clips.get(1)).mRawFilePath);
    }

    @Test
    public void albumTab_showsThePickedAlbum() throws Exception {
        put(Environment.DIRECTORY_DCIM, "Camera", "clip.mp4");
        File shot = put(Environment.DIRECTORY_PICTURES, "Shots", "shot.png");
        AppCompatActivity host = host();
        GalleryAct gallery = openGallery(host, Router.with(host).hostAndPath("gallery/main"));
        gallery.findViewById(R.id.tv_indicator_album).performClick();
        gallery.findViewById(R.id.iv_indicator_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View albumPanel = gallery.findViewById(R.id.fl_album_select);
        assertTrue("a second tap opens the album list", albumPanel.isClickable());

        RecyclerView albums = gallery.findViewById(R.id.rv_album_select_gallery);
        List<String> names = new ArrayList<>();
        for (Object album : ((BaseQuickAdapter<?, ?>) albums.getAdapter()).getData()) {
            names.add(((GalleryDirBeanVO) album).getName());
        }
        assertEquals(List.of("All", "Camera", "Shots"), names.stream().sorted().collect(java.util.stream.Collectors.toList()));
        tap(albums, names.indexOf("Shots"));
        RecyclerView dir = gallery.findViewById(R.id.rv_dir_gallery);
        waitFor(() -> paths(dir).equals(List.of(shot.getAbsolutePath())));
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.fl_dir_content).getVisibility());
        assertFalse("picking an album closes the list", albumPanel.isClickable());
    }

    @Test
    public void extractMusic_offersVideosOnly_oneAtATime() throws Exception {
        File first = put(Environment.DIRECTORY_DCIM, "Camera", "a.mp4");
        File second = put(Environment.DIRECTORY_DCIM, "Camera", "b.mp4");
        put(Environment.DIRECTORY_DCIM, "Camera", "photo.jpg");
        AppCompatActivity host = host();
        GalleryAct gallery = openGallery(host, Router.with(host).hostAndPath("gallery/main")
                .putInt("gallery_mode_key", GalleryModes.MODE_EXTRACT_MUSIC));
        assertEquals(View.GONE, gallery.findViewById(R.id.fl_photo).getVisibility());
        RecyclerView dir = gallery.findViewById(R.id.rv_dir_gallery);
        waitFor(() -> dir.getAdapter().getItemCount() > 0);
        assertEquals(Set.of(first.getAbsolutePath(), second.getAbsolutePath()), new HashSet<>(paths(dir)));

        RecyclerView videos = gallery.findViewById(R.id.rv_video_gallery);
        tap(videos, 0);
        tap(videos, 1);
        TextView count = gallery.findViewById(R.id.tv_import_number_gallery);
        assertEquals("IMPORT(1)", count.getText().toString());
        GalleryItemDTO kept = (GalleryItemDTO) ((BaseQuickAdapter<?, ?>) videos.getAdapter()).getData().get(1);
        assertEquals(0, kept.getSelectIndex());
    }
}
