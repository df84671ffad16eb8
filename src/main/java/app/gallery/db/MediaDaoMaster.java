/*
 * Registers MediaBeenDao with schema version 1 and opens sessions over the same database; the
 * nested helper's override calls createAllTables with ifNotExists set to false.
 */
package app.gallery.db;

import android.content.Context;

import com.welvilio.veffecto.gallery.db.MediaBeenDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MediaDaoMaster extends n.b.a.b {

    public MediaDaoMaster(n.b.a.g.a db) {
        // Version 1 is the same value MediaOpenHelper passes to its own superclass.
        super(db, 1);
        a(MediaBeenDao.class);
    }

    public MediaDaoSession newSession() {
        // Each call builds a new MediaDaoSession using IdentityScopeType.Session.
        return new MediaDaoSession(a_4, IdentityScopeType.Session, b);
    }

    public static abstract class MediaOpenHelper extends n.b.a.g.b {
        public MediaOpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        @Override
        public void c(n.b.a.g.a db) {
            MediaDaoMaster.createAllTables(db, false);
        }
    }

    public static void createAllTables(n.b.a.g.a db, boolean ifNotExists) {
        MediaBeenDao.W(db, ifNotExists);
    }
}
