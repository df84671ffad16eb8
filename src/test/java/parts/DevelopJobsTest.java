package parts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sun.net.httpserver.HttpServer;
import com.xiaojinzi.component.impl.Navigator;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.interceptor.InterceptorBean;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.interceptor.ModuleInterceptorImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.AppHolder;
import app.theme.ServiceLocator;
import com.welvilio.veffecto.develop.widget.DevelopCheckItemView;
import app.ads.service.DevelopSettings;
import app.debug.DebugFlags;
import app.settings.defaults.AppSettingsDefaults;
import app.theme.AppStateService;
import com.welvilio.veffecto.base.service.common.DevelopService;
import com.welvilio.veffecto.develop.module.module.dev.view.DevelopView;
import com.welvilio.veffecto.develop.service.DevelopSystemServiceImpl;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.impl.service.ServiceManager;

/** The develop part's jobs, each reached from the app's start through its route, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class DevelopJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private HttpServer server;
    private ModuleInterceptorImpl recorder;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("veffecto.files");
        if (recorder != null) {
            InterceptorCenter.getInstance().unregister(recorder);
        }
    }

    /** Whether the activity's window carries the floating develop button. */
    private static boolean hasDevelopButton(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof DevelopView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void developModeOff_noButtonNoDecorator_developServiceStillThere() {
        assertFalse(DebugFlags.instance.isDevelop());
        assertTrue(ServiceManager.get(DevelopService.class) instanceof DevelopSettings);
        assertFalse(ServiceManager.get(AppStateService.class) instanceof DevelopSystemServiceImpl);
        assertFalse(hasDevelopButton(Robolectric.buildActivity(AppCompatActivity.class).setup().get()));
    }

    @Test
    public void developModeOn_floatingButtonOnEachActivityAndTheDecorators() {
        AppHolder.debug = true;
        try {
            // the develop host set up anew, as at a start in develop mode
            Component.registerModule("module-develop");
            assertTrue(ServiceManager.get(AppStateService.class) instanceof DevelopSystemServiceImpl);
            assertTrue(hasDevelopButton(Robolectric.buildActivity(AppCompatActivity.class).setup().get()));
        } finally {
            AppHolder.debug = false;
            Component.unregisterModule("module-develop");
        }
    }

    @Test
    public void main_opensAConfigPageByItsIdAndAChangeThereIsKept() {
        AppCompatActivity main = (AppCompatActivity) route("develop/main", new Bundle());
        assertEquals("DevelopMainAct", main.getClass().getSimpleName());
        // the menu: its fixed pages, then one item per config page; the system config page is opened by its id
        RecyclerView menu = main.findViewById(com.welvilio.veffecto.develop.R.id.rv_router);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 4000);
        int system = -1;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = menu.findViewHolderForAdapterPosition(i).itemView;
            if ("系统配置".equals(((TextView) item.findViewById(com.welvilio.veffecto.develop.R.id.tv)).getText().toString())) {
                system = i;
            }
        }
        menu.findViewHolderForAdapterPosition(system).itemView.performClick();
        settle(50);
        AppCompatActivity config = (AppCompatActivity) screens.peekLast().get();
        assertEquals("DevelopConfigAct", config.getClass().getSimpleName());
        assertNotNull(config.getIntent().getStringExtra("pageConfigId"));
        assertEquals("系统配置", ((Toolbar) config.findViewById(com.welvilio.veffecto.develop.R.id.toolbar)).getTitle().toString());

        // "close the boot wait" turned on there is kept in the develop store: a new develop service reads it back
        DevelopCheckItemView closeBootWait = find(config.getWindow().getDecorView(), DevelopCheckItemView.class, v -> "closeBootWait".equals(v.getKey()));
        assertFalse(ServiceLocator.getDevelopService().getBoolean("closeBootWait", false));
        closeBootWait.performClick();
        settle(50);
        assertTrue(ServiceLocator.getDevelopService().getBoolean("closeBootWait", false));
        assertTrue(new DevelopSettings().getBoolean("closeBootWait", false));
    }

    @Test
    public void fakeLayer_aTapTurnsTheCenterPointOn() {
        AppCompatActivity page = (AppCompatActivity) route("develop/fakeLayer", new Bundle());
        assertEquals("FakeLayerDevelopAct", page.getClass().getSimpleName());
        SwitchCompat centerPoint = page.findViewById(com.welvilio.veffecto.develop.R.id.sw_is_show_center_point);
        assertFalse(centerPoint.isChecked());
        page.findViewById(com.welvilio.veffecto.develop.R.id.ll_is_show_center_point).performClick();
        settle(50);
        assertTrue(centerPoint.isChecked());
    }

    /** The first view of the type under root that the test accepts. */
    private static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void switchRegion_opensWithItsToolbar() {
        AppCompatActivity screen = (AppCompatActivity) route("develop/switchRegion", new Bundle());
        assertEquals("SwitchEnvAct", screen.getClass().getSimpleName());
        assertEquals("Switch region", screen.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void appInfo_showsThePackageAndCopiesIt() {
        Activity screen = route("develop/appInfo", new Bundle());
        assertEquals("com.welvilio.veffecto", text(screen, "tv_package_name"));
        view(screen, "ll_package_name").performLongClick();
        settle(100);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.welvilio.veffecto", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toastText());
    }

    @Test
    public void testRouter_forwardsItsExtrasToTheEditorAfterTwoSeconds() {
        List<RouterRequest> seen = new ArrayList<>();
        recorder = recorder("editor/videoEditor", seen);
        InterceptorCenter.getInstance().register(recorder);
        Bundle extras = new Bundle();
        extras.putString("projectPath", "/draft/1");
        route("develop/testRouter", extras);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue("not before 2 s", seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, seen.size());
        assertEquals("/draft/1", seen.get(0).bundle.getString("projectPath"));
        assertEquals(false, seen.get(0).bundle.getBoolean("isToRouter", true));
    }

    @Test
    public void edit_opensOnItsViewModel() {
        Activity screen = route("develop/edit", new Bundle());
        assertEquals("DevelopEditAct", screen.getClass().getSimpleName());
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ConstraintLayout);
        assertTrue(((com.welvilio.veffecto.base.view.BaseActivity<?>) screen).getViewModel() instanceof AppSettingsDefaults);
    }

    @Test
    public void rxJavaDelayTest_toastsOnceTheValueIsBackOnTheMainThread() {
        Activity screen = route("develop/rxJavaDelayTest", new Bundle());
        view(screen, "bt_single_subscribe_delay").performClick();
        for (int i = 0; i < 100 && !"成功啦".equals(toastText()); i++) {
            settle(20);
        }
        assertEquals("成功啦", toastText());
    }

    @Test
    public void ktTest_downloadsFiveFilesFromTheFileHost() throws Exception {
        byte[] audio = new byte[40_000];
        for (int i = 0; i < audio.length; i++) {
            audio[i] = (byte) (i * 7);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/audioMultiple/", exchange -> {
            exchange.sendResponseHeaders(200, audio.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(audio);
            }
        });
        server.start();
        System.setProperty("veffecto.files", "http://127.0.0.1:" + server.getAddress().getPort());

        Activity screen = route("develop/ktTest", new Bundle());
        view(screen, "bt_download_multiple_file").performClick();
        for (int i = 0; i < 250 && !text(screen, "bt_download_multiple_file").endsWith("完成了"); i++) {
            settle(20);
        }
        assertEquals("测试 5 个文件下载进度 完成了", text(screen, "bt_download_multiple_file"));
        for (int i = 1; i <= 5; i++) {
            assertArrayEquals(audio, Files.readAllBytes(new File(screen.getCacheDir(), "music" + i + ".mp3").toPath()));
        }
    }

    // ---- helpers: the app's router, a looper that runs, the screens it starts ----

    /** Routes to path from the application, as the program does, and returns the page it starts. */
    private Activity route(String path, Bundle extras) {
        Navigator navigator = Router.with(screens.isEmpty() ? app : screens.peekLast().get()).hostAndPath(path);
        navigator.putAll(extras).forward();
        settle(50);
        return screens.peekLast().get();
    }

    /** Runs the main looper for ms (and lets other threads work), starting the pages the app asks for. */
    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screens.addLast(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no page " + intent.getComponent(), e);
        }
    }

    private View view(Activity screen, String idName) {
        View view = screen.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        assertNotNull("no view " + idName, view);
        return view;
    }

    private String text(Activity screen, String idName) {
        return ((TextView) view(screen, idName)).getText().toString();
    }

    /** The text of the latest toast (the app's toasts carry their own view). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : findText(view);
    }

    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** A global interceptor table that records the navigations to one path and stops them there. */
    private static ModuleInterceptorImpl recorder(String path, List<RouterRequest> seen) {
        RouterInterceptor interceptor = chain -> {
            if (path.equals(chain.request().hostAndPath())) {
                seen.add(chain.request());
                chain.callback().onError(new IllegalStateException("recorded"));
            } else {
                chain.proceed(chain.request());
            }
        };
        return new ModuleInterceptorImpl() {
            @Override
            public String getHost() {
                return "develop-test";
            }

            @Override
            public List<InterceptorBean> globalInterceptorList() {
                return Collections.singletonList(new InterceptorBean(interceptor, 0));
            }
        };
    }
}
