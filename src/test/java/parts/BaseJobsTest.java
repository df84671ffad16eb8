package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.jallarix.base.bean.engine.TrimedClipItemDataModel;
import com.welvilio.veffecto.base.R;
import com.welvilio.veffecto.base.route.RouterApi;
import com.velmetix.crop.view.VideoCropAct;
import com.velmetix.egm_home.home.ixsaVex.IxsaVexAct;
import com.velmetix.module.music.extract.inputname.view.InputMusicNameAct;
import com.welvilio.veffecto.base.interceptor.ReadAndWriteStorageException;
import com.welvilio.veffecto.base.interceptor.WebViewInterceptor;
import com.welvilio.veffecto.base.receiver.NotificationReceiver;
import com.welvilio.veffecto.base.service.common.SystemEventService;
import com.welvilio.veffecto.base.support.bean.CountryZone;
import com.welvilio.veffecto.base.view.WrapFragmentAct;
import com.welvilio.veffecto.base.widget.RoundProgressBar;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.impl.Call;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.impl.interceptor.InterceptorBean;
import com.xiaojinzi.component.impl.interceptor.InterceptorCenter;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.support.CallbackAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.base.ActivityStack;
import com.elnerex.component.permission.request.PermissionProxyActivity;
import app.crash.CrashHandler;
import crash.log.CrashLogFiles;
import crash.log.CrashLogWriter;
import crash.util.CrashUtils;
import app.base.dialog.FilterRecognizeDialog;
import app.base.dialog.MenuDialog;
import app.base.dialog.PermissionDialog;
import app.base.dialog.ProgressDialog;
import app.base.dialog.TwoButtonDialog;
import app.base.dialog.WarningDialog;
import app.country.CountryZoneManager;
import app.country.RouteCondition;
import app.debug.DebugFlags;
import app.review2.ReviewHelper;
import app.route.store.SimUtil;
import app.storage3.KeyValueStore;
import app.theme.CommonService;
import app.ui.fragment.BaseFragment;
import app.ui.fragment.BaseViewModel;
import app.theme.NetworkService;
import app.theme.ServiceLocator;
import app.theme.SpService;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

/** Part base: the app shell's dialogs, interceptors, stores, trackers and receivers, in the running app. */
@RunWith(RobolectricTestRunner.class)
public class BaseJobsTest {

    /** The page behind the storage-permission interceptor (test table "base-test"). */
    public static class StoragePage extends Activity {
    }

    /** A screen on the fragment base, showing its view model's loading. */
    public static class HostedFragment extends BaseFragment<BaseViewModel> {
        public HostedFragment() {
            super(R.layout.base_menu_dialog1);
        }

        @Override
        public boolean shouldShowLoading() {
            return true;
        }

        @Override
        public BaseViewModel createViewModel() {
            return new BaseViewModel();
        }
    }

    /** A screen on the wrap-fragment base, hosting HostedFragment with the launch extras. */
    public static class WrapHost extends WrapFragmentAct<BaseViewModel> {
        @Override
        public Fragment createFragment(Bundle bundle) {
            HostedFragment fragment = new HostedFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private AppCompatActivity host;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Component.unregisterModule("base-test");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenBases_wrapHostsTheFragmentWhichFollowsItsViewModel() {
        Intent launch = new Intent(app, WrapHost.class).putExtra("draftId", 7);
        WrapHost screen = Robolectric.buildActivity(WrapHost.class, launch).setup().get();
        idle();
        HostedFragment fragment = (HostedFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl);
        assertEquals(7, fragment.requireArguments().getInt("draftId"));
        fragment.getViewModel().setLoading(true);
        idle();
        assertTrue(fragment.loadingDialog.isShowing());
        fragment.getViewModel().setLoading(false);
        idle();
        assertFalse(fragment.loadingDialog.isShowing());
    }

    @Test
    public void dialogs_showAndTheirButtonsDoWhatTheySay() {
        AtomicInteger calls = new AtomicInteger();

        WarningDialog warning = new WarningDialog(host);
        warning.setTexts("Title", "Tip", "Got it");
        warning.setListener(calls::incrementAndGet);
        warning.show();
        assertEquals("Got it", ((TextView) warning.findViewById(R.id.tvGet)).getText().toString());
        warning.findViewById(R.id.tvGet).performClick();
        assertFalse(warning.isShowing());
        assertEquals(1, calls.get());

        AtomicReference<String> answer = new AtomicReference<>();
        TwoButtonDialog twoButton = new TwoButtonDialog(host);
        twoButton.setListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirm() {
                answer.set("confirm");
            }

            @Override
            public void onCancel() {
                answer.set("cancel");
            }
        });
        twoButton.setTexts("Delete?", "It can't be undone", "Delete", "Keep");
        twoButton.show();
        assertEquals("Keep", ((TextView) twoButton.findViewById(R.id.tvCancel)).getText().toString());
        twoButton.findViewById(R.id.tvCancel).performClick();
        assertEquals("cancel", answer.get());
        assertFalse(twoButton.isShowing());

