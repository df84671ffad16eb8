package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;



import com.dordeno.jallarix.templatex.entity.TemplateMode;
import com.dordeno.jallarix.templatex.latest.LatestData;
import com.velmetix.egm_editor.EditorActivity;
import com.velmetix.egm_editor.R;
import com.welvilio.veffecto.base.module.edit.bean.BoardType;
import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.board.effect.subtitle.SubtitleOpView;


import app.edit.board.BoardTab;
import app.editor.sticker.StickerEffectPanel;
import app.effect.latest.FxBoard;
import app.engine.EngineHolder;
import editor.board.subtitle.SubtitleBoard;
import editor.project.EditorPage;
import platform.server.PlatformServer;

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

    /** A finger down and up on a selected sticker: the overlay starts the action, then ends it. */
    @Test
    public void fakeLayer_aTouchStartsTheActionOnDownAndEndsItOnUp() {
        FakeEngineLayer overlay = new FakeEngineLayer(RuntimeEnvironment.getApplication());
        overlay.setMode(IFakeLayerApi.Mode.STICKER_DELETE_SCALE);
        overlay.setStickerTarget(new EffectPosInfo(new RectF(0, 0, 100, 100), 0f, false, false));
        List<String> calls = new ArrayList<>();
        overlay.setActionStickerListener(new IFakeLayerApi.ActionStickerListener() {
            @Override
            public void onStart(List<EffectPosInfo> list) {
                calls.add("start");
            }

            @Override
            public void onEnd(List<EffectPosInfo> list) {
                calls.add("end");
            }
        });
        overlay.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        overlay.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(java.util.Arrays.asList("start", "end"), calls);
    }

    /** A sticker in the flip mode: a tap on the icon at its frame's top-right corner reports the flip. */
    @Test
    public void fakeLayer_aTapOnTheFlipIconReportsTheFlip() {
        FakeEngineLayer overlay = new FakeEngineLayer(RuntimeEnvironment.getApplication());
        overlay.setSize(new android.graphics.Rect(0, 0, 1000, 1000));
        overlay.setMode(IFakeLayerApi.Mode.STICKER_DELETE_FLIP_SCALE);
        overlay.setStickerTarget(new EffectPosInfo(new RectF(4000, 4000, 6000, 6000), 0f, false, false));
        List<String> calls = new ArrayList<>();
        overlay.setActionStickerListener(new IFakeLayerApi.ActionStickerListener() {
            @Override
            public void onFlip(List<EffectPosInfo> list) {
                calls.add("flip");
            }
        });
        overlay.onDraw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1000, 1000, android.graphics.Bitmap.Config.ARGB_8888)));
        // the frame stands FRAME_INSET outside the sticker (400..600 px), the icon on its corner
        float x = 600 + IFakeLayerApi.FRAME_INSET, y = 400 - IFakeLayerApi.FRAME_INSET;
        touch(overlay, android.view.MotionEvent.ACTION_DOWN, x, y);
        touch(overlay, android.view.MotionEvent.ACTION_UP, x, y);
        assertEquals(Collections.singletonList("flip"), calls);
    }

    /** The canvas board with no canvas target yet: a one-finger drag moves nothing and reports nothing. */
    @Test
    public void fakeLayer_aDragOnTheCanvasWithoutATargetReportsNothing() {
        FakeEngineLayer overlay = new FakeEngineLayer(RuntimeEnvironment.getApplication());
        overlay.setSize(new android.graphics.Rect(0, 0, 1000, 1000));
        overlay.setMode(IFakeLayerApi.Mode.CANVAS);
        overlay.setCanvasTarget(null);
        List<String> calls = new ArrayList<>();
        overlay.setActionCanvasListener(new IFakeLayerApi.ActionCanvasListener() {
            @Override
            public void onEnd(EffectPosInfo info) {
                calls.add("end");
            }
        });
        touch(overlay, android.view.MotionEvent.ACTION_DOWN, 100, 100);
        touch(overlay, android.view.MotionEvent.ACTION_MOVE, 100, 300);
        touch(overlay, android.view.MotionEvent.ACTION_UP, 100, 300);
        assertTrue(calls.isEmpty());
    }

    /**
     * Two stickers dragged together, the second reaching past the right edge: on lift the group is
     * reported as not inside, though the first sticker alone is.
     */
    @Test
    public void fakeLayer_aMultiSelectionPastTheEdgeIsReportedOutsideOnLift() {
        FakeEngineLayer overlay = new FakeEngineLayer(RuntimeEnvironment.getApplication());
        overlay.setSize(new android.graphics.Rect(0, 0, 1000, 1000));
        overlay.setMode(IFakeLayerApi.Mode.STICKER_MULTI_SELECT_DELETE_TRANSLATE);
        overlay.setStickerTargetList(java.util.Arrays.asList(new EffectPosInfo(new RectF(1500, 1500, 2500, 2500), 0f, false, false),
                new EffectPosInfo(new RectF(8500, 4000, 10500, 6000), 0f, false, false)));
        List<Boolean> inside = new ArrayList<>();
        overlay.setActionMultipleStickerListener(new IFakeLayerApi.ActionMultipleStickerListener() {
            @Override
            public void onChanged(List<EffectPosInfo> list, boolean finish, boolean in) {
                if (finish) inside.add(in);
            }
        });
        touch(overlay, android.view.MotionEvent.ACTION_DOWN, 500, 500);
        touch(overlay, android.view.MotionEvent.ACTION_MOVE, 500, 540);
        touch(overlay, android.view.MotionEvent.ACTION_UP, 500, 540);
        assertEquals(Collections.singletonList(false), inside);
    }

    static void touch(FakeEngineLayer overlay, int action, float x, float y) {
        overlay.onTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    // ---- the boards in the editor, opened from its tab bar ----

    /**
     * The editor on two picked clips (behind the engine's licence check, as EditorJobsTest passes
     * it), and the board that the tab bar's item opens, as a user opens it.
     */
    @SuppressWarnings("unchecked")
    <T extends BoardTab> T openBoard(int item, BoardType type) throws Exception {
        EditorActivity act = EditorJobsTest.openEditor(3000, 2000);
        EditorPage page = act.presenter;
        ws = page.workSpace;
        ws.addObserver(project.done::add);
        // the device's surface (Robolectric's surface holder has none): the player fills the
        // preview, which the screen has given its size, as it does once its surface is there
        com.velmetix.egm_editor.player.EditorPlayerView preview = act.findViewById(R.id.epv);
        EditorJobsTest.waitFor(() -> preview.getWidth() > 0);
        android.view.Surface surface = new android.view.Surface(new android.graphics.SurfaceTexture(0));
        preview.surfaceHolder = (android.view.SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{android.view.SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("getSurface") ? surface : null);
        ws.getPlayerAPI().load(ws.getStoryboard(), 0);
        EditorJobsTest.waitFor(() -> ws.getPlayerAPI().getVideoSize().width > 0);
        T tab = (T) TabBarJobsTest.openFromTabBar(act, item, type);
        EditorJobsTest.waitFor(() -> true);
        return tab;
    }

    /** The editor's preview overlay, which the boards drive. */
    IFakeLayerApi overlay(BoardTab tab) {
        return tab.viewModel.requireFakeLayerApi();
    }

    /** A drag and a pinch on the overlay: the target grows by half and moves right by dx. */
    static void dragAndPinch(IFakeLayerApi.ActionStickerListener listener, EffectPosInfo target, float dx) {
        listener.onStart(Collections.singletonList(target));
        target.centerPosX += dx;
        target.width *= 1.5f;
        target.height *= 1.5f;
        listener.onMoved(target, false, true);
        listener.onMoved(target, true, true);
        listener.onChanged(target, true, true);
        listener.onEnd(Collections.singletonList(target));
    }

    /** A template picked from a board's list, as its adapter hands it on. */
    static LatestData picked(String path) {
        LatestData data = new LatestData(TemplateMode.Local);
        data.templateCode = path;
        data.filePath = path;
        return data;
    }

    EditorJobsTest editor;
    PlatformServer server;

    void startEditor() {
        server = PlatformServer.start();
        editor = new EditorJobsTest();
        editor.setUp();
        // the engine EditorJobsTest hands in gets the template adapter the app's start gives it
        app.engine.EngineFacade.getEngine().setProperty(25, EngineHolder.getInstance().templateAdapter);
    }

    void stopEditor() {
        editor.tearDown();
        server.stop();
    }

    EffectDataModel only(int groupId) {
        List<EffectDataModel> list = project.effects(ws, groupId);
        assertEquals(1, list.size());
        return list.get(0);
    }

    @Test
    public void stickerBoard_addMoveResizeDelete_eachUndoable() throws Exception {
        startEditor();
        try {
            StickerEffectPanel board = openBoard(R.id.cl_sticker_navigation, BoardType.EFFECT_STICKER);
            // a sticker whose file is gone is refused with a word, and nothing is added
            String gone = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png").getPath();
            board.opView.onStickerSelected(gone, picked(gone));
            assertEquals("File is not exist", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(project.effects(ws, 8).isEmpty());

            String sticker = project.png("sticker.png", 64, 64).getPath();
            // a sticker picked from the list is added at the cursor, and the overlay frames it
            board.opView.onStickerSelected(sticker, picked(sticker));
            EditorJobsTest.waitFor(() -> project.effects(ws, 8).size() == 1);
            assertEquals(sticker, only(8).getEffectPath());
            EffectPosInfo placed = (EffectPosInfo) only(8).getScaleRotateViewState().mEffectPosInfo.clone();
            EffectPosInfo target = board.opView.stickerController.getCurrentEffect().getScaleRotateViewState().mEffectPosInfo;

            // dragged and pinched on the preview: the project takes the new place and size, in one step
            dragAndPinch(((com.velmetix.egm_editor.board.effect.fake.FakeEngineLayer) overlay(board)).stickerListener, target, 200);
            EditorJobsTest.waitFor(() -> Math.abs(only(8).getScaleRotateViewState().mEffectPosInfo.centerPosX - placed.centerPosX - 200) < 1.5f);
            assertEquals(placed.width * 1.5f, only(8).getScaleRotateViewState().mEffectPosInfo.width, 1.5f);
            assertTrue(project.run(ws::undo));
            assertEquals(placed.centerPosX, only(8).getScaleRotateViewState().mEffectPosInfo.centerPosX, 1.5f);
            assertEquals(placed.width, only(8).getScaleRotateViewState().mEffectPosInfo.width, 1.5f);
            assertTrue(project.run(ws::redo));

            // deleted from the board's actions, then undone
            board.opView.deleteButton.performClick();
            EditorJobsTest.waitFor(() -> project.effects(ws, 8).isEmpty());
            assertTrue(project.run(ws::undo));
            assertEquals(sticker, only(8).getEffectPath());

            // picked again and copied, the copy undone: the board lets the removed copy go, so the
            // next sticker picked is added anew (it replaced the removed copy: nothing was added)
            board.opView.onStickerSelected(sticker, picked(sticker));
            EditorJobsTest.waitFor(() -> project.effects(ws, 8).size() == 2);
            board.opView.copyButton.performClick();
            EditorJobsTest.waitFor(() -> project.effects(ws, 8).size() == 3);
            String copy = board.opView.stickerController.getCurrentEffect().getUniqueId();
            assertTrue(project.run(ws::undo));
            board.opView.onStickerSelected(sticker, picked(sticker));
            EditorJobsTest.waitFor(() -> project.effects(ws, 8).size() == 3);
            assertTrue(project.effects(ws, 8).stream().noneMatch(e -> copy.equals(e.getUniqueId())));
        } finally {
            stopEditor();
        }
    }

    @Test
    public void fxBoard_addCopyDelete_eachUndoable() throws Exception {
        startEditor();
        try {
            FxBoard board = openBoard(R.id.cl_effect_navigation, BoardType.EFFECT_FX);
            String fx = project.png("fx.png", 1280, 720).getPath();
            board.opView.applyLatestSelection(fx, picked(fx));
            // the engine thread inserts the effect, then gives it its file: wait for both
            EditorJobsTest.waitFor(() -> project.effects(ws, 6).size() == 1 && fx.equals(only(6).getEffectPath()));

            // copied: a second effect of the same look, the copy being the one edited
            board.opView.copyButton.performClick();
            EditorJobsTest.waitFor(() -> project.effects(ws, 6).size() == 2);

            // deleted from the board's actions; each step undone in turn
            board.opView.deleteButton.performClick();
            EditorJobsTest.waitFor(() -> project.effects(ws, 6).size() == 1);
            assertTrue(project.run(ws::undo));
            assertEquals(2, project.effects(ws, 6).size());
            assertTrue(project.run(ws::undo));
            assertEquals(fx, only(6).getEffectPath());
            assertTrue(project.run(ws::undo));
            assertTrue(project.effects(ws, 6).isEmpty());

            // added and copied again, the copy undone: the board no longer edits the removed copy
            board.opView.applyLatestSelection(fx, picked(fx));
            EditorJobsTest.waitFor(() -> project.effects(ws, 6).size() == 1 && fx.equals(only(6).getEffectPath()));
            board.opView.onCopyClick(); // the button's own click: a second tap within 500 ms is dropped
            EditorJobsTest.waitFor(() -> project.effects(ws, 6).size() == 2);
            String copy = board.opView.fxController.getCurrentEffect().getUniqueId();
            assertTrue(project.run(ws::undo));
            EditorJobsTest.waitFor(() -> true);
            assertEquals(1, project.effects(ws, 6).size());
            assertTrue(board.opView.fxController.getCurrentEffect() == null
                    || !copy.equals(board.opView.fxController.getCurrentEffect().getUniqueId()));
        } finally {
            stopEditor();
        }
    }

    /** The device is on Wi-Fi (the downloader checks the network first). */
    static void wifi() {
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(wifi);
    }

    /** The first page's list that the board's pager shows, once it holds the group's templates. */
    static androidx.recyclerview.widget.RecyclerView shownPage(androidx.viewpager.widget.ViewPager pager) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView[] page = new androidx.recyclerview.widget.RecyclerView[1];
        EditorJobsTest.waitFor(() -> {
            // a page posts its first load half a second after it is made
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (int i = 0; i < pager.getChildCount() && page[0] == null; i++) {
                if (pager.getChildAt(i) instanceof androidx.recyclerview.widget.RecyclerView) {
                    page[0] = (androidx.recyclerview.widget.RecyclerView) pager.getChildAt(i);
                }
            }
            if (page[0] != null) {
                page[0].measure(1080, 1080);
                page[0].layout(0, 0, 1080, 1080);
            }
            return page[0] != null && page[0].getChildCount() > 0;
        });
        return page[0];
    }

    @Test
    public void fxBoard_showsTheServersGroups_aTapDownloadsInstallsAndAddsIt_theLatestListKeepsIt() throws Exception {
        TemplatesJobsTest.forgetTemplateLists();
        wifi();
        startEditor();
        try {
            // opened from the tab bar: the list shows the server's fx group
            FxBoard board = openBoard(R.id.cl_effect_navigation, BoardType.EFFECT_FX);
            EditorJobsTest.waitFor(() -> board.opView.effectTabAdapter.getRealCount() == 1);
            assertEquals("Light", ((android.widget.TextView) board.opView.effectTabAdapter.createTabView(0, null, board.opView.viewPager).findViewById(R.id.tv_tab)).getText().toString());
            // its first template tapped: downloaded, installed, and added where the player stands
            shownPage(board.opView.viewPager).getChildAt(0).performClick();
            EditorJobsTest.waitFor(() -> project.effects(ws, 6).size() == 1);
            assertEquals("0x0600000000000101.xyt", new java.io.File(only(6).getEffectPath()).getName());
            // the latest-used list keeps it
            assertEquals("0x0600000000000101", board.opView.getRecent().getAll().get(0).templateCode);
        } finally {
            stopEditor();
        }
    }

    @Test
    public void stickerBoard_aStickerFromTheServerDownloadsAndIsAdded() throws Exception {
        TemplatesJobsTest.forgetTemplateLists();
        wifi();
        startEditor();
        try {
            // opened from the tab bar: the list shows the server's sticker group, its first
            // sticker tapped is downloaded, installed, and added where the player stands
            StickerEffectPanel board = openBoard(R.id.cl_sticker_navigation, BoardType.EFFECT_STICKER);
            shownPage(board.opView.viewPager).getChildAt(0).performClick();
            EditorJobsTest.waitFor(() -> project.effects(ws, 8).size() == 1);
            assertEquals("0x0500000000000101.xyt", new java.io.File(only(8).getEffectPath()).getName());
        } finally {
            stopEditor();
        }
    }

    @Test
    public void subtitleBoard_addTypeStyleMoveKeyframeDelete() throws Exception {
        TemplatesJobsTest.forgetTemplateLists();
        wifi();
        startEditor();
        try {
            SubtitleBoard board = openBoard(R.id.cl_subtitle_navigation, BoardType.EFFECT_SUBTITLE);
            SubtitleOpView op = board.opView;
            // opened from the tab bar: the styles show, with the server's subtitle group
            assertEquals(android.view.View.VISIBLE, op.presetsView.getVisibility());
            EditorJobsTest.waitFor(() -> op.getAdapter().tabs.stream().anyMatch(tab -> "10901".equals(tab.groupCode)));
            // its first style tapped: downloaded, installed, and added at the cursor
            shownPage(op.presetsView.viewPager).getChildAt(0).performClick();
            EditorJobsTest.waitFor(() -> project.effects(ws, 3).size() == 1);
            assertEquals("0x0900000000000101.xyt", new java.io.File(only(3).getEffectPath()).getName());

            // typed: the keyboard's text becomes the subtitle's
            op.openEditPanel();
            op.keyboardView.editText.setText("Hello");
            EditorJobsTest.waitFor(() -> "Hello".equals(text()));
            // styled: the align button turns the line's alignment
            int aligned = line().textAlignment;
            op.keyboardView.alignIcon.performClick();
            EditorJobsTest.waitFor(() -> line().textAlignment != aligned);

            // moved and resized on the preview: one step, undone
            EffectPosInfo placed = (EffectPosInfo) only(3).getScaleRotateViewState().mEffectPosInfo.clone();
            EffectPosInfo target = op.getController().getCurrentModel().getScaleRotateViewState().mEffectPosInfo;
            dragAndPinch(((com.velmetix.egm_editor.board.effect.fake.FakeEngineLayer) overlay(board)).stickerListener, target, 150);
            EditorJobsTest.waitFor(() -> Math.abs(only(3).getScaleRotateViewState().mEffectPosInfo.centerPosX - placed.centerPosX - 150) < 1.5f);
            assertTrue(project.run(ws::undo));
            assertEquals(placed.centerPosX, only(3).getScaleRotateViewState().mEffectPosInfo.centerPosX, 1.5f);

            // a key frame where the player stands
            op.keyframeButton.performClick();
            EditorJobsTest.waitFor(() -> only(3).keyFrameRanges != null && only(3).keyFrameRanges.size() == 1);
            // undone: the subtitle is as it was before the key frame
            assertTrue(project.run(ws::undo));
            assertTrue(only(3).keyFrameRanges == null || only(3).keyFrameRanges.isEmpty());

            // deleted from the board's actions, undone
            op.deleteButton.performClick();
            EditorJobsTest.waitFor(() -> project.effects(ws, 3).isEmpty());
            assertTrue(project.run(ws::undo));
            assertEquals("Hello", text());

            // a style picked adds a second one, copied, the copy undone: the next style picked
            // adds anew (it restyled the removed copy and brought it back)
            String style = style();
            op.presetsView.applyPreset(style, picked(style), null, "");
            EditorJobsTest.waitFor(() -> project.effects(ws, 3).size() == 2);
            op.copyButton.performClick();
            EditorJobsTest.waitFor(() -> project.effects(ws, 3).size() == 3);
            String copy = op.getController().getCurrentModel().getUniqueId();
            assertTrue(project.run(ws::undo));
            op.presetsView.applyPreset(style, picked(style), null, "");
            EditorJobsTest.waitFor(() -> project.effects(ws, 3).size() == 3);
            assertTrue(project.effects(ws, 3).stream().noneMatch(e -> copy.equals(e.getUniqueId())));
        } finally {
            stopEditor();
        }
    }
}
