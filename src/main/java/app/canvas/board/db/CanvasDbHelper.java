/*
 * Opens the canvas database through the music DAO master's helper. Any schema version change drops
 * every table, ignoring tables that don't exist, and recreates them with onCreate, so stored rows
 * are lost.
 */
package app.canvas.board.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

import app.music.db.MusicDaoMaster;

public class CanvasDbHelper extends MusicDaoMaster.MusicDBOpenHelper {
    public CanvasDbHelper(final Context context, final String name) {
        super(context, name);
    }

    // drops and recreates all tables when the schema version changes
    @Override
    public void onUpgrade(final Database db, final int oldVersion, final int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        MusicDaoMaster.dropAllTables(db, true);
        onCreate(db);
    }

    /**
     * Overridden because SQLiteOpenHelper's default onDowngrade throws; wrap adapts the raw
     * SQLiteDatabase to greenDAO's Database for dropAllTables.
     */
    @Override
    public void onDowngrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        MusicDaoMaster.dropAllTables(wrap(database), true);
        onCreate(database);
    }
}
