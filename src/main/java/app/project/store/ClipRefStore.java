/*
 * Wraps the greenDAO clip-reference DAO taken from DaoProvider and moves references filed under
 * Integer.MAX_VALUE onto a real project id.
 */
package app.project.store;

import com.dordeno.mobile.engine.db.QEDBClipRefDao;
import com.dordeno.mobile.engine.project.db.entity.QEDBClipRef;

import java.util.List;

import app.video.editor.engine.db.DaoProvider;
import org.greenrobot.greendao.query.QueryBuilder;

public class ClipRefStore {

    public QEDBClipRefDao clipRefDao;

    public ClipRefStore(DaoProvider daoProvider) {
        clipRefDao = daoProvider.getClipRefDao();
    }

    /**
     * Every clip reference whose prj_id equals Integer.MAX_VALUE gets the given id, and all of
     * them are written back in one transaction.
     */
    public void reassignProjectId(long prj_id) {
        QueryBuilder<QEDBClipRef> queryBuilder = clipRefDao.queryBuilder();
        queryBuilder.where(QEDBClipRefDao.Properties.Prj_id.eq(Integer.MAX_VALUE));
        List<QEDBClipRef> list = queryBuilder.build().list();

        if (list != null) {
            for (QEDBClipRef qeClipRef : list) {
                qeClipRef.prj_id = prj_id;
            }
            clipRefDao.updateInTx(list);
        }
    }
}
