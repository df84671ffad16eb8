/*
 * Declares a single destroy hook that implementers use to release what they hold.
 */
package app.lifecycle;

public interface BaseFrameSource {

    /**生命周期方法*/
    void destroy();

}
