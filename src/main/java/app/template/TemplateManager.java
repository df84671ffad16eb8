/*
 * Holds process-wide static handles to the template center, merger, filter, local and cloud
 * template sources and per-model caches, most of them created lazily by their getters. init must
 * run before any method that forwards to center (loadPackageDetails, setHookApiListener,
 * loadTemplateInfo, queryTemplate) or before getMerger, because those fields stay null until then.
 * init deletes a stored subtitle file, opens the template database, wipes cached template rows
 * when the saved zone differs from the new one, and then builds the center and a merger wrapped
 * around it.
 */
package app.template;

import android.content.Context;
import android.text.TextUtils;

import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.TemplateNetworkReceiver;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.editor.ITemplateCenter;
import com.dordeno.jallarix.templatex.editor.ITemplateMerge;
import com.dordeno.jallarix.templatex.editor.TemplateCenterImpl;
import com.dordeno.jallarix.templatex.editor.TemplateListener;
import com.dordeno.jallarix.templatex.editor.TemplateMergeImpl;

import app.storage3.KeyValueStore;
import app.storage.StorageDirUtils;
import app.util2.AppUtils;
import app.template.cache.MmkvTemplateCache;
import app.template.cache.TemplateCacheStore;
import app.template.db.TemplateDatabase;
import app.template.model2.VipTemplateFactory;
import template.download.TemplateDownloadListener;
import template.download.TemplateDownloadListenerImpl;
import template.group.TemplateGroupListener;
import template.latest.LatestStore;
import template.latest.LatestStoreImpl;
import template.local.FilterByTypeImpl;
import template.local.LocalTemplateImpl;
import template.local.LocalTemplateSource;
import template.local.TemplateFilter;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Manager class for template operations.
 * Provides access to template center, merge, download, and local templates.
 */
public class TemplateManager {

    /**
     * Null until init assigns it, so every method that calls through it throws
     * NullPointerException if used before init.
     */
    public static ITemplateCenter center;
    public static ITemplateMerge merger;
    /**
     * Built on the first getLocalTemplates call; not touched by init.
     */
    public static TemplateDownloadListener localTemplates;
    public static LocalTemplateSource cloudTemplates;

    /**
     * init always replaces this with a new FilterByTypeImpl, even if getDetailHelper already built
     * one.
     */
    public static TemplateFilter detailHelper;

    /**
     * Filled only by getModelCache, one store per model, and looked up by TemplateModel equality.
     */
    public static HashMap<TemplateModel, TemplateCacheStore> cacheByModel = new HashMap<>();
    public static HashMap<TemplateModel, LatestStore> legacyCacheByModel = new HashMap<>();

    static {
        new HashMap<>();
    }

    /**
     * Get cache for a template model.
     */
    public static TemplateCacheStore getModelCache(TemplateModel model) {
        // On the first call for a model this builds an MmkvTemplateCache, whose constructor reads
        // the persisted JSON at once; later calls return that same instance, so the disk read
        // happens once per model per process.
        TemplateCacheStore store = cacheByModel.get(model);
        if(store == null) {
            store = new MmkvTemplateCache(model);
            cacheByModel.put(model, store);
        }

        return store;
    }

    /**
     * Get template merge interface.
     */
    public static ITemplateMerge getMerger() {
        return merger;
    }

    /**
     * Get cloud template source.
     */
    public static LocalTemplateSource getCloudTemplates() {
        return cloudTemplates;
    }

    /**
     * Clear subtitle template file.
     */
    public static void clearSubtitleTemplate() {
        // The path is built under the app storage directory; when the file is absent nothing
        // happens.
        String targetPath = StorageDirUtils.getStorageDir(AppUtils.getApplication(), null) + "/JallaRix/Templates/effect/subtitle/0x0900000000000000/0x0900000000000000.xyt";
        File file = new File(targetPath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Load package details by group code.
     */
    public static void loadPackageDetails(String groupCode,TemplateListener<List<QETemplateInfo>> listener) {
        // Passes the fixed arguments 1 and 100 with the group code; the result arrives through the
        // listener.
        center.getPackageDetailListByGroupCode(groupCode,1, 100,listener);
    }

    /**
     * Set hook API listener for template groups.
     */
    public static void setHookApiListener(TemplateGroupListener listener) {
        center.setTemplateHookApiListener(listener);
    }

    /**
     * Load template info by template code.
     */
    public static void loadTemplateInfo(String code, TemplateListener<QETemplateInfo> listener){
        center.getSpecificTemplateInfoV2(code, listener);
    }

    /**
     * Get LatestStore for a model (deprecated).
     */
    @Deprecated
    public static LatestStore getLegacyCache(int size, TemplateModel model) {
        // size only matters when the store is first created for a model; a later call with a
        // different size gets the existing store back unchanged.
        LatestStore store = legacyCacheByModel.get(model);
        if (store == null){
            store = new LatestStoreImpl(size, model);
            legacyCacheByModel.put(model, store);
        }
        return store;
    }

    /**
     * Get local templates download listener.
     */
    public static TemplateDownloadListener getLocalTemplates() {
        // Created once on first use and then reused.
        if (localTemplates == null) {
            localTemplates = new TemplateDownloadListenerImpl();
        }
        return localTemplates;
    }

    /**
     * Get detail helper for filtering.
     */
    public static TemplateFilter getDetailHelper() {
        if (detailHelper == null) {
            detailHelper = new FilterByTypeImpl();
        }
        return detailHelper;
    }

    /**
     * Initialize cloud templates source.
     */
    public static void initCloudTemplates() {
        // Does nothing if already set, and getCloudTemplates returns null until this has run.
        if (cloudTemplates == null) {
            cloudTemplates = new LocalTemplateImpl();
        }
    }

    /**
     * Initialize template manager.
     *
     * @param zone Region/zone for templates
     * @param storagePaths Not used here
     * @param context Application context
     * @param apiConfig API configuration
     */
    public static void init(String zone, List<String> storagePaths, Context context, ApiConfig apiConfig) {
        // Runs on every init call, before the database is opened.
        clearSubtitleTemplate();

        // The database must be open before the zone check, because clearAll uses repositories that
        // TemplateDatabase.init creates; repeat init calls return early there.
        TemplateDatabase.getInstance().init(context);
        VipTemplateFactory.getInstance().init(context);
        String localZone = KeyValueStore.getString("Template_Zone", null);
        String tag = "init oldZone=" + localZone + ",newZone=" + zone;
        // Example: saved "A", new "B" clears the cached rows; saved null or empty, as on a first
        // run, clears nothing; saved "A" with a null zone also clears, since equals(null) is
        // false.
        if (!TextUtils.isEmpty(localZone) && !localZone.equals(zone)) {
            TemplateDatabase.getInstance().clearAll();
        }
        // The new zone is saved after the check, so the next init compares against it.
        KeyValueStore.putString("Template_Zone", zone);
        detailHelper = new FilterByTypeImpl();

        // The center is built first because the merger takes it cast to TemplateCenterImpl;
        // swapping in another ITemplateCenter type would make that cast throw ClassCastException.
        center = new TemplateCenterImpl(context, apiConfig);
        merger = new TemplateMergeImpl((TemplateCenterImpl) center);
        TemplateNetworkReceiver.register(context);
    }

    /**
     * Query template by key type and ID.
     */
    public static QETemplateInfo queryTemplate(TemplateModel type, long ttid) {
        return center.query(type,ttid);
    }
}
