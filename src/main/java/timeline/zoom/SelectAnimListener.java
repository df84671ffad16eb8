package timeline.zoom;

/**
 * Listener to listening select animation change and dispatch the value to timeline
 */

public interface SelectAnimListener {

    /**
     * Set the animation factor
     *
     * @param factor changed factor of animation
     */
    void setSelectAnimF(float factor);
}
