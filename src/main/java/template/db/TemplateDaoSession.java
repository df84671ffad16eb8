/*
 * Builds one greenDAO session over the template database. For each of the six DAO types it clones
 * the master's config, gives the clone an identity scope of the requested type, creates the DAO,
 * and registers it under an entity class. AbstractDaoSession then routes generic calls such as
 * insert or load by the entity's class. TemplateDaoMaster.newSession is where instances come from.
 */
package template.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import app.template.model2.TemplateGroupRecord;
import app.template.model2.TemplatePackageItem;
import app.template.model2.TemplatePackageRecord;

import com.dordeno.mobile.templatex.db.FontInfoDao;
import com.dordeno.mobile.templatex.db.QETemplateClassDao;
import com.dordeno.mobile.templatex.db.QETemplateGroupDao;
import com.dordeno.mobile.templatex.db.QETemplateInfoDao;
import com.dordeno.mobile.templatex.db.QETemplatePackageDao;
import com.dordeno.mobile.templatex.db.VipTemplateInfoDao;
import com.dordeno.jallarix.templatex.db.entity.FontInfo;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.dordeno.jallarix.templatex.db.entity.VipTemplateInfo;

import java.util.Map;


import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class TemplateDaoSession extends AbstractDaoSession {
    public final DaoConfig fontInfoConfig;
    public final DaoConfig classConfig;
    public final DaoConfig groupConfig;
    public final DaoConfig infoConfig;
    public final DaoConfig packageConfig;
    public final DaoConfig vipInfoConfig;
    public final FontInfoDao fontInfoDao;
    public final QETemplateClassDao classDao;
    public final QETemplateGroupDao groupDao;
    public final QETemplateInfoDao infoDao;
    public final QETemplatePackageDao packageDao;
    public final VipTemplateInfoDao vipInfoDao;

    /**
     * daoConfigMap must hold an entry for each of the six DAO classes. A missing one makes get
     * return null, and the clone call then throws NullPointerException.
     */
    public TemplateDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own identity scope, so entity caches are not shared with
        // other sessions and the master's configs stay unchanged.
        fontInfoConfig = daoConfigMap.get(FontInfoDao.class).clone();
        fontInfoConfig.initIdentityScope(type);
        classConfig = daoConfigMap.get(QETemplateClassDao.class).clone();
        classConfig.initIdentityScope(type);
        groupConfig = daoConfigMap.get(QETemplateGroupDao.class).clone();
        groupConfig.initIdentityScope(type);
        infoConfig = daoConfigMap.get(QETemplateInfoDao.class).clone();
        infoConfig.initIdentityScope(type);
        packageConfig = daoConfigMap.get(QETemplatePackageDao.class).clone();
        packageConfig.initIdentityScope(type);
        vipInfoConfig = daoConfigMap.get(VipTemplateInfoDao.class).clone();
        vipInfoConfig.initIdentityScope(type);

        fontInfoDao = new FontInfoDao(fontInfoConfig, this);
        classDao = new QETemplateClassDao(classConfig, this);
        groupDao = new QETemplateGroupDao(groupConfig, this);
        infoDao = new QETemplateInfoDao(infoConfig, this);
        packageDao = new QETemplatePackageDao(packageConfig, this);
        vipInfoDao = new VipTemplateInfoDao(vipInfoConfig, this);

        // Generic session methods find the DAO by the class of the object passed in. An entity can
        // use them only if its exact class is registered here.
        registerDao(FontInfo.class, fontInfoDao);
        registerDao(TemplatePackageRecord.class, classDao);
        registerDao(TemplateGroupRecord.class, groupDao);
        registerDao(QETemplateInfo.class, infoDao);
        registerDao(TemplatePackageItem.class, packageDao);
        registerDao(VipTemplateInfo.class, vipInfoDao);
    }

    /**
     * Each getter returns the DAO created in the constructor, so repeated calls give the same
     * instance for the session's lifetime.
     */
    public FontInfoDao getFontInfoDao() {
        return fontInfoDao;
    }

    public QETemplateClassDao getClassDao() {
        return classDao;
    }

    public QETemplateInfoDao getInfoDao() {
        return infoDao;
    }

    public QETemplatePackageDao getPackageDao() {
        return packageDao;
    }

    public VipTemplateInfoDao getVipInfoDao() {
        return vipInfoDao;
    }
}
