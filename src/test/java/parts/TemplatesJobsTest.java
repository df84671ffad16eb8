package parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.editor.TemplateListener;
import com.dordeno.jallarix.templatex.entity.TemplateChild;
import com.dordeno.mobile.platform.template.api.TemplateApiProxy;
import com.dordeno.mobile.platform.template.api.model.AudioInfoClassListResponse;
import com.welvilio.veffecto.base.service.common.DownloadService.DownloadTask;
import com.dordeno.jallarix.templatex.latest.LatestData;
import com.dordeno.jallarix.templatex.entity.TemplateMode;
import com.dordeno.mobile.component.template.model.FromType;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Proxy;

import app.download.base.DownloadCallback;
import app.editor.sticker.StickerGroupDetailAdapter;
import editor.template.TemplateHost;
import editor.template.TemplateTabAdapter;
import app.download.base.DownloadItem;
import app.download.base.EffectDownloader;
import app.template.TemplateManager;
import app.template.expiry.CacheExpiry;
import app.template.model.TemplateItem;
import app.template.model2.TemplatePackageItem;
import app.template.model2.TemplatePackageRecord;
import app.storage3.KeyValueStore;
import download.DownloadManager;
import vip.template.VipTemplateService;
import effect.template.loader.TemplateLoader;
import template.download.TemplateDownloadListener;
import app.template.path.TemplatePaths;
import app.country.AppConfig;
import app.refresh.PlaceHolderController;
import app.template.xyt.InstallCallback;
import app.theme.ServiceLocator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import platform.server.PlatformServer;
import app.template.xyt.XytFacade;
import template.latest.LatestStoreImpl;
import template.local.BuiltinTemplateIds;
import template.local.FilterByTypeImpl;
import template.local.LocalTemplateImpl;

