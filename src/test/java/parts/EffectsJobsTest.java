package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.engine.effect.TransitionOperate;
import app.editor.workspace.WorkSpaceListener;
import app.editor.workspace.StoryboardResult;
import app.editor.workspace.ProjectManager;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.Shadows;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import android.os.Looper;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.mobile.component.template.model.FromType;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.effect.EffectKeyFrameRange;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;
import com.dordeno.mobile.engine.work.BaseOperate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.effect.convert.ClipUtils;
import app.effect.convert.EffectDataLoader;
import app.effect.convert.EffectModelConverter;
import app.effect.operate.AudioVolumeOperate;
import app.effect.operate.EffectAdd;
import app.effect.operate.EffectKeyFrameEdit;
import app.effect.operate.EffectPosUpdate;
import app.effect.operate.EffectRangeUpdateOperate;
import app.effect.operate.EffectRemove;
import app.engine.EngineConfig;
import app.engine.EngineFacade;
import app.engine.EngineHolder;
import app.template.xyt.XytFacade;
import app.template.xyt.XytManager;
import com.xiaojinzi.component.Component;
import jallarix.engine.QEngine;
import jallarix.engine.clip.QClip;
import jallarix.engine.clip.QMediaSource;
import jallarix.engine.storyboard.QStoryboard;

/** Part effects: effect models written into the engine stand-in and read back, effect operations. */
@RunWith(RobolectricTestRunner.class)
public class EffectsJobsTest {

    static final VeMSize SIZE = new VeMSize(1280, 720);

