package app.template.dao;

import com.dordeno.mobile.templatex.db.QETemplateClassDao;
import com.dordeno.jallarix.templatex.TemplateModel;

import template.db.TemplateDaoSession;
import app.template.model2.TemplatePackageRecord;
import n.b.a.j.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TemplateClassRepositoryImpl implements TemplateClassRepository {
    public QETemplateClassDao dao;

    public TemplateClassRepositoryImpl(TemplateDaoSession mTemplateDaoSession) {
        dao = mTemplateDaoSession.getClassDao();
    }

    @Override
    public TemplatePackageRecord findByClassCode(String classCode) {
        g_2<TemplatePackageRecord> queryBuilder = dao.J();
        queryBuilder.p(QETemplateClassDao.Properties.ClassCode.a(classCode));
        List<TemplatePackageRecord> list = queryBuilder.c().g();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public boolean replaceAll(TemplateModel model, Iterable<TemplatePackageRecord> items) {
        // Every row of this model is removed first, so afterwards the stored set for the model is
        // exactly items, not a merge.
        deleteByModel(model);
        // Deduplicated by groupCode, and the first occurrence wins. Items must not contain null.
        Map<String, TemplatePackageRecord> m = new HashMap<>();
        for (TemplatePackageRecord item : items) {
            if (!m.containsKey(item.groupCode)) {
                m.put(item.groupCode, item);
            } else {
                String detailMessage = "duplicate data when replace All groupCode=" + item.groupCode;
            }

        }
        String message = "replaceAll " + model + " size=" + m.values().size();
        dao.v(m.values());
        return true;
    }

    @Override
    public List<TemplatePackageRecord> queryAll(TemplateModel model) {
        g_2<TemplatePackageRecord> queryBuilder = dao.J();
        queryBuilder.p(QETemplateClassDao.Properties.Model.a(model.getValue()));
        queryBuilder.m(QETemplateClassDao.Properties.OrderNo);
        List<TemplatePackageRecord> list = queryBuilder.c().g();
        if (list == null || list.size() == 0) {
            // An empty result gives a new mutable list, never null.
            return new ArrayList<>();
        } else {
            List<TemplatePackageRecord> results = new ArrayList<>();
            // Keeps the first row per groupCode in query order and drops later duplicates, so the
            // query order decides which copy is returned.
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
        g_2<TemplatePackageRecord> queryBuilder = dao.J();
        queryBuilder.p(QETemplateClassDao.Properties.Model.a(model.getValue()));
        List<TemplatePackageRecord> list = queryBuilder.c().g();
        // Only rows of this model are removed; other models' classes stay.
        dao.j(list);
    }
}