        AtomicInteger picked = new AtomicInteger(-1);
        MenuDialog menu = new MenuDialog(host, Arrays.asList("Rename", "Copy", "Delete"), picked::set);
        menu.show();
        RecyclerView list = menu.findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertEquals("Delete", ((TextView) row.itemView.findViewById(R.id.tv)).getText().toString());
        row.itemView.performClick();
        assertEquals(2, picked.get());
        assertFalse(menu.isShowing());

        ProgressDialog progress = new ProgressDialog(host);
        progress.setCancelListener(calls::incrementAndGet);
        progress.show();
        progress.setTipText("Exporting");
        progress.setBarProgress(40);
        assertEquals("Exporting", ((TextView) progress.findViewById(R.id.tvTip)).getText().toString());
        assertEquals(40, ((RoundProgressBar) progress.findViewById(R.id.progressbar)).getProgress());
        progress.findViewById(R.id.tvCancel).performClick();
        assertEquals(2, calls.get());

        FilterRecognizeDialog recognize = new FilterRecognizeDialog();
        recognize.showDialog(host.getSupportFragmentManager());
        idle();
        assertTrue(recognize.isAdded());
        assertNotNull(recognize.requireView().findViewById(R.id.downloadView));
        recognize.dismiss();
        idle();
        assertFalse(recognize.isAdded());
    }

    /** A plain color set over a gradient stays once the round progress bar is measured again. */
    @Test
    public void roundProgressBar_plainColorOverAGradientStaysAfterMeasure() {
        RoundProgressBar bar = new RoundProgressBar(host);
        bar.setProgColor(android.R.color.black, android.R.color.darker_gray);
        bar.setProgColor(android.R.color.holo_red_dark);
        bar.measure(0, 0);
        assertNull(bar.progPaint.getShader());
    }

    /** The in-app review (app.review2.ReviewHelper) is requested on a current API level; the store, absent here, refuses it. */
    @Test
    public void storeReview_requestedOnACurrentDevice() {
        new ReviewHelper().showDialog(host);
        idle();
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview")));
    }

    /** Routes to the storage page; the route's error, if any, lands in the returned reference. */
    private AtomicReference<RouterErrorResult> routeToStoragePage() {
        Component.registerModule("base-test");
        AtomicReference<RouterErrorResult> error = new AtomicReference<>();
        Router.with(host).hostAndPath("base-test/storage").forward(new CallbackAdapter() {
            @Override
            public void onError(RouterErrorResult errorResult) {
                error.set(errorResult);
            }
        });
        idle();
        return error;
    }

