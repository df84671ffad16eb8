package parts;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.welvilio.veffecto.EgmApp;
import com.xiaojinzi.component.Component;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    }
}
