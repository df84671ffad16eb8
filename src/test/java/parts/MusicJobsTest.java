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
import android.media.MediaMetadataRetriever;
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.velmetix.module.music.extract.preview.view.VideoPreviewAct;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.dordeno.jallarix.base.bean.music.MusicDTO;
import com.dordeno.jallarix.base.bean.music.MusicType;
import com.velmetix.egm_editor.R;
import com.velmetix.module.music.extract.inputname.view.InputMusicNameAct;
import com.xiaojinzi.component.impl.service.ServiceManager;

import android.view.View;
import app.edit.board.BoardTab;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.velmetix.egm_editor.tab.music.view.MusicBoardTab;
import java.util.HashMap;
import app.music.option.MusicOptionTab;
import com.velmetix.egm_editor.EditorActivity;
import com.velmetix.egm_editor.tab.music.view.MusicAiPointTab;
import com.velmetix.egm_editor.tab.music.view.MusicAiPointView;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import app.edit.board.TabBoardManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

import com.dordeno.jallarix.supertimeline.bean.MusicBean;
import com.dordeno.mobile.engine.ModuleApplication;
import com.dordeno.mobile.engine.QEInitData;
import com.dordeno.mobile.engine.model.AiPointData;

import com.velmetix.egm_editor.tab.music.bean.MusicAndSoundItemDTO;
import com.velmetix.egm_editor.tab.music.vm.MusicSoundViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Optional;

