/*
 * Stores template class records through a greenDAO data-access object taken from the session. A
 * row belongs to a template model through the Model property, which is matched against
 * model.getValue(). replaceAll deletes that model's rows and then inserts the new set; queryAll
 * reads the set back in OrderNo order. replaceAll and queryAll both keep at most one record per
 * groupCode.
 */
package app.template.dao;

import org.greenrobot.greendao.query.QueryBuilder;

import com.dordeno.mobile.templatex.db.QETemplateClassDao;
import com.dordeno.jallarix.templatex.TemplateModel;

import template.db.TemplateDaoSession;
import app.template.model2.TemplatePackageRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TemplateClassRepositoryImpl implements TemplateClassRepository {
    public QETemplateClassDao dao;

    public TemplateClassRepositoryImpl(TemplateDaoSession daoSession) {
        dao = daoSession.getClassDao();
    }

    @Override
    public TemplatePackageRecord findByClassCode(String classCode) {
        QueryBuilder<TemplatePackageRecord> queryBuilder = dao.queryBuilder();
        queryBuilder.where(QETemplateClassDao.Properties.ClassCode.eq(classCode));
        List<TemplatePackageRecord> list = queryBuilder.build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public boolean replaceAll(TemplateModel model, Iterable<TemplatePackageRecord> items) {
        // The old rows are deleted in their own transaction before the new set is built and
        // inserted. If reading items throws, for example on a null item, the model is left with no
        // rows.
        deleteByModel(model);
        Map<String, TemplatePackageRecord> m = new HashMap<>();
        for (TemplatePackageRecord item : items) {
            // The first record for each groupCode wins and later duplicates are not stored. For
            // example, items with groupCodes g1, g2, g1 produce two written rows.
            if (!m.containsKey(item.groupCode)) {
                m.put(item.groupCode, item);
            } else {
                String detailMessage = "duplicate data when replace All groupCode=" + item.groupCode;
            }

        }
        String message = "replaceAll " + model + " size=" + m.values().size();
        dao.insertOrReplaceInTx(m.values());
        return true;
    }

    @Override
    public List<TemplatePackageRecord> queryAll(TemplateModel model) {
        QueryBuilder<TemplatePackageRecord> queryBuilder = dao.queryBuilder();
        queryBuilder.where(QETemplateClassDao.Properties.Model.eq(model.getValue()));
        // Rows come back sorted by OrderNo ascending. When a groupCode repeats, only the earliest
        // row in that order is kept, and results stays in the sorted order.
        queryBuilder.orderAsc(QETemplateClassDao.Properties.OrderNo);
        List<TemplatePackageRecord> list = queryBuilder.build().list();
        if (list == null || list.size() == 0) {
            // When no rows match, a new empty list is returned rather than null.
            return new ArrayList<>();
        } else {
            List<TemplatePackageRecord> results = new ArrayList<>();
            Map<String, TemplatePackageRecord> m = new LinkedHashMap<>();
            for (TemplatePackageRecord item : list) {
                if (!m.containsKey(item.groupCode)) {
                    m.put(item.groupCode, item);
                    results.add(item);
                } else {
                    String detailMessage = "duplicate data when query All groupCode=" + item.groupCode;
                }
            }
            String message = "queryAll " + model + " size=" + results.size();
            return results;
        }
    }

    @Override
    public void deleteByModel(TemplateModel model) {
        QueryBuilder<TemplatePackageRecord> queryBuilder = dao.queryBuilder();
        queryBuilder.where(QETemplateClassDao.Properties.Model.eq(model.getValue()));
        List<TemplatePackageRecord> list = queryBuilder.build().list();
        // Deletes every row of the model in one transaction; when nothing matches, nothing is
        // deleted.
        dao.deleteInTx(list);
    }
}
