package com.xiaojinzi.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.xiaojinzi.component.bean.ActivityResult;
import com.xiaojinzi.component.error.ignore.TargetActivityNotFoundException;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.support.CallbackAdapter;
import com.xiaojinzi.component.support.Condition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The router stand-in through its public API, with the test host "router-test" (tables under src/test). */
@RunWith(RobolectricTestRunner.class)
public class RouterRulesTest {

    static final List<String> LOG = new ArrayList<>();

    private FragmentActivity host;

    @Before
    public void setUp() {
        LOG.clear();
        LoudCondition.on = false;
        Component.init(RuntimeEnvironment.getApplication());
        Component.registerModule("router-test");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Component.unregisterModule("router-test");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pathStartsItsActivityWithExtrasAndDeliversTheResult() {
        AtomicReference<ActivityResult> result = new AtomicReference<>();
        Router.with(host).url("router://test/target?from=url").putInt("count", 3).requestCodeRandom()
                .forwardForResult(new BiCallback.BiCallbackAdapter<ActivityResult>() {
                    @Override
                    public void onSuccess(RouterResult routerResult, ActivityResult activityResult) {
                        result.set(activityResult);
                    }
                });
        idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(TargetActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("url", started.intent.getStringExtra("from"));
        assertEquals(3, started.intent.getIntExtra("count", 0));

        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("answer", 42));
        idle();
        assertEquals(Activity.RESULT_OK, result.get().resultCode);
        assertEquals(42, result.get().data.getIntExtra("answer", 0));
    }

    @Test
    public void interceptorsRunByPriorityAndOneCanStopTheNavigation() {
        Router.with(host).hostAndPath("test/target").forward();
        idle();
        assertEquals(Arrays.asList("global-high", "global-low", "named", "page-low"), LOG);
        assertNotNull(shadowOf(host).getNextStartedActivity());

        LOG.clear();
        AtomicReference<Throwable> error = new AtomicReference<>();
        Router.with(host).hostAndPath("test/blocked").forward(new CallbackAdapter() {
            @Override
            public void onError(RouterErrorResult errorResult) {
                error.set(errorResult.getError());
            }
        });
        idle();
        assertEquals("stopped", error.get().getMessage());
        assertEquals(Arrays.asList("global-high", "global-low", "stop"), LOG);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void decoratorUnderAConditionChangesTheService() {
        assertEquals("hi", ServiceManager.requiredGet(Greeter.class).greet());
        LoudCondition.on = true;
        Component.registerModule("router-test");
        assertEquals("HI!", ServiceManager.requiredGet(Greeter.class).greet());
    }

    @Test
    public void unknownPathReportsItsError() {
        AtomicReference<RouterErrorResult> error = new AtomicReference<>();
        Router.with(host).hostAndPath("test/nowhere").forward(new CallbackAdapter() {
            @Override
            public void onEvent(RouterResult result, RouterErrorResult errorResult) {
                error.set(errorResult);
            }
        });
        idle();
        assertTrue(error.get().getError() instanceof TargetActivityNotFoundException);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    public static class TargetActivity extends Activity {
    }

    /** Logs its name and proceeds, for the test host's routes only. */
    abstract static class Recording implements RouterInterceptor {
        private final String name;

        Recording(String name) {
            this.name = name;
        }

        @Override
        public void intercept(Chain chain) {
            if ("test".equals(chain.request().uri.getAuthority())) {
                LOG.add(name);
            }
            chain.proceed(chain.request());
        }
    }

    public static class GlobalHigh extends Recording {
        public GlobalHigh() {
            super("global-high");
        }
    }

    public static class GlobalLow extends Recording {
        public GlobalLow() {
            super("global-low");
        }
    }

    public static class Named extends Recording {
        public Named() {
            super("named");
        }
    }

    public static class PageLow extends Recording {
        public PageLow() {
            super("page-low");
        }
    }

    public static class Stop implements RouterInterceptor {
        @Override
        public void intercept(Chain chain) {
            LOG.add("stop");
            chain.callback().onError(new Exception("stopped"));
        }
    }

    public interface Greeter {
        String greet();
    }

    public static class PlainGreeter implements Greeter {
        @Override
        public String greet() {
            return "hi";
        }
    }

    public static class LoudCondition implements Condition {
        static boolean on;

        @Override
        public boolean matches() {
            return on;
        }
    }
}
