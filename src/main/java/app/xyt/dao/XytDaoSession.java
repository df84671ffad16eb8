/*
 * Builds the per-session DAOs for XytInfo and XytZipInfo. Each DAO gets its own copy of the
 * master's config with the requested identity scope. Each is then registered under its entity
 * class, so the base session can route generic calls to it.
 */
package app.xyt.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.component.template.model.XytInfoDao;
import com.dordeno.mobile.component.template.model.XytZipInfo;
import com.dordeno.mobile.component.template.model.XytZipInfoDao;

import java.util.Map;


import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class XytDaoSession extends AbstractDaoSession {

    public final DaoConfig infoConfig;

    public final XytInfoDao infoDao;

    public final DaoConfig zipInfoConfig;

    public final XytZipInfoDao zipInfoDao;

    public XytDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the master's shared config.
        infoConfig = daoConfigMap.get(XytInfoDao.class).clone();
        infoConfig.initIdentityScope(type);

        zipInfoConfig = daoConfigMap.get(XytZipInfoDao.class).clone();
        zipInfoConfig.initIdentityScope(type);

        // DAOs read the identity scope when they are built, so both configs are scoped first.
        infoDao = new XytInfoDao(infoConfig, this);
        zipInfoDao = new XytZipInfoDao(zipInfoConfig, this);

        registerDao(XytInfo.class, infoDao);
        registerDao(XytZipInfo.class, zipInfoDao);
    }

    public XytInfoDao getInfoDao() {
        return infoDao;
    }
}
