/*
 * Mutable holder that pairs one TemplatePackageRecord with a list of TemplateGroup objects. Both
 * fields start null, the setters replace them whole, and getGroups returns the stored list itself,
 * so callers share it.
 */
package editor.filter.model;

import app.template.model2.TemplatePackageRecord;

import java.util.List;

public class TemplateCatalog {
    private TemplatePackageRecord category;
    private List<TemplateGroup> groups;

    public List<TemplateGroup> getGroups() {
        return groups;
    }

    public TemplatePackageRecord getCategory() {
        return category;
    }

    public void setGroups(List<TemplateGroup> groups) {
        this.groups = groups;
    }

    public void setCategory(TemplatePackageRecord category) {
        this.category = category;
    }
}
