/*
 * Each session clones the MediaBeenDao config out of the passed map, passes the requested identity
 * scope type to the clone, builds its own MediaBeenDao over it and registers that DAO for
 * MediaBeen.
 */
package app.gallery.db;

import com.velmetix.egm_gallery.db.bean.MediaBeen;
import com.welvilio.veffecto.gallery.db.MediaBeenDao;

import java.util.Map;

import n.b.a.c_2;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MediaDaoSession extends c_2 {

    public final MediaBeenDao mediaBeenDao;
    public final n.b.a.i.a daoConfig;

    public MediaDaoSession(n.b.a.g.a db, IdentityScopeType type, Map<Class<? extends n.b.a.a<?, ?>>,
            n.b.a.i.a> daoConfigMap) {
        super(db);
        // Throws NullPointerException if the map holds no entry for MediaBeenDao.
        this.daoConfig = daoConfigMap.get(MediaBeenDao.class).clone();
        this.daoConfig.d(type);
        this.mediaBeenDao = new MediaBeenDao(this.daoConfig, this);
        a(MediaBeen.class, this.mediaBeenDao);
    }

    public MediaBeenDao getMediaBeenDao() {
        return this.mediaBeenDao;
    }
}
