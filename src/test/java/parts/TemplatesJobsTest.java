package parts;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dordeno.jallarix.templatex.TemplateModel;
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
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.base.DownloadCallback;
import app.download.base.DownloadItem;
import app.download.base.EffectDownloader;
import app.template.model.TemplateItem;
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
import template.local.FilterByTypeImpl;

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
        File dir = new File(app.getFilesDir(), "dev");
        dir.mkdirs();
        List<String> files = new ArrayList<>();
        for (String id : new String[]{"0x0500000000000007", "0x0900000000000007", "0x0600000000000007"}) {
            File f = new File(dir, id + ".xyt");
            f.createNewFile();
            files.add(f.getPath());
        }
        AtomicBoolean done = new AtomicBoolean();
        // templates a developer drops in, installed into the store the app's start opened
        XytFacade.installList(files, FromType.DEV, new InstallCallback() {
            public void onSuccess() { done.set(true); }
            public void onError(int code, String msg) { }
        });
        for (int i = 0; i < 100 && !done.get(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        FilterByTypeImpl filter = new FilterByTypeImpl();
        assertEquals(Arrays.asList("0x0500000000000007"), codes(filter.filterByModel(TemplateModel.STICKER)));
        assertEquals(Arrays.asList("0x0600000000000007"), codes(filter.filterByModel(TemplateModel.FX)));
        // the bundled (Local) templates are no developer's: the 0x4B overlay never shows
        assertEquals(0, filter.filterByModel(TemplateModel.THEME).size());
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
}
