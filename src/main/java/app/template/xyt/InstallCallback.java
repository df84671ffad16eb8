/*
 * Callback that receives an install's result: success, or a numeric error code with a message.
 */
package app.template.xyt;

public interface InstallCallback {
   void onSuccess();

   void onError(int errorCode, String errorMsg);
}
