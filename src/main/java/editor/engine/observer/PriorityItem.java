/*
 * Base for items ranked by a public integer priority; PriorityObservable orders larger values
 * first.
 */
package editor.engine.observer;

public abstract class PriorityItem {

    public int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
