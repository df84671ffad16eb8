package template.db;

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

import n.b.a.c_2;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds one DAO per template table, each built from its own config taken from the master's map.
 */
public class TemplateDaoSession extends c_2 {
    public final n.b.a.i.a fontInfoConfig;
    public final n.b.a.i.a classConfig;
    public final n.b.a.i.a groupConfig;
    public final n.b.a.i.a infoConfig;
    public final n.b.a.i.a packageConfig;
    public final n.b.a.i.a vipInfoConfig;
    public final FontInfoDao fontInfoDao;
    public final QETemplateClassDao classDao;
    public final QETemplateGroupDao groupDao;
    public final QETemplateInfoDao infoDao;
    public final QETemplatePackageDao packageDao;
    public final VipTemplateInfoDao vipInfoDao;

    public TemplateDaoSession(n.b.a.g.a db, IdentityScopeType type, Map<Class<? extends n.b.a.a<?, ?>>, n.b.a.i.a> daoConfigMap) {
        super(db);
        // Each config is looked up by DAO class; a class absent from the map throws
        // NullPointerException here.
        fontInfoConfig = daoConfigMap.get(FontInfoDao.class).clone();
        fontInfoConfig.d(type);
        classConfig = daoConfigMap.get(QETemplateClassDao.class).clone();
        classConfig.d(type);
        groupConfig = daoConfigMap.get(QETemplateGroupDao.class).clone();
        groupConfig.d(type);
        infoConfig = daoConfigMap.get(QETemplateInfoDao.class).clone();
        infoConfig.d(type);
        packageConfig = daoConfigMap.get(QETemplatePackageDao.class).clone();
        packageConfig.d(type);
        vipInfoConfig = daoConfigMap.get(VipTemplateInfoDao.class).clone();
        vipInfoConfig.d(type);

        // DAOs are built only after every config is set, each bound to this session.
        fontInfoDao = new FontInfoDao(fontInfoConfig, this);
        classDao = new QETemplateClassDao(classConfig, this);
        groupDao = new QETemplateGroupDao(groupConfig, this);
        infoDao = new QETemplateInfoDao(infoConfig, this);
        packageDao = new QETemplatePackageDao(packageConfig, this);
        vipInfoDao = new VipTemplateInfoDao(vipInfoConfig, this);

        // Pairs each entity class with the DAO built above; TemplatePackageRecord goes with
        // classDao and TemplatePackageItem with packageDao.
        a(FontInfo.class, fontInfoDao);
        a(TemplatePackageRecord.class, classDao);
        a(TemplateGroupRecord.class, groupDao);
        a(QETemplateInfo.class, infoDao);
        a(TemplatePackageItem.class, packageDao);
        a(VipTemplateInfo.class, vipInfoDao);
    }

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
