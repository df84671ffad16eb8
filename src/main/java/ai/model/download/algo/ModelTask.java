/*
 * Marker type returned by AiEngine.createTask; it declares no methods.
 */
package ai.model.download.algo;

public interface ModelTask {
}
