package app.project.store;

import com.dordeno.mobile.engine.db.QEDBProjectDao;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;

import java.util.List;

import app.video.editor.engine.db.DaoProvider;
import n.b.a.j.g_2;

public class ProjectStoreImpl implements ProjectStore {

    public QEDBProjectDao projectDao;

    public ProjectStoreImpl(DaoProvider daoProvider) {
        projectDao = daoProvider.getProjectDao();
    }

    @Override
    public void saveAll(List<QEDBProject> sourceProjectList) {
        projectDao.A(sourceProjectList);
    }

    @Override
    public List<QEDBProject> getAll() {
        g_2<QEDBProject> qb = projectDao.J();
        // Only rows whose Is_deleted equals 0 are returned.
        qb.p(QEDBProjectDao.Properties.Is_deleted.a(0));
        qb.o(QEDBProjectDao.Properties.Modify_time);
        List<QEDBProject> projects = qb.c().g();
        // Every returned project has its clip list reset before it reaches the caller; null
        // entries are skipped.
        for (QEDBProject project : projects) {
            if (project == null) {
                continue;
            }
            project.resetClipList();
        }
        return projects;
    }

    @Override
    public long insert(QEDBProject target) {
        return projectDao.z(target);
    }

    @Override
    public void deleteById(long clearClip) {
        projectDao.h(clearClip);
    }
}
