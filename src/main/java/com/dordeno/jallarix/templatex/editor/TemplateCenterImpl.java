package com.dordeno.jallarix.templatex.editor;

import android.content.Context;

import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.TemplateNetworkReceiver;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.db.entity.VipTemplateInfo;
import com.dordeno.mobile.platform.httpcore.BaseResponse;
import com.dordeno.mobile.platform.template.api.TemplateApiProxy;
import com.dordeno.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.dordeno.mobile.platform.template.api.model.SpecificTemplateInfoV2Response;
import com.dordeno.mobile.platform.template.api.model.TemplateGroupClassResponse;
import com.dordeno.mobile.platform.template.api.model.TemplateGroupListResponse;
import com.dordeno.mobile.platform.template.api.model.TemplatePackageListResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.template.ApiConfig;
import app.template.CacheHitReporter;
import app.template.db.TemplateConverter;
import app.template.db.TemplateDatabase;
import app.template.expiry.CacheExpiry;
import app.template.model2.TemplatePackageItem;
import app.template.model2.TemplatePackageRecord;
import app.template.model2.VipTemplateFactory;
import app.template.xyt.XytFacade;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import template.group.TemplateGroupListener;

/**
 * The template centre. Each list (a model's groups, its group classes, a group's templates) is
 * fetched through the template API and kept in the template database; for CacheExpiry's interval
 * after a fetch, or while there is no network, it is answered from there. A template with a price
 * is a Pro one: the lock store (VipTemplateFactory) keeps it. Each request gets one answer, on the
 * main thread.
 */
public class TemplateCenterImpl implements ITemplateCenter {

    public final Context context;
    public final ApiConfig apiConfig;
    public volatile TemplateGroupListener hookListener;

    public TemplateCenterImpl(Context context, ApiConfig apiConfig) {
        this.context = context;
        this.apiConfig = apiConfig;
    }

    /** A list and where it came from. */
    public static final class Loaded<T> {
        public final TemplateListener.ResultType type;
        public final T value;

        Loaded(TemplateListener.ResultType type, T value) {
            this.type = type;
            this.value = value;
        }
    }

    /** An answer of the template API that reports no success. */
    public static final class ApiException extends Exception {
        public final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public void setTemplateHookApiListener(TemplateGroupListener listener) {
        hookListener = listener;
    }

    @Override
    public void getPackageDetailListByGroupCode(String groupCode, int page, int pageSize, TemplateListener<List<QETemplateInfo>> listener) {
        deliver(() -> loadGroupTemplates(groupCode, page, pageSize), listener);
    }

    @Override
    public void getSpecificTemplateInfoV2(String templateCode, TemplateListener<QETemplateInfo> listener) {
        deliver(() -> loadTemplateInfo(templateCode), listener);
    }

    @Override
    public QETemplateInfo query(TemplateModel model, long ttid) {
        return TemplateDatabase.getInstance().getDetailDao().findByTemplateCode(XytFacade.ttidLongToHex(ttid));
    }

    /** Runs a load in the background and hands its one result or error to the listener on the main thread. */
    public <T> void deliver(Callable<Loaded<T>> load, TemplateListener<T> listener) {
        Single.fromCallable(load)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> listener.onResult(loaded.type, loaded.value),
                        error -> listener.onError(codeOf(error), String.valueOf(error.getMessage())));
    }

    static int codeOf(Throwable error) {
        if (error instanceof ApiException) {
            return ((ApiException) error).code;
        }
        if (error instanceof HttpException) {
            return ((HttpException) error).code();
        }
        return -1;
    }

    /** Whether a list kept under that key is answered from the database. */
    static boolean useCache(String key, boolean kept) {
        return kept && (!CacheExpiry.isExpired(key) || !TemplateNetworkReceiver.isConnected());
    }

    static <T extends BaseResponse> T checked(Observable<T> call) throws ApiException {
        T response = call.blockingFirst();
        if (response == null || !response.success) {
            throw new ApiException(response == null ? -1 : response.code, response == null ? "no answer" : response.message);
        }
        return response;
    }

    static JSONObject content(String... keysAndValues) throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            json.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    /** A model's template groups. */
    public Loaded<List<TemplatePackageItem>> loadGroups(TemplateModel model) throws Exception {
        String key = CacheExpiry.buildKey(model.getValue(), "group", "list", "");
        List<TemplatePackageItem> kept = TemplateDatabase.getInstance().getInfoDao().queryAll(model);
        if (useCache(key, !kept.isEmpty())) {
            CacheHitReporter.reportPackageHit(model, CacheExpiry.getAge(key));
            return new Loaded<>(TemplateListener.ResultType.Cache, kept);
        }
        TemplateGroupListResponse response = checked(TemplateApiProxy.getTemplateGroupList(content("model", model.getValue())));
        TemplateGroupListener hook = hookListener;
        if (hook != null) {
            hook.onGroupListLoaded(response);
        }
        List<TemplatePackageItem> groups = TemplateConverter.filterTemplateGroups(model, response);
        TemplateDatabase.getInstance().getInfoDao().replaceAll(model, groups);
        CacheExpiry.markUpdated(key);
        return new Loaded<>(TemplateListener.ResultType.Http, TemplateDatabase.getInstance().getInfoDao().queryAll(model));
    }

