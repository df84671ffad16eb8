/*
 * Empty interface under which EditorServiceImpl is registered as a service.
 */
package app.engine.service;

public interface EditorService {
}
