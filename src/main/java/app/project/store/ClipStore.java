/*
 * Thin wrapper over the greenDAO clip DAO taken from DaoProvider, offering insert, delete, update
 * and lookups by URL or clip id.
 */
package app.project.store;

import com.dordeno.mobile.engine.db.QEDBClipDao;
import com.dordeno.mobile.engine.project.db.entity.QEDBClip;

import java.util.List;

import app.video.editor.engine.db.DaoProvider;
import org.greenrobot.greendao.query.QueryBuilder;

public class ClipStore {

    public QEDBClipDao clipDao;

    public ClipStore(DaoProvider daoProvider) {
        clipDao = daoProvider.getClipDao();
    }

    public long insert(QEDBClip dbClip) {
        // Returns the row id greenDAO assigns to the inserted clip.
        return clipDao.insert(dbClip);
    }


    public void deleteById(long id) {
        clipDao.deleteByKey(id);
    }

    public void delete(QEDBClip clip) {
        clipDao.delete(clip);
    }


    public void saveAll(List<QEDBClip> projectClips) {
        // Inserts or replaces all clips in one transaction; a failure is only printed, so callers
        // get no signal that nothing was saved.
        try {
            clipDao.insertOrReplaceInTx(projectClips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QEDBClip findByUrl(String helpPath) {
        QueryBuilder<QEDBClip> queryBuilder = clipDao.queryBuilder();
        queryBuilder.where(QEDBClipDao.Properties.ProjectClipUrl.eq(helpPath));
        List<QEDBClip> list = queryBuilder.build().list();
        // Returns the first clip whose URL matches, or null when none does.
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public List<QEDBClip> getAll() {
        List<QEDBClip> clipList = null;
        try {
            // Returns every clip. On a query failure the exception is printed and null is
            // returned, so callers must handle null as well as an empty list.
            clipList = clipDao.queryBuilder().build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clipList;
    }

    public List<QEDBClip> findByClipId(Long clipId) {
        QueryBuilder<QEDBClip> queryBuilder = clipDao.queryBuilder();
        queryBuilder.where(QEDBClipDao.Properties.ClipId.eq(clipId));
        // Results come back sorted by Index ascending, giving the clips of one clip id in their
        // stored order.
        queryBuilder.orderAsc(QEDBClipDao.Properties.Index);
        return queryBuilder.build().list();
    }

    public void update(QEDBClip dbProjectClip) {
        clipDao.update(dbProjectClip);
    }
}
