/*
 * Declares storage for template class records: lookup by class code, and listing, replacing or
 * deleting the set that belongs to one template model.
 */
package app.template.dao;

import com.dordeno.jallarix.templatex.TemplateModel;

import app.template.model2.TemplatePackageRecord;

import java.util.List;

public interface TemplateClassRepository {

    TemplatePackageRecord findByClassCode(String classCode);

    boolean replaceAll(TemplateModel model, Iterable<TemplatePackageRecord> items);

    List<TemplatePackageRecord> queryAll(TemplateModel model);

    void deleteByModel(TemplateModel model);
}
