/*
 * Callback with one no-argument method, which the recognize-fail dialog calls after its confirm
 * button closes the dialog.
 */
package ui.dialog.recognize;

public interface ConfirmListener {

    void confirm();
}
