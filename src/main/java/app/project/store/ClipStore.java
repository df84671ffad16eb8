package app.project.store;

import com.dordeno.mobile.engine.db.QEDBClipDao;
import com.dordeno.mobile.engine.project.db.entity.QEDBClip;

import java.util.List;

import app.video.editor.engine.db.DaoProvider;
import n.b.a.j.g_2;

/**
 * Thin wrapper over the clip DAO taken from DaoProvider; each method forwards a single call to it.
 */
public class ClipStore {

    public QEDBClipDao clipDao;

    public ClipStore(DaoProvider daoProvider) {
        clipDao = daoProvider.getClipDao();
    }

    public long insert(QEDBClip dbClip) {
        return clipDao.u(dbClip);
    }


    public void deleteById(long id) {
        clipDao.h(id);
    }

    public void delete(QEDBClip clip) {
        clipDao.f(clip);
    }


    public void saveAll(List<QEDBClip> projectClips) {
        // Any exception is printed and swallowed, so the caller gets no sign that the save failed.
        try {
            clipDao.A(projectClips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QEDBClip findByUrl(String helpPath) {
        g_2<QEDBClip> queryBuilder = clipDao.J();
        queryBuilder.p(QEDBClipDao.Properties.ProjectClipUrl.a(helpPath));
        List<QEDBClip> list = queryBuilder.c().g();
        // If several rows share the URL, only the first one returned is used; no match gives null.
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public List<QEDBClip> getAll() {
        List<QEDBClip> clipList = null;
        try {
            clipList = clipDao.J().c().g();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clipList;
    }

    public List<QEDBClip> findByClipId(Long clipId) {
        g_2<QEDBClip> queryBuilder = clipDao.J();
        queryBuilder.p(QEDBClipDao.Properties.ClipId.a(clipId));
        queryBuilder.m(QEDBClipDao.Properties.Index);
        return queryBuilder.c().g();
    }

    public void update(QEDBClip dbProjectClip) {
        clipDao.O(dbProjectClip);
    }
}
