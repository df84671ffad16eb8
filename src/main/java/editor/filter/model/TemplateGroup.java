/*
 * Mutable holder for one group: a TemplatePackageItem, its list of TemplateSelection entries and
 * an expanded flag. The setters replace each part separately, and the list is returned as stored
 * rather than copied.
 */
package editor.filter.model;

import app.template.model2.TemplatePackageItem;

import java.util.List;

public class TemplateGroup {
    private TemplatePackageItem catalog;
    private List<TemplateSelection> items;
    /**
     * Starts false, and only setExpanded changes it.
     */
    private boolean expanded;

    public List<TemplateSelection> getItems() {
        return items;
    }

    public TemplatePackageItem getCatalog() {
        return catalog;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setItems(List<TemplateSelection> items) {
        this.items = items;
    }

    public void setCatalog(TemplatePackageItem catalog) {
        this.catalog = catalog;
    }
}
