package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;


import com.velmetix.egm_home.R;
import com.welvilio.veffecto.EgmApp;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.component.impl.ModuleRouterImpl;
import com.xiaojinzi.component.impl.RouterCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import app.settings.SettingsMarker;
import app.theme.ServiceLocator;
import app.util2.AppUtils;

/** The start: the application from the manifest, the launcher, the way to home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStarts() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof EgmApp);
        assertSame(app, AppUtils.getApplication());
        assertSame(app, Component.getApplication());
        // the start registered the hosts: module-device's services are there
        assertNotNull(ServiceManager.get(SettingsMarker.class));
        // and ran the init service to its end, which the boot screen waits for
        assertTrue(ServiceLocator.getAppInitService().isInitialized());
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void launcherShowsBootScreenThenRoutesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterCenter.getInstance().register(HOME_MAIN);
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<Activity> controller = Robolectric.buildActivity(activityClass(launch), launch);
            // started from the launcher, the boot screen is the root of a new task
            shadowOf(controller.get()).setIsTaskRoot(true);
            Activity boot = controller.setup().get();
            ProgressBar bar = boot.findViewById(R.id.progressBar);
            assertEquals(View.VISIBLE, bar.getVisibility());

            // the boot use case counts its progress on Rx's computation threads, in real time
            Intent home = null;
            for (long end = System.currentTimeMillis() + 10_000; home == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                home = shadowOf(boot).getNextStartedActivity();
            }
            assertNotNull(home);
            assertEquals(HomeStandIn.class.getName(), home.getComponent().getClassName());
            assertEquals(100, bar.getProgress());
            assertTrue(boot.isFinishing());
        } finally {
            RouterCenter.getInstance().unregister(HOME_MAIN);
        }
    }

    /** Stands for home/main's screen (part home) in a test-only route table. */
    public static class HomeStandIn extends Activity {
    }

    private static final ModuleRouterImpl HOME_MAIN = new ModuleRouterImpl() {
        @Override
        public String getHost() {
            return "start-test";
        }

        @Override
        public void initMap() {
            RouterBean bean = new RouterBean();
            bean.setTargetClass(HomeStandIn.class);
            routerBeanMap.put("home/main", bean);
        }
    };
}