    QStoryboard storyboard;
    File dir;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's start, as in a fresh process (other tests leave the engine's and the template
        // store's singletons set): the template module opens the store, gives the engine its
        // template resolver and installs the bundled templates, among them the "no overlay" one
        // every visual effect carries
        EngineConfig.getInstance().initialized = false;
        XytManager.instance = null;
        XytManager.initialized = false;
        Component.registerModule("module-editor-template");
        waitFor(() -> XytFacade.getInfoByPath("assets_android://egm/imageeffect/0x4B000000000F000B.xyt") != null);
        assertNotNull(EngineFacade.getEditTemplateListener());
        // test code alone hands the app an engine past its licence check, with the template
        // adapter that initEngine gives it
        EngineHolder.getInstance().engine = new QEngine();
        EngineFacade.getEngine().setProperty(25, EngineHolder.getInstance().templateAdapter);
        storyboard = new QStoryboard();
        storyboard.init(EngineFacade.getEngine(), null);
        dir = app.getFilesDir();
        // a project made from media: one photo clip
        QClip clip = new QClip();
        assertEquals(0, clip.init(EngineFacade.getEngine(), new QMediaSource(0, false, png("photo.png", 1280, 720).getPath())));
        assertEquals(0, storyboard.insertClip(clip, 0));
    }

    /** A PNG file's header: signature and IHDR, which is all the engine reads of it. */
    File png(String name, int w, int h) throws Exception {
        File f = new File(dir, name);
        ByteBuffer b = ByteBuffer.allocate(33);
        b.put(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}).putInt(13).put("IHDR".getBytes())
                .putInt(w).putInt(h).put(new byte[]{8, 6, 0, 0, 0}).putInt(0);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array());
        }
        return f;
    }

    EffectDataModel model(int groupId, String path, RectF rect, VeRange range) {
        EffectDataModel m = new EffectDataModel();
        m.groupId = groupId;
        m.setUniqueId("id-" + groupId);
        m.setEffectPath(path);
        m.setDestRange(range);
        m.setSrcRange(new VeRange(0, range.getmTimeLength()));
        ScaleRotateViewState state = new ScaleRotateViewState();
        state.mStylePath = path;
        state.mEffectPosInfo = new EffectPosInfo(rect, 30f, true, false);
        m.setScaleRotateViewState(state);
        return m;
    }

    @Test
    public void converter_stickerRoundTrip() throws Exception {
        String path = png("sticker.png", 64, 64).getPath();
        EffectDataModel in = model(8, path, new RectF(100, 50, 300, 250), new VeRange(1000, 2000));
        in.alpha = 0.5f;
        in.effectLayerId = 10008.002f;
        assertEquals(0, EffectDataLoader.addEffect(storyboard, in, SIZE, SIZE));

        List<EffectDataModel> back = EffectDataLoader.loadEffects(storyboard, 8);
        assertEquals(1, back.size());
        EffectDataModel out = back.get(0);
        assertEquals("id-8", out.getUniqueId());
        assertEquals(path, out.getEffectPath());
        assertEquals(new VeRange(1000, 2000), out.getDestRange());
        assertEquals(new VeRange(0, 2000), out.getSrcRange());
        assertEquals(0.5f, out.alpha, 0.001f);
        assertEquals(10008.002f, out.effectLayerId, 0.0001f);
        assertNotNull(out.getScaleRotateViewState());
        EffectPosInfo pos = out.getScaleRotateViewState().mEffectPosInfo;
        assertEquals(new RectF(100, 50, 300, 250), pos.getRectArea());
        assertEquals(30f, pos.degree, 0.001f);
        assertEquals(true, pos.isHorFlip);
        assertEquals(false, pos.isVerFlip);
        assertEquals("id-8", pos.engineId);
    }

    /** A project made from media: a workspace holding one photo, as the gallery hands it over. */
    IQEWorkSpace project() throws Exception {
        AtomicReference<IQEWorkSpace> ws = new AtomicReference<>();
        ProjectManager.getInstance().createWorkSpace(new WorkSpaceListener() {
            public void onWorkSpaceCreated(IQEWorkSpace workSpace) { ws.set(workSpace); }
            public void onResult(StoryboardResult result) { }
        });
        waitFor(() -> ws.get() != null);
        ElteRelV2 photo = new ElteRelV2();
        photo.setClipFilePath(png("p.png", 1280, 720).getPath());
        photo.setClipTrimLength(5000);
        ws.get().addObserver(done::add);
        assertTrue(run(() -> ws.get().handleOperate(new TransitionOperate(0, Collections.singletonList(photo), false, false, false))));
        assertEquals(1, ws.get().getStoryboard().getClipCount());
        return ws.get();
    }

    final List<BaseOperate> done = new ArrayList<>();

    static void waitFor(BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(check.getAsBoolean());
    }

    /** Hands an operation (or undo) to the workspace's queue, waits for it, and says if it applied. */
    boolean run(Runnable step) throws Exception {
        int before = done.size();
        step.run();
        waitFor(() -> done.size() > before);
        return done.get(done.size() - 1).isApplied();
    }

    List<EffectDataModel> effects(IQEWorkSpace ws, int groupId) {
        return EffectDataLoader.loadEffects(ws.getStoryboard(), groupId);
    }

    @Test
    public void job_addStickerSubtitleFxAndUndo() throws Exception {
        IQEWorkSpace ws = project();
        EffectAdd sticker = new EffectAdd(0, model(8, png("s.png", 64, 64).getPath(), new RectF(0, 0, 100, 100), new VeRange(0, 1500)));
        // a subtitle: the text template's state, with the user's text
        String style = png("0x0900000000000001.xyt", 1, 1).getPath();
        XytFacade.updateInfos(Collections.singletonList(XytManager.getInstance().buildInfo(style, null, FromType.SDCard)));
        EffectDataModel text = model(3, style, new RectF(), new VeRange(500, 1500));
        text.setScaleRotateViewState(EffectModelConverter.buildTextState(style, SIZE));
        text.getScaleRotateViewState().setTextBubbleText("Hello");
        EffectAdd subtitle = new EffectAdd(0, text);
        EffectAdd fx = new EffectAdd(0, model(6, png("f.png", 64, 64).getPath(), new RectF(0, 0, 1280, 720), new VeRange(0, 3000)));
        for (EffectAdd add : new EffectAdd[]{sticker, subtitle, fx}) {
            assertTrue(run(() -> ws.handleOperate(add)));
            assertEquals(add.getEffect().getUniqueId(), effects(ws, add.getGroupId()).get(0).getUniqueId());
        }
        assertEquals("Hello", effects(ws, 3).get(0).getScaleRotateViewState().getTextBubbleText());
        for (EffectAdd add : new EffectAdd[]{fx, subtitle, sticker}) {
            assertTrue(run(ws::undo));
            assertEquals(0, effects(ws, add.getGroupId()).size());
        }
    }

    EffectDataModel addSticker(IQEWorkSpace ws) throws Exception {
        EffectAdd add = new EffectAdd(0, model(8, png("s.png", 64, 64).getPath(), new RectF(100, 100, 300, 300), new VeRange(1000, 2000)));
        assertTrue(run(() -> ws.handleOperate(add)));
        return effects(ws, 8).get(0);
    }

    @Test
    public void job_moveAndResizeThenUndo() throws Exception {
        IQEWorkSpace ws = project();
        EffectDataModel before = addSticker(ws);
        EffectPosInfo old = before.getScaleRotateViewState().mEffectPosInfo;
        EffectPosInfo moved = new EffectPosInfo(new RectF(400, 200, 800, 600), 45f, false, false);
        assertTrue(run(() -> ws.handleOperate(new EffectPosUpdate(0, before, moved, old))));
        EffectPosInfo now = effects(ws, 8).get(0).getScaleRotateViewState().mEffectPosInfo;
        assertEquals(new RectF(400, 200, 800, 600), now.getRectArea());
        assertEquals(45f, now.degree, 0.001f);
        assertTrue(run(ws::undo));
        assertEquals(new RectF(100, 100, 300, 300), effects(ws, 8).get(0).getScaleRotateViewState().mEffectPosInfo.getRectArea());
    }

    @Test
    public void job_changeTimeRangeThenUndo() throws Exception {
        IQEWorkSpace ws = project();
        EffectDataModel before = addSticker(ws);
        EffectDataModel after = before.clone();
        after.setDestRange(new VeRange(2500, 500));
        assertTrue(run(() -> ws.handleOperate(new EffectRangeUpdateOperate(0, after, before))));
        assertEquals(new VeRange(2500, 500), effects(ws, 8).get(0).getDestRange());
        assertTrue(run(ws::undo));
        assertEquals(new VeRange(1000, 2000), effects(ws, 8).get(0).getDestRange());
    }

    @Test
    public void job_addKeyframesThenUndo() throws Exception {
        IQEWorkSpace ws = project();
        EffectDataModel before = addSticker(ws);
        EffectDataModel after = before.clone();
        after.keyFrameRanges = new ArrayList<>();
        for (int t : new int[]{0, 1000}) {
            EffectKeyFrameRange k = new EffectKeyFrameRange(1000 + t, 200 + t / 10, 200, 1f, 1f, 0, t);
            k.keyFrameRect = new Rect(100, 100, 300, 300);
            after.keyFrameRanges.add(k);
        }
        assertTrue(run(() -> ws.handleOperate(new EffectKeyFrameEdit(0, after, before))));
        List<EffectKeyFrameRange> keys = effects(ws, 8).get(0).keyFrameRanges;
        assertEquals(2, keys.size());
        assertEquals(2000, keys.get(1).curTime);
        assertEquals(300, keys.get(1).centerX);
        assertTrue(run(ws::undo));
        assertEquals(0, effects(ws, 8).get(0).keyFrameRanges.size());
    }

    @Test
    public void job_deleteThenUndo() throws Exception {
        IQEWorkSpace ws = project();
        EffectDataModel sticker = addSticker(ws);
        assertTrue(run(() -> ws.handleOperate(new EffectRemove(0, sticker))));
        assertEquals(0, effects(ws, 8).size());
        assertTrue(run(ws::undo));
        assertEquals(sticker.getUniqueId(), effects(ws, 8).get(0).getUniqueId());
        assertEquals(new VeRange(1000, 2000), effects(ws, 8).get(0).getDestRange());
    }

    @Test
    public void volume_setThenUndo() throws Exception {
        IQEWorkSpace ws = project();
        EffectDataModel sticker = addSticker(ws);
        assertTrue(run(() -> ws.handleOperate(new AudioVolumeOperate(0, sticker, 40, 100))));
        assertEquals(40, effects(ws, 8).get(0).audioVolume);
        assertTrue(run(ws::undo));
        assertEquals(100, effects(ws, 8).get(0).audioVolume);
    }

    @Test
    public void converter_clipRoundTrip() throws Exception {
        ElteRelV2 in = new ElteRelV2();
        in.setClipFilePath(png("p2.png", 640, 480).getPath());
        in.setClipTrimLength(4000);
        in.setRotateAngle(90);
        in.setMirrorValue(true);
        in.setMute(true);
        in.setAudioVolume(40);
        ClipUtils.Result2 r = ClipUtils.insertElteRel(storyboard, in, 1);
        assertEquals(0, r.code);
        ElteRelV2 out = ClipUtils.buildElteRel(storyboard, storyboard.getClip(1), 1);
        assertEquals(in.getUniqueId(), out.getUniqueId());
        assertEquals(in.getClipFilePath(), out.getClipFilePath());
        assertEquals(4000, out.getClipTrimLength());
        assertEquals(90, out.getRotateAngle());
        assertTrue(out.getMirrorValue());
        assertTrue(out.isMute());
        assertEquals(40, out.getAudioVolume());
        assertEquals(new VeMSize(640, 480), out.sourceSize);
    }

    @Test
    public void operations_failOnAMissingEffectOrClip() throws Exception {
        IQEWorkSpace ws = project();
        EffectDataModel sticker = addSticker(ws);
        EffectPosInfo pos = sticker.getScaleRotateViewState().mEffectPosInfo;
        // index out of range: nothing is changed, and the queue is told it failed
        assertFalse(run(() -> ws.handleOperate(new EffectPosUpdate(3, sticker, pos, pos))));
        assertFalse(run(() -> ws.handleOperate(new EffectRangeUpdateOperate(3, sticker, sticker))));
        assertFalse(run(() -> ws.handleOperate(new EffectKeyFrameEdit(3, sticker, sticker))));
        assertEquals(1, effects(ws, 8).size());
        // a storyboard without its data clip holds no effect
        QStoryboard none = new QStoryboard();
        assertEquals(2, EffectDataLoader.addEffect(none, sticker, SIZE, SIZE));
        assertEquals(0, EffectDataLoader.loadEffects(none, 8).size());
    }
}
