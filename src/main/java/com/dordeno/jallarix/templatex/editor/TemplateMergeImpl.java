package com.dordeno.jallarix.templatex.editor;

import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.entity.TemplateChild;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.template.model2.TemplatePackageItem;
import app.template.model2.TemplatePackageRecord;

/**
 * Joins the template centre's lists for the boards: a model's groups; its group classes, each
 * with its groups and their templates (a cloud template child each); its groups with their
 * templates by code.
 */
public class TemplateMergeImpl implements ITemplateMerge {

    public final TemplateCenterImpl center;

    public TemplateMergeImpl(TemplateCenterImpl center) {
        this.center = center;
    }

    @Override
    public void getMergePackage(TemplateModel model, TemplateListener<List<TemplatePackageItem>> listener) {
        center.deliver(() -> center.loadGroups(model), listener);
    }

    @Override
    public void getMergeClassData(TemplateModel model,
                                  TemplateListener<LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>>> listener) {
        center.deliver(() -> {
            TemplateCenterImpl.Loaded<LinkedHashMap<TemplatePackageRecord, List<TemplatePackageItem>>> classes = center.loadClassGroups(model);
            TemplateListener.ResultType type = classes.type;
            LinkedHashMap<TemplatePackageRecord, LinkedHashMap<TemplatePackageItem, List<TemplateChild>>> map = new LinkedHashMap<>();
            for (Map.Entry<TemplatePackageRecord, List<TemplatePackageItem>> entry : classes.value.entrySet()) {
                LinkedHashMap<TemplatePackageItem, List<TemplateChild>> groups = new LinkedHashMap<>();
                for (TemplatePackageItem group : entry.getValue()) {
                    TemplateCenterImpl.Loaded<List<QETemplateInfo>> templates = center.loadGroupTemplates(group.groupCode, 1, 100);
                    if (templates.type == TemplateListener.ResultType.Http) {
                        type = templates.type;
                    }
                    List<TemplateChild> children = new ArrayList<>();
                    for (QETemplateInfo info : templates.value) {
                        children.add(new TemplateChild(info));
                    }
                    groups.put(group, children);
                }
                map.put(entry.getKey(), groups);
            }
            return new TemplateCenterImpl.Loaded<>(type, map);
        }, listener);
    }

    @Override
    public void getMergeDetail(TemplateModel model, TemplateListener<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>> listener) {
        center.deliver(() -> center.loadGroupsWithTemplates(model), listener);
    }
}
