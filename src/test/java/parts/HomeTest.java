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

import androidx.viewpager.widget.ViewPager;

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
import app.log2.AppVersion;
import app.storage.FileCacheManager;
import app.storage3.KeyValueStore;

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
}
