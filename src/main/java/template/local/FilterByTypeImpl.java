/*
 * Picks the template infos registered with XytFacade that came from the DEV source and whose ttid
 * hex string carries the marker for the requested model.
 */
package template.local;

import com.dordeno.mobile.component.template.model.FromType;
import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.jallarix.templatex.TemplateModel;

import app.template.xyt.XytFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterByTypeImpl implements TemplateFilter {

    @Override
    public List<XytInfo> filterByModel(TemplateModel templateModel) {
        List<XytInfo> result = new ArrayList<>();
        HashMap<Long, XytInfo> infoHashMap = XytFacade.getAllInfos();
        // HashMap values have no defined order, so the result order isn't stable; an empty map
        // yields an empty list.
        for (XytInfo value : infoHashMap.values()) {
            // Non-DEV infos are dropped before matchesModel runs, whatever their ttid.
            if (value.fromType != FromType.DEV.value()) {
                continue;
            }
            if (matchesModel(templateModel, value)) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Matching is a substring test anywhere in ttidHexStr, not a prefix test; any model without a
     * case here falls through to false, and a null model or a null ttidHexStr throws
     * NullPointerException.
     */
    public final boolean matchesModel(TemplateModel templateModel, XytInfo info) {
        boolean addItem = false;
        switch (templateModel) {
            case THEME:
                if (info.ttidHexStr.contains("0x01")) {
                    addItem = true;
                }
                break;
            case FILTER:
                if (info.ttidHexStr.contains("0x04")) {
                    addItem = true;
                }
                break;
            case STICKER:
                if (info.ttidHexStr.contains("0x05")) {
                    addItem = true;
                }
                break;
            case TRANSITION:
                if (info.ttidHexStr.contains("0x03")) {
                    addItem = true;
                }
                break;
            case SUBTITLE:
                if (info.ttidHexStr.contains("0x09")) {
                    addItem = true;
                }
                break;
            case FX:
                if (info.ttidHexStr.contains("0x06")) {
                    addItem = true;
                }
                break;
        }
        return addItem;
    }

}
