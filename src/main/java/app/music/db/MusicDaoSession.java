/*
 * Builds a greenDAO session for the music table: it copies the DAO config the master registered,
 * gives that copy an identity scope of the requested type, then creates the single DAO and
 * registers it against the entity class.
 */
package app.music.db;

import com.velmetix.egm_editor.tab.music.db.MusicDB;
import com.velmetix.egm_editor.tab.music.db.MusicDBDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Session that holds the MusicDBDao.
 */
public class MusicDaoSession extends AbstractDaoSession {

    public final MusicDBDao musicDao;

    public final DaoConfig musicDaoConfig;

    /**
     * 创建会话并注册MusicDBDao
     */
    public MusicDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope gives each session its own scope and leaves the
        // master's shared config map untouched.
        musicDaoConfig = daoConfigMap.get(MusicDBDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        musicDao = new MusicDBDao(musicDaoConfig, this);
        registerDao(MusicDB.class, musicDao);
    }

    public MusicDBDao getMusicDBDao() {
        return musicDao;
    }

}
