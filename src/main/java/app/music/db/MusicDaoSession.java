package app.music.db;

import com.velmetix.egm_editor.tab.music.db.MusicDB;
import com.velmetix.egm_editor.tab.music.db.MusicDBDao;

import java.util.Map;

import n.b.a.c_2;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Session that holds the MusicDBDao.
 */
public class MusicDaoSession extends c_2 {

    public final MusicDBDao musicDao;

    public final n.b.a.i.a musicDaoConfig;

    /**
     * 创建会话并注册MusicDBDao
     */
    public MusicDaoSession(n.b.a.g.a db, IdentityScopeType type, Map<Class<? extends n.b.a.a<?, ?>>, n.b.a.i.a> daoConfigMap) {
        super(db);

        // The config map must hold an entry for MusicDBDao, or get returns null and this line
        // throws.
        musicDaoConfig = daoConfigMap.get(MusicDBDao.class).clone();
        // The identity scope type is chosen by the caller.
        musicDaoConfig.d(type);

        musicDao = new MusicDBDao(musicDaoConfig, this);
        a(MusicDB.class, musicDao);
    }

    public MusicDBDao getMusicDao() {
        return musicDao;
    }

}
