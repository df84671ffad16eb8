/*
 * Mutable holder for one TemplateChild, the TemplateGroup it belongs to, and a selected flag that
 * starts false. setGroup stores only this back-reference and does not add the selection to the
 * group's item list, so callers must keep both sides in step themselves.
 */
package editor.filter.model;

import com.dordeno.jallarix.templatex.entity.TemplateChild;

public class TemplateSelection {

    private TemplateGroup group;
    private TemplateChild templateChild;
    private boolean selected;

    public TemplateGroup getGroup() {
        return group;
    }

    public TemplateChild getTemplateChild() {
        return templateChild;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setGroup(TemplateGroup group) {
        this.group = group;
    }

    public void setTemplateChild(TemplateChild templateChild) {
        this.templateChild = templateChild;
    }

    public void setVisible(boolean show) {

    }

    public void setExpanded(boolean expanded) {

    }
}