    /** A model's group classes, each with its groups, in the classes' order. */
    public Loaded<LinkedHashMap<TemplatePackageRecord, List<TemplatePackageItem>>> loadClassGroups(TemplateModel model) throws Exception {
        String key = CacheExpiry.buildKey(model.getValue(), "class", "list", "");
        List<TemplatePackageRecord> classes = TemplateDatabase.getInstance().getGroupDao().queryAll(model);
        if (useCache(key, !classes.isEmpty())) {
            LinkedHashMap<TemplatePackageRecord, List<TemplatePackageItem>> map = new LinkedHashMap<>();
            for (TemplatePackageRecord record : classes) {
                map.put(record, TemplateDatabase.getInstance().getInfoDao().findGroupsByClassCode(record.groupCode));
            }
            CacheHitReporter.reportPackageHit(model, CacheExpiry.getAge(key));
            return new Loaded<>(TemplateListener.ResultType.Cache, map);
        }
        TemplateGroupClassResponse classResponse = checked(TemplateApiProxy.getGroupClassListByModel(content("model", model.getValue())));
        TemplateGroupListener hook = hookListener;
        if (hook != null) {
            hook.onGroupClassLoaded(classResponse);
        }
        TemplateDatabase.getInstance().getGroupDao().replaceAll(model, TemplateConverter.toTemplateClassList(model, classResponse));
        TemplatePackageListResponse groupResponse = checked(TemplateApiProxy.getGroupListByClass(content("model", model.getValue())));
        LinkedHashMap<TemplatePackageRecord, List<TemplatePackageItem>> map = TemplateConverter.toClassGroupMap(groupResponse);
        for (TemplatePackageRecord record : map.keySet()) {
            TemplateDatabase.getInstance().getInfoDao().deleteByClassCode(record.groupCode);
            TemplateDatabase.getInstance().getInfoDao().saveAll(map.get(record));
        }
        CacheExpiry.markUpdated(key);
        return new Loaded<>(TemplateListener.ResultType.Http, map);
    }

    /** One page of a group's templates. */
    public Loaded<List<QETemplateInfo>> loadGroupTemplates(String groupCode, int page, int pageSize) throws Exception {
        String key = CacheExpiry.buildIndexedKey("detail", "group", groupCode, String.valueOf(pageSize), page);
        List<QETemplateInfo> kept = TemplateDatabase.getInstance().getDetailDao().queryByGroupCode(groupCode);
        if (useCache(key, page == 1 && !kept.isEmpty())) {
            CacheHitReporter.reportSingleGroupHit(CacheExpiry.getAge(key));
            return new Loaded<>(TemplateListener.ResultType.Cache, kept);
        }
        JSONObject content = content("groupCode", groupCode);
        content.put("pageNum", page);
        content.put("pageSize", pageSize);
        SpecificTemplateGroupResponse response = checked(TemplateApiProxy.getSpecificTemplateGroup(content));
        TemplateGroupListener hook = hookListener;
        if (hook != null) {
            hook.onSpecificGroupLoaded(response);
        }
        List<QETemplateInfo> templates = TemplateConverter.toTemplateInfoList(response);
        if (page == 1) {
            TemplateDatabase.getInstance().getDetailDao().replaceByGroupCode(groupCode, templates);
        }
        for (QETemplateInfo info : templates) {
            keepLock(info);
        }
        CacheExpiry.markUpdated(key);
        return new Loaded<>(TemplateListener.ResultType.Http, templates);
    }

    /** One template by its code, always from the server; the database keeps it. */
    public Loaded<QETemplateInfo> loadTemplateInfo(String templateCode) throws Exception {
        SpecificTemplateInfoV2Response response = checked(TemplateApiProxy.getSpecificTemplateInfoV2(content("templateCode", templateCode)));
        TemplateGroupListener hook = hookListener;
        if (hook != null && response.data != null) {
            hook.onSpecificGroupData(response.data);
        }
        QETemplateInfo info = TemplateConverter.toTemplateInfoFromV2(response);
        if (info == null) {
            throw new ApiException(-1, "no template " + templateCode);
        }
        TemplateDatabase.getInstance().getDetailDao().replaceByTemplateCode(templateCode, info);
        keepLock(info);
        return new Loaded<>(TemplateListener.ResultType.Http, info);
    }

    /** A Pro template (one with a price) goes into the lock store. */
    static void keepLock(QETemplateInfo info) {
        if (info.price <= 0 || VipTemplateFactory.getInstance().getStore() == null) {
            return;
        }
        VipTemplateInfo lock = new VipTemplateInfo();
        lock.id = XytFacade.ttidHexToLong(info.templateCode);
        lock.mode = info.model;
        lock.lockType = 1;
        VipTemplateFactory.getInstance().getStore().save(lock);
    }

    /** All templates of each group of a model; the answer is Http if any list came from the server. */
    public Loaded<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>> loadGroupsWithTemplates(TemplateModel model) throws Exception {
        Loaded<List<TemplatePackageItem>> groups = loadGroups(model);
        TemplateListener.ResultType type = groups.type;
        LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> map = new LinkedHashMap<>();
        for (TemplatePackageItem group : groups.value) {
            Loaded<List<QETemplateInfo>> templates = loadGroupTemplates(group.groupCode, 1, 100);
            if (templates.type == TemplateListener.ResultType.Http) {
                type = templates.type;
            }
            LinkedHashMap<String, QETemplateInfo> byCode = new LinkedHashMap<>();
            for (QETemplateInfo info : templates.value) {
                byCode.put(info.templateCode, info);
            }
            map.put(group.groupCode, byCode);
        }
        return new Loaded<>(type, map);
    }
}
