/*
 * Deletes a project row by id through the shared ClipDbManager's project DAO.
 */
package app.project.delete;

import app.project.store.ClipDbManager;

public class ProjectDeleter {
    public static void deleteById(long id) {
        ClipDbManager.getInstance().getProjectDao().deleteById(id);
    }
}
