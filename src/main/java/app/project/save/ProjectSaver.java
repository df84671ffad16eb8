/*
 * Base for project savers: save runs the subclass's prepare hook on the project, maps it to a
 * database entity, saves that through ProjectManager and writes the resulting _id back to
 * projectId. A null project is ignored.
 */
package app.project.save;

import android.os.HandlerThread;

import app.editor.workspace.ProjectManager;

import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.dordeno.jallarix.sdk.model.editor.DataItemProject;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ProjectSaver<T extends ProjectState> {
    public int currentIndex = -1;
    public HashMap<String, T> itemMap = new HashMap<>();
    public HandlerThread handlerThread = null;
    public CopyOnWriteArrayList<T> items;

    public abstract void prepare(DataItemProject project);

    /**
     * Static, so callable without an instance; returns null for a null project, otherwise the
     * saved entity.
     */
    public static QEDBProject saveToDatabase(DataItemProject project) {
        if (project == null) {
            return null;
        } else {
            QEDBProject clip = ProjectMapper.toEntity(project);
            ProjectManager.getInstance().saveProject(clip);
            project.projectId = clip._id;
            return clip;
        }
    }

    public final void save(DataItemProject project) {
        if (project != null) {
            this.prepare(project);
            QEDBProject databaseProject = saveToDatabase(project);
            if (databaseProject != null) {
                project.projectId = databaseProject._id;
            }

        }
    }
}
