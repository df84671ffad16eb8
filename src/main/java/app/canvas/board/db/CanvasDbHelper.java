package app.canvas.board.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.music.db.MusicDaoMaster;

public class CanvasDbHelper extends MusicDaoMaster.MusicDBOpenHelper {
    public CanvasDbHelper(final Context context, final String name) {
        super(context, name);
    }

    // drops and recreates all tables when the schema version changes
    @Override
    public void e(final n.b.a.g.a db, final int oldVersion, final int newVersion) {
        super.e(db, oldVersion, newVersion);
        MusicDaoMaster.dropAllTables(db, true);
        c(db);
    }

    @Override
    public void onDowngrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        super.onDowngrade(database, oldVersion, newVersion);
        MusicDaoMaster.dropAllTables(h(database), true);
        onCreate(database);
    }
}
