/*
 * Read access to one template model's cached group map and per-package detail maps, keyed by
 * string.
 */
package app.template.cache;

import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import app.template.model2.TemplatePackageItem;

import java.util.LinkedHashMap;

public interface TemplateCacheStore {
    LinkedHashMap<String, TemplatePackageItem> getGroupMap();

    LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> getPackageDetailMap();
}
