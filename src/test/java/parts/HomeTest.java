package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.velmetix.egm_home.R;
import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.dordeno.mobile.platform.support.api.model.BannerConfig;
import com.dordeno.mobile.platform.support.api.model.brand.PrimaryCategory;
import com.velmetix.egm_biz_router.EditorIntentInfo;
import com.velmetix.egm_gallery.GalleryAct;
import com.dordeno.mobile.engine.ModuleApplication;
import com.dordeno.mobile.engine.QEInitData;
import com.velmetix.egm_home.HomeActivity;
import com.velmetix.egm_home.module.boot.view.BootAct;
import com.velmetix.egm_home.module.receiver.view.AudioShareReceiverAct;
import com.velmetix.egm_home.HomeActivity2;
import com.velmetix.egm_home.home.HomeFragment2;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.velmetix.egm_home.guide.EditGuideAct;
import com.velmetix.egm_home.home.ixsaVex.IxsaVexAct;
import com.velmetix.egm_home.module.material.view.MaterialDetailAct;
import com.velmetix.egm_home.module.material2.view.MaterialDetailAct2;
import com.velmetix.egm_home.module.material2.domain.MaterialDetailUseCaseImpl2;
import com.welvilio.veffecto.base.player.PlayerPrepareState;
import com.welvilio.veffecto.base.player.PlayerState;
import com.velmetix.egm_home.module.settings.view.SettingAct;
import com.velmetix.egm_home.module.settings.view.CommonWebPage;
import com.xiaojinzi.component.impl.Navigator;
import com.xiaojinzi.component.impl.Router;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base.dialog.TwoButtonDialog;
import app.project.store.ClipDbManager;
import app.project.store.ProjectStore;
import app.refresh.PlaceHolderController;
import app.gallery.GalleryModes;
import material.detail2.MaterialDetailViewModel2;
import material.detail.VcmFollowSettings;
import player.impl.PlayerUseCaseImpl;
import app.dialog.exit.ExitDialog;
import app.engine.EngineFacade;
import app.engine.EngineHolder;
import app.storage.FileCacheManager;
import app.storage3.KeyValueStore;
import jallarix.engine.QEngine;
import platform.server.PlatformServer;
import setting.dialog.SettingDialog;

import java.time.Duration;
import java.util.List;

