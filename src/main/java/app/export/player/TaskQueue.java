/*
 * Abstract generic base holding two lists, queue and running, both created empty with final
 * references.
 */
package app.export.player;

import java.util.LinkedList;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class TaskQueue<T> {
    public final LinkedList<T> queue = new LinkedList<>();
    public final LinkedList<T> running = new LinkedList<>();

    public TaskQueue(ThreadPoolExecutor executor) {

    }

}
