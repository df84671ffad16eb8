/*
 * Two callbacks for an option panel being shown or hidden.
 */
package app.music.option;

public interface OptionPanelCallback {
    void onShow();
    void onHide();
}
