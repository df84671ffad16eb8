/*
 * Keeps one template model's group map and per-package detail maps in memory, loaded once at
 * construction from an MMKV instance whose ID is the model value plus "_added_001". The getters
 * return shallow copies of the outer maps, so callers can add or remove top-level entries without
 * changing the cache, while the nested detail maps and items stay shared.
 */
package app.template.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.tencent.mmkv.MMKV;

import app.template.model2.TemplatePackageItem;

import java.util.LinkedHashMap;

public class MmkvTemplateCache implements TemplateCacheStore{

    /**
     * LinkedHashMap keeps the key order read from the stored JSON.
     */
    public LinkedHashMap<String, TemplatePackageItem> groupMap = new LinkedHashMap<>();
    public LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> packageDetailMap = new LinkedHashMap<>();

    public String modelKey;
    public MMKV store;

    public MmkvTemplateCache(TemplateModel model){
        this.modelKey = model.getValue();
        this.store = MMKV.mmkvWithID( modelKey + "_added_001");
        // The load runs synchronously in the constructor, so constructing a cache does disk and
        // JSON work on the calling thread.
        loadFromStore();
    }

    @Override
    public LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> getPackageDetailMap() {
        return new LinkedHashMap<>(this.packageDetailMap);
    }

    @Override
    public LinkedHashMap<String, TemplatePackageItem> getGroupMap() {
        return new LinkedHashMap<>(this.groupMap);
    }

    /**
     * If "group" is missing or empty, "detail" is not read at all and both maps stay empty. A
     * parsed map replaces the field only when it has at least one entry. Any parse exception
     * removes both keys, so the next load starts empty instead of failing again.
     */
    public final void loadFromStore(){
        String groupJson = store.getString("group", null);
        String detailJson = store.getString("detail", null);
        if(TextUtils.isEmpty(groupJson)){
            return;
        }

        try {
            LinkedHashMap<String, TemplatePackageItem> tempGroup = new Gson().fromJson(groupJson, new TypeToken<LinkedHashMap<String, TemplatePackageItem>>() {}.getType());
            if(tempGroup != null && tempGroup.size() > 0){
                this.groupMap = tempGroup;
            }

            LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> tempDetail = new Gson().fromJson(detailJson, new TypeToken<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>>() {}.getType());
            if(tempDetail != null && tempDetail.size() > 0){
                this.packageDetailMap = tempDetail;
            }

            String msg0 = "LoadCache mPackageMap size=" + groupMap.size();
            String msg1 = "LoadCache mPackageDetailMap size=" + packageDetailMap.size();
        } catch (Exception e) {
            store.remove("group");
            store.remove("detail");
        }
    }
}
