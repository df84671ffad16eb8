/*
 * Holds a project, its operation and a bit set of flags; setFlag ORs the mask in or clears it with
 * AND NOT, e.g. flags 0101 with setFlag(0100, false) becomes 0001, and is synchronized so
 * concurrent updates keep every bit.
 */
package app.project.save;

import com.dordeno.jallarix.sdk.model.editor.DataItemProject;

import app.project.op.CloneableOperation;

public class ProjectState {
    public DataItemProject project;
    public CloneableOperation operation;
    public int flags;

    public ProjectState() {
    }

    public synchronized void setFlag(int flag, boolean set) {
        if (set) {
            this.flags |= flag;
        } else {
            this.flags &= ~flag;
        }
    }
}