    @Test
    public void storagePermission_grantedOpensThePage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(routeToStoragePage().get());
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(StoragePage.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void storagePermission_askedThenRefusedOffersSettingsAndStopsTheRoute() {
        AtomicReference<RouterErrorResult> error = routeToStoragePage();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        idle();

        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(error.get());
        dialog.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(error.get().getError() instanceof ReadAndWriteStorageException);
        for (Intent started; (started = shadowOf(host).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent() != null && started.getComponent().getClassName().equals(StoragePage.class.getName()));
        }
    }

    @Test
    public void routerApi_opensItsPagesWithTheirExtras() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File video = CropJobsTest.video(app.getFilesDir(), "a.mp4", 3000);
        RouterApi api = Router.withApi(RouterApi.class);
        TrimedClipItemDataModel clip = new TrimedClipItemDataModel();

        // the routes of the program's own tables: the crop page reads the video's duration first
        api.videoTrim(host, video.getPath(), clip, "t-1");
        AtomicReference<Intent> started = new AtomicReference<>();
        EditorJobsTest.waitFor(() -> started.updateAndGet(i -> i != null ? i : shadowOf(host).getNextStartedActivity()) != null);
        Intent trim = started.get();
        assertEquals(VideoCropAct.class.getName(), trim.getComponent().getClassName());
        assertEquals(video.getPath(), trim.getStringExtra("videoFilePath"));
        assertEquals("t-1", trim.getStringExtra("ttid"));
        assertNotNull(trim.getParcelableExtra("clipData"));

        Call inputName = api.inputMusicName(host, "/sdcard/song.mp3");
        idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        inputName.forward();
        idle();
        Intent name = shadowOf(host).getNextStartedActivity();
        assertEquals(InputMusicNameAct.class.getName(), name.getComponent().getClassName());
        assertEquals("/sdcard/song.mp3", name.getStringExtra("musicFilePath"));

        AtomicReference<RouterResult> exported = new AtomicReference<>();
        api.fastExport(host, new ArrayList<>(Arrays.asList(clip)), "t-2", new CallbackAdapter() {
            @Override
            public void onSuccess(RouterResult result) {
                exported.set(result);
            }
        });
        idle();
        assertNotNull(exported.get());
        Intent export = shadowOf(host).getNextStartedActivity();
        assertEquals(IxsaVexAct.class.getName(), export.getComponent().getClassName());
        assertEquals(1, export.getParcelableArrayListExtra("clipData").size());
    }

