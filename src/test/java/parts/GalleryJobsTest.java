package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.elnerex.mediasourcelib.enums.MediaType;
import com.elnerex.mediasourcelib.model.ExtMediaItem;
import com.elnerex.mediasourcelib.model.MediaGroupItem;

import org.junit.Test;
import org.junit.runner.RunWith;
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

    @Test
    public void localAlbums_areTheMediaFoldersWithAnAllAlbumFirst() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File clip = put(Environment.DIRECTORY_DCIM, "Camera", "clip.mp4");
        File photo = put(Environment.DIRECTORY_DCIM, "Camera", "photo.jpg");
        File shot = put(Environment.DIRECTORY_PICTURES, "Shots", "shot.png");
        put(Environment.DIRECTORY_PICTURES, "Shots", "notes.txt");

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
        }).loadMedia(app, -1, true);
        long end = System.currentTimeMillis() + 20_000;
        while (loaded.get() == null && error.get() == null) {
            if (System.currentTimeMillis() > end) {
                fail("the albums never loaded");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }

        assertEquals(null, error.get());
        List<MediaGroupItem> groups = loaded.get();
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
}
