package com.dordeno.jallarix.templatex.editor;

import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import java.util.List;

import template.group.TemplateGroupListener;

/**
 * The template centre: template groups and their templates, fetched through the template API and
 * kept in the template database.
 */
public interface ITemplateCenter {

    /** One page of a group's templates. */
    void getPackageDetailListByGroupCode(String groupCode, int page, int pageSize, TemplateListener<List<QETemplateInfo>> listener);

    /** One template by its code. */
    void getSpecificTemplateInfoV2(String templateCode, TemplateListener<QETemplateInfo> listener);

    /** Hears every answer of the template API that the centre receives. */
    void setTemplateHookApiListener(TemplateGroupListener listener);

    /** A template the database keeps, by its id; null if it keeps none. */
    QETemplateInfo query(TemplateModel model, long ttid);
}
