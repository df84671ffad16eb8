package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import com.dordeno.jallarix.base.bean.engine.VeRange;
import com.dordeno.jallarix.sdk.operation.effect.EffectOPTextBubble;
import com.dordeno.mobile.component.template.model.FromType;
import com.dordeno.mobile.engine.model.EffectDataModel;
import com.dordeno.mobile.engine.model.effect.EffectPosInfo;
import com.dordeno.mobile.engine.model.effect.ScaleRotateViewState;
import com.dordeno.mobile.engine.model.effect.TextBubbleInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.velmetix.egm_editor.board.effect.fake.FakeEngineLayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.effect.convert.EffectModelConverter;
import app.effect.operate.EffectAdd;
import app.sticker.control.MultiStickerController;
import app.template.xyt.XytFacade;
import app.template.xyt.XytManager;
import editor.board.subtitle.SubtitleBoardHost;
import editor.board.subtitle.SubtitleController;

/**
 * Part effects, the boards' controllers on a project made from media (the engine handed in by test
 * code, as EffectsJobsTest does it): a subtitle typed and aligned, subtitles moved through the
 * fake-layer overlay and deleted, each undoable.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectBoardsJobsTest {

    final EffectsJobsTest project = new EffectsJobsTest();
    IQEWorkSpace ws;

    @Before
    public void setUp() throws Exception {
        project.setUp();
        ws = project.project();
    }

    @Test
    public void subtitle_addTypeAlignAndUndo() throws Exception {
        String style = style();
        // a subtitle on the project (the player's preview gives no size here, so the add is the engine's)
        EffectDataModel subtitle = project.model(3, style, new RectF(), new VeRange(0, 2000));
        subtitle.setScaleRotateViewState(EffectModelConverter.buildTextState(style, EffectsJobsTest.SIZE));
        subtitle.getScaleRotateViewState().setTextBubbleText("Hello");
        assertTrue(project.run(() -> ws.handleOperate(new EffectAdd(0, subtitle))));
        assertEquals("Hello", text());

        // the board selects it, and is the keyboard's host: its first line is the one being typed
        SubtitleController controller = new SubtitleController(RuntimeEnvironment.getApplication(), null);
        controller.workspace = ws;
        controller.setCurrentModel(project.effects(ws, 3).get(0));
        controller.setTextController((SubtitleBoardHost) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SubtitleBoardHost.class}, (proxy, method, args) -> method.getName().equals("getCurrentTextIndex") ? 0 : null));

        // typed: the line's text changes, the line as it was goes to the undo
        ScaleRotateViewState state = controller.getCurrentModel().getScaleRotateViewState();
        TextBubbleInfo.TextBubble before = state.mTextBubbleInfo.getDftTextBubble(0).clone();
        state.mTextBubbleInfo.setText("World", 0);
        assertTrue(project.run(() -> controller.openBubbleEditor(state, before, EffectOPTextBubble.OPMode.TEXT_EDITOR, true)));
        assertEquals("World", text());

        // styled: aligned right
        TextBubbleInfo.TextBubble typed = state.mTextBubbleInfo.getDftTextBubble(0).clone();
        state.mTextBubbleInfo.getDftTextBubble(0).textAlignment = 2;
        assertTrue(project.run(() -> controller.openBubbleEditor(state, typed, EffectOPTextBubble.OPMode.ALIGNMENT, true)));
        assertEquals(2, line().textAlignment);

        assertTrue(project.run(ws::undo));
        assertEquals(typed.textAlignment, line().textAlignment);
        assertTrue(project.run(ws::undo));
        assertEquals("Hello", text());
        assertTrue(project.run(ws::undo));
        assertEquals(0, project.effects(ws, 3).size());
    }

    /** A subtitle template, installed as one from the phone's storage. */
    String style() throws Exception {
        String style = project.png("0x0900000000000001.xyt", 1, 1).getPath();
        XytFacade.updateInfos(Collections.singletonList(XytManager.getInstance().buildInfo(style, null, FromType.SDCard)));
        return style;
    }

    TextBubbleInfo.TextBubble line() {
        return project.effects(ws, 3).get(0).getScaleRotateViewState().mTextBubbleInfo.getDftTextBubble(0);
    }

    String text() {
        return line().text;
    }

    /** The subtitle board's multi-select (MultiStickerController works on group 3, the subtitles). */
    @Test
    public void subtitles_moveThroughTheFakeLayerThenDeleteAndUndo() throws Exception {
        for (int i = 0; i < 2; i++) {
            EffectDataModel subtitle = project.model(3, style(), new RectF(), new VeRange(0, 2000));
            subtitle.setScaleRotateViewState(EffectModelConverter.buildTextState(style(), EffectsJobsTest.SIZE));
            subtitle.getScaleRotateViewState().mEffectPosInfo.centerPosX = 100 + 100 * i;
            subtitle.setUniqueId("subtitle-" + i);
            assertTrue(project.run(() -> ws.handleOperate(new EffectAdd(0, subtitle))));
        }
        List<EffectDataModel> stickers = project.effects(ws, 3);
        FakeEngineLayer overlay = new FakeEngineLayer(RuntimeEnvironment.getApplication());
        MultiStickerController controller = new MultiStickerController(RuntimeEnvironment.getApplication());
        controller.attach(ws, overlay, stickers);
        assertEquals(com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi.Mode.STICKER_MULTI_SELECT_DELETE_TRANSLATE, overlay.mode);

        // both dragged 1000 to the right: the overlay reports the change when the finger lifts
        List<EffectPosInfo> moved = new ArrayList<>();
        for (EffectPosInfo pos : controller.collectPosInfos()) {
            EffectPosInfo copy = (EffectPosInfo) pos.clone();
            copy.centerPosX += 1000;
            moved.add(copy);
        }
        assertTrue(project.run(() -> overlay.multiStickerListener.onChanged(moved, true, true)));
        for (EffectDataModel now : project.effects(ws, 3)) {
            for (EffectDataModel was : stickers) {
                if (was.getUniqueId().equals(now.getUniqueId())) {
                    assertEquals(was.getScaleRotateViewState().mEffectPosInfo.centerPosX + 1000,
                            now.getScaleRotateViewState().mEffectPosInfo.centerPosX, 0.01f);
                }
            }
        }

        assertTrue(project.run(() -> controller.deleteStickers(moved)));
        assertEquals(0, project.effects(ws, 3).size());
        assertTrue(project.run(ws::undo));
        assertEquals(2, project.effects(ws, 3).size());
    }
}
