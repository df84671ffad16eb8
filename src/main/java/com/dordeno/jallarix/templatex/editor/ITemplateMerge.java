package com.dordeno.jallarix.templatex.editor;

import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.entity.TemplateChild;

import java.util.LinkedHashMap;
import java.util.List;

import app.template.model2.TemplatePackageItem;
import app.template.model2.TemplatePackageRecord;

/**
 * The template centre's lists joined level by level: a model's groups, its group classes with
 * their groups and templates, and its groups with their templates.
 */
public interface ITemplateMerge {

    void getMergePackage(TemplateModel model, TemplateListener<List<TemplatePackageItem>> listener);

    void getMergeClassData(TemplateModel model,
                           TemplateListener<LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>>> listener);

    /**
     * The filter boards' form, with whether they found no groups of the class cached. The centre
     * reads its own cache first and asks the server when that is empty or old, so both forms
     * load the same way.
     */
    default void getMergeClassData(TemplateModel model,
                                   TemplateListener<LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>>> listener,
                                   boolean networkNeeded) {
        getMergeClassData(model, listener);
    }

    /** Group code to (template code to template). */
    void getMergeDetail(TemplateModel model, TemplateListener<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>> listener);
}
