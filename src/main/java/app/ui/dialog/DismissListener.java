/*
 * BaseDialogFragment calls this after it has committed its own removal and run its end callback.
 */
package app.ui.dialog;

public interface DismissListener {
    void onDismiss();
}
