/*
 * Stores VIP template records through a greenDAO data-access object taken from the session.
 * Lookups by file path or id return the first match or null, and findAll returns an empty list
 * instead of null. save upserts by id: an existing row is updated in place from the incoming item
 * and written back, otherwise the item is inserted as given.
 */
package app.template.dao;

import org.greenrobot.greendao.query.QueryBuilder;

import com.dordeno.mobile.templatex.db.VipTemplateInfoDao;
import com.dordeno.jallarix.templatex.db.entity.VipTemplateInfo;

import template.db.TemplateDaoSession;

import java.util.Collections;
import java.util.List;

/**
 * vip模版数据库操作实现
 */

public class VipTemplateRepositoryImpl implements VipTemplateRepository {

    public VipTemplateInfoDao dao;

    public VipTemplateRepositoryImpl(TemplateDaoSession daoSession) {
        dao = daoSession.getVipInfoDao();
    }

    @Override
    public VipTemplateInfo findByFilePath(String filePath) {
        QueryBuilder<VipTemplateInfo> queryBuilder = dao.queryBuilder();
        queryBuilder.where(VipTemplateInfoDao.Properties.FilePath.eq(filePath));
        List<VipTemplateInfo> list = queryBuilder.build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<VipTemplateInfo> findAll() {
        List<VipTemplateInfo> list = dao.loadAll();
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public VipTemplateInfo findById(long id) {
        QueryBuilder<VipTemplateInfo> queryBuilder = dao.queryBuilder();
        queryBuilder.where(VipTemplateInfoDao.Properties.Id.eq(id));
        List<VipTemplateInfo> vipTemplateInfos = queryBuilder.build().list();
        if (vipTemplateInfos != null && vipTemplateInfos.size() > 0) {
            return vipTemplateInfos.get(0);
        }
        return null;
    }

    @Override
    public boolean save(VipTemplateInfo item) {
        // The lookup uses item.id. When a row exists, only id, filePath, groupCode, groupLock and
        // lockType are copied onto the stored instance, so its other fields keep their stored
        // values.
        VipTemplateInfo vipTemplateInfo = findById(item.id);
        if (vipTemplateInfo == null) {
            dao.insertOrReplace(item);
        } else {
            copyVipTemplateInfo(vipTemplateInfo, item);
            dao.insertOrReplace(vipTemplateInfo);
        }
        return true;
    }

    public final void copyVipTemplateInfo(VipTemplateInfo oldData, VipTemplateInfo newData) {
        oldData.id = newData.id;
        oldData.filePath = newData.filePath;
        oldData.groupCode = newData.groupCode;
        oldData.groupLock = newData.groupLock;
        oldData.lockType = newData.lockType;
    }
}
