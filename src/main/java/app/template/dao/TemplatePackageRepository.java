/*
 * Keeps template package rows in a local greenDAO table and reads them back, all through the one
 * DAO taken from the session at construction. Writes use insertOrReplaceInTx, so a row whose
 * primary key already exists is overwritten. replaceAll first deletes every row of one model, then
 * inserts the items that match that model, keeping one per group code. Both list queries filter by
 * class code or model, sort by ascending order number and keep only the first row for each group
 * code, so callers see at most one item per group.
 */
package app.template.dao;

import org.greenrobot.greendao.query.QueryBuilder;

import com.dordeno.mobile.templatex.db.QETemplatePackageDao;
import com.dordeno.jallarix.templatex.TemplateModel;

import app.template.model2.TemplatePackageItem;
import template.db.TemplateDaoSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TemplatePackageRepository implements TemplateGroupRepository {

    /**
     * Every method in this class runs its queries through this DAO, so replacing it redirects all
     * reads and writes.
     */
    public QETemplatePackageDao dao;

    public TemplatePackageRepository(TemplateDaoSession daoSession) {
        // The session must already be open: a null session fails here with a NullPointerException
        // before any query can run.
        this.dao = daoSession.getPackageDao();
    }

    @Override
    public void deleteByClassCode(String classCode) {
        // The matching rows are loaded first and then deleted together in one transaction; if none
        // match, an empty list is passed to deleteInTx.
        QueryBuilder<TemplatePackageItem> glQuery = dao.queryBuilder();
        glQuery.where(QETemplatePackageDao.Properties.ClassCode.eq(classCode));
        List<TemplatePackageItem> listWantDelete = glQuery.build().list();
        dao.deleteInTx(listWantDelete);
    }

    @Override
    public boolean saveAll(List<TemplatePackageItem> listGroups) {
        // Keyed by group code, so the first item for a code wins and later ones are dropped, e.g.
        // A(g1), B(g1), C(g2) saves A and C; HashMap order, not list order, decides the insert
        // sequence.
        Map<String, TemplatePackageItem> data = new HashMap<>();
        for (TemplatePackageItem group : listGroups) {
            if (!data.containsKey(group.groupCode)) {
                data.put(group.groupCode, group);
            } else {
                String message = "duplicate data when replace All groupCode=" + group.groupCode;
            }
        }
        //总是替换
        dao.insertOrReplaceInTx(data.values());
        // Every path that completes returns true; this method never returns false.
        return true;
    }

    public void deleteByModel(TemplateModel model) {
        QueryBuilder<TemplatePackageItem> glQuery = dao.queryBuilder();
        // The model is compared through getValue(), so a null model throws before the query is
        // built.
        glQuery.where(QETemplatePackageDao.Properties.Model.eq(model.getValue()));
        List<TemplatePackageItem> listWantDelete = glQuery.build().list();
        dao.deleteInTx(listWantDelete);
    }

    @Override
    public TemplatePackageItem findGroupByCode(String groupCode) {
        QueryBuilder<TemplatePackageItem> glQuery = dao.queryBuilder();
        glQuery.where(QETemplatePackageDao.Properties.GroupCode.eq(groupCode));
        List<TemplatePackageItem> listQueryGroups = glQuery.build().list();

        if (listQueryGroups != null && listQueryGroups.size() > 0) {
            // No sort order is set, so if several rows share the code, which one is returned is
            // not fixed here.
            return listQueryGroups.get(0);
        }

        return null;
    }

    @Override
    public boolean replaceAll(TemplateModel model, Iterable<TemplatePackageItem> itemsAll) {
        // The delete runs in its own transaction before the filtering, so if no item matches the
        // model, that model is left with no rows.
        deleteByModel(model);
        Map<String, TemplatePackageItem> data = new HashMap<>();
        for (TemplatePackageItem group : itemsAll) {

            // Only items whose model equals model.getValue() are kept; e.g. when replacing model
            // value "x", items with model "y" or null are skipped.
            if (group.getModel() != null && group.getModel().equals(model.getValue())) {

                if (!data.containsKey(group.groupCode)) {
                    data.put(group.groupCode, group);
                } else {
                    String message = "duplicate data when replace All groupCode=" + group.groupCode;
                }
            } else {
                String message = "error model=" + group.getModel() + ", when replace model=" + model;
            }

        }
        String message = "replaceAll " + model + " size=" + data.values().size();
        //总是替换
        dao.insertOrReplaceInTx(data.values());
        return true;
    }


    @Override
    public List<TemplatePackageItem> findGroupsByClassCode(String classCode) {
        QueryBuilder<TemplatePackageItem> glQuery = dao.queryBuilder();
        glQuery.where(QETemplatePackageDao.Properties
                .ClassCode.eq(classCode));

        // Sorting first means the de-duplication below keeps the lowest order number for each
        // group code.
        glQuery.orderAsc(QETemplatePackageDao.Properties.OrderNo);
        List<TemplatePackageItem> listQueryGroups = glQuery.build().list();

        // An empty result gives a new mutable list, never null.
        if (listQueryGroups == null || listQueryGroups.size() == 0) {
            return new ArrayList<>();
        } else {
            List<TemplatePackageItem> ret = new ArrayList<>();

            // The map serves only as a seen-set; ret keeps the sorted order of the rows.
            Map<String, TemplatePackageItem> data = new LinkedHashMap<>();
            for (TemplatePackageItem group : listQueryGroups) {
                if (!data.containsKey(group.groupCode)) {
                    data.put(group.groupCode, group);
                    ret.add(group);
                } else {
                    String message = "duplicate data when query All groupCode=" + group.groupCode;
                }
            }
            String message = "queryAll " + classCode + " size=" + ret.size();
            return ret;

        }

    }

    @Override
    public List<TemplatePackageItem> queryAll(TemplateModel model) {
        QueryBuilder<TemplatePackageItem> glQuery = dao.queryBuilder();
        glQuery.where(QETemplatePackageDao.Properties
                .Model.eq(model.getValue()));

        // Same de-duplication as findGroupsByClassCode, but filtered by model value instead of
        // class code.
        glQuery.orderAsc(QETemplatePackageDao.Properties.OrderNo);
        List<TemplatePackageItem> listQueryGroups = glQuery.build().list();

        if (listQueryGroups == null || listQueryGroups.size() == 0) {
            return new ArrayList<>();
        } else {
            List<TemplatePackageItem> ret = new ArrayList<>();

            Map<String, TemplatePackageItem> data = new LinkedHashMap<>();
            for (TemplatePackageItem group : listQueryGroups) {
                if (!data.containsKey(group.groupCode)) {
                    data.put(group.groupCode, group);
                    ret.add(group);
                } else {
                    String message = "duplicate data when query All groupCode=" + group.groupCode;
                }
            }
            String message = "queryAll " + model + " size=" + ret.size();
            return ret;

        }
    }

    @Override
    public void clearAll() {
        // Removes every row in the table, across all models and class codes.
        dao.deleteAll();
    }
}
