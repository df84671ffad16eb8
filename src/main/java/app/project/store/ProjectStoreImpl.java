/*
 * Implements ProjectStore on the greenDAO project DAO from DaoProvider. Saves and inserts
 * overwrite rows that share a key. Listing returns only projects not marked deleted, newest
 * modification first. Deletion removes the row itself rather than setting the deleted flag.
 */
package app.project.store;

import com.dordeno.mobile.engine.db.QEDBProjectDao;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;

import java.util.List;

import app.video.editor.engine.db.DaoProvider;
import org.greenrobot.greendao.query.QueryBuilder;

public class ProjectStoreImpl implements ProjectStore {

    public QEDBProjectDao projectDao;

    public ProjectStoreImpl(DaoProvider daoProvider) {
        projectDao = daoProvider.getProjectDao();
    }

    @Override
    public void saveAll(List<QEDBProject> sourceProjectList) {
        projectDao.insertOrReplaceInTx(sourceProjectList);
    }

    @Override
    public List<QEDBProject> getAll() {
        QueryBuilder<QEDBProject> qb = projectDao.queryBuilder();
        // Only rows with Is_deleted equal to 0 are listed, sorted by Modify_time from newest to
        // oldest.
        qb.where(QEDBProjectDao.Properties.Is_deleted.eq(0));
        qb.orderDesc(QEDBProjectDao.Properties.Modify_time);
        List<QEDBProject> projects = qb.build().list();
        for (QEDBProject project : projects) {
            if (project == null) {
                continue;
            }
            // Clears each project's cached clip list, so the clips are queried again the next time
            // they are read.
            project.resetClipList();
        }
        return projects;
    }

    @Override
    public long insert(QEDBProject target) {
        // insertOrReplace overwrites an existing row with the same key instead of failing, and
        // returns the row id.
        return projectDao.insertOrReplace(target);
    }

    @Override
    public void deleteById(long clearClip) {
        projectDao.deleteByKey(clearClip);
    }
}
