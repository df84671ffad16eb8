/*
 * Abstract prioritized task that subclasses switch on or off and attach to or detach from an
 * IQEWorkSpace; the no-argument constructor uses priority 0.
 */
package editor.engine.op;

import com.dordeno.mobile.engine.project.IQEWorkSpace;

import editor.engine.observer.PriorityItem;

public abstract class WorkspaceTask extends PriorityItem {

    public WorkspaceTask(int priority) {
        super(priority);
    }

    public WorkspaceTask() {
        super(0);
    }

    public abstract void setActive(boolean active);

    public abstract void attach(IQEWorkSpace workSpace);

    public abstract void detach(IQEWorkSpace workSpace);
}
