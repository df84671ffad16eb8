/*
 * Exposes a page's template tab adapter and its current code.
 */
package editor.template;

public interface TabPageProvider {
    TemplateTabAdapter getPageAdapter();

    String getTabCode();
}
