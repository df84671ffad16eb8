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

import androidx.viewpager.widget.ViewPager;

import com.velmetix.egm_home.HomeActivity2;
import com.velmetix.egm_home.R;
import com.velmetix.egm_home.module.boot.view.BootAct;
import com.welvilio.veffecto.EgmApp;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.impl.service.ServiceManager;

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

    @Test
    public void launcherShowsBootScreenThenRoutesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(BootAct.class.getName(), launch.getComponent().getClassName());
        ActivityController<BootAct> controller = Robolectric.buildActivity(BootAct.class, launch);
        // started from the launcher, the boot screen is the root of a new task
        shadowOf(controller.get()).setIsTaskRoot(true);
        BootAct boot = controller.setup().get();
        ProgressBar bar = boot.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // the boot use case counts its progress on Rx's computation threads, in real time
        Intent home = null;
        for (long end = System.currentTimeMillis() + 10_000; home == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(boot).getNextStartedActivity();
        }
        assertNotNull("boot routes on", home);
        assertEquals(HomeActivity2.class.getName(), home.getComponent().getClassName());
        assertEquals(100, bar.getProgress());
        assertTrue(boot.isFinishing());
        controller.pause().stop().destroy();

        // home/main's screen opens on its templates page
        Activity main = Robolectric.buildActivity(HomeActivity2.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = main.findViewById(R.id.viewPage);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(main.findViewById(R.id.layoutMain).isSelected());
    }
}
