package com.dordeno.jallarix.templatex;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dordeno.mobile.component.template.model.XytExtraInfo;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.engine.QEInitData;
import com.xiaojinzi.component.anno.ModuleAppAnno;
import com.xiaojinzi.component.application.IApplicationLifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.engine.EngineFacade;
import app.engine.symbol.StyleJsonUtils;
import app.route.RouteManager;
import app.route.store.CountryZoneInfo;
import app.template.TemplateManager;
import app.template.xyt.InstallCallback;
import app.template.xyt.ParsedTemplate;
import app.template.xyt.TemplateParser;
import app.template.xyt.XytFacade;
import engine.template.TemplateResolver;
import jallarix.engine.base.QStyle;

/**
 * The template module's start: opens the template store (XytFacade) with a parser that reads each
 * template file through the engine's QStyle, hands the engine its template resolver (the store
 * answers which file a template id names), and installs the templates bundled in the app's assets
 * (assets/egm/&lt;kind&gt;/&lt;ttid&gt;.xyt), such as the "no overlay" one every visual effect carries;
 * then starts the template centre (TemplateManager) for the zone the route keeps.
 */
@ModuleAppAnno
public final class ModuleApplication implements IApplicationLifecycle {
    static final String ASSET_ROOT = "egm";

    @Override
    public void onCreate(Application app) {
        XytFacade.init(app, new StyleParser());
        EngineFacade.init(app, new QEInitData.Builder(com.dordeno.mobile.engine.ModuleApplication.APP_DIR)
                .setEditTemplateListener(new StoreResolver()).build());
        XytFacade.installLocalList(bundledTemplates(app), new InstallCallback() {
            public void onSuccess() {
            }

            public void onError(int errorCode, String errorMsg) {
            }
        });
        CountryZoneInfo route = RouteManager.getInstance().getRouteStore();
        TemplateManager.init(route == null || route.getZone() == null ? null : String.valueOf(route.getZone()), null, app, null);
    }

    @Override
    public void onDestroy() {
    }

    /** Every "assets_android://egm/<kind>/<file>.xyt" the app ships. */
    static List<String> bundledTemplates(Context context) {
        List<String> list = new ArrayList<>();
        addTemplates(context, ASSET_ROOT, list);
        return list;
    }

    static void addTemplates(Context context, String dir, List<String> list) {
        try {
            for (String name : context.getAssets().list(dir)) {
                if (name.endsWith(".xyt")) {
                    list.add("assets_android://" + dir + "/" + name);
                } else {
                    addTemplates(context, dir + "/" + name, list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Reads a template file's facts through QStyle; a file it cannot open is no template (null). */
    static final class StyleParser implements TemplateParser {
        @Override
        public ParsedTemplate parse(String xytFilePath) {
            QStyle style = new QStyle();
            if (style.create(xytFilePath, null, 0) != 0) {
                return null;
            }
            ParsedTemplate t = new ParsedTemplate();
            t.ttid = style.getID();
            t.title = StyleJsonUtils.buildTemplateNameJson(style);
            t.catagoryID = style.getCategroyID();
            t.layoutFlag = style.getSupportedLayouts();
            t.configureCount = style.getConfigureCount();
            List<XytExtraInfo> extras = new ArrayList<>();
            for (QStyle.QExternalFileInfo f : style.getExternalFileInfos()) {
                XytExtraInfo e = new XytExtraInfo();
                e.subTemplateID = (int) f.subTemplateID;
                e.fileID = f.fileID;
                e.fileName = f.fileName;
                extras.add(e);
            }
            t.extraInfo = new com.google.gson.Gson().toJson(extras);
            style.destroy();
            return t;
        }
    }

    /** Template ids are the hex ttids ("0x..."); files are found in the template store. */
    static final class StoreResolver implements TemplateResolver {
        @Override
        public Long getTemplateID(String ttid) {
            return ttid != null && ttid.startsWith("0x") ? XytFacade.ttidHexToLong(ttid) : null;
        }

        @Override
        public String toTemplateKey(Long templateId) {
            return templateId == null ? null : XytFacade.ttidLongToHex(templateId);
        }

        @Override
        public String getTemplateExternalFile(long templateId, int subType, int pasterDataType) {
            XytExtraInfo extra = XytFacade.getExtraInfo(templateId, subType, pasterDataType);
            return extra == null ? null : extra.filePath;
        }

        @Override
        public String buildTemplatePath(Context context, String ttid, String srtMediaFile) {
            Long id = getTemplateID(ttid);
            XytInfo info = id == null ? null : XytFacade.getInfo(id);
            return info == null ? null : info.filePath;
        }

        @Override
        public String getMusicTitle(Context context, String path, String defaultTitle) {
            XytInfo info = XytFacade.getInfoByPath(path);
            String title = info == null ? null : StyleJsonUtils.getLocalizedTitle(info.title, Locale.getDefault());
            return TextUtils.isEmpty(title) ? defaultTitle : title;
        }
    }
}
