/*
 * Supplies built-in templates grouped by package as LinkedHashMaps, whose iteration follows
 * insertion order; LocalTemplateImpl fills them from filter and transition ID lists.
 */
package template.local;

import app.template.model2.TemplatePackageItem;

import com.dordeno.jallarix.templatex.entity.TemplateChild;

import java.util.LinkedHashMap;
import java.util.List;

public interface LocalTemplateSource {

    /**
     * Get built-in templates.
     */
    LinkedHashMap<TemplatePackageItem, List<TemplateChild>> getGroupedTemplates();

    /**
     * Get other built-in templates.
     */
    LinkedHashMap<TemplatePackageItem, List<TemplateChild>> getOtherGroupedTemplates();

}
