/*
 * Lets other code read and drive the filter pager's selection, reset flag, pending state, current
 * group and list animations through one contract.
 */
package app.filter.board;

import editor.filter.model.TemplateGroup;
import editor.filter.model.TemplateSelection;

public interface FilterPanel {

    void setAutoSelect(boolean autoSelect);

    TemplateSelection getSelectedItem();

    boolean isResetPending();

    void setConfig(TemplateGroup config);

    boolean isAutoSelect();

    TemplateGroup getConfig();

    void clearPending();

    void setAnimating(boolean animate);
}
