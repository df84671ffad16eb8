package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import com.dordeno.jallarix.base.bean.music.MusicDTO;
import com.dordeno.jallarix.base.bean.music.MusicType;
import com.velmetix.egm_editor.R;
import com.velmetix.module.music.extract.inputname.view.InputMusicNameAct;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.support.SingletonCallable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.music.LocalFileItem;
import app.music.MusicDataSource;
import app.music.MusicMapper;
import app.music.dao.LocalMusicDbHolder;
import app.theme.ServiceLocator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import local.music.datasource.LocalMusicServiceImpl;
import local.music.datasource.MusicStorageServiceImpl;

/** The music part: naming an extracted track saves it into the local music list; the stored music records. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {

    /** Calls a continuation-taking service method and waits for its result. */
    private interface Call<T> {
        Object run(kotlin.coroutines.Continuation<? super T> continuation) throws Exception;
    }

    private static <T> T await(Call<T> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return call.run(continuation);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Before
    public void registerMusicServices() throws Exception {
        // As the editor module's service table registers them (that table is not in the build yet).
        ServiceManager.register(MusicDataSource.class, "", new SingletonCallable<MusicDataSource>() {
            @Override
            public MusicDataSource getRaw() {
                return new LocalMusicServiceImpl();
            }
        });
        ServiceManager.register(MusicMapper.class, "", new SingletonCallable<MusicMapper>() {
            @Override
            public MusicMapper getRaw() {
                return new MusicStorageServiceImpl();
            }
        });
        // the music database stays open across tests in this process: start from an empty list
        await(c -> ServiceLocator.getMusicService().clearCache(c));
    }

    private static File extracted(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        return file;
    }

    private static List<LocalFileItem> localList() throws InterruptedException {
        return await(c -> ServiceLocator.getMusicService().pageTracks(1, 20, c));
    }

    /** The name screen after extraction: a blank name is refused, a name saves the track and closes the screen. */
    @Test
    public void extractedTrack_namedThenListedAsLocalMusic() throws Exception {
        File track = extracted("extract.m4a");
        InputMusicNameAct screen = Robolectric.buildActivity(InputMusicNameAct.class,
                new Intent().putExtra("musicFilePath", track.getPath())).setup().get();
        EditText name = screen.findViewById(R.id.content);
        assertEquals(12, name.getText().length()); // the default name: yyyyMMddHHmm

        name.setText("   ");
        screen.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600); // the confirm button takes one tap in 500 ms
        assertEquals(0, (int) await(c -> ServiceLocator.getMusicService().countTracks(c)));
        assertFalse(screen.isFinishing());

        name.setText("Beach song");
        screen.findViewById(R.id.confirm).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the screen closes once the track is saved", screen.isFinishing());
        List<LocalFileItem> list = localList();
        assertEquals(1, list.size());
        assertEquals("Beach song", list.get(0).getName());
        assertTrue(list.get(0).getLocalFile().exists());
        assertFalse(list.get(0).getLocalFile().equals(track));
    }

    /** The local list: newest first, and a track whose file is gone is left out. */
    @Test
    public void localList_newestFirstWithoutMissingFiles() throws Exception {
        MusicDataSource music = ServiceLocator.getMusicService();
        File a = extracted("a.mp3");
        File b = extracted("b.mp3");
        await(c -> music.importFile(a, "first", c));
        Thread.sleep(5);
        await(c -> music.importFile(b, "second", c));
        List<LocalFileItem> list = localList();
        assertEquals("second", list.get(0).getName());
        assertEquals("first", list.get(1).getName());

        assertTrue(list.get(0).getLocalFile().delete());
        list = localList();
        assertEquals(1, list.size());
        assertEquals("first", list.get(0).getName());
    }

    /** The stored music records: saving the same local file again updates its record, not a second one. */
    @Test
    public void savedMusic_oneRecordPerLocalFile() throws Exception {
        MusicMapper store = ServiceLocator.getStorageService();
        File file = extracted("song.mp3");
        await(c -> store.saveMusic(new MusicDTO(MusicType.TYPE_MUSIC, "http://x/1.mp3", null, "Old", null, "1", file), c));
        await(c -> store.saveMusic(new MusicDTO(MusicType.TYPE_MUSIC, "http://x/1.mp3", null, "New", null, "1", file), c));
        MusicDTO found = await(c -> store.findMusic(file.getPath(), c));
        assertNotNull(found);
        assertEquals("New", found.getName());
        try (Cursor rows = LocalMusicDbHolder.INSTANCE.getDatabase().query("select count(*) from Music where local_path = ?", new Object[]{file.getPath()})) {
            assertTrue(rows.moveToFirst());
            assertEquals(1, rows.getInt(0));
        }
    }
}
