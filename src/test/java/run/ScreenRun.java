package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiaojinzi.component.impl.Navigator;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.support.CallbackAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;


import platform.server.PlatformServer;

/**
 * Runs the app by hand: starts the application from the manifest, starts the launcher, lets the
 * looper run, then prints the screen (activity; visible views with their id names and texts) and
 * saves it as a PNG; then does each step of the steps file and shows the screen again.
 *
 * <pre>
 * mvn -B -pl app -am test -Dtest=run.ScreenRun -Dsteps=FILE -Dsurefire.failIfNoSpecifiedTests=false -DfailIfNoTests=false
 * </pre>
 * Steps, one a line ('#' starts a comment): {@code route host/path key=value ...} (a value is a string;
 * {@code key:int=}, {@code key:long=}, {@code key:bool=} give other types), {@code click idName},
 * {@code type idName text}, {@code back}, {@code wait ms}. An empty file shows the start only.
 * PNGs go to -Dshots=DIR (default app/target/screens). The class name is outside surefire's default
 * includes, so a plain {@code mvn test} does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON) // created in run(), once the device is set up
public class ScreenRun {

    /** The platform servers the app calls: the local stand-in, up before the app starts. */
    private static PlatformServer platformServer;

    @BeforeClass
    public static void startPlatformServer() {
        platformServer = PlatformServer.start();
    }

    /** A device has its graphics set up before any app runs: the native decoder's first use, on the main thread. */
    private static void setUpDecoder() throws Exception {
        File png = File.createTempFile("decoder", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileInputStream in = new FileInputStream(png)) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        }
        png.delete();
    }

    @AfterClass
    public static void stopPlatformServer() {
        platformServer.stop();
    }

    /** The started activities, the top one last. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private Application app;
    private File shots;
    private int shown;
    private String lastFinished;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        if (steps == null) {
            return;
        }
        setUpDecoder();
        app = RuntimeEnvironment.getApplication();
        shots = new File(System.getProperty("shots", "target/screens"));
        shots.mkdirs();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch, true);
        shadowOf(Looper.getMainLooper()).idle();
        show("start");
        // the launcher routes on by itself (boot screen -> home/main): follow that as part of the start
        Activity launcher = top();
        settle(2000);
        if (!screens.isEmpty() && top() != launcher) {
            show("start, routed on");
        }

        for (String line : Files.readAllLines(file(steps).toPath())) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            step(line);
            show(line);
        }
    }

    private static File file(String name) {
        File f = new File(name);
        // surefire runs in app/; a path given from the project root is found there too
        return f.isAbsolute() || f.exists() ? f : new File("..", name);
    }

    private void step(String line) {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "route": {
                String[] parts = line.split("\\s+");
                Navigator navigator = (screens.isEmpty() ? Router.with(app) : Router.with(top())).hostAndPath(parts[1]);
                for (int i = 2; i < parts.length; i++) {
                    put(navigator, parts[i]);
                }
                navigator.forward(new CallbackAdapter() {
                    @Override
                    public void onError(RouterErrorResult errorResult) {
                        System.out.println("!! route " + parts[1] + ": " + errorResult.getError());
                    }
                });
                settle(300);
                break;
            }
            case "click":
                view(words[1]).performClick();
                settle(300);
                break;
            case "type":
                ((EditText) view(words[1])).setText(words.length > 2 ? words[2] : "");
                settle(100);
                break;
            case "back":
                // the back key, down and up, to the top activity, as a device sends it
                if (!screens.isEmpty()) {
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                settle(300);
                break;
            case "wait":
                settle(Long.parseLong(words[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    private static void put(Navigator navigator, String pair) {
        int eq = pair.indexOf('=');
        String key = pair.substring(0, eq);
        String value = pair.substring(eq + 1);
        if (key.endsWith(":int")) {
            navigator.putInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
        } else if (key.endsWith(":long")) {
            navigator.putLong(key.substring(0, key.length() - 5), Long.parseLong(value));
        } else if (key.endsWith(":bool")) {
            navigator.putBoolean(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        } else {
            navigator.putString(key, value);
        }
    }

    /** Lets the app run for ms (real time, for work on other threads; looper time alike), following started and finished activities. */
    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next, screens.isEmpty());
        }
        ActivityController<? extends Activity> top = screens.peekLast();
        for (Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> screen = it.next();
            if (screen.get().isFinishing()) {
                it.remove();
                lastFinished = screen.get().getClass().getName();
                if (screen == top) {
                    screen.pause();
                }
                screen.stop().destroy();
            }
        }
        if (top != null && top != screens.peekLast() && !screens.isEmpty()) {
            screens.peekLast().restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, boolean taskRoot) {
        Class<? extends Activity> type;
        if (intent.getComponent() == null) {
            String[] asked = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            if (asked == null || screens.isEmpty()) {
                System.out.println("!! not followed (no activity class): " + intent.getAction());
                return;
            }
            // A permission request: the user taps Allow.
            shadowOf(app).grantPermissions(asked);
            top().onRequestPermissionsResult(shadowOf(top()).getLastRequestedPermission().requestCode, asked,
                    new int[asked.length]);
            System.out.println("!! permissions asked and allowed: " + String.join(", ", asked));
            return;
        }
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("!! no activity class " + intent.getComponent().getClassName());
            return;
        }
        if (!screens.isEmpty()) {
            screens.peekLast().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        screens.addLast(controller);
        controller.setup();
    }

    private Activity top() {
        return screens.peekLast().get();
    }

    private View view(String idName) {
        if (screens.isEmpty()) {
            throw new IllegalStateException("no activity to find " + idName + " on");
        }
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() && id != 0 ? dialog.findViewById(id) : null;
        if (v == null && id != 0) {
            v = top().findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + top().getClass().getName());
        }
        return v;
    }

    private void show(String step) throws Exception {
        StringBuilder out = new StringBuilder();
        if (screens.isEmpty()) {
            System.out.println("== [" + shown++ + "] " + step + ": no activity"
                    + (lastFinished == null ? "" : " (the last, " + lastFinished + ", finished)"));
            return;
        }
        Activity activity = top();
        View root = activity.getWindow().getDecorView();
        File png = new File(shots, String.format("%02d.png", shown));
        save(root, png);
        out.append("== [").append(shown++).append("] ").append(step).append(": ")
                .append(activity.getClass().getName()).append("  (").append(png.getAbsolutePath()).append(")\n");
        tree(root, 1, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("  dialog ").append(dialog.getClass().getName()).append('\n');
            tree(dialog.getWindow().getDecorView(), 2, out);
        }
        System.out.print(out);
    }

    /** Visible views that have an id or a text, indented by depth. */
    private static void tree(View view, int depth, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean line = id != null || (text != null && text.length() > 0);
        if (line) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            if (view instanceof ProgressBar) {
                ProgressBar bar = (ProgressBar) view;
                out.append(" progress=").append(bar.getProgress()).append('/').append(bar.getMax());
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            for (View child : children) {
                tree(child, line ? depth + 1 : depth, out);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static void save(View root, File png) throws Exception {
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
