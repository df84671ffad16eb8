/*
 * Room database that exposes three DAO accessors, for local music, extract records and music;
 * LocalMusicDataBase_Impl supplies the working instance.
 */
package com.velmetix.egm_editor.tab.music.datasource.db;

import androidx.room.RoomDatabase;

import app.music.dao.LocalMusicDao;
import app.music.dao.LocalMusicExtractRecordDao;
import app.music.dao.MusicLocalSync;

public abstract class LocalMusicDataBase extends RoomDatabase {
    public abstract LocalMusicDao getLocalMusicDao();

    public abstract LocalMusicExtractRecordDao getExtractRecordDao();

    public abstract MusicLocalSync getMusicDao();
}
