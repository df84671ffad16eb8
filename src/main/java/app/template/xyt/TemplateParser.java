/*
 * Turns a template file path into parsed template fields.
 */
package app.template.xyt;

public interface TemplateParser {
  ParsedTemplate parse(String xytFilePath);
}
