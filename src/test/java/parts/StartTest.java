package parts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.welvilio.veffecto.EgmApp;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
