/*
 * A single method that shows a given text message.
 */
package app.theme;

public interface ToastService {
    void showToast(String text);
}
