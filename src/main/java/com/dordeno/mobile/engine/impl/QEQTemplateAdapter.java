package com.dordeno.mobile.engine.impl;

import java.io.File;

import app.engine.EngineFacade;
import engine.template.TemplateResolver;
import jallarix.engine.QEngine;
import jallarix.engine.base.IQTemplateAdapter;

/**
 * Tells the engine where a template lives, through the app's template resolver (QEInitData): a
 * template file is named by its ttid ("0x...").
 */
public class QEQTemplateAdapter implements IQTemplateAdapter {
    /** Template id of the default background music. */
    public static final long DFT_BGM_ID = 0x0400000000000001L;

    @Override
    public String getTemplateFile(long templateId) {
        TemplateResolver resolver = EngineFacade.getEditTemplateListener();
        if (resolver == null) {
            return null;
        }
        return resolver.buildTemplatePath(EngineFacade.getAppContext(), resolver.toTemplateKey(templateId), null);
    }

    @Override
    public long getTemplateID(String templateFile) {
        TemplateResolver resolver = EngineFacade.getEditTemplateListener();
        if (resolver == null || templateFile == null) {
            return QEngine.templateIdFromName(templateFile);
        }
        String name = new File(templateFile).getName();
        int dot = name.lastIndexOf('.');
        Long id = resolver.getTemplateID(dot > 0 ? name.substring(0, dot) : name);
        return id == null ? 0 : id;
    }
}
