/*
 * Callback that receives the destination file path as a string.
 */
package engine.template;

public interface TemplateListener2 {
    void onResult(String dstFile);
}
