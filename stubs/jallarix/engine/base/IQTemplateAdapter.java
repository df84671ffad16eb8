/* Stand-in for the native video engine SDK (jallarix.engine / jallarix.utils), which no registry serves.
 * A plain Java engine: it keeps the state the app writes and reads back, and renders nothing. */
package jallarix.engine.base;

/** Resolves template ids and template files for the engine. */
public interface IQTemplateAdapter {
    String getTemplateFile(long templateId);

    long getTemplateID(String templateFile);
}