/** The home part: the home screen (home/main), its pages and the in-app web page (common/web). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The platform servers on this machine: the banner query gets the home list's materials from it. */
    private static PlatformServer server;
    private static final String BANNERS = "/api/rest/support/appConfig/queryBanner";

    @BeforeClass
    public static void startServer() {
        server = PlatformServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The screens a test opened; closed after it, so nothing they run goes on into the next test. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Routes as the app does (through the Module_home table), from the application, and starts the
     * screen the route asked for.
     */
    private static <T extends Activity> T open(Navigator route, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        route.addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).forward();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, started).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void webLink_opensInAppWebPageOnThatUrl() {
        String url = "https://example.org/terms/index.html";
        CommonWebPage page = open(Router.with(RuntimeEnvironment.getApplication()).url(url), CommonWebPage.class);
        ViewGroup container = page.findViewById(R.id.webview_container);
        WebView web = (WebView) container.getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void editGuide_nextWalksThePagesThenLeaves() throws Exception {
        EditGuideAct guide = open(Router.with(RuntimeEnvironment.getApplication()).hostAndPath("editor/guide"), EditGuideAct.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        TextView title = pager.getChildAt(0).findViewById(R.id.tvTitle);
        assertEquals("Welcome to Veffecto!", title.getText().toString());

        TextView next = guide.findViewById(R.id.btnStart);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, guide.currentPosition);
        assertTrue(!guide.isFinishing());

        // the button takes one tap in 500 ms; on the last page it leaves (no Pro pop-up by default)
        Thread.sleep(600);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
    }

    /** Settings: the version line, and the cache row asks to clean only when a cache size is stored. */
    @Test
    public void settings_showVersionAndOfferCleaningOnlyWithACache() throws Exception {
        KeyValueStore.putFloat(FileCacheManager.Companion.getCacheKey(), 0f);
        SettingAct page = open(Router.with(RuntimeEnvironment.getApplication()).hostAndPath("home/setting"), SettingAct.class);
        assertEquals("V 1.0", ((TextView) page.findViewById(R.id.tv_version_settings)).getText().toString());

        View cacheRow = page.findViewById(R.id.layoutCache);
        cacheRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("No need to clean up",
                ((TextView) toast.getView().findViewById(com.welvilio.veffecto.base.R.id.tv)).getText().toString());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof TwoButtonDialog));

        KeyValueStore.putFloat(FileCacheManager.Companion.getCacheKey(), 612.5f);
        Thread.sleep(600); // the row takes one tap in 500 ms
        cacheRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static PrimaryCategory category(String title, String ttid) {
        PrimaryCategory category = new PrimaryCategory();
        category.configTitle = title;
        category.eventContent = "{\"parameter\":{\"ttid\":\"" + ttid + "\",\"groupCode\":\"g1\"}}";
        return category;
    }

    /** The material page (home/materialDetail) opens on the category it is given; next steps on. */
    @Test
    public void materialDetail_opensOnTheGivenCategoryAndStepsToTheNext() {
        ArrayList<PrimaryCategory> data = new ArrayList<>();
        data.add(category("Neon", "0x01"));
        data.add(category("Retro", "0x02"));
        data.add(category("Glow", "0x03"));
        MaterialDetailAct page = open(Router.with(RuntimeEnvironment.getApplication()).hostAndPath("home/materialDetail")
                .putSerializable("data", data).putInt("position", 1).putString("materialDetailTransition", "m"),
                MaterialDetailAct.class);
        TextView name = page.findViewById(R.id.tv_name);
        assertEquals("Retro", name.getText().toString());
        // three categories repeat 100 times; the page starts in the middle copy
        ViewPager pager = page.findViewById(R.id.vp);
        assertEquals(300, pager.getAdapter().getCount());
        assertEquals(151, pager.getCurrentItem());

        page.findViewById(R.id.iv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Glow", name.getText().toString());
        assertEquals(152, pager.getCurrentItem());

        // create: the gallery opens for the shown category's template
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.tv_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertEquals(GalleryAct.class.getName(), gallery.getComponent().getClassName());
        assertEquals(GalleryModes.MODE_CREATIVE, gallery.getIntExtra("gallery_mode_key", -1));
        EditorIntentInfo info = gallery.getParcelableExtra("editIntentData");
        assertEquals("0x03", info.templateId);
    }

    private static BannerConfig.Item banner(String title, String ttid) {
        BannerConfig.Item item = new BannerConfig.Item();
        item.configTitle = title;
        item.eventContent = "{\"ttid\":\"" + ttid + "\",\"type\":\"1\"}";
        return item;
    }

    /** The material page of the home list (home/materialDetail2) lists its items, starting on the given one. */
    @Test
    public void materialDetail2_listsTheItemsAndShowsTheGivenOne() {
        ArrayList<BannerConfig.Item> data = new ArrayList<>();
        data.add(banner("Neon", "0x01"));
        data.add(banner("Retro", "0x02"));
        MaterialDetailAct2 page = open(Router.with(RuntimeEnvironment.getApplication()).hostAndPath("home/materialDetail2")
                .putSerializable("data", data).putInt("into_type", 0).putInt("position", 1), MaterialDetailAct2.class);
        ViewPager2 pager = page.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        RecyclerView rows = (RecyclerView) pager.getChildAt(0);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Retro", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Use Preset", ((TextView) row.findViewById(R.id.tv_use)).getText().toString());

        // using the preset opens the gallery to pick one clip for its quick export
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row.findViewById(R.id.tv_use).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertEquals(GalleryAct.class.getName(), gallery.getComponent().getClassName());
        assertEquals(GalleryModes.MODE_EXPORT, gallery.getIntExtra("gallery_mode_key", -1));
        assertEquals("0x02", gallery.getStringExtra("ttid"));
    }

    /** home/materialDetail2: a page left after its video played shows its picture again, as the one player moved on. */
    @Test
    public void materialDetail2_aLeftPageShowsItsPictureAgain() {
        PlayerUseCaseImpl player = new PlayerUseCaseImpl();
        MaterialDetailUseCaseImpl2 pages = new MaterialDetailUseCaseImpl2(new VcmFollowSettings(), player);
        ArrayList<BannerConfig.Item> data = new ArrayList<>();
        for (String ttid : new String[] {"0x01", "0x02"}) {
            BannerConfig.Item item = banner(ttid, ttid);
            item.configDetail = "https://example.org/" + ttid + ".mp4";
            data.add(item);
        }
        try {
            pages.setBannerItems(data, 0);
            pages.selectItem(0);
            player.getPrepareStateSubject().onNext(PlayerPrepareState.STATE_READY);
            pages.selectItem(1);
            assertTrue(pages.getMaterialItemsStream().getValue().get(0).isShowPlaceHolderView());
        } finally {
            player.destroy();
        }
    }

    /** The home list of home/main once it holds the server's materials (behind the header, at 1..n). */
    private static RecyclerView homeList(HomeActivity2 home) throws Exception {
        HomeFragment2 page = (HomeFragment2) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment2).findFirst().get();
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        String first = server.banners.get("540").get(0).getAsJsonObject().get("configTitle").getAsString();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + server.banners.get("540").size()
                && first.equals(((TextView) row(list, 1).findViewById(R.id.tvTitle)).getText().toString()));
        return list;
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** home/main lists the server's materials: each its title, the tag of its kind, and its picture from the server. */
    @Test
    public void homeList_showsTheServersMaterials() throws Exception {
        HomeActivity2 home = open(Router.with(RuntimeEnvironment.getApplication()).hostAndPath("home/main"), HomeActivity2.class);
        RecyclerView list = homeList(home);
        String[] tags = {"#Filter", "#Text", "#Effect", "#Sticker"};
        for (int i = 0; i < tags.length; i++) {
            View row = row(list, i + 1);
            assertEquals(server.banners.get("540").get(i).getAsJsonObject().get("configTitle").getAsString(),
                    ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(tags[i], ((TextView) row.findViewById(R.id.tvTag)).getText().toString());
            // the picture has come: the loading animation gave way to it
            waitFor(() -> row.findViewById(R.id.lottieView).getVisibility() == View.GONE);
            assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
            assertTrue(!server.receivedAt("/material/" + (i + 1) + ".png").isEmpty());
        }
    }

    /**
     * A tap on a material of the home list opens home/materialDetail2 on it, which plays its video
     * (the duration read from the server's file); the pager steps to the next one and back, and the
     * back button leaves.
     */
    @Test
    public void homeList_tapOpensTheMaterialsPageWhichPlaysItsVideoAndSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = homeList(open(Router.with(app).hostAndPath("home/main"), HomeActivity2.class));
        row(list, 2).findViewById(R.id.imageView).performClick();
        idle(0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MaterialDetailAct2.class.getName(), started.getComponent().getClassName());
        ActivityController<MaterialDetailAct2> controller = Robolectric.buildActivity(MaterialDetailAct2.class, started).setup();
        opened.add(controller);
        MaterialDetailAct2 page = controller.get();
        ViewPager2 pager = page.findViewById(R.id.vp);
        MaterialDetailViewModel2 vm = new ViewModelProvider(page).get(MaterialDetailViewModel2.class);
        // the page is selected 300 ms after the pager settles; the player (ExoPlayer) reads the server's
        // file on its own threads, on the clock that idling moves on
        String[] titles = {"Retro Title", "Light Leak", "Retro Title"};
        int[] durations = {4000, 5000, 4000};
        for (int step = 0; step < titles.length; step++) {
            if (step > 0) {
                pager.setCurrentItem(step == 1 ? 2 : 1);
            }
            idle(500);
            for (int i = 0; i < 300 && (vm.getDuration() != durations[step] || vm.getCurrentPosition() == 0); i++) {
                Thread.sleep(20);
                idle(20);
            }
            assertEquals(titles[step], vm.getBannerItem().configTitle);
            assertEquals(PlayerState.PLAYING, vm.getPlayerState());
            assertEquals(durations[step], vm.getDuration());
            assertTrue(vm.getCurrentPosition() > 0);
            View row = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
            assertEquals(titles[step], ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_preview).getVisibility());
        }
        assertEquals(4, pager.getAdapter().getItemCount());

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    /** With the server down at the next start, home/main lists the materials it cached from the last answer. */
    @Test
    public void homeList_withTheServerDownShowsTheCachedMaterials() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        homeList(open(Router.with(app).hostAndPath("home/main"), HomeActivity2.class));
        closeScreens();

        server.failing.add(BANNERS);
        int asked = server.receivedAt(BANNERS).size();
        RecyclerView list = homeList(open(Router.with(app).hostAndPath("home/main"), HomeActivity2.class));
        assertTrue(server.receivedAt(BANNERS).size() > asked);
        assertEquals("Neon Glow", ((TextView) row(list, 1).findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Quick export (home/fastExport): with the engine refused, the project cannot be made, so it says so and leaves. */
    @Test
    public void quickExport_withoutAnEngineSaysSoAndLeaves() {
        TrimedClipItemDataModel clip = new TrimedClipItemDataModel();
        clip.mRawFilePath = "/sdcard/DCIM/clip.mp4";
        ArrayList<TrimedClipItemDataModel> clips = new ArrayList<>();
        clips.add(clip);
        IxsaVexAct page = open(Router.with(RuntimeEnvironment.getApplication()).hostAndPath("home/fastExport")
                .putSerializable("clipData", clips).putString("ttid", "0x01"), IxsaVexAct.class);
        assertTrue(page.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No human body in the video"));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The cache row of the settings sheet, then Yes on the clean-cache prompt; waits for the clear job. */
    private static void confirmClear(SettingDialog sheet) throws Exception {
        Thread.sleep(600); // the row takes one tap in 500 ms
        sheet.layoutCache.performClick();
        idle(0);
        TwoButtonDialog prompt = (TwoButtonDialog) ShadowDialog.getLatestDialog();
        prompt.findViewById(com.welvilio.veffecto.base.R.id.tvGet).performClick();
        for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog().isShowing() || prompt.isShowing()); i++) {
            Thread.sleep(25);
            idle(0);
        }
    }

    /** Home's settings sheet (setting.dialog.SettingDialog): Yes on the clean-cache prompt clears the engine's cache. */
    @Test
    public void settingsSheet_cleanCacheClearsThroughTheEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KeyValueStore.putFloat(FileCacheManager.Companion.getCacheKey(), 612.5f);
        FragmentActivity home = open(Router.with(app).hostAndPath("home/main"), HomeActivity2.class);
        SettingDialog sheet = new SettingDialog();
        sheet.show(home.getSupportFragmentManager());
        idle(0);
        assertEquals("612.5M", sheet.cacheText.getText().toString());

        // no engine (its licence refused): the clear fails and the stored size stays
        confirmClear(sheet);
        assertEquals(612.5f, KeyValueStore.getFloat(FileCacheManager.Companion.getCacheKey(), 0f), 0f);

        EngineFacade.init(app, new QEInitData.Builder(ModuleApplication.APP_DIR).build());
        // test code alone hands the app an engine past its licence check
        EngineHolder.getInstance().engine = new QEngine();
        try {
            confirmClear(sheet);
            assertEquals(0f, KeyValueStore.getFloat(FileCacheManager.Companion.getCacheKey(), -1f), 0f);
            assertEquals("0M", sheet.cacheText.getText().toString());
        } finally {
            EngineHolder.getInstance().engine = null;
        }
    }

    /** Home's settings sheet: the system back key, like the back icon, tells the listener once the sheet is gone. */
    @Test
    public void settingsSheet_backKeyTellsTheListener() {
        FragmentActivity home = open(Router.with(RuntimeEnvironment.getApplication()).hostAndPath("home/main"), HomeActivity2.class);
        List<String> heard = new ArrayList<>();
        SettingDialog sheet = new SettingDialog();
        sheet.listener = new SettingDialog.DragListener() {
            public void onSwipeRestore() { heard.add("restore"); }
            public void onSwipeDismiss() { heard.add("dismiss"); }
        };
        sheet.show(home.getSupportFragmentManager());
        idle(0);
        sheet.onBackPressed();
        idle(300);
        assertTrue(!sheet.isAdded());
        assertEquals(java.util.Arrays.asList("dismiss"), heard);
    }

    /** The leave-the-editor sheet (app.dialog.exit.ExitDialog): each button reports its own choice once the sheet is gone. */
    @Test
    public void exitSheet_reportsTheChosenButton() {
        FragmentActivity host = open(Router.with(RuntimeEnvironment.getApplication()).hostAndPath("home/main"), HomeActivity2.class);
        List<String> chosen = new ArrayList<>();
        ExitDialog.ExitCallback callback = new ExitDialog.ExitCallback() {
            public void onQuit() { chosen.add("quit"); }
            public void onSave() { chosen.add("save"); }
            public void onCancel() { chosen.add("cancel"); }
        };
        int[] buttons = {com.velmetix.egm_editor.R.id.tv_save, com.velmetix.egm_editor.R.id.tv_quit, 0};
        for (int button : buttons) {
            ExitDialog sheet = new ExitDialog();
            sheet.setCallback(callback);
            sheet.show(host.getSupportFragmentManager());
            idle(0);
            if (button == 0) {
                sheet.onBackPressed();
            } else {
                sheet.rootView.findViewById(button).performClick();
            }
            idle(300);
            assertTrue(!sheet.isAdded());
        }
        assertEquals(java.util.Arrays.asList("save", "quit", "cancel"), chosen);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The older home screen (home/mainOld): the drafts entry shows only while projects are stored; settings opens its sheet. */
    @Test
    public void oldHome_draftsEntryFollowsTheProjectsAndSettingsOpensItsSheet() throws Exception {
        PlaceHolderController scans = ServiceManager.get(PlaceHolderController.class);
        ProjectStore store = ClipDbManager.getInstance().getProjectStore();
        for (QEDBProject left : store.getAll()) {
            store.deleteById(left._id);
        }
        HomeActivity home = open(Router.with(RuntimeEnvironment.getApplication()).hostAndPath("home/mainOld"), HomeActivity.class);
        View drafts = home.findViewById(R.id.layoutProject);
        waitFor(() -> drafts.getVisibility() == View.INVISIBLE);

        // a project stored, then the scan's end: the entry shows
        QEDBProject project = new QEDBProject();
        project.prj_url = "/p/a/a.prj";
        project.modify_time = "2024-01-01 10:00:00";
        long id = store.insert(project);
        try {
            scans.dismiss();
            waitFor(() -> drafts.getVisibility() == View.VISIBLE);
        } finally {
            store.deleteById(id);
        }

        home.findViewById(R.id.iv_setting).performClick();
        idle(0);
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SettingDialog));
    }

    /** The audio share target: the app offers it for shared audio; after init it takes the audio, then opens the app at its boot screen and leaves. */
    @Test
    public void sharedAudio_leadsIntoTheAppThroughItsBootScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent share = new Intent(Intent.ACTION_SEND).setType("audio/mpeg");
        assertTrue(app.getPackageManager().queryIntentActivities(share, 0).stream()
                .anyMatch(r -> r.activityInfo.name.equals(AudioShareReceiverAct.class.getName())));

        AudioShareReceiverAct receiver = Robolectric.buildActivity(AudioShareReceiverAct.class, share).setup().get();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            idle(100);
            next = shadowOf(receiver).getNextStartedActivity();
        }
        assertNotNull("the share screen opens the app", next);
        assertEquals(BootAct.class.getName(), next.getComponent().getClassName());
        idle(0);
        assertTrue(receiver.isFinishing());
    }
}
