/*
 * Declares storage for template group items: lookup by group code, listing by template model or
 * class code, bulk replace or save, and deletion by class code or of everything.
 */
package app.template.dao;

import com.dordeno.jallarix.templatex.TemplateModel;

import app.template.model2.TemplatePackageItem;

import java.util.List;

public interface TemplateGroupRepository {
    TemplatePackageItem findGroupByCode(String groupCode);

    void clearAll();

    boolean replaceAll(TemplateModel model, Iterable<TemplatePackageItem> items);

    List<TemplatePackageItem> findGroupsByClassCode(String classCode);

    List<TemplatePackageItem> queryAll(TemplateModel model);

    void deleteByClassCode(String classCode);

    boolean saveAll(List<TemplatePackageItem> items);
}
