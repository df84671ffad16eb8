/*
 * Selects, from all known template infos, those that belong to one template model.
 */
package template.local;

import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.jallarix.templatex.TemplateModel;

import java.util.List;

public interface TemplateFilter {

    List<XytInfo> filterByModel(TemplateModel templateModel);

}
