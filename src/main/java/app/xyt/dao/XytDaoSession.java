package app.xyt.dao;

import com.dordeno.mobile.component.template.model.XytInfo;
import com.dordeno.mobile.component.template.model.XytInfoDao;
import com.dordeno.mobile.component.template.model.XytZipInfo;
import com.dordeno.mobile.component.template.model.XytZipInfoDao;

import java.util.Map;

import n.b.a.c_2;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class XytDaoSession extends c_2 {

    public final n.b.a.i.a infoConfig;

    public final XytInfoDao infoDao;

    public final n.b.a.i.a zipInfoConfig;

    public final XytZipInfoDao zipInfoDao;

    public XytDaoSession(n.b.a.g.a db, IdentityScopeType type, Map<Class<? extends n.b.a.a<?, ?>>, n.b.a.i.a> daoConfigMap) {
        super(db);

        infoConfig = daoConfigMap.get(XytInfoDao.class).clone();
        infoConfig.d(type);

        zipInfoConfig = daoConfigMap.get(XytZipInfoDao.class).clone();
        zipInfoConfig.d(type);

        infoDao = new XytInfoDao(infoConfig, this);
        zipInfoDao = new XytZipInfoDao(zipInfoConfig, this);

        a(XytInfo.class, infoDao);
        a(XytZipInfo.class, zipInfoDao);
    }

    public XytInfoDao getInfoDao() {
        return infoDao;
    }
}