    @Test
    public void permissionProxy_asksThenReportsGrantedOrDenied() {
        List<String> heard = new ArrayList<>();
        PermissionProxyActivity.PermissionResultCallback callback = new PermissionProxyActivity.PermissionResultCallback() {
            @Override
            public void onGranted() {
                heard.add("granted");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                heard.add("denied " + deniedPermissions);
            }

            @Override
            public void onShowRationale() {
                heard.add("rationale");
            }

            @Override
            public void onNeverAskAgain() {
                heard.add("never");
            }
        };
        String camera = Manifest.permission.CAMERA;
        Intent ask = new Intent(app, PermissionProxyActivity.class).putExtra("KEY_INPUT_PERMISSIONS", new String[]{camera});

        PermissionProxyActivity.sPermissionCallback = callback;
        PermissionProxyActivity granted = Robolectric.buildActivity(PermissionProxyActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(granted).getLastRequestedPermission();
        assertEquals(camera, asked.requestedPermissions[0]);
        granted.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted.isFinishing());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(camera, true);
        PermissionProxyActivity.sPermissionCallback = callback;
        PermissionProxyActivity denied = Robolectric.buildActivity(PermissionProxyActivity.class, ask).setup().get();
        denied.onRequestPermissionsResult(shadowOf(denied).getLastRequestedPermission().requestCode, new String[]{camera},
                new int[]{PackageManager.PERMISSION_DENIED});

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(camera, false);
        PermissionProxyActivity.sPermissionCallback = callback;
        PermissionProxyActivity never = Robolectric.buildActivity(PermissionProxyActivity.class, ask).setup().get();
        never.onRequestPermissionsResult(shadowOf(never).getLastRequestedPermission().requestCode, new String[]{camera},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(Arrays.asList("granted", "denied [" + camera + "]", "never"), heard);

        // the system cancels the request and hands back empty arrays: nothing was granted
        PermissionProxyActivity.sPermissionCallback = callback;
        PermissionProxyActivity cancelled = Robolectric.buildActivity(PermissionProxyActivity.class, ask).setup().get();
        cancelled.onRequestPermissionsResult(shadowOf(cancelled).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals("denied [" + camera + "]", heard.get(3));
    }

    @Test
    public void webPageInterceptor_sendsHttpLinksToTheWebPage() throws Exception {
        boolean installed = false;
        for (InterceptorBean bean : InterceptorCenter.getInstance().getGlobalInterceptorList()) {
            installed |= bean.getInterceptor() instanceof WebViewInterceptor && bean.getPriority() == 1000;
        }
        assertTrue(installed);

        AtomicReference<RouterRequest> proceeded = new AtomicReference<>();
        RouterRequest link = new RouterRequest.Builder().url("https://pages.example/terms?lang=en").build();
        new WebViewInterceptor().intercept(chainOf(link, proceeded));
        assertEquals("common/web", proceeded.get().hostAndPath());
        assertEquals("https://pages.example/terms?lang=en", proceeded.get().bundle.getString("url"));

        RouterRequest inApp = new RouterRequest.Builder().hostAndPath("home/main").build();
        new WebViewInterceptor().intercept(chainOf(inApp, proceeded));
        assertSame(inApp, proceeded.get());
    }

    private static RouterInterceptor.Chain chainOf(RouterRequest request, AtomicReference<RouterRequest> proceeded) {
        return new RouterInterceptor.Chain() {
            @Override
            public RouterRequest request() {
                return request;
            }

            @Override
            public void proceed(RouterRequest next) {
                proceeded.set(next);
            }

            @Override
            public RouterInterceptor.Callback callback() {
                return null;
            }
        };
    }

    @Test
    public void commonDatabase_keepsWhatIsSaved() {
        CommonService store = ServiceLocator.getCommonService();
        store.saveString("lastTemplate", "t-42").subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals("t-42", store.getString("lastTemplate", "none").subscribeOn(Schedulers.io()).blockingGet().get());
        store.saveString("lastTemplate", "t-43").subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals("t-43", store.getString("lastTemplate", "none").subscribeOn(Schedulers.io()).blockingGet().get());
        assertEquals("none", store.getString("missing", "none").subscribeOn(Schedulers.io()).blockingGet().get());
    }

    @Test
    public void keyValueStore_keepsEachKindOfValue() {
        KeyValueStore.putString("draftName", "Trip");
        KeyValueStore.putInt("exportCount", 3);
        KeyValueStore.putLong("lastOpen", 1700000000000L);
        KeyValueStore.putBoolean("proShown", true);
        KeyValueStore.putFloat("ratio", 1.5f);
        assertEquals("Trip", KeyValueStore.getString("draftName", null));
        assertEquals(3, KeyValueStore.getInt("exportCount", 0));
        assertEquals(1700000000000L, KeyValueStore.getLong("lastOpen", 0L));
        assertTrue(KeyValueStore.getBoolean("proShown", false));
        assertEquals(1.5f, KeyValueStore.getFloat("ratio", 0f), 0f);
        assertEquals("none", KeyValueStore.getString("neverSet", "none"));
    }

    @Test
    public void preferences_keptInTheirNamedFile() {
        SpService prefs = ServiceLocator.getSpService();
        prefs.putInt("ad_limits", "shownToday", 2);
        prefs.putBool("ad_limits", "closed", true);
        assertEquals(2, prefs.getInt2("ad_limits", "shownToday", 0));
        assertTrue(prefs.getBool("ad_limits", "closed", false));
        assertEquals(0, prefs.getInt2("other", "shownToday", 0));
        assertEquals(2, app.getSharedPreferences("ad_limits", Context.MODE_PRIVATE).getInt("shownToday", 0));
    }

    @Test
    public void region_detectedFromSimThenLocaleAndKept() {
        Locale saved = Locale.getDefault();
        try {
            SimUtil.simCountryCode = null;
            TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(phone).setSimCountryIso("kr");
            CountryZoneManager bySim = new CountryZoneManager(app);
            assertEquals("KR", bySim.getCountryCode());
            assertEquals("asia1", bySim.getZone());
            assertEquals(CountryZone.Type.SIM, bySim.countryZone.getType());
            // a later start reads the kept zone back, and an IP answer never overrides a SIM one
            CountryZoneManager again = new CountryZoneManager(app);
            again.updateCountryZone("US", "us", CountryZone.Type.IP);
            assertEquals("KR", again.getCountryCode());

            KeyValueStore.putInt(CountryZone.SP_KEY_TYPE, -1);
            SimUtil.simCountryCode = "";
            Locale.setDefault(Locale.GERMANY);
            CountryZoneManager byLocale = new CountryZoneManager(app);
            assertEquals("DE", byLocale.getCountryCode());
            assertEquals("meast", byLocale.getZone());
            assertEquals(CountryZone.Type.LOCALE, byLocale.countryZone.getType());
            byLocale.updateCountryZone("BR", "us", CountryZone.Type.IP);
            assertEquals("BR", byLocale.getCountryCode());
        } finally {
            Locale.setDefault(saved);
            SimUtil.simCountryCode = null;
        }
    }

    @Test
    public void region_zoneRules() {
        CountryZoneManager zones = new CountryZoneManager(app);
        assertEquals("hz", zones.resolveZone("CN"));
        assertEquals("asia1", zones.resolveZone("JP"));
        assertEquals("meast", zones.resolveZone("SA"));
        assertEquals("meast", zones.resolveZone("FR"));
        assertEquals("meast", zones.resolveZone("GB"));
        assertEquals("us", zones.resolveZone("BR"));
        assertEquals("asia1", zones.resolveZone(""));
        assertEquals(DebugFlags.instance.isDevelop(), new RouteCondition().matches());
    }

    @Test
    public void crashHandler_installedAtStartWritesTheCrashLog() throws Exception {
        CrashHandler handler = CrashHandler.getInstance();
        assertTrue(handler.isInitialized());
        assertTrue(handler.interceptor instanceof CrashLogWriter);
        Thread.UncaughtExceptionHandler previous = handler.defaultHandler;
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        handler.defaultHandler = (thread, error) -> passedOn.set(error);
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("export broke"));
        } finally {
            handler.defaultHandler = previous;
        }
        assertTrue(passedOn.get() instanceof IllegalStateException);
        assertTrue(CrashUtils.getLastCrashTime(app) > 0);
        File[] logs = new CrashLogFiles(app).getDirectoryFile().listFiles();
        assertNotNull(logs);
        assertEquals(1, logs.length);
        try (ZipFile zip = new ZipFile(logs[0])) {
            ZipEntry entry = zip.getEntry("CrashPacker.txt");
            String text = new String(readAll(zip.getInputStream(entry)), StandardCharsets.UTF_8);
            assertTrue(text.contains("export broke"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void lifecycleTracker_feedsTheActivityStack() {
        assertSame(host, ActivityStack.getInstance().getTopActivity());
        ActivityController<AppCompatActivity> second = Robolectric.buildActivity(AppCompatActivity.class).setup();
        assertSame(second.get(), ActivityStack.getInstance().getTopActivity());
        second.pause().stop().destroy();
        assertSame(host, ActivityStack.getInstance().getTopActivity());
        assertFalse(ActivityStack.getInstance().getActivities().contains(second.get()));
    }

    @Test
    public void systemReceivers_turnBroadcastsIntoSystemEvents() {
        TestObserver<SystemEventService.HomeEvent> events =
                ServiceManager.get(SystemEventService.class).observeHomeEvents().test();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "unknown"));
        idle();
        events.assertValues(SystemEventService.HomeEvent.LOCK_SCREEN, SystemEventService.HomeEvent.HOME,
                SystemEventService.HomeEvent.RECENT_APP);
    }

    @Test
    public void notificationTap_bringsBackTheTopScreenElseStartsTheApp() {
        Intent tap = new Intent(app, NotificationReceiver.class).putExtra("pushMessageId", "m-1").putExtra("pushType", 3);
        app.sendBroadcast(tap);
        idle();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(host.getClass().getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());

        ActivityStack.getInstance().finishAll();
        app.sendBroadcast(tap);
        idle();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), launch.getComponent());
    }

    @Test
    public void networkService_followsTheConnection() {
        NetworkService network = ServiceLocator.getNetworkService();
        assertTrue(network.isConnected());
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network current = manager.getActiveNetwork();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(current);
        }
        assertFalse(network.isConnected());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(current);
        }
        assertTrue(network.isConnected());
    }
}
