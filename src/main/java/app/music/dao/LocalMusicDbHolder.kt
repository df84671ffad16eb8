/*
 * Builds one shared local music Room database on the first read of database, using the application
 * context.
 */
package app.music.dao

import androidx.room.Room
import app.util2.AppUtils
import com.velmetix.egm_editor.tab.music.datasource.db.LocalMusicDataBase

object LocalMusicDbHolder {
    val database: LocalMusicDataBase
        get() = databaseLazy.value

    private val databaseLazy =
        lazy {
            val builder = Room.databaseBuilder(
                AppUtils.getApplication(),
                LocalMusicDataBase::class.java, "localMusic"
            )
            // A schema change without migrations drops and recreates the tables, losing stored
            // rows.
            builder.fallbackToDestructiveMigration()
            builder.build()
        }
}
