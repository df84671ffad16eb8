/*
 * Redirects Android database files into a fixed folder. getDatabasePath builds the path under
 * dbFolder and creates the folder and an empty file first. Both openOrCreateDatabase overrides
 * open the database through that path.
 */
package app.country;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

/**
 * Context wrapper to specify where to put database files.
 */
public final class DbFolderContext extends ContextWrapper {
    public final String dbFolder;

    public DbFolderContext(final String dbFolder, final Context context) {
        super(context);
        this.dbFolder = dbFolder;

    }

    @Override
    public File getDatabasePath(final String name) {
        // For example, dbFolder "/data/x" and name "a.db" give "/data/x/a.db".
        final String fn = dbFolder + "/" + name;
        final File file = new File(dbFolder);
        if (!file.exists() && !file.mkdirs()) {
            throw sneakyThrow(new IOException("fail to create db folder"));
        }
        final File db = new File(fn);
        boolean created = true;
        try {
            // createNewFile returns false when the file already exists, so only an exception
            // counts as a failure.
            db.createNewFile();
        } catch (Exception e) {
            created = false;
        }
        if (!created) {
            throw sneakyThrow(new IOException("fail to create db file"));
        }
        return db;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory) {
        // The mode and factory arguments are not used, and a null cursor factory is passed.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory, final DatabaseErrorHandler errorHandler) {
        // Besides mode and factory, the errorHandler argument is also not passed on.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased at runtime, so the checked exception leaves unchanged; the
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
