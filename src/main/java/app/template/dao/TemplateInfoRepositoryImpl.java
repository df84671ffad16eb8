/*
 * Stores individual template records through a greenDAO data-access object taken from the session;
 * records are looked up by templateCode and grouped by groupCode. Each write first deletes
 * existing rows and then inserts, and the delete and the insert are separate transactions.
 * mergeAll works per template code, replaceByTemplateCode on one code, and replaceByGroupCode on a
 * whole group. queryByGroupCode and replaceByGroupCode keep one record per templateCode, while
 * mergeAll does not deduplicate its input.
 */
package app.template.dao;

import org.greenrobot.greendao.query.QueryBuilder;

import com.dordeno.mobile.templatex.db.QETemplateInfoDao;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;

import template.db.TemplateDaoSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TemplateInfoRepositoryImpl implements TemplateInfoRepository {
    public QETemplateInfoDao dao;

    public TemplateInfoRepositoryImpl(TemplateDaoSession daoSession) {
        dao = daoSession.getInfoDao();
    }

    @Override
    public QETemplateInfo findByTemplateCode(String templateCode) {
        QueryBuilder<QETemplateInfo> queryBuilder = dao.queryBuilder();
        queryBuilder.where(QETemplateInfoDao.Properties.TemplateCode.eq(templateCode));
        List<QETemplateInfo> list = queryBuilder.build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public void clearAll() {
        dao.deleteAll();
    }

    /**
     * Removes only the first row that findByTemplateCode returns; an unknown code does nothing.
     */
    public void deleteByTemplateCode(String templateCode) {
        QETemplateInfo template = findByTemplateCode(templateCode);
        if (template == null) {
            return;
        }
        dao.deleteInTx(new QETemplateInfo[]{template});
    }

    @Override
    public List<QETemplateInfo> queryByGroupCode(String groupCode) {
        long start = System.currentTimeMillis();
        QueryBuilder<QETemplateInfo> queryBuilder = dao.queryBuilder();
        queryBuilder.where(QETemplateInfoDao.Properties.GroupCode.eq(groupCode));
        // Results follow orderNoFromInfo ascending. A repeated templateCode keeps only its
        // earliest row in that order, and when no rows match, a new empty list is returned.
        queryBuilder.orderAsc(QETemplateInfoDao.Properties.OrderNoFromInfo);
        List<QETemplateInfo> list = queryBuilder.build().list();
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        } else {
            List<QETemplateInfo> results = new ArrayList<>();
            Map<String, QETemplateInfo> m = new LinkedHashMap<>();
            for (QETemplateInfo item : list) {
                if (!m.containsKey(item.templateCode)) {
                    m.put(item.templateCode, item);
                    results.add(item);
                } else {
                    String detailMessage = "duplicate data when query All templateCode=" + item.templateCode;
                }
            }
            String message = "queryAll groupCode=" + groupCode + " size=" + results.size() + ",cost=" + (System.currentTimeMillis() - start) + "ms";
            return results;
        }
    }

    @Override
    public boolean mergeAll(List<QETemplateInfo> items) {
        // Null entries are skipped. An item's stored counterpart is queued for deletion only if
        // the DAO reports that it has a key. After the deletes, every item is inserted or
        // replaced, so two items that share a templateCode are both passed to the insert.
        List<QETemplateInfo> deleteList = new ArrayList<>();
        List<QETemplateInfo> insertList = new ArrayList<>();
        for (QETemplateInfo itemData : items) {
            if (itemData == null) {
                continue;
            }
            insertList.add(itemData);
            // There is one lookup query per item, so a batch of n items runs n queries before the
            // two transactions.
            QETemplateInfo stored = findByTemplateCode(itemData.templateCode);
            if (stored != null) {
                if (dao.hasKey(stored)) {
                    deleteList.add(stored);
                }
            }
        }
        dao.deleteInTx(deleteList);
        dao.insertOrReplaceInTx(insertList);
        return false;
    }

    @Override
    public boolean replaceByTemplateCode(String templateCode, QETemplateInfo item) {
        long start = System.currentTimeMillis();
        Map<String, QETemplateInfo> m = new HashMap<>();
        // The stored row for the argument code is removed first. item is then inserted as given,
        // with its own templateCode field written unchanged.
        deleteByTemplateCode(templateCode);
        String message1 = "replace templateCode=" + templateCode + " size=" + m.values().size() + ",cost=" + (System.currentTimeMillis() - start) + "ms";
        m.put(templateCode, item);
        dao.insertOrReplaceInTx(m.values());
        return false;
    }

    @Override
    public boolean replaceByGroupCode(String groupCode, List<QETemplateInfo> items) {
        long start = System.currentTimeMillis();
        // The whole group is removed before filtering, so items that are skipped below are no
        // longer in the group afterwards.
        deleteByGroupCode(groupCode);

        Map<String, QETemplateInfo> m = new HashMap<>();
        for (QETemplateInfo item : items) {
            // Items from another group are skipped. item.groupCode is dereferenced here; entries
            // built by TemplateConverter.toTemplateInfoList always have one.
            if (!item.groupCode.equals(groupCode)) {
                String message = "wrong groupCode=" + item.groupCode + ",when replace group=" + groupCode;
                continue;
            }
            // The first item for each templateCode wins. For codes t1, t2, t1 in this group, two
            // rows are inserted.
            if (!m.containsKey(item.templateCode)) {
                m.put(item.templateCode, item);
            } else {
                String detailMessage = "duplicate data when replace All templateCode=" + item.templateCode;
            }

        }
        String message1 = "replaceAll groupCode=" + groupCode + " size=" + m.values().size() + ",cost=" + (System.currentTimeMillis() - start) + "ms";
        dao.insertOrReplaceInTx(m.values());
        return true;
    }

    /**
     * Deletes every row with this groupCode in one transaction.
     */
    public void deleteByGroupCode(String groupCode) {
        QueryBuilder<QETemplateInfo> queryBuilder = dao.queryBuilder();
        queryBuilder.where(QETemplateInfoDao.Properties.GroupCode.eq(groupCode));
        List<QETemplateInfo> list = queryBuilder.build().list();
        dao.deleteInTx(list);
    }
}