/** Part templates: the template store as the app's start opens it, the local filters, the recent list. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesJobsTest {

    static List<String> codes(List<XytInfo> infos) {
        List<String> out = new ArrayList<>();
        for (XytInfo i : infos) {
            out.add(i.ttidHexStr);
        }
        return out;
    }

    @Test
    public void localTemplates_filterByTypeKeepsDevTemplatesOfThatType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // templates a developer drops in, installed into the store the app's start opened
        installDev(new File(app.getFilesDir(), "dev"), "0x0500000000000007", "0x0900000000000007", "0x0600000000000007");
        FilterByTypeImpl filter = new FilterByTypeImpl();
        assertEquals(Arrays.asList("0x0500000000000007"), codes(filter.filterByModel(TemplateModel.STICKER)));
        assertEquals(Arrays.asList("0x0600000000000007"), codes(filter.filterByModel(TemplateModel.FX)));
        // the bundled (Local) templates are no developer's: the 0x4B overlay never shows
        assertEquals(0, filter.filterByModel(TemplateModel.THEME).size());
    }

    /** The built-in lists: a subtitle id lands among the subtitles, a theme id among the themes. */
    @Test
    public void localTemplates_builtInSubtitleAndThemeEachInTheirOwnList() throws Exception {
        String subtitle = XytFacade.ttidLongToHex(BuiltinTemplateIds.subtitleIds.get(0));
        String theme = XytFacade.ttidLongToHex(BuiltinTemplateIds.themeIds.get(0));
        installDev(new File(RuntimeEnvironment.getApplication().getFilesDir(), "builtin"), subtitle, theme);
        LocalTemplateImpl local = new LocalTemplateImpl();
        assertTrue(codes(local.subtitleInfos).contains(subtitle));
        assertTrue(codes(local.themeInfos).contains(theme));
        assertFalse(codes(local.themeInfos).contains(subtitle));
    }

    /** Makes an empty template file in dir for each id and installs them as a developer's, waiting till done. */
    static void installDev(File dir, String... ids) throws Exception {
        dir.mkdirs();
        List<String> files = new ArrayList<>();
        for (String id : ids) {
            File f = new File(dir, id + ".xyt");
            f.createNewFile();
            files.add(f.getPath());
        }
        AtomicBoolean done = new AtomicBoolean();
        XytFacade.installList(files, FromType.DEV, new InstallCallback() {
            public void onSuccess() { done.set(true); }
            public void onError(int code, String msg) { }
        });
        waitFor(done::get);
    }

    static LatestData recent(String code) {
        LatestData d = new LatestData(TemplateMode.Local);
        d.templateCode = code;
        return d;
    }

    static List<String> codesOf(List<LatestData> list) {
        List<String> out = new ArrayList<>();
        for (LatestData d : list) {
            out.add(d.templateCode);
        }
        return out;
    }

    @Test
    public void recentTemplates_newestFirstAndKeptAcrossStarts() throws Exception {
        RuntimeEnvironment.getApplication();
        MMKV.mmkvWithID(TemplateModel.TRANSITION.getValue() + "_recent_001").clearAll();
        LatestStoreImpl store = new LatestStoreImpl(2, TemplateModel.TRANSITION);
        // its saving stream starts in the background; a put before that is kept in memory only
        for (int i = 0; i < 100 && store.emitter == null; i++) {
            Thread.sleep(10);
        }
        for (String code : new String[]{"a", "b", "a", "c"}) {
            store.put(recent(code));
        }
        // a used again moves to the front; b, the oldest past the size, drops out
        assertEquals(Arrays.asList("c", "a"), codesOf(store.getAll()));
        // saved in the background; a later store reads the same list back in the same order
        List<String> reloaded = null;
        for (int i = 0; i < 100; i++) {
            Thread.sleep(30);
            reloaded = codesOf(new LatestStoreImpl(2, TemplateModel.TRANSITION).getAll());
            if (reloaded.size() == 2) {
                break;
            }
        }
        assertEquals(Arrays.asList("c", "a"), reloaded);
    }

    @Test
    public void templateDownload_savesTheFileInItsKindsFolderAndFailsOnAMissingOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlatformServer server = PlatformServer.start();
        try {
            server.files.put("/t/0x0500000000000009.zip", "sticker package".getBytes());
            EffectDownloader downloader = new EffectDownloader(app, 8);
            List<String> heard = new ArrayList<>();
            downloader.setView(new DownloadCallback() {
                public void onProgress(int progress, int extra, DownloadItem item, BaseQuickAdapter callback) { }
                public void onCompleted(DownloadItem item, int extra, BaseQuickAdapter callback) { heard.add("done " + item.getPath()); }
                public void onFailed(DownloadItem item, int extra, BaseQuickAdapter callback) { heard.add("failed"); }
            });
            // a Wi-Fi network is up (the downloader checks for one first)
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            Shadows.shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
            for (String name : new String[]{"0x0500000000000009.zip", "missing.zip"}) {
                TemplateItem item = new TemplateItem();
                item.setTemplateInfo(new QETemplateInfo());
                item.getTemplateInfo().downUrl = server.baseUrl + "t/" + name;
                int before = heard.size();
                downloader.download(item, 0, null, 0, name);
                for (int i = 0; i < 200 && heard.size() == before; i++) {
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
            }
            // group 8 is the sticker kind: the package lands in the sticker templates folder
            String path = TemplatePaths.stickerPath + "0x0500000000000009.zip";
            assertEquals(Arrays.asList("done " + path, "failed"), heard);
            assertEquals("sticker package", new String(java.nio.file.Files.readAllBytes(new File(path).toPath())));
        } finally {
            server.stop();
        }
    }

    @Test
    public void draftScan_installsTheTemplatesFolderThenTellsItsObservers() throws Exception {
        RuntimeEnvironment.getApplication();
        File dir = new File(AppConfig.getInstance().rootPath + "Templates/");
        dir.mkdirs();
        new File(dir, "0x0500000000000011.xyt").createNewFile();
        // the scan service as the data migration asks for it
        PlaceHolderController scan = ServiceLocator.getScanService();
        List<Object> told = new ArrayList<>();
        scan.observeHolders().subscribe(told::add);
        scan.setEnabled(true);
        for (int i = 0; i < 200 && told.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, told.size());
        assertEquals(new File(dir, "0x0500000000000011.xyt").getPath(),
                XytFacade.getInfo(XytFacade.ttidHexToLong("0x0500000000000011")).filePath);
    }

    static void waitFor(BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 250 && !check.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(check.getAsBoolean());
    }

    /** What a template centre request answered: its result and where from, or its error code. */
    static final class Answer<T> implements TemplateListener<T> {
        ResultType type;
        T value;
        Integer error;

        public void onResult(ResultType type, T value) {
            this.type = type;
            this.value = value;
        }

        public void onError(int code, String msg) {
            error = code;
        }

        Answer<T> await() throws InterruptedException {
            waitFor(() -> type != null || error != null);
            return this;
        }
    }

    static List<String> groupTitles(List<TemplatePackageItem> groups) {
        List<String> out = new ArrayList<>();
        for (TemplatePackageItem g : groups) {
            // the code keeps a group's title in its version field
            out.add(g.version);
        }
        return out;
    }

    /** A cloud template downloaded and installed as a board starts it; the outcome heard. */
    static String download(TemplateChild child) throws InterruptedException {
        List<String> heard = new ArrayList<>();
        TemplateManager.getLocalTemplates().startDownload(child, new TemplateDownloadListener.DownloadCallback() {
            public void onDownloadStart(TemplateChild c) { }
            public void onDownloadSuccess(TemplateChild c, int code, String path) { heard.add("installed " + new File(path).getName()); }
            public void onDownloadFailed(TemplateChild c) { heard.add("failed"); }
        });
        waitFor(() -> !heard.isEmpty());
        return heard.get(0);
    }

    static void forgetTemplateLists() {
        // the template store is the app's singleton: each test starts with no list fetched
        for (TemplateModel model : TemplateModel.values()) {
            KeyValueStore.putLong(CacheExpiry.buildKey(model.getValue(), "group", "list", ""), 0L);
            KeyValueStore.putLong(CacheExpiry.buildKey(model.getValue(), "class", "list", ""), 0L);
            // and the kept groups' templates, as the boards' merged lists fetch them (their download addresses name an earlier test's server)
            for (app.template.model2.TemplatePackageItem group : app.template.db.TemplateDatabase.getInstance().getInfoDao().queryAll(model)) {
                KeyValueStore.putLong(CacheExpiry.buildIndexedKey("detail", "group", group.groupCode, "100", 1), 0L);
            }
        }
    }

    @Test
    public void transitionBoard_listsTheServersGroupsAndTemplates_thenDownloadsAndInstallsOne() throws Exception {
        RuntimeEnvironment.getApplication();
        forgetTemplateLists();
        PlatformServer server = PlatformServer.start();
        try {
            // the board's tabs: the model's groups, as the template centre answers them
            Answer<List<TemplatePackageItem>> groups = new Answer<>();
            TemplateManager.getMerger().getMergePackage(TemplateModel.TRANSITION, groups);
            groups.await();
            assertEquals(TemplateListener.ResultType.Http, groups.type);
            assertEquals(Arrays.asList("Basic"), groupTitles(groups.value));
            // a tab's templates, as the effect boards load them
            List<TemplateItem> items = new ArrayList<>();
            new TemplateLoader().loadTemplates(groups.value.get(0).groupCode, new TemplateLoader.TemplateLoadCallback() {
                public void onTemplatesLoaded(List<TemplateItem> templates) { items.addAll(templates); }
                public void onTemplatesError(int errorCode, String errorMsg) { }
            });
            waitFor(() -> !items.isEmpty());
            assertEquals(Arrays.asList("0x0300000000000101", "0x0300000000000102"),
                    Arrays.asList(items.get(0).getTemplateInfo().templateCode, items.get(1).getTemplateInfo().templateCode));
            assertEquals(false, items.get(0).isCompleted());
            // tapped: the package downloads and installs; the store then knows the template
            assertEquals("installed 0x0300000000000101.xyt", download(new TemplateChild(items.get(0).getTemplateInfo())));
            assertTrue(XytFacade.isInstalled(XytFacade.ttidHexToLong("0x0300000000000101")));
            assertTrue(TemplateManager.queryTemplate(TemplateModel.TRANSITION, XytFacade.ttidHexToLong("0x0300000000000101")) != null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void filterAndCanvasBoards_classesWithTheirGroupsAndTemplates_andBackgroundsByGroup() throws Exception {
        RuntimeEnvironment.getApplication();
        forgetTemplateLists();
        PlatformServer server = PlatformServer.start();
        try {
            Answer<LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>>> classes = new Answer<>();
            TemplateManager.getMerger().getMergeClassData(TemplateModel.TEMPLATE_GROUP_CLASS, classes);
            classes.await();
            Map.Entry<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>> film = classes.value.entrySet().iterator().next();
            assertEquals("Film", film.getKey().modelName);
            Map.Entry<TemplatePackageItem, List<TemplateChild>> warm = film.getValue().entrySet().iterator().next();
            assertEquals("Warm", warm.getKey().version);
            assertEquals(Arrays.asList("Sunny", "Amber"), Arrays.asList(warm.getValue().get(0).getTitle(), warm.getValue().get(1).getTitle()));
            // the canvas board's backgrounds: its groups with their pictures by code
            Answer<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>> backgrounds = new Answer<>();
            TemplateManager.getMerger().getMergeDetail(TemplateModel.BACKGROUND, backgrounds);
            assertEquals(Arrays.asList("0x1000000000000101", "0x1000000000000102"),
                    new ArrayList<>(backgrounds.await().value.get("11001").keySet()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void templateLists_answerFromTheStoreUntilTheyExpire_andTheServersErrorWhenItFails() throws Exception {
        RuntimeEnvironment.getApplication();
        forgetTemplateLists();
        PlatformServer server = PlatformServer.start();
        try {
            String path = "/api/rest/tc/getTemplateGroupListV2";
            Answer<List<TemplatePackageItem>> first = new Answer<>();
            TemplateManager.getMerger().getMergePackage(TemplateModel.STICKER, first);
            assertEquals(TemplateListener.ResultType.Http, first.await().type);
            // within the list's time the store answers, the server is not asked
            Answer<List<TemplatePackageItem>> again = new Answer<>();
            TemplateManager.getMerger().getMergePackage(TemplateModel.STICKER, again);
            assertEquals(TemplateListener.ResultType.Cache, again.await().type);
            assertEquals(groupTitles(first.value), groupTitles(again.value));
            assertEquals(1, server.receivedAt(path).size());
            // past 90 minutes the server is asked again; failing, its error code reaches the board
            String key = CacheExpiry.buildKey(TemplateModel.STICKER.getValue(), "group", "list", "");
            KeyValueStore.putLong(key, System.currentTimeMillis() - 90 * 60 * 1000L);
            server.failing.add(path);
            Answer<List<TemplatePackageItem>> expired = new Answer<>();
            TemplateManager.getMerger().getMergePackage(TemplateModel.STICKER, expired);
            assertEquals(Integer.valueOf(500), expired.await().error);
            assertEquals(2, server.receivedAt(path).size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void stickerTemplates_aProOneIsGatedWhileUnpaid_andABrokenZipOrAStoppedServerFails() throws Exception {
        RuntimeEnvironment.getApplication();
        forgetTemplateLists();
        PlatformServer server = PlatformServer.start();
        Answer<List<QETemplateInfo>> stickers = new Answer<>();
        try {
            TemplateManager.loadPackageDetails("10501", stickers);
            stickers.await();
            // Heart has a price: a Pro template, which the editor's Pro service holds back while unpaid
            VipTemplateService pro = new VipTemplateService();
            pro.checkAd2("0x0500000000000101", true, false).blockingAwait();
            assertTrue(pro.checkAd2("0x0500000000000102", true, false).blockingGet() != null);
            server.files.put("/template/0x0500000000000101.zip", "not a zip".getBytes());
            assertEquals("failed", download(new TemplateChild(stickers.value.get(0))));
        } finally {
            server.stop();
        }
        assertEquals("failed", download(new TemplateChild(stickers.value.get(1))));
        assertNull(XytFacade.getInfo(XytFacade.ttidHexToLong("0x0500000000000101")));
        assertNull(XytFacade.getInfo(XytFacade.ttidHexToLong("0x0500000000000102")));
    }

    /** A board's side of its template list, as its op view answers the adapters: its recent store, its page adapter, its first-item flag. */
    static TemplateHost board(TemplateModel model, TemplateTabAdapter[] page, boolean[] firstItemDone) {
        return (TemplateHost) Proxy.newProxyInstance(TemplateHost.class.getClassLoader(), new Class<?>[]{TemplateHost.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRecent": return TemplateManager.getLegacyCache(30, model);
                        case "getPageAdapter": return page[0];
                        case "getIsInitFirstItem": return firstItemDone[0];
                        case "setIsInitFirstItem": firstItemDone[0] = (Boolean) args[0]; return null;
                        default: return null;
                    }
                });
    }

    /** The list's first page, on screen in the board's pager (a page posts its first load), once its templates are in. */
    static RecyclerView openFirstPage(TemplateTabAdapter adapter, FrameLayout pager) throws InterruptedException {
        RecyclerView list = (RecyclerView) adapter.createItemView(0, null, pager);
        pager.addView(list);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void boardTemplateLists_showTheServersTemplates_aTapDownloadsInstallsAndApplies_aProOneIsMarked_aFailedOneStaysOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        forgetTemplateLists();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Shadows.shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FrameLayout pager = new FrameLayout(screen);
        screen.setContentView(pager, new ViewGroup.MarginLayoutParams(-1, -1));
        TemplateTabAdapter[] page = new TemplateTabAdapter[1];
        PlatformServer server = PlatformServer.start();
        try {
            // the fx list: the server's group as its tab; its page opens on its first template,
            // which downloads, installs and is applied
            app.effect.latest.EffectTabAdapter fx = new app.effect.latest.EffectTabAdapter(app, board(TemplateModel.FX, page, new boolean[]{false}));
            page[0] = fx;
            List<String> applied = new ArrayList<>();
            fx.setListener(new app.effect.latest.LatestCallback() {
                public void onLatestSelected(String filePath, LatestData data) { }
                public void onLatestLongSelected(TemplateItem item, LatestData data) { applied.add(data.templateCode + " " + new File(data.filePath).getName()); }
            });
            fx.loadTemplates("", "", TemplateModel.FX);
            waitFor(() -> fx.getRealCount() == 1);
            assertEquals("Light", ((TextView) fx.createTabView(0, null, pager).findViewById(com.velmetix.egm_editor.R.id.tv_tab)).getText().toString());
            openFirstPage(fx, pager);
            waitFor(() -> !applied.isEmpty());
            assertEquals(Arrays.asList("0x0600000000000101 0x0600000000000101.xyt"), applied);
            assertEquals("0x0600000000000101", fx.getTabCode());

            // the sticker list, its first item already chosen: Heart has a price and carries the
            // Pro mark while unpaid, Star does not
            boolean[] chosen = {true};
            app.editor.sticker.EffectTabAdapter stickers = new app.editor.sticker.EffectTabAdapter(app, board(TemplateModel.STICKER, page, chosen));
            page[0] = stickers;
            stickers.loadTemplates("", "", TemplateModel.STICKER);
            waitFor(() -> stickers.getRealCount() == 1);
            StickerGroupDetailAdapter group = (StickerGroupDetailAdapter) openFirstPage(stickers, pager).getAdapter();
            BaseViewHolder star = group.createViewHolder(pager, 0);
            group.bindViewHolder(star, 0);
            BaseViewHolder heart = group.createViewHolder(pager, 0);
            group.bindViewHolder(heart, 1);
            assertEquals(View.GONE, star.getView(com.velmetix.egm_editor.R.id.iv_vip).getVisibility());
            assertEquals(View.VISIBLE, heart.getView(com.velmetix.egm_editor.R.id.iv_vip).getVisibility());
            // the server stopped: a tap on Heart fails, and nothing is installed
            server.stop();
            heart.itemView.performClick();
            assertEquals(1, stickers.latestHelper.downloadingUrls.size());
            waitFor(() -> stickers.latestHelper.downloadingUrls.isEmpty());
            assertEquals(-1, group.getItem(1).getProgress());
            assertFalse(group.getItem(1).isCompleted());
            assertFalse(XytFacade.isInstalled(XytFacade.ttidHexToLong("0x0500000000000102")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void musicOnlineList_pagesTheServersTracks_andATrackDownloadsByTag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlatformServer server = PlatformServer.start();
        try {
            JSONObject content = new JSONObject().put("audioClassCode", "2006106").put("audioTypeModel", 1)
                    .put("pageNum", 1).put("pageSize", 1);
            AudioInfoClassListResponse page = TemplateApiProxy.getAudioInfoClassList(content).blockingFirst();
            assertEquals(2, page.count);
            assertEquals(1, page.data.size());
            assertEquals("Morning", page.data.get(0).name);
            File to = new File(app.getCacheDir(), "morning.wav");
            DownloadTask task = new DownloadTask(page.data.get(0).audioUrl, to);
            List<Object> completed = new ArrayList<>();
            DownloadManager.instance.observeCompleted(task.getTag()).subscribe(completed::add);
            DownloadManager.instance.download(task);
            waitFor(() -> !completed.isEmpty());
            // a 3 s tone: 8000 16-bit samples a second after the 44-byte header
            assertEquals(44 + 3 * 8000 * 2, to.length());
        } finally {
            server.stop();
        }
    }
}
