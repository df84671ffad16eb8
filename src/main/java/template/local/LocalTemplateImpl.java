/*
 * Serves built-in templates from XytFacade. At construction it resolves the ID tables in
 * BuiltinTemplateIds into subtitle, sticker and theme info lists. The two getters each build a
 * fresh one-group map from the filter or transition IDs in TemplateIdGroups. IDs that XytFacade
 * can't resolve are skipped everywhere, so results may be shorter than the tables.
 */
package template.local;

import app.template.xyt.XytFacade;
import app.template.model2.TemplatePackageItem;

import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.jallarix.templatex.entity.TemplateChild;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class LocalTemplateImpl implements LocalTemplateSource {

    public List<XytInfo> subtitleInfos = new ArrayList<>();
    public List<XytInfo> stickerInfos = new ArrayList<>();
    public List<XytInfo> themeInfos = new ArrayList<>();

    public LocalTemplateImpl() {
        loadTemplates();
    }

    @Override
    public LinkedHashMap<TemplatePackageItem, List<TemplateChild>> getGroupedTemplates() {
        LinkedHashMap<TemplatePackageItem, List<TemplateChild>> result = new LinkedHashMap<>();
        TemplatePackageItem item = new TemplatePackageItem();
        // Both getters use the same fixed group code and store defaultGroupName in the version
        // field; the key object is new on each call.
        item.groupCode = "99999990000001";
        item.version = TemplateIdGroups.defaultGroupName;
        List<TemplateChild> children = new ArrayList<>();
        // Children keep the order of filterIds; if none resolve, the group maps to an empty list
        // rather than being left out.
        for (Long id : TemplateIdGroups.filterIds) {
            XytInfo info = XytFacade.getInfo(id);
            if(info != null) {
                children.add(new TemplateChild(info));
            }
        }
        result.put(item, children);
        return result;
    }

    @Override
    public LinkedHashMap<TemplatePackageItem, List<TemplateChild>> getOtherGroupedTemplates() {
        LinkedHashMap<TemplatePackageItem, List<TemplateChild>> result = new LinkedHashMap<>();
        TemplatePackageItem item = new TemplatePackageItem();
        item.groupCode = "99999990000001";
        item.version = TemplateIdGroups.defaultGroupName;
        List<TemplateChild> children = new ArrayList<>();
        for (Long id : TemplateIdGroups.transitionIds) {
            XytInfo info = XytFacade.getInfo(id);
            if(info != null) {
                children.add(new TemplateChild(info));
            }
        }
        result.put(item, children);
        return result;
    }

    public final void loadTemplates() {
        // One bulk map is fetched and each ID is looked up in it; id.longValue() is boxed back to
        // Long, so keys match. The lists aren't cleared first, so calling this again appends the
        // same infos a second time.
        HashMap<Long, XytInfo> allInfos = XytFacade.getAllInfos();

        XytInfo info;
        for (Long id : BuiltinTemplateIds.subtitleIds) {
            info = allInfos.get(id.longValue());
            if(info != null) {
                subtitleInfos.add(info);
            }
        }
        for (Long id : BuiltinTemplateIds.stickerIds) {
            info = allInfos.get(id.longValue());
            if(info != null) {
                stickerInfos.add(info);
            }
        }
        for (Long id : BuiltinTemplateIds.themeIds) {
            info = allInfos.get(id.longValue());
            if(info != null) {
                themeInfos.add(info);
            }
        }

        String message = "TemplateLocalImpl init end =,staticSubtitle=" + subtitleInfos.size()
                + ",sticker=" + stickerInfos.size() + ",themeList=" + themeInfos.size();
    }

}
