package timeline.listener;

import com.dordeno.jallarix.supertimeline.bean.SelectBean;

/**
 * Receives selection changes. isSelectionAllowed lets the receiver refuse a selection, and either
 * selected item may be null when nothing is selected.
 */
public interface SelectListener {

    /**
     * Called when a item or clip is selected
     *
     * @param currentSelectedItem the selected item or clip, If there is no one select,
     *                       currentSelected will be null
     * @param previousSelectedItem the item or clip which was selected before
     * @param fromUser           whether user operated or not
     */
    void onSelectChanged(SelectBean currentSelectedItem, SelectBean previousSelectedItem, boolean fromUser);

    /**
     * Called to determine whether we should allow user to select
     * @param currentSelected the selected item or clip, If there is no one select,
     *                       currentSelected will be null
     * @param prevSelected the item or clip which was selected before
     * @param fromUser whether user operated or not
     */
    boolean isSelectionAllowed(SelectBean currentSelected, SelectBean prevSelected, boolean fromUser);

}