import app.engine.EngineFacade;
import app.music.editor.LocalMusicViewModel;
import app.music.editor.OnlineMusicViewModel;
import app.music.editor.SoundEffectViewModel;
import app.player.PlayerService;
import platform.server.PlatformServer;
import app.engine.EngineHolder;
import app.music.LocalFileItem;
import app.music.editor.MusicAiPointViewModel;
import jallarix.engine.QEngine;
import app.music.MusicDataSource;
import app.music.MusicMapper;
import app.music.dao.LocalMusicDbHolder;
import app.theme.ServiceLocator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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
    public void clearMusicCache() throws Exception {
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

    /** A 16-bit mono 8 kHz WAV of the given length: silence with a 30 ms tone burst at each beat (ms). */
    static File wav(File dir, String name, int ms, int... beats) throws Exception {
        int rate = 8000;
        short[] pcm = new short[rate * ms / 1000];
        for (int beat : beats) {
            for (int i = rate * beat / 1000, n = 0; n < rate * 30 / 1000 && i < pcm.length; i++, n++) {
                pcm[i] = (short) (26000 * Math.sin(2 * Math.PI * 440 * n / rate));
            }
        }
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + pcm.length * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(pcm.length * 2);
        for (short v : pcm) {
            b.putShort(v);
        }
        File file = new File(dir, name);
        Files.write(file.toPath(), b.array());
        return file;
    }

    private static AiPointData analyze(MusicAiPointViewModel points, File audio, int ms) throws Exception {
        MusicBean music = new MusicBean();
        music.filePath = audio.getPath();
        music.trimOffset = ms;
        points.getCurrentMusicStream().onNext(music);
        await(c -> points.analyzeAudioAiPoint(c));
        for (int i = 0; i < 200 && points.getAnalyzing().getValue(); i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 100 && !points.getAudioAnalysisStream().hasValue() && !points.getAnalysisErrorStream().getValue(); i++) {
            Thread.sleep(20);
        }
        return points.getAudioAnalysisStream().getValue();
    }

    /** Beat points: the engine finds the beats of a WAV; every beat or every down beat is used by the rhythm chosen; an unreadable file is an error. */
    @Test
    public void beatPoints_foundInTheAudio_byRhythm_andErrorOnUnreadableFile() throws Exception {
        EngineFacade.init(RuntimeEnvironment.getApplication(), new QEInitData.Builder(ModuleApplication.APP_DIR).build());
        EngineHolder.getInstance().engine = new QEngine(); // test code alone passes the engine's licence check
        try {
            File dir = RuntimeEnvironment.getApplication().getCacheDir();
            MusicAiPointViewModel points = new MusicAiPointViewModel();
            AiPointData found = analyze(points, wav(dir, "beats.wav", 3000, 250, 750, 1250, 1750, 2250, 2750), 3000);
            assertNotNull(found);
            float[] expected = {250, 750, 1250, 1750, 2250, 2750};
            assertEquals(expected.length, found.beatPos.length);
            for (int i = 0; i < expected.length; i++) {
                assertEquals(expected[i], found.beatPos[i], 20);
            }
            assertEquals(2, found.downBeatPos.length);
            assertEquals(found.beatPos[4], found.downBeatPos[1], 0);

            points.getAiPointsStream().onNext(found);
            points.getSwitchStatusSub().onNext(true);
            points.getPointSubdivisionStream().onNext(0);
            assertEquals(6, points.getAiPointList().size());
            points.getPointSubdivisionStream().onNext(1);
            assertEquals(2, points.getAiPointList().size());
            points.getSwitchStatusSub().onNext(false);
            assertTrue(points.getAiPointList().isEmpty());

            MusicAiPointViewModel broken = new MusicAiPointViewModel();
            assertEquals(null, analyze(broken, extracted("notes.txt"), 1000));
            assertTrue(broken.getAnalysisErrorStream().getValue());
        } finally {
            EngineHolder.getInstance().engine = null;
        }
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The rows a music tab's view model shows, once its first page has come. */
    private static List<MusicAndSoundItemDTO> rows(MusicSoundViewModel tab) throws InterruptedException {
        List<List<MusicAndSoundItemDTO>> pages = new ArrayList<>();
        tab.getDataSubject().subscribe(pages::add);
        List<MusicSoundViewModel.DATA_STATE> states = new ArrayList<>();
        tab.getStateSubject().subscribe(states::add);
        waitUntil(() -> states.contains(MusicSoundViewModel.DATA_STATE.SUCCESS) || states.contains(MusicSoundViewModel.DATA_STATE.SUCCESS_EMPTY));
        return pages.get(pages.size() - 1);
    }

    /** Downloads a row of an online tab, then uses it: the used item is the one that the board adds to the project. */
    private static MusicAndSoundItemDTO downloadAndUse(MusicSoundViewModel tab, int row) throws InterruptedException {
        MusicAndSoundItemDTO item = rows(tab).get(row);
        assertEquals(MusicAndSoundItemDTO.STATE_PRE_DOWNLOAD, item.downloadState);
        tab.downloadItem(row);
        waitUntil(() -> item.downloadState == MusicAndSoundItemDTO.STATE_DOWNLOAD_COMPLETE);
        assertTrue(item.localFile.exists());
        List<Optional<MusicAndSoundItemDTO>> used = new ArrayList<>();
        tab.getUsedItemPublishSubject().subscribe(used::add);
        tab.useMusic(row);
        assertEquals(item, used.get(0).get());
        return item;
    }

    /** The online music list comes from the server; a track downloads and is used; a failed download may be retried; a use whose file is gone downloads again. */
    @Test
    public void onlineMusic_listedFromTheServer_downloadedAndUsed() throws Exception {
        PlatformServer server = PlatformServer.start();
        OnlineMusicViewModel music;
        try {
            music = new OnlineMusicViewModel();
            assertEquals("Morning", rows(music).get(0).name);
            assertEquals(2, rows(music).size());
            MusicAndSoundItemDTO morning = downloadAndUse(music, 0);
            waitUntil(() -> local.music.datasource.MusicDbManager.findByUrl(morning.audioUrl) != null);
            assertEquals(morning.localFile.getPath(), local.music.datasource.MusicDbManager.findByUrl(morning.audioUrl).localPath);

            assertTrue(morning.localFile.delete());
            music.useMusic(0);
            assertEquals(MusicAndSoundItemDTO.STATE_PRE_DOWNLOAD, morning.downloadState);
        } finally {
            server.stop();
        }
        MusicAndSoundItemDTO evening = rows(music).get(1);
        music.downloadItem(1);
        waitUntil(() -> evening.downloadState == MusicAndSoundItemDTO.STATE_DOWNLOAD_FAIL);
        assertEquals(null, evening.localFile);
    }

    /** An online track downloaded again: its record keeps the url and points at the new file. */
    @Test
    public void onlineMusic_downloadedAgain_keepsItsRecordWithTheNewFile() throws Exception {
        local.music.datasource.MusicRepository store = new local.music.datasource.MusicNetworkDataSourceImpl();
        File first = extracted("again1.mp3");
        File second = extracted("again2.mp3");
        await(c -> store.uploadFile("http://x/again.mp3", first, c));
        await(c -> store.uploadFile("http://x/again.mp3", second, c));
        assertNotNull(local.music.datasource.MusicDbManager.findByUrl("http://x/again.mp3"));
        assertEquals(second.getPath(), local.music.datasource.MusicDbManager.findByUrl("http://x/again.mp3").localPath);
    }

    /** The sound effect list comes from the server's sound class; an effect downloads and is used. */
    @Test
    public void soundEffect_listedDownloadedAndUsed() throws Exception {
        PlatformServer server = PlatformServer.start();
        try {
            SoundEffectViewModel sounds = new SoundEffectViewModel();
            assertEquals(1, rows(sounds).size());
            assertEquals("Bell", downloadAndUse(sounds, 0).name);
        } finally {
            server.stop();
        }
    }

    /** The local list shows the saved tracks; a track plays in preview and stops. */
    @Test
    public void localMusic_listed_previewPlaysAndStops() throws Exception {
        await(c -> ServiceLocator.getMusicService().importFile(wav(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav", 1000, 100), "Tone", c));
        LocalMusicViewModel local = new LocalMusicViewModel();
        List<MusicAndSoundItemDTO> rows = rows(local);
        assertEquals(1, rows.size());
        assertEquals("Tone", rows.get(0).name);

        PlayerService player = ServiceManager.get(PlayerService.class);
        local.togglePlay(0);
        assertTrue(rows.get(0).isPlaying());
        assertEquals(rows.get(0).resourceTag, player.getToken());
        assertEquals(2, player.getState());
        local.stopPlaying();
        assertFalse(rows.get(0).isPlaying());
        assertEquals(1, player.getState());
    }

    /** Extraction: the gallery's extract mode hands a video to editor/videoPreview; "choose" writes its audio to a file and opens editor/inputMusicName on it. */
    @Test
    public void extractMusic_writesTheAudioFile_andOpensTheNameScreenOnIt() throws Exception {
        EngineFacade.init(RuntimeEnvironment.getApplication(), new QEInitData.Builder(ModuleApplication.APP_DIR).build());
        EngineHolder.getInstance().engine = new QEngine(); // test code alone passes the engine's licence check
        try {
            File video = EngineJobsTest.mp4(RuntimeEnvironment.getApplication().getFilesDir(), "holiday.mp4", 3000, 1280, 720);
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
            TrimedClipItemDataModel clip = new TrimedClipItemDataModel();
            clip.mRawFilePath = video.getPath();
            clip.mVeRangeInRawVideo = new VeRange(0, 3000);
            VideoPreviewAct page = Robolectric.buildActivity(VideoPreviewAct.class,
                    new Intent().putExtra("clipData", (android.os.Parcelable) clip)).setup().get();
            page.findViewById(R.id.choose).performClick();
            Intent[] next = new Intent[1];
            waitUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
            assertEquals(InputMusicNameAct.class.getName(), next[0].getComponent().getClassName());
            File audio = new File(next[0].getStringExtra("musicFilePath"));
            assertTrue(audio.getName(), audio.getName().endsWith(".m4a"));
            assertTrue(audio.isFile());
        } finally {
            EngineHolder.getInstance().engine = null;
        }
    }


    // ---- the music board in the editor (as EffectBoardsJobsTest opens boards), the boards over it through the tab bar ----

    final EffectBoardsJobsTest boards = new EffectBoardsJobsTest();

    /** The editor from the app's start with the music board that the tab bar's item opens (one place: the board tests' way of opening). */
    MusicBoardTab openBoard() throws Exception {
        boards.startEditor();
        return boards.openBoard(R.id.cl_music_navigation, com.welvilio.veffecto.base.module.edit.bean.BoardType.MUSIC);
    }

    /** The board closed once its track was used, opened again from the tab bar. */
    MusicBoardTab reopen(MusicBoardTab closed) throws Exception {
        app.edit.board.TabBoardManager manager = ((com.velmetix.egm_editor.EditorActivity) closed.activity).presenter.boardManager;
        waitUntil(() -> manager.getCurrentBoard() != com.welvilio.veffecto.base.module.edit.bean.BoardType.MUSIC);
        return (MusicBoardTab) TabBarJobsTest.openFromTabBar((com.velmetix.egm_editor.EditorActivity) closed.activity,
                R.id.cl_music_navigation, com.welvilio.veffecto.base.module.edit.bean.BoardType.MUSIC);
    }

    /** The player's cursor moved to ms, as a seek on the timeline moves it. */
    void seek(int ms) throws Exception {
        boards.ws.getPlayerAPI().getControl().seekFromSync(ms, PlayerAPI.Control.SeekBoy.TIME_LINE, false);
        EditorJobsTest.waitFor(() -> boards.ws.getPlayerAPI().getControl().getCurrentTime() == ms);
    }

    /** The board's row showing the name, null while its list has not come. */
    static View row(BoardTab board, String name) {
        ArrayList<View> views = new ArrayList<>();
        board.getRootView().findViewsWithText(views, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : views) {
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                if (p.findViewById(R.id.tv_use) != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A tap on a view of the row showing the name (found anew: the list binds its rows again as they change). */
    static void tap(BoardTab board, String name, int id) throws Exception {
        waitUntil(() -> row(board, name) != null);
        row(board, name).findViewById(id).performClick();
    }

    /** An online row picked, downloaded and used, as the user does it. */
    static void download(BoardTab board, String name) throws Exception {
        tap(board, name, R.id.rl_header);
        tap(board, name, R.id.iv_download);
        waitUntil(() -> row(board, name) != null && row(board, name).findViewById(R.id.tv_use).getVisibility() == View.VISIBLE);
        tap(board, name, R.id.tv_use);
    }

    /** The music added to the project (the engine's audio group, 1). */
    List<EffectDataModel> music() {
        return boards.project.effects(boards.ws, 1);
    }

    @Test
    public void musicBoard_localTrackPlaysStopsAndIsAddedAtThePlayhead() throws Exception {
        // an audio file of the device, saved into the local list
        importDeviceTrack(1500, 100);
        try {
            MusicBoardTab board = openBoard();
            seek(1000);
            board.getRootView().findViewById(R.id.tv_local).performClick();
            // a tap on the row plays it in preview; going to another tab stops it
            PlayerService player = ServiceManager.get(PlayerService.class);
            tap(board, "Device song", R.id.rl_header);
            EditorJobsTest.waitFor(() -> player.getState() == 2);
            board.getRootView().findViewById(R.id.tv_music).performClick();
            EditorJobsTest.waitFor(() -> player.getState() == 1);

            // used: the track is added to the project where the cursor stands, and the board closes
            tap(board, "Device song", R.id.tv_use);
            EditorJobsTest.waitFor(() -> music().size() == 1);
            assertEquals(1000, music().get(0).getDestRange().getmPosition());
            assertEquals(1500, music().get(0).getDestRange().getmTimeLength());
            assertTrue(music().get(0).getEffectPath().endsWith("device.wav"));
            // the timeline shows it there; undone, it goes from the timeline and the project
            List<MusicBean> shown = ((EditorActivity) board.activity).presenter.timeLine.getMusicBeans();
            EditorJobsTest.waitFor(() -> shown.size() == 1);
            assertEquals(music().get(0).getUniqueId(), shown.get(0).engineId);
            assertEquals(1000, shown.get(0).startTime);
            assertEquals(1500, shown.get(0).inPoint);
            // (the clips' mute that came with it is undone first)
            assertTrue(boards.project.run(boards.ws::undo));
            assertTrue(boards.project.run(boards.ws::undo));
            EditorJobsTest.waitFor(() -> shown.isEmpty());
            assertTrue(music().isEmpty());
        } finally {
            boards.stopEditor();
        }
    }

    /** The online list and the sound effects come from the server; a track downloads and is added. */
    @Test
    public void musicBoard_onlineTrackAndSoundEffectDownloadedAndAdded() throws Exception {
        try {
            MusicBoardTab board = openBoard();
            download(board, "Morning");
            EditorJobsTest.waitFor(() -> music().size() == 1);
            String folder = MusicSoundViewModel.Companion.getAudioDir().getPath();
            assertTrue(music().get(0).getEffectPath().startsWith(folder));
            // used, the track closed the board: the tab bar opens it again
            board = reopen(board);

            seek(2500);
            board.getRootView().findViewById(R.id.tv_sound).performClick();
            download(board, "Bell");
            EditorJobsTest.waitFor(() -> music().size() == 2);
            EffectDataModel bell = music().get(0).getDestRange().getmPosition() == 2500 ? music().get(0) : music().get(1);
            assertEquals(2500, bell.getDestRange().getmPosition());
            assertTrue(bell.getEffectPath().startsWith(folder));
        } finally {
            boards.stopEditor();
        }
    }

    /** Another board opened over the first through the editor's tab bar (TabBoardManager), with extra. */
    @SuppressWarnings("unchecked")
    <T extends BoardTab> T nextBoard(BoardTab open, BoardType type, Object extra) {
        TabBoardManager tabs = ((EditorActivity) open.activity).presenter.boardManager;
        tabs.openBoard(type, extra);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) tabs.tempTabs.get(type);
    }

    /** The device's track added from the local list at the cursor; the music as the timeline shows it. */
    MusicBean addLocalTrack(MusicBoardTab board) throws Exception {
        board.getRootView().findViewById(R.id.tv_local).performClick();
        tap(board, "Device song", R.id.tv_use);
        EditorJobsTest.waitFor(() -> music().size() == 1);
        app.timeline.listener.MusicApi shown = ((EditorActivity) board.activity).presenter.editState.getMusicApi();
        EditorJobsTest.waitFor(() -> shown.getMusic(music().get(0).getUniqueId()) != null);
        return shown.getMusic(music().get(0).getUniqueId());
    }

    /** The device's track, "Device song", in the local list: a WAV of ms with a beat at each of beats (ms). */
    void importDeviceTrack(int ms, int... beats) throws Exception {
        await(c -> ServiceLocator.getMusicService().importFile(wav(RuntimeEnvironment.getApplication().getCacheDir(), "device.wav", ms, beats), "Device song", c));
        // the device's media store knows its length (Robolectric's retriever reads no audio)
        ShadowMediaMetadataRetriever.addMetadata(localList().get(0).getLocalFile().getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        // and its player can open it (Robolectric's player refuses a file it was not told of)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(localList().get(0).getLocalFile().getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /** The added music selected, its option board sets its volume; the change is undone. */
    @Test
    public void musicOption_volumeChangesAndIsUndone() throws Exception {
        importDeviceTrack(1500, 100);
        try {
            MusicBoardTab board = openBoard();
            MusicBean added = addLocalTrack(board);
            assertEquals(100, music().get(0).audioVolume);
            MusicOptionTab option = nextBoard(board, BoardType.MUSIC_OPTION, added);
            // the volume opens for the selected music only
            EditorJobsTest.waitFor(() -> option.voiceLayout.isEnabled());
            option.voiceLayout.performClick();
            assertEquals(View.VISIBLE, option.seekMainView.getVisibility());
            option.seekbarView.seekBar.getSeekListener().onSeekStop(50.6f);
            EditorJobsTest.waitFor(() -> music().get(0).audioVolume == 50);
            assertTrue(boards.project.run(boards.ws::undo));
            assertEquals(100, music().get(0).audioVolume);
        } finally {
            boards.stopEditor();
        }
    }

    /** Beat points on the added music: found by the engine's audio analysis when switched on; one added at the cursor by hand, then removed. */
    @Test
    public void beatPoints_foundOnTheAddedMusic_oneAddedAndRemovedByHand() throws Exception {
        importDeviceTrack(3000, 250, 750, 1250, 1750, 2250, 2750);
        try {
            MusicBoardTab board = openBoard();
            // the music as the timeline shows it, the option board's message: the cursor is inside it
            MusicBean music = addLocalTrack(board);
            MusicAiPointTab points = nextBoard(board, BoardType.MUSIC_AI_POINT, music);
            ((EditorActivity) board.activity).presenter.boardManager.sendToBoard(BoardType.MUSIC_AI_POINT, BoardType.MUSIC_OPTION, -1);
            View root = points.getRootView();
            MusicAiPointView view = root.findViewById(R.id.layoutPoint);
            root.findViewById(R.id.ivSwitch).performClick();
            waitUntil(() -> view.aiPointList != null && view.aiPointList.size() == 6);
            assertEquals(250, view.aiPointList.get(0), 20);
            assertEquals(2750, view.aiPointList.get(5), 20);

            // the ruler dragged slowly 1 s on (the player follows), a point added where it stands;
            // on it, the button deletes it
            int dx = Math.round(1000 / view.scaleRuler);
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 300, 10, 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2000, android.view.MotionEvent.ACTION_MOVE, 300 - dx, 10, 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 2000, android.view.MotionEvent.ACTION_UP, 300 - dx, 10, 0));
            float at = dx * view.scaleRuler;
            waitUntil(() -> boards.ws.getPlayerAPI().getControl().getCurrentTime() == (int) at);
            root.findViewById(R.id.tvAddPoint).performClick();
            waitUntil(() -> view.selfPointList != null && view.selfPointList.size() == 1);
            assertEquals((int) at, view.selfPointList.get(0), 1);
            assertEquals("Delete point", ((android.widget.TextView) root.findViewById(R.id.tvPoint)).getText().toString());
            root.findViewById(R.id.tvAddPoint).performClick();
            waitUntil(() -> view.selfPointList.isEmpty());
        } finally {
            boards.stopEditor();
        }
    }

    /** The beat-point ruler: a tap that stops a fling starts no new fling from the old speed. */
    @Test
    public void beatPointRuler_tapAfterAFling_flingsNoMore() {
        MusicAiPointView view = new MusicAiPointView(RuntimeEnvironment.getApplication());
        MusicBean music = new MusicBean();
        music.inPoint = 60_000;
        view.updateMusicBean(music);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 900, 10, 0));
        for (int t = 10; t <= 40; t += 10) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t, android.view.MotionEvent.ACTION_MOVE, 900 - 20 * t, 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 40, android.view.MotionEvent.ACTION_UP, 100, 10, 0));
        assertFalse(view.scroller.isFinished());
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(100, 100, android.view.MotionEvent.ACTION_DOWN, 500, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(100, 150, android.view.MotionEvent.ACTION_UP, 500, 10, 0));
        assertTrue(view.scroller.isFinished());
    }

    /** The name screen's cancel deletes the extracted file; a name already in the list is taken as well (the screen checks none), each its own file. */
    @Test
    public void extractedTrack_cancelDeletesTheFile_sameNameTwiceKeepsBoth() throws Exception {
        File dropped = extracted("dropped.m4a");
        InputMusicNameAct screen = Robolectric.buildActivity(InputMusicNameAct.class,
                new Intent().putExtra("musicFilePath", dropped.getPath())).setup().get();
        screen.findViewById(R.id.cancel).performClick();
        assertFalse(dropped.exists());
        assertTrue(screen.isFinishing());

        MusicDataSource music = ServiceLocator.getMusicService();
        await(c -> music.importFile(extracted("song.m4a"), "Song", c));
        await(c -> music.importFile(extracted("song.m4a"), "Song", c));
        List<LocalFileItem> list = localList();
        assertEquals(2, list.size());
        assertEquals("Song", list.get(1).getName());
        assertFalse(list.get(0).getLocalFile().equals(list.get(1).getLocalFile()));
    }
}
