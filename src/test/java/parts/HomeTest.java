package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dordeno.mobile.engine.ModuleApplication;
import com.dordeno.mobile.engine.QEInitData;
import com.velmetix.egm_home.HomeActivity2;

import com.velmetix.egm_home.R;
import com.velmetix.egm_home.guide.EditGuideAct;
import com.velmetix.egm_home.module.settings.view.SettingAct;
import com.velmetix.egm_home.module.settings.view.CommonWebPage;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.ModuleRouterImpl;
import com.xiaojinzi.component.impl.Navigator;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base.dialog.TwoButtonDialog;
import app.dialog.exit.ExitDialog;
import app.engine.EngineFacade;
import app.engine.EngineHolder;
import app.log2.AppVersion;
import app.storage.FileCacheManager;
import app.storage3.KeyValueStore;
import jallarix.engine.QEngine;
import setting.dialog.SettingDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home part: the home screen (home/main), its pages and the in-app web page (common/web). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The home routes as the Module_home table maps them. That table also names screens of other
     * parts that are not in the build yet, so until it comes in these lines stand in for it.
     */
    static final class HomeRoutes extends ModuleRouterImpl {
        @Override
        public String getHost() {
            return "home-test";
        }

        @Override
        public void initMap() {
            super.initMap();
            RouterBean bean = new RouterBean();
            bean.setTargetClass(CommonWebPage.class);
            routerBeanMap.put("common/web", bean);
            bean = new RouterBean();
            bean.setTargetClass(EditGuideAct.class);
            routerBeanMap.put("editor/guide", bean);
            bean = new RouterBean();
            bean.setTargetClass(SettingAct.class);
            routerBeanMap.put("home/setting", bean);
            bean = new RouterBean();
            bean.setTargetClass(HomeActivity2.class);
            routerBeanMap.put("home/main", bean);
        }
    }

    /** Routes as the app does, from the application, and starts the screen the route asked for. */
    private static <T extends Activity> T open(Navigator route, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        if (RouterCenter.getInstance().getRouterBean("common/web") == null) {
            RouterCenter.getInstance().register(new HomeRoutes());
        }
        route.addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).forward();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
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
        assertEquals("V " + AppVersion.getVersionName(page),
                ((TextView) page.findViewById(R.id.tv_version_settings)).getText().toString());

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

        EngineJobsTest.registerEngineServices();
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
}
