/*
 * Declares persistence operations for project records: bulk save, listing, single insert and
 * deletion by key.
 */
package app.project.store;

import com.dordeno.mobile.engine.project.db.entity.QEDBProject;

import java.util.List;

public interface ProjectStore {

    void saveAll(List<QEDBProject> sourceProjectList);

    List<QEDBProject> getAll();

    long insert(QEDBProject projectAddBlank);

    void deleteById(long clearClip);
}
